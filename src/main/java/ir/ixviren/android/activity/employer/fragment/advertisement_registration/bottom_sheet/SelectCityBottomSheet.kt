/*
 * Runs a page, a Fragment despite its name, that walks the user from province to city and, unless
 * districts are hidden, on to that city's districts. Provinces and cities come from the local
 * DbHelper. Picking a city fetches its districts from the API, stores them in that DbHelper and
 * swaps in a searchable district adapter. One RecyclerView and one title are reused for every
 * step, and province, city and adapterDistricts hold the choices made so far. OK checks these in
 * order, passes them to OnClickOkBottomSheet and pops the back stack.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterSelectCity
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterSelectDistrict
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterSelectProvince
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.databinding.JobCategoryFullBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Every check uses == true, so a null hideDistricts behaves like false.
 */
class SelectCityBottomSheet(
    private val onClick: OnClickOkBottomSheet? = null,
    private val hideDistricts: Boolean? = false
) : Fragment(), AdapterSelectProvince.OnClick, AdapterSelectCity.OnClick {

    private lateinit var binding: JobCategoryFullBinding
    private lateinit var adapterCity: AdapterSelectCity
    /**
     * Stays null until showDistricts runs. Whether it exists decides whether OK demands districts
     * and whether search filters anything.
     */
    private var adapterDistricts: AdapterSelectDistrict? = null
    private var province: Province? = null
    private var city: Province? = null
    /**
     * Given to the province adapter each time the province list is built. It is -1 until a
     * province is picked.
     */
    private var provincePosition = -1
    /**
     * This single DbHelper serves provinces, cities, district storage and district search.
     */
    private val db = DbHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the page closes
        // by popping the back stack, as OK does.
        if (onClick == null) requireActivity().supportFragmentManager.popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobCategoryFullBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtTitle.text = "استان مورد نظر خود را انتخاب کنید"

        val context = requireActivity()

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // Each time the view is created, the list starts again at the province step.
        val provinces = db.getProvince()
        binding.recyclerView.adapter =
            AdapterSelectProvince(context, provinces, provincePosition, this)

        binding.btnOk.setOnClickListener {

            // The checks run in order: province first, then city, then districts.
            if (province?.name.isNullOrEmpty()) {
                CustomToast.show("لطفا استان مورد نظر خود را انتخاب کنید")
                return@setOnClickListener
            } else if (city?.name.isNullOrEmpty()) {
                CustomToast.show("لطفا شهر مورد نظر خود را انتخاب کنید")
                return@setOnClickListener
            }

            // With districts hidden, the caller gets an empty list and false for isSelectAllCity.
            if (hideDistricts == true) {
                onClick?.onClickSelectCity(
                    province!!, city!!,
                    ArrayList(), false
                )
                requireActivity().supportFragmentManager.popBackStack()
                return@setOnClickListener
            }
            // When no district adapter was built, districts stays null and is passed on as null
            // without any check.
            val districts = adapterDistricts?.getSelectedDistricts() as ArrayList<District>?
            if (adapterDistricts != null) {
                // For example, if districts were loaded but none were ticked, the toast shows and
                // the page stays open.
                if (districts!!.isEmpty()) {
                    CustomToast.show("لطفا محدوده کاری مورد نظر خود را انتخاب کنید")
                    return@setOnClickListener
                }
            }
            // isSelectAllCity is true only when the chosen city's name starts with the given
            // prefix.
            onClick?.onClickSelectCity(
                province!!, city!!,
                districts, city!!.name!!.startsWith("کل شهر")
            )

            requireActivity().supportFragmentManager.popBackStack()
        }

        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Before the district step, typing does nothing. After it, each edit searches the
            // districts that showDistricts stored in the DbHelper.
            override fun afterTextChanged(s: Editable?) {
                if (adapterDistricts != null) {
                    val results = db.getDistricts(s.toString())
                    adapterDistricts!!.setListDistricts(results)
                }
            }

        })
    }

    override fun onClickProvince(model: Province, position: Int) {
        val context = requireActivity()
        // Cities are the child rows of the chosen province. The new city adapter starts with no
        // selection (-1), and the view switches to it straight away.
        val districts = db.getCityByParentID(model.id!!)
        adapterCity = AdapterSelectCity(context, districts, -1, this)
        province = model
        provincePosition = position

        binding.txtTitle.text = model.name

        binding.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation)
        binding.recyclerView.adapter = adapterCity
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val parent = requireView().parent as View
        parent.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClickCity(model: Province) {
        city = model
        binding.txtTitle.text = model.name

        // With districts hidden nothing is fetched, so the city adapter's loading flag is cleared
        // at once.
        if (hideDistricts == true) {
            adapterCity.isLoading = false
            return
        }

        // The request is asynchronous, so its answer can arrive after the fragment has left;
        // showDistricts guards against that with isAdded.
        ApiClient.getClient().getProvinceDistrict(model.id!!).enqueue(object :
            Callback<ArrayList<District>> {
            override fun onFailure(call: Call<ArrayList<District>>, t: Throwable) {
                adapterCity.removeLoading()
            }

            override fun onResponse(
                call: Call<ArrayList<District>>,
                response: Response<ArrayList<District>>,
            ) {
                // On a failed response or an empty body, any existing district list is cleared and
                // the city adapter's loading row is removed. The list stays on cities.
                if (response.isSuccessful) {
                    if (response.body() != null) {
                        showDistricts(response.body()!!)
                    } else {
                        adapterDistricts?.removeAllDistricts()
                        adapterCity.removeLoading()
                    }
                } else {
                    adapterDistricts?.removeAllDistricts()
                    adapterCity.removeLoading()
                }
            }
        })
    }


    fun showDistricts(districts: ArrayList<District>) {
        if (!isAdded) return
        binding.searchRoot.visibility = View.VISIBLE
        // The districts are stored before the adapter is built, because the adapter receives the
        // same DbHelper. The search box is shown only at this step.
        db.insertDistricts(districts)
        adapterDistricts =
            AdapterSelectDistrict(requireActivity(), binding.edtSearch, db)
        binding.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation)
        binding.recyclerView.adapter = adapterDistricts
    }

    /**
     * Called once from OK with the final choices, just before the page pops itself off the back
     * stack.
     */
    interface OnClickOkBottomSheet {
        fun onClickSelectCity(
            province: Province, city: Province, districts: ArrayList<District>?,
            isSelectAllCity: Boolean
        )
    }


}

/*
 * Runs a picker in several steps where the user chooses work cities, and optionally districts
 * within each city, then saves them to the server and the local database. stepCount drives the
 * screen: 1 lists provinces, 2 lists the cities of the tapped province, and 3 lists the districts
 * of the last tapped city. The OK button submits at step 1 and goes back one level at steps 2 and
 * 3. The picks live in cityList, selectedProvince and districtsMap, which are seeded from the
 * stored user cities in onViewCreated and kept in step by the adapter callbacks. The stored rows
 * change and OnClickItem is called only when the server reports success.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterSelectDistrict
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterWorkCityList
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterWorkProvinceList
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.JobCategoryFullBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Also acts as the click listener for the province adapter, the city adapter and the OK button, so
 * every navigation step is driven from this class.
 */
class WorkCityBottomSheet(private val onClick: OnClickItem) : Fragment(),
    AdapterWorkProvinceList.OnClick, View.OnClickListener, AdapterWorkCityList.OnClick {

    private var db: DbHelper? = null
    private var cityAdapter: AdapterWorkCityList? = null
    private var adapterDistricts: AdapterSelectDistrict? = null
    /**
     * Loaded once in onViewCreated and reused whenever step 2 returns to the province list.
     */
    private var provinceList: ArrayList<Province>? = null
    /**
     * 1 means provinces are shown, 2 means cities are shown and 3 means districts are shown;
     * onClick reads it to decide what OK does.
     */
    private var stepCount = 1
    /**
     * Each entry is a selected city stored as a Province whose parentID is its province.
     */
    private var cityList = ArrayList<Province>()

    /**
     * Name of the province last opened; it is copied into parentTitle of each city picked while
     * that province is shown.
     */
    private var titleProvince: String? = ""
    private lateinit var binding: JobCategoryFullBinding
    private var btnOkBackground: Drawable? = null
    /**
     * The city whose districts step 3 is editing; its parentID also picks the city list that step
     * 3 returns to.
     */
    private var lastCityClick: Province? = null
    /**
     * Keyed by city id; cities with no districts have no entry, so later lookups for them give
     * null.
     */
    private var districtsMap = hashMapOf<Int, List<District>>()
    /**
     * Holds one parentID per entry in cityList, so duplicates are expected: two cities picked in
     * province 5 give [5, 5], and removing one leaves [5], so the province stays marked.
     */
    private var selectedProvince = arrayListOf<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobCategoryFullBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtTitle.text = "استان مورد نظر خود را وارد کنید"
        binding.recyclerView.layoutManager = LinearLayoutManager(activity!!)

        db = DbHelper()
        // The stored cities are taken as non-null; every stored city must have a parentID and an
        // id for the loop below.
        cityList.addAll(db!!.userCity!!)
        for (i in 0 until cityList.size) {
            selectedProvince.add(cityList[i].parentID!!)
            if (cityList[i].districts != null && cityList[i].districts!!.isNotEmpty()) {
                districtsMap[cityList[i].id!!] = cityList[i].districts!!
            }
        }
        provinceList = db?.province
        binding.recyclerView.adapter = AdapterWorkProvinceList(activity!!,
            provinceList!!,
            selectedProvince,
            this)
        binding.btnOk.setOnClickListener(this)

        // Filtering works only after step 3 has been shown once, because adapterDistricts is null
        // until then; the query reads the rows that showDistricts inserted.
        binding.edtSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (db != null && adapterDistricts != null) {
                    adapterDistricts!!.setListDistricts(db!!.getDistricts(s.toString())!!)

                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        })

    }

    /**
     * Makes the container that holds this fragment's view transparent.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {
                when (stepCount) {
                    1 -> {
                        // Disabling the button and showing the loader stops repeated taps while
                        // the request is pending. It is re-enabled if the request does not
                        // succeed; on success the fragment closes.
                        binding.btnOk.isEnabled = false
                        // Keeps a copy of the current background before it is overwritten with
                        // white, so that restoreBtnOk can put it back.
                        btnOkBackground = binding.btnOk.background?.constantState?.newDrawable()
                        binding.txtBtnOk.visibility = View.GONE
                        binding.loaderLottie.visibility = View.VISIBLE
                        binding.btnOk.setBackgroundColor(ContextCompat.getColor(activity!!,
                            R.color.white))
                        sendRequest()
                    }
                    2 -> {
                        // Going back from cities to provinces builds a new adapter with the shared
                        // selectedProvince, so it shows any picks made since it was last shown.
                        stepCount = 1;
                        binding.recyclerView.layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(activity!!,
                                R.anim.layout_animation)
                        binding.recyclerView.adapter = AdapterWorkProvinceList(activity!!,
                            provinceList!!,
                            selectedProvince,
                            this)
                    }
                    3 -> {
                        stepCount = 2
                        binding.searchRoot.visibility = View.GONE
                        App.hideKeyboard(activity)

                        // Saves the district choices under the city being edited before leaving
                        // step 3; if the adapter gives null, the earlier entry is kept.
                        if (adapterDistricts!!.getSelectedDistricts() != null) {
                            districtsMap[lastCityClick!!.id!!] =
                                adapterDistricts!!.getSelectedDistricts()!!
                        }
                        binding.recyclerView.layoutAnimation =
                            AnimationUtils.loadLayoutAnimation(activity!!,
                                R.anim.layout_animation)

                        // Reloads the cities of the same province by using the parentID of the
                        // city last tapped.
                        cityAdapter = AdapterWorkCityList(activity!!,
                            db!!.getCityByParentID(lastCityClick!!.parentID!!),
                            cityList,
                            this
                        )
                        binding.recyclerView.adapter = cityAdapter
                    }
                }
            }
        }
    }

    /**
     * Any outcome other than an HTTP success with status "success" restores the button so the user
     * can submit again. This covers error codes, other statuses and transport failures.
     */
    private fun sendRequest() {
        ApiClient.getClient().updateCity(
            App.createCityMap(cityList),
            App.createDistrictMap(districtsMap)
        ).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        // The stored rows are replaced in full: the table is cleared and then each
                        // entry of cityList is written again with its districts, or with null if
                        // it has none.
                        db?.deleteTable("user_province")

                        for (i in 0 until cityList.size) {
                            db?.insertUserCity(cityList[i].id!!,
                                cityList[i].parentID!!,
                                cityList[i].parentTitle,
                                cityList[i].name,
                                districtsMap[cityList[i].id])
                        }

                        // The listener gets the list read back from the database, not the
                        // in-memory cityList.
                        onClick.onClickItemCity(db?.userCity!!)

                        activity?.supportFragmentManager?.popBackStack()
                    } else
                        restoreBtnOk()
                } else
                    restoreBtnOk()
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                restoreBtnOk()
            }

        })
    }

    /**
     * Undoes what the step 1 branch of onClick changed: the button is enabled again, the text
     * returns, the loader hides and the saved background is restored.
     */
    private fun restoreBtnOk() {
        binding.btnOk.isEnabled = true
        binding.txtBtnOk.visibility = View.VISIBLE
        binding.loaderLottie.visibility = View.GONE
        binding.btnOk.background = btnOkBackground
    }

    /**
     * Moves to step 2 and lists the tapped province's cities; the adapter shares cityList, so it
     * can reflect picks made in other provinces.
     */
    override fun onClickProvince(model: Province) {
        stepCount = 2
        titleProvince = model.name!!
        binding.txtTitle.text = model.name
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)

        cityAdapter = AdapterWorkCityList(activity!!,
            db!!.getCityByParentID(model.id!!),
            cityList,
            this
        )
        binding.recyclerView.adapter = cityAdapter
    }

    override fun onClickRemoveCity(model: Province) {
        // Drops the city's districts first, because this does not depend on finding the city in
        // the list.
        districtsMap.remove(model.id)

        for (i in cityList.indices) {
            if (cityList[i].id == model.id) {
                // Removes only the first matching parentID, so other selected cities in the same
                // province keep it marked.
                for (j in selectedProvince.indices) {
                    if (selectedProvince[j] == cityList[i].parentID) {
                        selectedProvince.removeAt(j)
                        break
                    }
                }

                cityList.removeAt(i)
                break
            }
        }
    }

    /**
     * The city is recorded at once; moving to step 3 happens later and only if the district
     * request returns a non-empty list.
     */
    override fun onClickCityItem(model: Province) {
        lastCityClick = model
        model.parentTitle = titleProvince
        cityList.add(model)
        selectedProvince.add(model.parentID!!)

        ApiClient.getClient().getProvinceDistrict(model.id!!).enqueue(object :
            Callback<ArrayList<District>> {
            override fun onResponse(
                call: Call<ArrayList<District>>,
                response: Response<ArrayList<District>>,
            ) {
                // The response may arrive after the fragment has been detached, and then binding
                // and activity must not be touched.
                if (!isAdded) return
                if (response.isSuccessful) {
                    if (response.body().isNullOrEmpty())
                        cityAdapter?.removeLoading()
                    else {
                        // Districts open only if the user is still on the city list and this city
                        // is still the one last tapped, checked by reference; older replies only
                        // clear the loader.
                        if (stepCount == 2 && lastCityClick === model)
                            showDistricts(response.body()!!, model.id!!)
                        cityAdapter?.removeLoading()
                    }
                } else
                    cityAdapter?.removeLoading()
            }

            override fun onFailure(call: Call<ArrayList<District>>, t: Throwable) {
                cityAdapter?.removeLoading()
            }
        })
    }

    fun showDistricts(districts: ArrayList<District>, cityId: Int) {
        stepCount = 3

        binding.searchRoot.visibility = View.VISIBLE
        // Mark districts already chosen for this city as selected
        if (districtsMap.containsKey(cityId)) {
            // For example, saved ids [7, 9] and fetched ids [3, 7, 9] flag the entries for 7 and
            // 9; each inner loop stops at the first match.
            districtsMap[cityId]!!.forEach { district ->
                for (i in districts.indices) {
                    if (district.id == districts[i].id) {
                        districts[i].isSelected = true
                        break
                    }
                }
            }
        }
        // The fetched districts are written locally because the search box and the district
        // adapter read them back through db.
        db!!.insertDistricts(districts)
        adapterDistricts = AdapterSelectDistrict(activity!!, binding.edtSearch, db!!)
        binding.recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!,
            R.anim.layout_animation)
        binding.recyclerView.adapter = adapterDistricts
    }

    /**
     * Called once, after a successful submit, with the saved cities re-read from the database.
     */
    interface OnClickItem {
        fun onClickItemCity(list: List<Province>)
    }

}

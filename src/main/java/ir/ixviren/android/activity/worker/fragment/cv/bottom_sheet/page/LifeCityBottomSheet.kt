/*
 * Walks the user through choosing the city they live in: first a province list, then the cities of
 * the tapped province, both read from DbHelper into the same RecyclerView. The adapters call back
 * into this fragment, which swaps the list and records the chosen city. OK sends the city id with
 * updateCityLife. On a "success" status the city is saved locally, passed to the caller as a
 * Province, and the fragment is popped; any other outcome restores the button for another try.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import ir.ixviren.android.R
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterLifeCityList
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterLifeProvinceList
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.JobCategoryFullBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Province

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Takes the taps from both lists and the clicks on the OK button; the listener given here hears of
 * a city only after the server accepts it.
 */
class LifeCityBottomSheet(private val onClick: OnClickItem) : Fragment(),View.OnClickListener,
    AdapterLifeProvinceList.OnClick,
    AdapterLifeCityList.OnClick {

    interface OnClickItem {
        fun onClickItemLifeCity(model: Province)
    }


    private lateinit var binding: JobCategoryFullBinding


    /**
     * Created in onViewCreated, and later calls use it with !!, so they depend on the view having
     * been created first.
     */
    private var db: DbHelper? = null

    private var stepCount: Int = 1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = JobCategoryFullBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.txtTitle.text = "استان مورد نظر خود را وارد کنید"
        binding.recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // OK starts disabled and is enabled only after a province or a city is tapped.
        disableButton()
        db = DbHelper()


        binding.recyclerView.adapter =
            AdapterLifeProvinceList(
                requireActivity(),
                db!!.getProvince(),
                this
            )

        binding.btnOk.setOnClickListener(this)
    }

    private fun disableButton() {
        binding.btnOk.isEnabled = false
        binding.btnOk.setBackgroundColor(ContextCompat.getColor(App.context, R.color.disable))
    }

    private fun enableButton() {
        binding.btnOk.isEnabled = true
        binding.btnOk.setBackgroundColor(ContextCompat.getColor(App.context, R.color.colorAccent))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bottomSheet = requireView().parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }


    /**
     * Replacing the adapter turns the province list into that province's city list in place, using
     * the layout animation set just before. OK is enabled here before any city is chosen, which is
     * why onClick still checks cityId.
     */
    override fun onClickProvince(model: Province) {

        stepCount += 1
        enableButton()
        binding.txtTitle.text = model.name

        binding.recyclerView.layoutAnimation =
            AnimationUtils.loadLayoutAnimation(requireActivity(), R.anim.layout_animation)

        binding.recyclerView.adapter =
            AdapterLifeCityList(requireActivity(), db!!.getCityByParentIDWithoutAllCity(model.id!!),this)
    }


    /**
     * -1 means no city has been chosen yet; onClickCityItem is the only place that sets these two
     * fields.
     */
    private var cityId = -1
    private var cityTitle = ""
    override fun onClick(v: View) {
        if (v.id == R.id.btnOk) {
            // Reached when OK was enabled by a province tap alone; a toast asks for a city and no
            // request is sent.
            if (cityId == -1) {
                CustomToast.show("شهر خود را انتخاب کنید")
                return
            }
            // The button stays disabled, with the loader shown, until the request ends. Any answer
            // other than "success" restores these views.
            binding.btnOk.isEnabled = false
            binding.txtBtnOk.visibility = View.GONE
            binding.loaderLottie.visibility = View.VISIBLE
            binding.btnOk.setBackgroundColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.white
                )
            )

            sendRequest()
        }
    }

    private fun sendRequest() {
        // Any outcome other than a "success" status re-enables the button so the user can send
        // again.
        ApiClient.getClient().updateCityLife("$cityId").enqueue(object : Callback<ResponseData<Main>> {
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    // Leaves the views alone if the fragment is no longer attached to its activity
                    // when the call ends.
                    if (!isAdded) return
                    binding.txtBtnOk.visibility = View.VISIBLE
                    binding.loaderLottie.visibility = View.GONE
                    enableButton()
                }
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {

                    if (response.isSuccessful) {
                        val data = response.body()
                        val status = data?.data?.status
                        // A missing body or data object gives a null status, which fails this
                        // check and is handled as a failure.
                        if (status == "success"){
                            db?.insertUserCityLife(cityId,cityTitle)
                            // The city is returned in a Province object, with its name and id
                            // fields holding the city's title and id.
                            val province = Province()
                            province.name = cityTitle
                            province.id = cityId
                            onClick.onClickItemLifeCity(province)
                            activity?.supportFragmentManager?.popBackStack()
                        }else{
                            onFailure(call, Throwable())
                        }

                    } else {
                        onFailure(call, Throwable())
                    }

                }
            })
    }


    /**
     * The city's id and name must be non-null; they are kept until OK sends them, and tapping
     * another city replaces them.
     */
    override fun onClickCityItem(model: Province) {
        cityId = model.id!!
        cityTitle = model.name!!
        enableButton()
    }
}

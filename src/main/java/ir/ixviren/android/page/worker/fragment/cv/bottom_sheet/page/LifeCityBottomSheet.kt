/*
 * A bottom sheet in two steps: it first lists provinces, then the cities of the chosen province,
 * and saves the chosen city to the server. stepCount tracks which list is shown, and the dialog's
 * back key listener uses it to go from the city list back to the provinces. Picking a city stores
 * its id and title. OK sends the request and shows a loader, and the sheet cannot be cancelled
 * while it runs. On success the sheet closes, the city is written to the local database, and the
 * caller's listener gets it wrapped in a Province.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterLifeCityList
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterLifeProvinceList
import ir.ixviren.android.widget.MyTextViewBold

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LifeCityBottomSheet(private val onClick: OnClickItem) : BottomSheetDialogFragment(), View.OnClickListener, AdapterLifeProvinceList.OnClick, AdapterLifeCityList.OnClick {

    /**
     * 1 while provinces are shown, 2 while the cities of a province are shown.
     */
    private var stepCount = 1
    /**
     * -1 means no city is chosen yet. The OK handler checks for this value, and going back to
     * provinces sets it again.
     */
    private var cityId = -1
    private var cityTitle = ""

    private var db: DbHelper? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.job_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Outside taps cannot close the sheet, so the user leaves it by the back key, which the
        // key listener handles first.
        dialog!!.setCanceledOnTouchOutside(false)

        requireView().findViewById<MyTextViewBold>(R.id.txtTitle).text = "استان مورد نظر خود را وارد کنید"

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity!!)

        // Runs before db is created. It only touches the button, so the order does not matter
        // here.
        disableButton()

        // db is created here, so code that uses db!! (the key listener, province clicks, the
        // request) works only after the view is created.
        db = DbHelper()

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterLifeProvinceList(activity!!, db!!.province, this)

        requireView().findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this)

        // back from the city list returns to the province list
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && stepCount == 2) {
                // Only happens at step 2, and the ACTION_UP check makes one press count once,
                // since the listener also gets the ACTION_DOWN event. At step 1 the listener
                // returns false and back acts as usual.
                stepCount--

                requireView().findViewById<MyTextViewBold>(R.id.txtTitle).text = "استان مورد نظر خود را وارد کنید"

                requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
                requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterLifeProvinceList(activity!!, db!!.province, this)

                // Drops the city choice so a city from the province just left cannot be submitted.
                cityId = -1
                cityTitle = ""
                disableButton()

                return@setOnKeyListener true

            } else return@setOnKeyListener false
        }


    }

    private fun disableButton() {
        requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled = false
        requireView().findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(ContextCompat.getColor(MyApp.context, R.color.disable))
    }

    private fun enableButton() {
        requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
        requireView().findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(ContextCompat.getColor(MyApp.context, R.color.colorAccent))
    }

    private fun onSendFailed() {
        // Lets back and outside taps close the sheet again, as sendRequest had blocked them.
        isCancelable = true
        // Called from network callbacks that can arrive after the view is gone, so the UI reset is
        // skipped when there is no view.
        val root = view ?: return
        root.findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        root.findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility = View.VISIBLE
        enableButton()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val bottomSheet: View = view!!.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    interface OnClickItem {
        fun onClickItemLifeCity(model: Province)
    }

    override fun onClickProvince(model: Province) {
        // Only the province list calls this, so step 1 becomes 2. For example, a province with id
        // 5 loads the cities with parent id 5.
        stepCount++
        enableButton()
        requireView().findViewById<MyTextViewBold>(R.id.txtTitle).text = model.name

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutAnimation = AnimationUtils.loadLayoutAnimation(activity!!, R.anim.layout_animation)
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterLifeCityList(activity!!, db!!.getCityByParentIDWithoutAllCity(model.id!!), this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {

                // Stops the request when no city is chosen, for example right after a province
                // tap, which enables the button.
                if (cityId == -1) {
                    CustomToast.show("شهر خود را انتخاب کنید")
                    return
                }

                requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled = false
                requireView().findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility = View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))

                sendRequest()
            }
        }
    }

    private fun sendRequest() {
        // While the request runs, back and outside taps cannot close the sheet. A success response
        // dismisses it; a failure makes it cancelable again.
        isCancelable = false

        val smAPI = ApiClient.getClient()
        smAPI.updateCityLife(cityId.toString()).enqueue(object : Callback<ResponseData<Main>> {
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                // A failure or non-success answer restores the button so the user can try again.
                onSendFailed()
            }

            override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        // The sheet is dismissed first. The local save and the listener call below
                        // do not use the view, so they still run after it closes.
                        dismiss()
                        db?.insertUserCityLife(cityId, cityTitle)
                        // The listener's type is Province, so the chosen city's id and name travel
                        // in a new Province object.
                        val selected = Province()
                        selected.name = cityTitle
                        selected.id = cityId
                        onClick.onClickItemLifeCity(selected)
                    } else onSendFailed()
                } else onSendFailed()
            }
        })
    }

    override fun onClickCityItem(model: Province) {
        // Name and id must both be non-null or this throws. A later tap replaces the earlier
        // choice.
        cityId = model.id!!
        cityTitle = model.name!!
        enableButton()
    }


}

/*
 * A bottom sheet where the user picks an education degree from a list read from the local database
 * and saves it to the server. Tapping an item in the adapter only records its name and id. The OK
 * button sends that id and shows a loader in place of its label. On a success status the id and
 * title are written to the local resume, the caller's listener gets the title, and the sheet
 * closes. Any failure restores the button so the user can try again.
 */
package ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Education
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.adapter.AdapterDegreeOfEducation
import ir.ixviren.android.widget.MyTextViewBold

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationBottomSheet(private val db: DbHelper, private val onClick: OnClickItem) : BottomSheetDialogFragment(), AdapterDegreeOfEducation.OnClickItem {

    /**
     * Title of the chosen degree. While it is empty, nothing has been picked, and OK just
     * dismisses the sheet.
     */
    private var value = ""
    /**
     * Id sent to the server. It stays 0 until an item is tapped, but the empty check on the title
     * keeps it from being sent before then.
     */
    private var educationID = 0
    /**
     * Holds the OK button's background from before the white loading background replaced it, so
     * resetButton can put it back.
     */
    private var btnOkBackground: Drawable? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.job_category, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<MyTextViewBold>(R.id.txtTitle).text = "مدرک تحصیلی خود را انتخاب کنید"

        requireView().findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(activity!!)
        val list = db.education
        // Passes the education value from the stored resume to the adapter along with the list, so
        // the adapter gets the saved value as well as the choices.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = AdapterDegreeOfEducation(activity!!, list, db!!.userResume.education!!, this)

        //send request for submit info
        requireView().findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener {
            if (value.isNotEmpty()) {
                // The request is only queued here, and its callback arrives later, so the loading
                // state set below is in place before any answer.
                sendRequest()

                requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled = false
                requireView().findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility = View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
                // Must be saved before the next line overwrites the background, or the original
                // could not be restored.
                btnOkBackground = requireView().findViewById<RelativeLayout>(R.id.btnOk).background
                requireView().findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
            } else dismiss()
        }

    }

    private fun sendRequest() {
        val smAPI = ApiClient.getClient()
        smAPI.updateEducation(educationID).enqueue(object : Callback<ResponseData<Main>> {
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                // A network failure, an HTTP error or a non-success status all restore the OK
                // button so the user can try again. The sheet stays open until the server reports success.
                resetButton()
            }

            override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        db.updateUserResume("user_education", educationID)
                        db.updateUserResume("user_education_title", value)
                        onClick.onClickItemDegreeOfEducation(value)
                        dismiss()
                    } else resetButton()
                } else resetButton()
            }

        })
    }

    private fun resetButton() {
        // The answer can arrive after the sheet's view is gone, so the reset is skipped when there
        // is no view.
        val root = view ?: return
        root.findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
        root.findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility = View.VISIBLE
        root.findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        root.findViewById<RelativeLayout>(R.id.btnOk).background = btnOkBackground
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the sheet's parent container transparent, so only the inflated layout's own
        // background is drawn.
        val bottomSheet: View = view!!.parent as View
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
    }

    interface OnClickItem {
        fun onClickItemDegreeOfEducation(value: String)
    }

    /**
     * Only records the choice, with no network call. Name and id must both be non-null or this
     * throws.
     */
    override fun onClickItemDegreeOfEducation(model: Education) {
        value = model.name!!
        educationID = model.id!!
    }

}

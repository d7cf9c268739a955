/*
 * Bottom sheet for picking an education degree from DbHelper's list, with the user's saved degree
 * preselected. A row tap only records the choice in educationID and value. Pressing OK with
 * nothing chosen just closes the sheet; otherwise it sends the id to the server, swaps the button
 * for a loader, and waits. On a "success" status it writes the id and title into the local resume,
 * passes the title to OnClickItem and closes; any other outcome restores the button so the user
 * can retry.
 */
package ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.adapter.AdapterDegreeOfEducation
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.JobCategoryBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Education

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationBottomSheet(private val db: DbHelper, private val onClick: OnClickItem) : BottomSheetDialogFragment(), AdapterDegreeOfEducation.OnClickItem {

    private lateinit var binding: JobCategoryBinding
    /**
     * Holds the id of the degree tapped in this sheet; it is sent only after a tap has set value.
     */
    private var educationID = 0
    /**
     * An empty value means no row was tapped, which OK treats as "close without saving"; an
     * Education with an empty name is therefore treated the same way.
     */
    private var value = ""
    /**
     * Copy of the OK button's original background, restored by resetOkButton; it stays null if the
     * button has no background or it cannot be copied, and restoring then clears the background.
     */
    private var btnOkBackground: Drawable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = JobCategoryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            txtTitle.text = "مدرک تحصیلی خود را انتخاب کنید"
            recyclerView.layoutManager = LinearLayoutManager(activity!!)
            val education = db.education
            // The user's current degree is passed so the adapter can preselect it; the !! throws
            // if the resume has no education set.
            recyclerView.adapter = AdapterDegreeOfEducation(activity!!, education, db.userResume.education!!, this@EducationBottomSheet)
            btnOk.setOnClickListener {
                if (value.isEmpty()) {
                    dismiss()
                } else {
                    // enqueue returns immediately and the callback runs later, so the loader and
                    // saved background below are in place before any response can reset them.
                    sendRequest()
                    binding.btnOk.isEnabled = false
                    binding.txtBtnOk.visibility = View.GONE
                    binding.loaderLottie.visibility = View.VISIBLE
                    // Saved before the white colour replaces it, so resetOkButton can put the
                    // original look back.
                    btnOkBackground = binding.btnOk.background?.constantState?.newDrawable()
                    binding.btnOk.setBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
                }
            }
        }
    }

    private fun sendRequest() {
        ApiClient.getClient().updateEducation(educationID).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                if (response.isSuccessful) {
                    val status = response.body()?.data?.status
                    // Both local fields are written before the callback fires, so a listener
                    // reading the resume from the database already sees the new degree.
                    if (status == "success") {
                        db.updateUserResume("user_education", educationID)
                        db.updateUserResume("user_education_title", value)
                        onClick.onClickItemDegreeOfEducation(value)
                        dismiss()
                    } else {
                        // A readable body without "success", including a null body or data, is
                        // handled like a failure.
                        resetOkButton()
                    }
                } else {
                    resetOkButton()
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                resetOkButton()
            }

        })
    }

    /**
     * Shared by all three failure paths (non-2xx response, non-"success" status, network error);
     * it re-enables OK without clearing the chosen degree, so pressing OK again resends the same
     * id.
     */
    private fun resetOkButton() {
        binding.btnOk.isEnabled = true
        binding.txtBtnOk.visibility = View.VISIBLE
        binding.loaderLottie.visibility = View.GONE
        binding.btnOk.background = btnOkBackground
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Transparent background for the sheet's container
        (view!!.parent as View).setBackgroundColor(Color.TRANSPARENT)
    }

    /**
     * Only stores the tap; nothing is saved or sent until OK gets a successful response.
     */
    override fun onClickItemDegreeOfEducation(model: Education) {
        value = model.name
        educationID = model.id
    }

    /**
     * Receives the chosen degree's title after the server accepts it.
     */
    interface OnClickItem {
        fun onClickItemDegreeOfEducation(value: String)
    }

}

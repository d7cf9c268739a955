package ir.ixviren.android.activity.edit_advertisement.page

import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.fendano.rangeseekbar.RangeSeekBar

import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.edit_advertisement.mvp.EditAdvertisementModel
import ir.ixviren.android.activity.edit_advertisement.mvp.EditAdvertisementView
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterCooperationRegister
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterFacilityRegister
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.BottomSheetAge
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterCooperation
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.adapter.AdapterHourWorkCV
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility

import java.util.ArrayList

/**
 * Hosts the edit form and is the callback target for its adapters, bottom sheets, dialogs and
 * presenter. The fields below hold the current form state that is sent on submit and on retry.
 */
class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView, CustomSnackBar.SnackBarView,
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterCooperation.OnClickItem, AdapterMarital.OnClickItem,
    SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem,
    AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem,
    DialogAddItemCall.OnListener, AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem,
    HourWorkBottomSheet.OnClickOk {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding

    private var presenter: EditAdvertisementModel? = null

    private var title: String? = null
    private var description = ""
    private var mobile = ""
    private var id: Int? = null

    private var subJobCategoryTitle: String? = null
    private var subJobCategoryID: Int? = null
    private var educationTitle: String? = null
    private var educationID: Int? = null
    private var maritalTitle: String? = null
    private var maritalID: Int? = null
    private var genderTitle: String? = null
    private var genderID: Int? = null
    private var militaryTitle: String? = null
    private var militaryID: Int? = null

    private var workExperienceID: Int? = null

    private var minAge: Int? = null
    private var maxAge: Int? = null

    private var minSalary: Int? = null
    private var maxSalary: Int? = null


    private var provinceID = 0
    private var cityID = 0

    private var stepCount = 1
    private val db = DbHelper()

    /**
     * Selects what retry() does. "data" reloads the advertisement, "edit" re-sends the form, and
     * any other value makes retry() do nothing.
     */
    private var error = ""


    private var selectedCooperationList = ArrayList<Cooperation>()
    private var selectedFacilityList = ArrayList<Facility>()
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null

    /**
     * Marks the failure as a load failure so the snackbar's retry reloads instead of re-sending.
     */
    override fun getDataError() {

        this.error = "data"

        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    /**
     * The "edit" branch sends the current form state again. It throws if the price list is empty,
     * if its first value is null, or if either adapter is still unset.
     */
    override fun retry() {
        if (error == "edit") {
            binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
            binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE
            presenter?.sendRequest(
                id,
                title,
                subJobCategoryID,
                workExperienceID,
                selectedCooperationList,
                genderID,
                minAge,
                maxAge,
                maritalID,
                educationID,
                militaryID,
                minSalary,
                maxSalary,
                selectedFacilityList,
                description,
                mobile,
                cityID,
                provinceID,
                db.getPrice()[0].value!!,
                adapterCallItem!!.list,
                adapterHourWork!!.listData,
                getWorkPlaceValue()
            )

        } else if (error == "data") {
            binding.loaderLottie.visibility = View.VISIBLE
            // Uses 0 as the id when the intent carries no "id" extra.
            presenter?.getData(intent.getIntExtra("id", 0))
        }
    }

    /**
     * Removes only the first cooperation whose id matches, and null ids never match. The break is
     * required: the range is fixed before the loop, so continuing after removeAt would read past
     * the shrunk list.
     */
    override fun onClickRemoveCooperation(id: Int) {
        for (i in 0 until selectedCooperationList.size) {
            if (selectedCooperationList[i].id != null && selectedCooperationList[i].id == id) {
                selectedCooperationList.removeAt(i)
                break
            }
        }
    }

    /**
     * Phone change accepted: re-enables the phone button and swaps the phone input for the code
     * input.
     */
    override fun changePhoneSuccess() {
        binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.linMobileEntry.btnOkPhone.isEnabled = true
        binding.linMobileEntry.loaderBtnOkPhone.visibility = View.GONE
        binding.linMobileEntry.linPhone.visibility = View.GONE
        binding.linMobileEntry.linVerificationCode.visibility = View.VISIBLE

    }

    /**
     * Code confirmed: stores the new mobile, resets the mobile panel and fills the step-3 summary.
     */
    override fun confirmCodeSuccess() {
        binding.linMobileEntry.linPhone.visibility = View.VISIBLE
        binding.linMobileEntry.linVerificationCode.visibility = View.GONE
        // Must be read before the field is cleared on the next line, or mobile would become empty.
        mobile = binding.linMobileEntry.edtGetPhone.text.toString()
        binding.linMobileEntry.edtGetPhone.setText("")
        binding.linMobileEntry.edtGetCode.setText("")
        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE

        App.nextStep(binding.stepBar, 3)
        binding.linMobileEntry.root.visibility = View.GONE
        binding.linShowStatusPayment.root.visibility = View.VISIBLE
        stepCount = 3

        binding.linShowStatusPayment.title.text = title
        binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle

        var cooperationType = ""
        // Joins names with " - ", so [A, B, C] gives "A - B - C". One item gets no separator, and
        // an empty list gives "".
        for (i in 0 until selectedCooperationList.size) {
            cooperationType += selectedCooperationList[i].name
            if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) {
                cooperationType += " - "
            }
        }
        binding.linShowStatusPayment.txtCooperationType.text = cooperationType

        binding.linShowStatusPayment.txtGender.text = genderTitle
        binding.linShowStatusPayment.txtAge.text = "بین $minAge سال تا $maxAge سال"
        binding.linShowStatusPayment.txtMarital.text = maritalTitle
        binding.linShowStatusPayment.txtEducation.text = educationTitle
        binding.linShowStatusPayment.txtMilitary.text = militaryTitle
        // Salaries are held in units of 100000 toman, so 25 shows as 2500000. Both must be
        // non-null. Values above 21474 overflow Int.
        binding.linShowStatusPayment.txtSalary.text =
            "بین " + App.separateAmount(minSalary!! * 100000) + " تومان " + App.separateAmount(
                maxSalary!! * 100000
            ) + " تومان"

        var facility = ""
        for (i in 0 until selectedFacilityList.size) {
            facility += selectedFacilityList[i].name
            if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) {
                facility += " - "
            }
        }
        // An empty facility list shows a fixed placeholder instead of an empty line.
        if (selectedFacilityList.isEmpty()) {
            facility = "فاقد تسهیلات و مزایا"
        }
        binding.linShowStatusPayment.txtFacility.text = facility

        // Hides the whole description row when nothing was entered.
        if (description == null || description.isEmpty()) {
            binding.linShowStatusPayment.linDescription.visibility = View.GONE
        } else {
            binding.linShowStatusPayment.txtDescription.text = description

            if (description == "") {
                binding.linShowStatusPayment.txtDescription.text =
                    "توضیحاتی وارد نکرده اید"
            }
        }
    }

    /**
     * Re-enables the confirm button and hides its loader so the code can be entered again. The
     * panel stays on code entry.
     */
    override fun confirmCodeError(message: String) {
        CustomToast.show(message)
        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE
    }


}

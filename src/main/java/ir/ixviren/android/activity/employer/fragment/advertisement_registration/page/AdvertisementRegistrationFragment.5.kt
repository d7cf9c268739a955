package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.fendano.rangeseekbar.RangeSeekBar
import ir.ixviren.android.R
import ir.ixviren.android.activity.add_user_content.AddUserContentActivity
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterCooperationRegister
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterFacilityRegister
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.BottomSheetAge
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp.AdvertisementRegistrationView
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.adapter.AdapterHourWorkCV
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility

// Fragment that walks the employer through the advertisement registration steps,
// confirms the mobile code and shows the final summary.
class AdvertisementRegistrationFragment : Fragment(),
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterMarital.OnClickItem,
    AdvertisementRegistrationView,
    CustomSnackBar.SnackBarView,
    SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem,
    AdapterCooperationRegister.OnClickItem,
    AdapterFacilityRegister.OnClickItem,
    App.ErrorServer,
    DialogAddItemCall.OnListener,
    AdapterCallItem.OnListener,
    AdapterHourWorkCV.OnClickItem,
    HourWorkBottomSheet.OnClickOk,
    View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem,
    BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var activity: AddUserContentActivity? = null

    private var subJobCategoryTitle: String? = null
    private var educationTitle: String? = null
    private var militaryServiceTitle: String? = null
    private var maritalTitle: String? = null
    private var genderTitle: String? = null
    private var title: String? = null

    private var districts: ArrayList<District>? = null

    private var userInputDistrictInEditText: Boolean = false

    /**
     * Age bounds default to 18–50. The summary shows these values unless they are changed.
     */
    private var minAge: Int = 18
    private var maxAge: Int = 50

    private var minSalary: Int = 1
    private var maxSalary: Int = 200

    private var description: String = ""
    private var mobile: String = ""
    private var stepCount: Int = 1

    private var selectedListCooperation = ArrayList<Cooperation>()
    private var selectedListFacility = ArrayList<Facility>()
    /**
     * Set only in setCallItem. Reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var callItem: List<CallItem>

    /**
     * Returns the typed workplace text as-is, or the chosen district ids as a bracketed,
     * comma-separated list.
     */
    private fun getWorkSpaceValue(): String {
        return if (userInputDistrictInEditText) {
            binding.linDataEntry.edtWorkplaceRange.text.toString()
        } else {
            var value = ""
            districts?.let { districts ->
                for (district in districts) {
                    // "Whole city" replaces any districts collected so far
                    if (district.districtName == "کل شهر") {
                        value = ",${district.id}"
                        break
                    } else {
                        value = "$value,${district.id}"
                    }
                }
                // Drops the leading comma the loop always adds. For districts with ids 3 and 7,
                // ",3,7" becomes "[3,7]". If "whole city" (id 1) is found, the result is "[1]".
                val formatValue = value.substring(1)
                value = "[$formatValue]"
                return value
            }
            // Reached only when districts is null, so the value is an empty string.
            value
        }
    }

    private fun checkMobileNumber(number: String): Boolean {
        // Accepts exactly 11 digits starting with 09, such as "09123456789". Spaces and a leading
        // +98 are rejected.
        val regexStr = "^[0][9][0-9]{9}$"
        return number.matches(regexStr.toRegex())
    }

    /**
     * The phone request succeeded, so the phone input is swapped for the verification-code input.
     */
    override fun changePhoneSuccess() {
        activity?.let { activity ->
            binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorAccent
                )
            )
        }
        // The button is re-enabled even when the fragment has no activity and its color could not
        // be restored.
        binding.linMobileEntry.btnOkPhone.isEnabled = true
        binding.linMobileEntry.loaderBtnOkPhone.visibility = View.GONE
        binding.linMobileEntry.linPhone.visibility = View.GONE
        binding.linMobileEntry.linVerificationCode.visibility = View.VISIBLE
    }

    override fun confirmCodeSuccess() {
        binding.linMobileEntry.linPhone.visibility = View.VISIBLE
        binding.linMobileEntry.linVerificationCode.visibility = View.GONE

        // The number must be read before the field is cleared on the next line, or mobile would
        // end up empty.
        mobile = binding.linMobileEntry.edtGetPhone.text.toString()
        binding.linMobileEntry.edtGetPhone.setText("")
        binding.linMobileEntry.edtGetCode.setText("")

        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        activity?.let { activity ->
            binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorAccent
                )
            )
        }
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE

        App.nextStep(binding.stepBar, 3)
        binding.linMobileEntry.root.visibility = View.GONE

        binding.linShowStatusPayment.root.visibility = View.VISIBLE
        // Kept in step with the step bar set to 3 above.
        stepCount = 3

        //show data
        binding.linShowStatusPayment.title.text = title
        binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle
        // Puts " - " only between items. [A, B, C] gives "A - B - C", and a single item gives just
        // "A".
        var cooperationValue = ""
        for (i in selectedListCooperation.indices) {
            cooperationValue += selectedListCooperation[i].name
            if (selectedListCooperation.size > 1 && i != selectedListCooperation.size - 1) {
                cooperationValue += " - "
            }
        }
        binding.linShowStatusPayment.txtCooperationType.text = cooperationValue
        binding.linShowStatusPayment.txtGender.text = genderTitle
        binding.linShowStatusPayment.txtAge.text = "بین $minAge سال تا $maxAge سال"
        binding.linShowStatusPayment.txtMarital.text = maritalTitle
        binding.linShowStatusPayment.txtEducation.text = educationTitle
        binding.linShowStatusPayment.txtMilitary.text = militaryServiceTitle
        // Salary bounds are stored in units of 100,000 toman. The defaults 1 and 200 show as
        // 100,000 and 20,000,000.
        binding.linShowStatusPayment.txtSalary.text =
            "بین ${App.separateAmount(minSalary * 100000)} تومان ${App.separateAmount(
                maxSalary * 100000
            )} تومان"

        var valueFacility = ""
        for (i in selectedListFacility.indices) {
            valueFacility = valueFacility.plus(selectedListFacility[i].name)
            if (selectedListFacility.size > 1 && i != selectedListFacility.size - 1) {
                valueFacility += " - "
            }
        }
        // With no facility selected, a fixed placeholder text is shown instead of an empty row.
        if (selectedListFacility.isEmpty()) {
            valueFacility = "فاقد تسهیلات و مزایا"
        }
        binding.linShowStatusPayment.txtFacility.text = valueFacility

        // The description row is hidden rather than shown blank.
        if (description.isNotEmpty()) {
            binding.linShowStatusPayment.txtDescription.text = description
        } else {
            binding.linShowStatusPayment.linDescription.visibility = View.GONE
        }
    }

    /**
     * The button is re-enabled and the loader hidden, so the user can submit the code again.
     */
    override fun confirmCodeError(message: String) {
        CustomToast.show(message)
        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        activity?.let { activity ->
            binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.colorAccent
                )
            )
        }
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE
    }

    override fun setCallItem(data: List<CallItem>) {
        // The data-entry form is revealed only after call items arrive.
        binding.loaderLottie.visibility = View.GONE
        binding.linDataEntry.root.visibility = View.VISIBLE
        callItem = data
    }
}

package ir.ixviren.android.activity.edit_advertisement.page

import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AppCompatActivity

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
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility

import org.json.JSONArray

/**
 * Edits an existing advertisement across three panels: data entry, contact entry, and a summary
 * with the send button. The form's state lives in the fields below and is filled by the listener
 * callbacks this class implements.
 */
class EditAdvertisementActivity : AppCompatActivity(),
    View.OnClickListener, JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView, CustomSnackBar.SnackBarView,
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem, AdapterCooperation.OnClickItem,
    AdapterMarital.OnClickItem,
    SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem
    , AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem , DialogAddItemCall.OnListener , AdapterCallItem.OnListener , AdapterHourWorkCV.OnClickItem , HourWorkBottomSheet.OnClickOk {

    private val db = DbHelper()

    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var workExperienceID: Int? = null
    private var educationID: Int? = null
    private var militaryID: Int? = null
    private var genderID: Int? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var title: String? = null
    private var subJobCategoryID: Int? = null
    private var subJobCategoryTitle: String? = null
    private var educationTitle: String? = null
    private var militaryTitle: String? = null
    private var genderTitle: String? = null
    private var minAge: Int? = null
    private var maxAge: Int? = null
    private var minSalary: Int? = null
    private var maxSalary: Int? = null
    private var description: String = ""
    private var mobile: String = ""
    private var provinceID: Int = 0
    private var cityID = 0
    private var userInputDistrictInEditText: Boolean = false
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var callItem: MutableList<CallItem>? = null
    private var edited: Boolean = false
    private var id: Int? = null
    private var model: Advertising? = null
    private var presenter: EditAdvertisementModel? = null
    private var provinceTitle: String? = null
    private var hoursWork: String? = ""
    // Starts at 1 for the data-entry panel. The onClick handlers set it to 2 for contact entry and
    // 3 for the summary.
    private var stepCount = 1
    private var selectedCooperationList = ArrayList<Cooperation>()
    private var selectedFacilityList = ArrayList<Facility>()


    override fun onClick(v: View) {
        when (v.id) {

            // Job category can't be changed when the status id is 14 or 12. Both `!!` throw if
            // model or its status is still null, so the advertisement must be loaded before this
            // button is usable.
            R.id.btnJobCategory ->
                if (model!!.status!!.id != 14 && model!!.status!!.id != 12)
                    JobCategoryBottomSheet(this).show(supportFragmentManager, "dialog")
                else CustomToast.show("امکان تغییر گروه شغلی وجود ندارد")


            // Each odd step header opens the even step view that follows it.
            R.id.step1 ->
                openView(binding.linDataEntry.step2)
            R.id.btnOkTitle -> {
                // Blank titles are rejected, but the stored title is the untrimmed text.
                if (binding.linDataEntry.edtTitle.text.toString().trim().isEmpty()) {
                    CustomToast.show("لطفا عنوان آگهی را وارد کنید")
                    return
                }
                // edited is set when the title, the description or the salary is confirmed.
                edited = true
                title = binding.linDataEntry.edtTitle.text.toString()
                App.hideKeyboard(this@EditAdvertisementActivity)
                binding.linDataEntry.txtTitle.text = binding.linDataEntry.edtTitle.text.toString()
                binding.linDataEntry.txtTitle.isSelected = true
                openView(binding.linDataEntry.step4)
            }
            R.id.btnOkWorkPlace -> {
                // The workplace range text is required only when the district is typed in by hand.
                if (userInputDistrictInEditText) {
                    if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isEmpty()){
                        CustomToast.show("محدوده محل کار را وارد کنید")
                        return
                    }
                }

                App.hideKeyboard(this@EditAdvertisementActivity)
                openView(binding.linDataEntry.step6)
                // A null provinceTitle is printed as "null" by Kotlin string concatenation.
                binding.linDataEntry.txtProvince.text =
                    provinceTitle + getWorkPlaceText()

            }
            R.id.step3 ->
                openView(binding.linDataEntry.step4)
            R.id.step5 ->
                openView(binding.linDataEntry.step6)
            R.id.step7 ->
                openView(binding.linDataEntry.step8)
            R.id.step9 ->
                openView(binding.linDataEntry.step10)
            R.id.step11 ->
                openView(binding.linDataEntry.step12)
            R.id.step13 ->
                openView(binding.linDataEntry.step14)
            R.id.step15 ->
                openView(binding.linDataEntry.step16)
            R.id.step17 ->
                openView(binding.linDataEntry.step18)
            R.id.step19 ->
                openView(binding.linDataEntry.step20)
            R.id.step21 ->
                openView(binding.linDataEntry.step22)
            R.id.step23 -> {
                openView(binding.linDataEntry.step24)
                binding.linDataEntry.step25.setVisibility(View.VISIBLE)
            }
            R.id.step25 -> {
                openView(binding.linDataEntry.step26)
                binding.linDataEntry.step25.setVisibility(View.VISIBLE)
            }

            // BottomSheetAge needs both bounds. The `!!` throws if minAge or maxAge was never set.
            R.id.txtAge ->
                BottomSheetAge(
                    this@EditAdvertisementActivity,
                    minAge!!,
                    maxAge!!
                ).show(supportFragmentManager, "dialog")

            R.id.btnSelectCity -> {
                // Same status rule as the job category: province and city are locked when the
                // status id is 14 or 12.
                if (model!!.status!!.id != 14 && model!!.status!!.id != 12)
                    loadFragment(SelectCityBottomSheet(this))
                else
                    CustomToast.show("امکان تغیر استان/شهر وجود ندارد")

            }
            R.id.btnOkCooperation -> {
                // At least one cooperation type is required before advancing. Facilities have no
                // such check and fall back to a placeholder text when empty.
                if (selectedCooperationList.isEmpty()) {
                    CustomToast.show("لطفا یه گزینه رو انتخاب کنید")
                    return
                }
                val array = JSONArray()
                var infoSelectedCooperationTypes = ""
                // Names are joined with " - " and there is no separator after the last one. [A, B,
                // C] gives "A - B - C", and a single item gives just "A".
                for (i in selectedCooperationList.indices) {
                    array.put(selectedCooperationList[i].id)
                    infoSelectedCooperationTypes += selectedCooperationList[i].name
                    if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) {
                        infoSelectedCooperationTypes += " - "
                    }
                }
                binding.linDataEntry.txtCooperation.text =
                    infoSelectedCooperationTypes
                binding.linDataEntry.txtCooperation.isSelected = true
                openView(binding.linDataEntry.step10)
            }

            // Finish data entry and move on to the contact step
            R.id.btnOkDescription, R.id.btnOkFinal -> {
                edited = true
                App.hideKeyboard(this@EditAdvertisementActivity)
                description = binding.linDataEntry.edtDescription.text.toString()
                // Province and city names are both looked up through getProvinceParent, with
                // provinceID and cityID defaulting to 0 if unset.
                binding.linShowStatusPayment.txtProvinceStatus.text =
                    db.getProvinceParent(provinceID).name + "، " +
                            db.getProvinceParent(cityID).name + getWorkPlaceText()
                binding.linDataEntry.txtOkDescription.text =
                    binding.linDataEntry.edtDescription.text.toString()
                binding.linDataEntry.txtOkDescription.isSelected = true

                // The step bar, the visible panel and stepCount move together. Panel 2 is contact
                // entry, and btnNextStep later sets them to 3.
                App.nextStep(binding.stepBar, 2)

                binding.linDataEntry.root.visibility = View.GONE
                binding.linMobileEntry.root.visibility = View.VISIBLE

                stepCount = 2
            }

            R.id.btnEditPhone -> {
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                binding.linMobileEntry.linVerificationCode.visibility = View.GONE

            }
            R.id.btnNextStep -> {

                // At least one contact entry is required. The `!!` throws if adapterCallItem was
                // never created.
                if (adapterCallItem!!.list.isEmpty()){
                    CustomToast.show("حداقل باید یک راه ارتباطی اضافه کنید")
                    return
                }

                App.nextStep(binding.stepBar, 3)

                binding.linMobileEntry.root.visibility = View.GONE
                binding.linShowStatusPayment.root.visibility = View.VISIBLE
                stepCount = 3


                binding.linShowStatusPayment.title.text = title
                binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle
                var infoSelectedCooperationTypes = ""
                for (i in selectedCooperationList.indices) {
                    infoSelectedCooperationTypes += selectedCooperationList[i].name
                    if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) {
                        infoSelectedCooperationTypes += " - "
                    }
                }
                binding.linShowStatusPayment.txtCooperationType.text =
                    infoSelectedCooperationTypes
                binding.linShowStatusPayment.txtGender.text = genderTitle
                binding.linShowStatusPayment.txtAge.text =
                    "بین $minAge سال تا $maxAge سال"
                binding.linShowStatusPayment.txtMarital.text = maritalTitle
                binding.linShowStatusPayment.txtEducation.text = educationTitle
                binding.linShowStatusPayment.txtMilitary.text = militaryTitle
                // Salary fields are scaled by 100000 before formatting. For example, minSalary 5
                // and maxSalary 12 pass 500000 and 1200000 to separateAmount. Stored values must
                // stay at or below 21474, or the Int product wraps past Int.MAX_VALUE. Both `!!`
                // throw if salary was never set.
                binding.linShowStatusPayment.txtSalary.text =
                    "بین " + App.separateAmount(minSalary!! * 100000) + " تومان " +
                            App.separateAmount(maxSalary!! * 100000) + " تومان"


                var infoSelectedFacilityTypes = ""
                for (i in selectedFacilityList.indices) {
                    infoSelectedFacilityTypes += selectedFacilityList[i].name
                    if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) {
                        infoSelectedFacilityTypes += " - "
                    }
                }
                // An empty facility list shows the placeholder text instead of an empty string.
                if (selectedFacilityList.isEmpty())
                    infoSelectedFacilityTypes = "فاقد تسهیلات و مزایا"
                binding.linShowStatusPayment.txtHoursWorkType.text = hoursWork
                // hoursWork is null-or-empty when no hours were confirmed, so a placeholder text
                // is shown.
                if (hoursWork.isNullOrEmpty())
                    binding.linShowStatusPayment.txtHoursWorkType.text = "ساعت کاری وارد نکرده اید"

                binding.linShowStatusPayment.txtFacility.text = infoSelectedFacilityTypes
                // With an empty description the block is hidden, and txtProvinceStatus keeps the
                // province and city text set by btnOkDescription. Only a non-empty description
                // replaces it with provinceTitle plus the workplace text.
                if (description.isNullOrEmpty())
                    binding.linShowStatusPayment.linDescription.visibility = View.GONE
                else {
                    binding.linShowStatusPayment.txtDescription.text =
                        description

                    binding.linShowStatusPayment.txtProvinceStatus.text =
                        provinceTitle + getWorkPlaceText()
                }
            }

            R.id.btnOkPhone -> {
                // The button is disabled and the loader shown before the request, so repeated taps
                // don't send changePhone again. If presenter is null, nothing is sent.
                binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.btnOkPhone.isEnabled = false
                binding.linMobileEntry.loaderBtnOkPhone.visibility = View.VISIBLE
                presenter?.changePhone(binding.linMobileEntry.edtGetPhone.text.toString())
            }

            R.id.btnOkFacility -> {

                // Facilities are optional, so this advances without checking the selection.
                openView(binding.linDataEntry.step22)
                binding.linDataEntry.step23.visibility = View.VISIBLE

                var infoSelectedFacilityTypes = ""
                val array = JSONArray()

                for (i in selectedFacilityList.indices) {
                    array.put(selectedFacilityList[i].id)
                    infoSelectedFacilityTypes += selectedFacilityList[i].name
                    if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) {
                        infoSelectedFacilityTypes += " - "
                    }
                }

                if (selectedFacilityList.isEmpty())
                    infoSelectedFacilityTypes = "فاقد تسهیلات و مزایا"

                binding.linDataEntry.txtOkFacility.text = infoSelectedFacilityTypes
                binding.linDataEntry.txtOkFacility.isSelected = true
            }
            R.id.btnOkHoursWork -> {
                // Reset first so a second tap rebuilds the text instead of appending to it. Ranges
                // 8–12 and 14–18 give "8 تا 12 - 14 تا 18". An empty list leaves hoursWork empty
                // and doesn't advance.
                hoursWork = ""
                if (adapterHourWork!!.listData.isNotEmpty()) {
                    for (i in adapterHourWork!!.listData.indices) {
                        hoursWork = hoursWork + adapterHourWork!!.listData[i].startHour + " تا " +
                                adapterHourWork!!.listData[i].endHour
                        if (adapterHourWork!!.listData.size > 1 && i != adapterHourWork!!.listData.size - 1) {
                            hoursWork = hoursWork + " - "
                        }
                    }
                    binding.linDataEntry.txtHourWorkAd.text = hoursWork
                    binding.linDataEntry.txtHourWorkAd.isSelected = true
                    openView(binding.linDataEntry.step26)
                    binding.linDataEntry.step27.visibility = View.VISIBLE
                } else
                    CustomToast.show("حداقل یک ساعات کاری را وارد کنید")
            }
            R.id.btnOkSalary -> {
                edited = true
                // Same 100000 scaling and Int range as the summary, formatted through setMinSalary
                // instead.
                binding.linDataEntry.salary.text =
                    "از " + App.setMinSalary(minSalary!! * 100000) + " تا " +
                            App.setMinSalary(maxSalary!! * 100000)

                openView(binding.linDataEntry.step24)
                binding.linDataEntry.step25.visibility = View.VISIBLE
            }
            R.id.radioChangePhone, R.id.linRadioChangePhone -> {
                binding.linMobileEntry.btnOk.visibility = View.GONE
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                checkedRadioButton(
                    binding.linMobileEntry.radioChangePhone,
                    binding.linMobileEntry.radioPhone
                )
            }
            R.id.radioPhone, R.id.linRadioPhone -> {
                // Choosing the account's own number takes mobile from the stored resume. The `!!`
                // throws if that resume has no mobile.
                mobile = db.getUserResume().mobile!!
                binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                binding.linMobileEntry.linPhone.visibility = View.GONE
                checkedRadioButton(
                    binding.linMobileEntry.radioPhone,
                    binding.linMobileEntry.radioChangePhone
                )
            }
            R.id.btnOkVerificationCode -> {
                // Disabled before confirmCode for the same reason. The phone and the code are both
                // read from their fields at tap time.
                binding.linMobileEntry.btnOkVerificationCode.isEnabled = false
                binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.VISIBLE
                App.hideKeyboard(this@EditAdvertisementActivity)
                presenter?.confirmCode(
                    binding.linMobileEntry.edtGetPhone.text.toString(),
                    binding.linMobileEntry.edtGetCode.text.toString()
                )
            }
            // callItem must be non-null here or the `!!` throws.
            R.id.btnAddItemCall -> DialogAddItemCall(
                this@EditAdvertisementActivity,
                callItem!!,
                this
            ).show(supportFragmentManager, "")
            R.id.btnSendAdvertising -> {

                // The same workplace-range check as btnOkWorkPlace, repeated so an empty range is
                // also refused at send time.
                if (userInputDistrictInEditText) {
                    if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isEmpty()) {
                        CustomToast.show("محدوده محل کار را وارد کنید")
                        return
                    }
                }

                // The loader replaces the button text while the request runs.
                binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
                binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE
                // The price comes from db.getPrice()[0], which throws if the list is empty or its
                // value is null. adapterCallItem and adapterHourWork must both be created by now.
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
            }

            R.id.btnHelp -> {
                // The dialog's button is hidden, so the listener does nothing
                val help = object : ConfirmMessageDialog.OnListener {
                    override fun onClickOk() {
                    }
                }
                val confirmMessageDialog = ConfirmMessageDialog(
                    "درآمد ماهیانه",
                    "دقت فرمایید در مشاغلی که کل یا بخشی از درآمد (حقوق) بصورت پورسانت است،\n" +
                            "حداکثر درآمد را مجموع حقوق ثابت و پورسانت که یک شخص می تواند بطور متوسط در این کار کسب نماید، وارد نمایید.",
                    help
                )
                confirmMessageDialog.invisibleBtn()
                confirmMessageDialog.show(supportFragmentManager, "")
            }

            R.id.addHourWork -> HourWorkBottomSheet(this@EditAdvertisementActivity).show(supportFragmentManager,"dialog")

        }
    }
}

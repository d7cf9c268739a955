package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.graphics.Color
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.gson.Gson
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
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp.AdvertisementRegistrationModel
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp.AdvertisementRegistrationView
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.adapter.AdapterHourWorkCV
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.AD
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem

import org.json.JSONArray

/**
 * Form for registering an advertisement, in three stages shown on stepBar: data entry, contact
 * details, then a summary and send. Each answer is also written through DbHelper.insertAD as soon
 * as its step is confirmed.
 */
class AdvertisementRegistrationFragment : Fragment(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem,
    BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener,
    AdapterEducation.OnClickItem,
    AdapterMilitaryService.OnClickItem,
    AdapterMarital.OnClickItem,
    AdvertisementRegistrationView,
    CustomSnackBar.SnackBarView,
    SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem,
    AdapterCooperationRegister.OnClickItem,
    AdapterFacilityRegister.OnClickItem,
    App.ErrorServer,
    DialogAddItemCall.OnListener,
    AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var ad: AD? = null
    private var presenter: AdvertisementRegistrationModel? = null
    private var subJobCategoryID: Int? = null
    private var title: String? = null
    private var subJobCategoryTitle: String? = null
    private var workExperienceID: Int? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var educationID: Int? = null
    private var educationTitle: String? = null
    private var militaryServiceID: Int? = null
    private var genderID: Int? = null
    private var provinceID: Int? = null
    private var cityID: Int? = null
    private var provinceTitle: String? = null
    private var districtTitle: String? = null
    private var districts: ArrayList<District>? = null
    private var militaryServiceTitle: String? = null
    private var genderTitle: String? = null
    private var gson = Gson()
    private var hoursWork: String = ""
    /**
     * Default age range; it is passed to BottomSheetAge as the starting selection and shown
     * unchanged in the summary if never edited.
     */
    private var minAge = 18
    private var maxAge = 50
    /**
     * Salary bounds are kept in units of 100000. They are multiplied only for display and stored
     * raw, so 1..200 shows as 100000..20000000.
     */
    private var minSalary = 1
    private var maxSalary = 200
    private var description = ""
    private var mobile = ""
    /**
     * Which of the three stages is showing (1 data entry, 2 contact, 3 summary); kept in step with
     * App.nextStep calls.
     */
    private var stepCount = 1
    private var db = DbHelper()
    private var selectedListCooperation: ArrayList<Cooperation> = arrayListOf()
    private var selectedListFacility: ArrayList<Facility> = arrayListOf()
    /**
     * True when the district is typed into edtWorkplaceRange instead of picked as districts; this
     * changes what btnOkWorkPlace validates and stores.
     */
    private var userInputDistrictInEditText: Boolean = false
    private var activity: AddUserContentActivity? = null
    private var onClick: OnClick? = null

    /**
     * Each flag is set only by the OK button of the step before it. An odd step header opens the
     * next step only when that flag is true, so steps cannot be skipped by tapping headers.
     */
    private var step2Success = false
    private var step4Success = false
    private var step6Success = false
    private var step8Success = false
    private var step10Success = false
    private var step12Success = false
    private var step14Success = false
    private var step16Success = false
    private var step18Success = false
    private var step20Success = false
    private var step22Success = false
    private var step24Success = false

    private var adapterHourWork: AdapterHourWorkCV? = null

    /**
     * Must be set before btnAddItemCall is tapped, because that branch dereferences it with !!.
     */
    private var callItem: List<CallItem>? = null
    private var adapterCallItem: AdapterCallItem? = null
    /**
     * Headers stepN and OK buttons share this handler. OK buttons validate, fill the collapsed
     * summary text, set the step flag, open the following step and persist the value.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // The first step has no prerequisite, so its header always opens.
            R.id.step1 -> {
                openView(binding.linDataEntry.step2)
            }


            R.id.step3 -> {

                if (step2Success) {
                    openView(binding.linDataEntry.step4)
                }
            }

            R.id.step5 -> {

                // A workplace range is required before leaving the location step, either as typed
                // text or as a non-empty district list, even when step4Success is already true.
                if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isEmpty() && (districts.isNullOrEmpty())) {
                    CustomToast.show("محدوده محل کار را وارد کنید")
                    return
                }


                if (step4Success) {
                    openView(binding.linDataEntry.step6)
                }
            }

            R.id.step7 -> {

                if (step6Success) {
                    openView(binding.linDataEntry.step8)
                }
            }

            R.id.step9 -> {

                if (step8Success) {
                    openView(binding.linDataEntry.step10)
                }
            }

            R.id.step11 -> {

                if (step10Success) {
                    openView(binding.linDataEntry.step12)
                }
            }

            R.id.step13 -> {

                if (step12Success) {
                    openView(binding.linDataEntry.step14)
                }
            }
            R.id.step15 -> {

                if (step14Success) {
                    openView(binding.linDataEntry.step16)
                }
            }
            R.id.step17 -> {

                if (step16Success) {
                    openView(binding.linDataEntry.step18)
                }
            }
            R.id.step19 -> {

                if (step18Success) {
                    openView(binding.linDataEntry.step20)
                }
            }
            R.id.step23 -> {

                if (step22Success) {
                    openView(binding.linDataEntry.step24)
                }
            }

            R.id.step25 -> {

                // Unlike the other headers, this one also makes step25 visible, matching what
                // btnOkSalary does.
                if (step24Success) {
                    openView(binding.linDataEntry.step26)
                    binding.linDataEntry.step25.visibility = View.VISIBLE
                }
            }

            R.id.step21 -> {

                if (step20Success) {
                    openView(binding.linDataEntry.step22)
                }
            }


            R.id.btnOkTitle -> {
                // Only the trimmed text must be non-empty, but the untrimmed text is what gets
                // stored and shown.
                if (binding.linDataEntry.edtTitle.text.toString().trim().isEmpty()) {
                    CustomToast.show("لطفا عنوان آگهی را وارد کنید")
                    return
                }


                App.hideKeyboard(activity)
                title = binding.linDataEntry.edtTitle.text.toString()
                binding.linDataEntry.txtTitle.text = binding.linDataEntry.edtTitle.text.toString()
                binding.linDataEntry.txtTitle.isSelected = true
                step2Success = true
                openView(binding.linDataEntry.step4)
                setChecked(binding.linDataEntry.icon1)

                // With no title on the current ad, a fresh record is inserted first, so the field
                // writes below go to a new ad. title!! cannot throw here because it was assigned
                // just above.
                if (ad?.title == null) {
                    db.insertAD()
                }
                db.insertAD("title", title!!)

            }

            R.id.btnSelectCity -> {

                val bottomSheet = SelectCityBottomSheet(this)
                activity?.loadFragment(bottomSheet)
            }


            R.id.btnOkWorkPlace -> {

                // A city must be chosen through SelectCityBottomSheet before the workplace step
                // can be confirmed.
                if (cityID == null) {
                    CustomToast.show("شهر را انتخاب کنید")
                    return
                }

                if (userInputDistrictInEditText) {
                    if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isEmpty()) {
                        CustomToast.show("محدوده محل کار را وارد کنید")
                        return
                    } else {
                        districtTitle = binding.linDataEntry.edtWorkplaceRange.text.toString().trim()
                    }
                }
                App.hideKeyboard(activity)
                step4Success = true
                openView(binding.linDataEntry.step6)
                setChecked(binding.linDataEntry.iconCity)
                // A typed district replaces any picked list: the text goes into work_place and
                // work_place_distract is cleared to an empty JSON array.
                if (userInputDistrictInEditText) {
                    db.insertAD("work_place", binding.linDataEntry.edtWorkplaceRange.text.toString().trim())
                    db.insertAD("work_place_distract", "[]")
                }

                binding.linDataEntry.txtProvince.text = "$provinceTitle $districtTitle"

            }

            R.id.btnJobCategory -> {
                val bottomSheet = JobCategoryBottomSheet(this)
                activity?.supportFragmentManager?.let {
                    bottomSheet.show(it, "dialog")
                }
            }


            R.id.txtAge -> {
                val bottomSheetAge = BottomSheetAge(this, minAge, maxAge)
                activity?.supportFragmentManager?.let {
                    bottomSheetAge.show(it, "dialog")
                }
            }

            R.id.addHourWork -> {
                activity?.supportFragmentManager?.let {
                    HourWorkBottomSheet(this).show(it, "dialog")
                }
            }

            R.id.btnOkPhone -> {


                if (binding.linMobileEntry.edtGetPhone.text.toString().isEmpty()) {
                    CustomToast.show(resources.getString(R.string.pleaseEnterYourPhone))
                    return
                }

                // Needs at least 11 characters after trimming and must also pass
                // checkMobileNumber.
                if (binding.linMobileEntry.edtGetPhone.text.toString().trim().length < 11

                    || !checkMobileNumber(binding.linMobileEntry.edtGetPhone.text.toString())
                ) {
                    CustomToast.show("لطفا شماره تماس خود را به صورت صحیح وارد کنید")
                    return
                }

                // Entering the number already on the user's resume is rejected; choosing
                // radioPhone is how that number is used.
                if (binding.linMobileEntry.edtGetPhone.text.toString().trim() == db.userResume.mobile) {
                    CustomToast.show("شماره تماس وارد شده تکراری میباشد")
                    return
                }

                // The button is disabled and the loader shown before the request so repeated taps
                // cannot send more than one changePhone request.
                binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.btnOkPhone.isEnabled = false
                binding.linMobileEntry.loaderBtnOkPhone.visibility = View.VISIBLE

                presenter?.changePhone(binding.linMobileEntry.edtGetPhone.text.toString())

            }
            R.id.btnOkVerificationCode -> {
                binding.linMobileEntry.btnOkVerificationCode.isEnabled = false
                binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.VISIBLE


                App.hideKeyboard(activity)

                // The phone is read again from edtGetPhone, so that field must still hold the
                // number the code was sent to.
                presenter?.confirmCode(binding.linMobileEntry.edtGetPhone.text.toString(), binding.linMobileEntry.edtGetCode.text.toString())

            }
            R.id.btnEditPhone -> {
                // Clears the old code so it is not resent with a different number.
                binding.linMobileEntry.edtGetCode.setText("")
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                binding.linMobileEntry.linVerificationCode.visibility = View.GONE
            }

            R.id.linRadioPhone, R.id.radioPhone -> {

                // Assumes the stored resume has a mobile; !! throws if it is null.
                mobile = db.userResume.mobile!!
                binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                binding.linMobileEntry.linPhone.visibility = View.GONE
                checkedRadioButton(binding.linMobileEntry.radioPhone, binding.linMobileEntry.radioChangePhone)

            }

            R.id.linRadioChangePhone, R.id.radioChangePhone -> {
                binding.linMobileEntry.btnOk.visibility = View.GONE
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                checkedRadioButton(binding.linMobileEntry.radioChangePhone, binding.linMobileEntry.radioPhone)
            }

            R.id.btnOkHoursWork -> {

                // Reset before rebuilding so that confirming again does not append to the previous
                // text.
                hoursWork = ""
                if (adapterHourWork!!.listData.isEmpty()) {
                    CustomToast.show("حداقل یک ساعات کاری را وارد کنید")
                    return
                }

                // Joins the ranges with " - " between items but not after the last. Two items 8–12
                // and 14–18 give "8 تا 12 - 14 تا 18".
                for (n in 0 until (adapterHourWork!!.listData.size)) {
                    hoursWork += "${(adapterHourWork!!.listData[n] as HourWorkItem).startHour} تا ${(adapterHourWork!!.listData[n] as HourWorkItem).endHour}"
                    if (adapterHourWork!!.listData.size > 1 && n != adapterHourWork!!.listData.size - 1) {
                        hoursWork += " - "
                    }
                }

                binding.linDataEntry.txtHourWorkAd.text = hoursWork
                binding.linDataEntry.txtHourWorkAd.isSelected = true

                step24Success = true
                openView(binding.linDataEntry.step26)

                binding.linDataEntry.step27.visibility = View.VISIBLE

                setChecked(binding.linDataEntry.icon11)
                // Both the full list as JSON and the joined display text are stored.
                db.insertAD("hour_work_add", gson.toJson(adapterHourWork!!.listData))
                db.insertAD("hour_work_add_title", hoursWork)
            }

            R.id.btnNextStep -> {
                // At least one contact method is required before the summary stage.
                if (adapterCallItem!!.list.isEmpty()) {
                    CustomToast.show("حداقل باید یک راه ارتباطی اضافه کنید")
                    return
                }
                App.nextStep(binding.stepBar, 3)
                binding.linMobileEntry.root.visibility = View.GONE
                binding.linShowStatusPayment.root.visibility = View.VISIBLE
                stepCount = 3

                binding.linShowStatusPayment.title.text = title
                binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle
                binding.linShowStatusPayment.txtProvinceStatus.text = provinceTitle + districtTitle

                var workplace = ""
                for (n in 0 until selectedListCooperation.size) {
                    workplace += selectedListCooperation[n].name
                    if (selectedListCooperation.size > 1 && n != selectedListCooperation.size - 1) {
                        workplace += " - "
                    }
                }

                binding.linShowStatusPayment.txtHoursWorkType.text = hoursWork

                // hoursWork is "" when hours were never confirmed, so a placeholder is shown
                // instead of a blank.
                if (hoursWork.isNullOrEmpty()) {
                    binding.linShowStatusPayment.txtHoursWorkType.text = "ساعت کاری وارد نکرده اید"
                }

                binding.linShowStatusPayment.txtCooperationType.text = workplace
                binding.linShowStatusPayment.txtGender.text = genderTitle
                binding.linShowStatusPayment.txtAge.text = "بین $minAge سال تا $maxAge سال"
                binding.linShowStatusPayment.txtMarital.text = maritalTitle
                binding.linShowStatusPayment.txtEducation.text = educationTitle
                binding.linShowStatusPayment.txtMilitary.text = militaryServiceTitle
                // Same ×100000 scaling as btnOkSalary: minSalary 5, maxSalary 30 shows amounts
                // 500000 and 3000000.
                binding.linShowStatusPayment.txtSalary.text = "بین ${App.separateAmount(minSalary * 100000)} تومان تا ${App.separateAmount(maxSalary * 100000)} تومان"

                var facility = ""
                for (n in 0 until selectedListFacility.size) {
                    facility += selectedListFacility[n].name
                    if (selectedListFacility.size > 1 && n != selectedListFacility.size - 1) {
                        facility += " - "
                    }
                }

                // No facility selected is allowed; a placeholder replaces the empty joined string.
                if (selectedListFacility.isEmpty()) {
                    facility = "فاقد تسهیلات و مزایا"
                }

                binding.linShowStatusPayment.txtFacility.text = facility

                // An empty description hides the whole description row in the summary.
                if (description.isNullOrEmpty()) {
                    binding.linShowStatusPayment.linDescription.visibility = View.GONE
                } else {

                    binding.linShowStatusPayment.txtDescription.text = description

                    if (description.isEmpty()) {
                        binding.linShowStatusPayment.txtDescription.text = "توضیحاتی وارد نکرده اید"
                    }
                }

            }

            R.id.btnSendAdvertising -> {
                // The loader replaces the button text while the request is made.
                binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
                binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE

                // cityID and provinceID are asserted non-null and the first entry of db.price is
                // sent as the price, so the workplace step and prices must be loaded before
                // sending. Salary goes out in raw units, not multiplied.
                presenter?.addAdvertisment(
                    title,
                    subJobCategoryID,
                    workExperienceID,
                    App.createCooperationMap(selectedListCooperation),
                    genderID,
                    minAge,
                    maxAge,
                    maritalID,
                    educationID,
                    militaryServiceID,
                    minSalary,
                    maxSalary,
                    App.createFacilityMap(selectedListFacility),
                    description,

                    mobile,
                    cityID!!,
                    provinceID!!,
                    db.price[0].value!!,
                    adapterCallItem!!.list,
                    adapterHourWork!!.listData,
                    getWorkSpaceValue()

                )
            }

            R.id.btnAddItemCall -> {


                // The dialog receives this fragment as its listener, so added items come back
                // through DialogAddItemCall.OnListener.
                var order = activity?.let { DialogAddItemCall(it as AppCompatActivity, callItem!!, this) }
                activity?.supportFragmentManager?.let { fm ->

                    order?.show(fm, "")

                }
            }

            R.id.btnHelp -> {
                // The OK listener does nothing because the dialog only explains how to enter
                // salary for commission-based jobs.
                val help = object : ConfirmMessageDialog.OnListener {
                    override fun onClickOk() {
                    }
                }
                val dialog = ConfirmMessageDialog(
                    "درآمد ماهیانه",
                    "دقت فرمایید در مشاغلی که کل یا بخشی از درآمد (حقوق) بصورت پورسانت است،\n" +
                            "حداکثر درآمد را مجموع حقوق ثابت و پورسانت که یک شخص می تواند بطور متوسط در این کار کسب نماید، وارد نمایید.",
                    help
                )
                // The dialog's button is hidden, so it is dismissed without a choice.
                dialog.invisibleBtn()

                activity?.supportFragmentManager?.let {
                    dialog.show(it, "")
                }
            }

            R.id.btnOkSalary -> {
                // Shows the range scaled by 100000. The values stored below stay in raw units,
                // with the scaled text kept separately as salary_title.
                binding.linDataEntry.salary.text = "${App.setMinSalary(minSalary * 100000)}-${App.setMinSalary(maxSalary * 100000)}"
                binding.linDataEntry.salary.isSelected = true
                step22Success = true
                openView(binding.linDataEntry.step24)
                binding.linDataEntry.step25.visibility = View.VISIBLE
                setChecked(binding.linDataEntry.icon9)


                db.insertAD("min_salary", minSalary)
                db.insertAD("max_salary", maxSalary)
                db.insertAD("salary_title", "${App.setMinSalary(minSalary * 100000)}-${App.setMinSalary(maxSalary * 100000)}")
            }

            R.id.btnOkCooperation -> {

                // At least one cooperation type must be selected.
                if (selectedListCooperation.isEmpty()) {
                    CustomToast.show("لطفا یه گزینه رو انتخاب کنید")
                    return
                }

                var position = ""
                val index = JSONArray()
                // Ids go into a JSON array such as [1,3] for storage, and names are joined with "
                // - " for display.
                for (n in 0 until selectedListCooperation.size) {
                    index.put(selectedListCooperation[n].id)
                    position += selectedListCooperation[n].name
                    if (selectedListCooperation.size > 1 && n != selectedListCooperation.size - 1) {
                        position += " - "
                    }
                }
                binding.linDataEntry.txtCooperation.text = position
                // The key strings must stay exactly as written, because they name fields in the
                // stored ad.
                db.insertAD("coopration_type", index.toString())
                db.insertAD("coopreration_type_title", position)

                binding.linDataEntry.txtCooperation.isSelected = true
                step8Success = true
                openView(binding.linDataEntry.step10)
                setChecked(binding.linDataEntry.icon3)
            }

            R.id.btnOkFacility -> {

                // There is no validation here; an empty facility selection is valid and is stored
                // as an empty JSON array with a placeholder title.
                step20Success = true
                openView(binding.linDataEntry.step22)
                setChecked(binding.linDataEntry.icon10)

                var position = ""
                val index = JSONArray()
                for (n in 0 until selectedListFacility.size) {
                    index.put(selectedListFacility[n].id)
                    position += selectedListFacility[n].name
                    if (selectedListFacility.size > 1 && n != selectedListFacility.size - 1) {
                        position += " - "
                    }
                }


                if (selectedListFacility.isEmpty()) {
                    position = "فاقد تسهیلات و مزایا"
                }
                binding.linDataEntry.txtOkFacility.text = position
                binding.linDataEntry.txtOkFacility.isSelected = true

                db.insertAD("facility", index.toString())
                db.insertAD("facility_title", position)

            }


            R.id.btnOkDescription -> {
                // The description is optional and may be empty; confirming it ends the data-entry
                // stage.
                description = binding.linDataEntry.edtDescription.text.toString()
                binding.linDataEntry.txtOkDescription.text = binding.linDataEntry.edtDescription.text.toString()

                binding.linDataEntry.txtOkDescription.isSelected = true

                setChecked(binding.linDataEntry.icon11)

                App.hideKeyboard(activity)
                // Moves the step bar to stage 2 and swaps the data-entry layout for the contact
                // layout.
                App.nextStep(binding.stepBar, 2)
                binding.linDataEntry.root.visibility = View.GONE
                binding.linMobileEntry.root.visibility = View.VISIBLE
                stepCount = 2

                db.insertAD("description", binding.linDataEntry.edtDescription.text.toString())

            }
        }

    }
}

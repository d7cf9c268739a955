package ir.ixviren.android.activity.edit_advertisement.page

import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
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
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility

class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView, CustomSnackBar.SnackBarView,
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterCooperation.OnClickItem, AdapterMarital.OnClickItem,
    SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem,
    AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem,
    DialogAddItemCall.OnListener, AdapterCallItem.OnListener,
    AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {

    private var hoursWork: String = ""
    private val db = DbHelper()
    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var description: String = ""

    private var subJobCategoryTitle: String? = null
    private var maritalTitle: String? = null
    private var educationTitle: String? = null
    private var militaryTitle: String? = null
    private var genderTitle: String? = null
    private var provinceTitle: String? = null

    private var maritalID: Int? = null
    private var maxAge: Int? = null
    private var minAge: Int? = null
    private var genderID: Int? = null
    private var subJobCategoryID: Int? = null
    private var workExperienceID: Int? = null
    private var educationID: Int? = null
    private var militaryID: Int? = null
    private var id: Int? = null
    private var minSalary: Int? = null
    private var maxSalary: Int? = null
    private var title: String? = null
    private var districts: ArrayList<District>? = null

    private var selectedCooperationList: ArrayList<Cooperation> = ArrayList()
    private var selectedFacilityList: ArrayList<Facility> = ArrayList()
    private var model: Advertising? = null
    private var cityID: Int = 0
    private var provinceID: Int = 0
    private var presenter: EditAdvertisementModel? = null
    private var touchHelper: ItemTouchHelper? = null
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var userInputDistrictInEditText = false

    /**
     * Fills the edit form from an existing advertisement. The binding must already be inflated,
     * and the presenter set. Null cooperation types, facilities, province, city, salary,
     * description, call items, or education, military, marital or gender ids all throw here
     * through !!.
     */
    override fun setData(model: Advertising) {

        this.model = model
        // These fields now point at the model's own lists, not copies. So anything added to or
        // removed from them later also changes the model's lists.
        selectedCooperationList = model.cooperationType!!
        selectedFacilityList = model.facility!!


        // قسمت مشخصات تبلیغ
        binding.linDataEntry.txtTitle.text = model.title
        binding.linDataEntry.category.text =
            model.category?.parent?.name + " - " + model.category?.name

        districts = model.province?.districts

        // This flag starts false and nothing here sets it. On the false branch the model's
        // workPlace is cleared too, before getWorkPlaceText() is read below.
        if (userInputDistrictInEditText) {
            binding.linDataEntry.enterWorkplaceRange.visibility = View.VISIBLE
            binding.linDataEntry.edtWorkplaceRange.setText(model.workPlace)
        } else {
            binding.linDataEntry.enterWorkplaceRange.visibility = View.GONE
            binding.linDataEntry.edtWorkplaceRange.setText("")
            model.workPlace = ""
        }

        binding.linDataEntry.txtProvince.text =
            "${model.province?.name}، ${model.province?.city?.name} ${getWorkPlaceText()}"
        binding.linDataEntry.txtProvince.isSelected = true
        var textCooperationMulti = ""
        // Joins the names with " - " between them and no trailing separator. For example, [A, B,
        // C] gives "A - B - C" and [A] gives "A".
        for (i in 0 until model.cooperationType.size) {
            textCooperationMulti += model.cooperationType[i].name
            if (model.cooperationType.size > 1 && i != model.cooperationType.size - 1) {
                textCooperationMulti += " - "
            }
        }
        binding.linShowStatusPayment.txtProvinceStatus.text =
            "${model.province!!.name}، ${model.province.city!!.name}${getWorkPlaceText()}"
        binding.linDataEntry.txtCooperation.text = "$textCooperationMulti"
        binding.linDataEntry.txtCooperation.isSelected = true

        binding.linDataEntry.gender.text = "${model.gender?.name}"
        binding.linDataEntry.gender.isSelected = true
        // سن
        binding.linDataEntry.age.text =
            "${model.age?.minimum_age} تا ${model.age?.maximum_age} سال"
        binding.linDataEntry.age.isSelected = true
        // وضعیت تاهل
        binding.linDataEntry.marital.text = "${model.marital?.name}"
        binding.linDataEntry.marital.isSelected = true
        // وضعیت تحصیلات
        binding.linDataEntry.education.text = "${model.educationStatus?.name}"
        binding.linDataEntry.education.isSelected = true
        // وضعیت سربازی
        binding.linDataEntry.txtOkMilitary.text = "${model.militaryService?.name}"
        binding.linDataEntry.txtOkMilitary.isSelected = true
        // مزایا
        var textMulti = ""
        for (i in 0 until model.facility.size) {
            textMulti += model.facility[i].name
            if (model.facility.size > 1 && i != model.facility.size - 1) {
                textMulti += " - "
            }
        }
        // With no facilities, the joined text is empty, so it is replaced with a fixed placeholder
        // label.
        if (model.facility.isEmpty())
            textMulti = "فاقد تسهیلات و مزایا"
        binding.linDataEntry.txtOkFacility.text = "$textMulti"
        binding.linDataEntry.txtOkFacility.isSelected = true
        // توضیحات
        binding.linDataEntry.txtOkDescription.text = "${model.description}"

        id = model.id
        title = model.title
        subJobCategoryID = model.category?.id
        subJobCategoryTitle = model.category?.name
        // The !! throws if the city or its id is null. The same applies to the province id on the
        // next line.
        cityID = model.province.city?.id!!
        provinceID = model.province.id!!
        workExperienceID = model.work_experience_year
        educationID = model.educationStatus?.id
        educationTitle = model.educationStatus?.name
        militaryID = model.militaryService?.id
        militaryTitle = model.militaryService?.name
        maritalID = model.marital?.id
        maritalTitle = model.marital?.name
        genderID = model.gender?.id
        genderTitle = model.gender?.name
        // This keeps the salary as received. The clamp to 20 below changes only the model, so
        // minSalary can still hold a smaller value.
        minSalary = model.salary!!.minimum_salary
        maxSalary = model.salary.maximum_salary
        minAge = model.age?.minimum_age
        maxAge = model.age?.maximum_age
        description = model.description!!
        provinceTitle = "${model.province.name}، ${model.province.city!!.name}"


        // قسمت دستمزد
        if (model.salary.minimum_salary!! < 20)
            model.salary.minimum_salary = 20
        // Seek bar indices are offsets from the stored "minSalary" session value. The string must
        // parse as an Int or toInt() throws. For example, minimum_salary 20 gives 2,000,000; with
        // a stored "1000000", the left index is 1,000,000.
        binding.linDataEntry.seekBarSalary.setLeftIndex(
            (model.salary.minimum_salary!! * 100000) - SessionManager.getInstance().getString(
                "minSalary"
            ).toInt()
        )
        binding.linDataEntry.seekBarSalary.setRightIndex(
            (model.salary.maximum_salary!! * 100000) - SessionManager.getInstance().getString(
                "minSalary"
            ).toInt()
        )
        // Adding the same session offset back turns the index into the full amount again, so the
        // label matches the salary used to set the bar.
        binding.linDataEntry.txtMaxSalary.text =
            App.setMinSalary(binding.linDataEntry.seekBarSalary.getRightIndex() + SessionManager.getInstance()
                .getString("minSalary").toInt())
        binding.linDataEntry.txtMinSalary.text =
            App.setMinSalary(binding.linDataEntry.seekBarSalary.getLeftIndex() + SessionManager.getInstance()
                .getString("minSalary").toInt())
        // This summary uses the clamped minimum, so it can differ from the minSalary field.
        binding.linDataEntry.salary.text =
            "${App.setMinSalary(model.salary.minimum_salary!! * 100000)} تا " +
                    App.setMinSalary(model.salary.maximum_salary * 100000)
        binding.linDataEntry.salary.isSelected = true

        binding.linDataEntry.edtTitle.setText(model.title)
        // 0 and 11 have their own labels, with 11 shown as over 10 years. Any other value is
        // printed as its number of years.
        val text = "${model.category?.parent?.name} - ${model.category?.name} " + when {
            model.work_experience_year == 0 -> "(بدون سابقه)"
            model.work_experience_year == 11 -> "(بالای 10 سال سابقه)"
            else -> "(${model.work_experience_year} سال سابقه)"
        }
        binding.linDataEntry.txtJobCategory.text = text
        binding.linDataEntry.txtJobCategory.visibility = View.VISIBLE
        binding.linDataEntry.txtCity.visibility = View.VISIBLE
        binding.linDataEntry.txtCity.text = "${model.province.name}، ${model.province.city?.name}"
        binding.linDataEntry.txtAge.text = "حداقل ${model.age?.minimum_age} سال - " +
                "حداکثر ${model.age?.maximum_age} سال"
        binding.linDataEntry.txtAge.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_accent)
        binding.linDataEntry.txtAge.gravity = Gravity.CENTER
        binding.linDataEntry.txtAge.setPadding(0, 10, 0, 10)

        binding.linDataEntry.edtDescription.setText(model.description)

        adapterHourWork = AdapterHourWorkCV(this, model.userHourWorks, this)
        binding.linDataEntry.hoursWorkList.adapter = adapterHourWork
        hoursWork = ""
        // Joins each "start تا end" pair with " - ". An empty list shows the "not selected" label
        // instead.
        if (adapterHourWork!!.listData.isNotEmpty()) {
            for (i in 0 until adapterHourWork!!.listData.size) {
                hoursWork += adapterHourWork!!.listData[i].startHour + " تا " +
                        adapterHourWork!!.listData[i].endHour
                if (adapterHourWork!!.listData.size > 1 && i != (adapterHourWork!!.listData.size - 1))
                    hoursWork += " - "
            }
        } else
            hoursWork = "انتخاب نشده"
        binding.linDataEntry.txtHourWorkAd.text = hoursWork
        binding.linDataEntry.txtHourWorkAd.isSelected = true

        // وضعیت تحصیلی
        binding.linDataEntry.recEducation.adapter = AdapterEducation(
            this, db.getEducation(), model.educationStatus?.id!!, this
        )

        // وضعیت سربازی
        val listMilitary = db.getMilitaryService()
        // The loop walks backwards so that removeAt does not shift entries it has not checked yet.
        // Entries with ids 13, 36 and 37 are left out of the choices.
        for (i in listMilitary.size - 1 downTo 0) {
            if (
                listMilitary[i].id == 13 ||
                listMilitary[i].id == 36 ||
                listMilitary[i].id == 37
            ) {
                listMilitary.removeAt(i)
            }
        }

        binding.linDataEntry.recMilitaryService.adapter = AdapterMilitaryService(
            this, listMilitary, model.militaryService?.id!!, this
        )

        // مزایا و تسهیلات ارائه شده
        binding.linDataEntry.recFacility.adapter =
            AdapterFacilityRegister(
                this, db.getFacility(), selectedFacilityList, this
            )

        // مدل همکاری
        binding.linDataEntry.recCooperation.adapter =
            AdapterCooperationRegister(
                this, db.getCooperation(), selectedCooperationList, this
            )

        // وضعیت تاهل
        binding.linDataEntry.recMaritalStatus.adapter =
            AdapterMarital(
                this, db.getMarital(), model.marital?.id!!, this
            )
        // جنسیت
        binding.linDataEntry.recGender.adapter =
            AdapterGender(
                this, db.getGender(), model.gender?.id!!, this
            )


        // The !! throws if the advertisement has no call item list.
        adapterCallItem = AdapterCallItem(this, model.callItemList!!, this)
        binding.linMobileEntry.recCallItem.adapter = adapterCallItem


        // The move callback wraps the same adapter the RecyclerView shows. The helper is attached
        // only after that adapter is set, so touch handling works on the current list.
        val callback = ItemMoveCallback(adapterCallItem)
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(binding.linMobileEntry.recCallItem)

        // The !! throws if the presenter is still null when setData runs.
        presenter!!.getCallItem()

    }

}

package ir.ixviren.android.activity.edit_advertisement.page

import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.fendano.rangeseekbar.RangeSeekBar

import ir.ixviren.android.R
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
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
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Province

import java.util.ArrayList

/**
 * Edit screen for an existing advertisement, reusing the registration layout. Each picker or
 * adapter callback stores the chosen id and title and usually opens the next step.
 */
class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView, CustomSnackBar.SnackBarView,
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem, AdapterCooperation.OnClickItem,
    AdapterMarital.OnClickItem, SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem,
    AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem, DialogAddItemCall.OnListener,
    AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding

    private var provinceTitle: String? = null
    private var provinceID = 0

    private var cityTitle: String? = null
    private var cityID = 0
    private var districts: ArrayList<District>? = null

    private var maritalTitle: String? = null
    private var maritalID: Int? = null

    private var militaryTitle: String? = null
    private var militaryID: Int? = null

    private var educationTitle: String? = null
    private var educationID: Int? = null

    private var cooperationTitle: String? = null
    private var cooperationID: Int? = null

    private var genderTitle: String? = null
    private var genderID: Int? = null

    private val selectedFacilityList: ArrayList<Facility> = ArrayList()
    private var minSalary: Int? = null
    private var maxSalary: Int? = null

    private var callItem: List<CallItem>? = null

    private var model: Advertising? = null


    /**
     * Set to true by every selection callback, so it records whether the user changed anything.
     */
    private var edited = false


    /**
     * Called once call items arrive. The loader is swapped for the form here, so the form stays
     * hidden until this runs.
     */
    override fun setCallItem(data: List<CallItem>) {

        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linDataEntry.root.visibility = View.VISIBLE

        this.callItem = data


    }


    /**
     * When true, choosing a city keeps the workplace range field visible instead of clearing it
     * and moving on.
     */
    private var userInputDistrictInEditText = false


    override fun onClickRemoveFacility(id: Int) {
        // Only the first facility with a matching id is removed. The break also stops the index
        // loop from running past the list, which has shrunk by one.
        for (i in 0 until selectedFacilityList.size) {
            if (selectedFacilityList[i].id == id) {
                selectedFacilityList.removeAt(i)
                break
            }
        }

    }


    override fun onClickItemEducation(model: Education) {
        edited = true

        educationID = model.id
        educationTitle = model.name

        binding.linDataEntry.education.setText(model.name)
        openView(binding.linDataEntry.step18)
    }


    override fun onClickItemMilitaryService(military: Military) {
        edited = true

        militaryID = military.id
        militaryTitle = military.name

        binding.linDataEntry.txtOkMilitary.setText(military.name)

        openView(binding.linDataEntry.step20)
    }


    override fun onClickGender(model: Gender) {
        edited = true
        genderID = model.id
        genderTitle =  model.name
        binding.linDataEntry.gender.setText(model.name)

        openView(binding.linDataEntry.step12)
    }

    override fun onClickSelectCity(
        province: Province,
        city: Province,
        districts: ArrayList<District>?,
        isSelectAllCity: Boolean
    ) {
        App.hideKeyboard(this)
        edited = true
        // Both ids are unwrapped with !!, so a province or city without an id throws here.
        cityID = city.id!!
        provinceID = province.id!!

        cityTitle = city.name
        this.districts = districts



        provinceTitle = "${province.name}\u060c ${city.name}"
        binding.linDataEntry.txtBtnSelectCity.setText(resources.getString(R.string.edit))
        binding.linDataEntry.txtCity.visibility = View.VISIBLE
        binding.linDataEntry.txtCity.setText("${province.name}\u060c ${city.name}")

        if (userInputDistrictInEditText) {
            binding.linDataEntry.enterWorkplaceRange.visibility = View.VISIBLE
        } else {
            binding.linDataEntry.enterWorkplaceRange.visibility = View.GONE
            binding.linDataEntry.edtWorkplaceRange.setText("")
            // Throws if the advertisement model has not been loaded yet. The workplace text is
            // reset so a range from the previous city is not kept.
            model!!.workPlace = ""
            openView(binding.linDataEntry.step6)
        }
        binding.linDataEntry.txtProvince.setText("${province.name} - ${city.name}${getWorkPlaceText()}")
    }


    override fun onClickCooperation(model: Cooperation) {
        edited = true
        cooperationID = model.id
        cooperationTitle = model.name

        binding.linDataEntry.txtCooperation.setText(model.name)
    }

    override fun onClickMarital(model: Marital) {
        edited = true
        maritalID = model.id
        maritalTitle = model.name

        binding.linDataEntry.marital.setText(model.name)
        openView(binding.linDataEntry.step16)
    }


    /**
     * The slider reports offsets, and the salary base read from the session is added to turn them
     * into amounts. The session value must be present and numeric, or !! and toInt() throw.
     */
    override fun onIndexChange(seekBar: RangeSeekBar?, val1: Int, val2: Int) {
        val min = SessionManager.getInstance().getString("minSalary")!!.toInt()
        val max = SessionManager.getInstance().getString("minSalary")!!.toInt()

        val min2 = val1 + min
        val max2 = val2 + max


        binding.linDataEntry.txtMinSalary.text = App.setMinSalary(min2)
        binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(max2)

        // Stored in units of 100000 with integer division, so 2,550,000 becomes 25 and the
        // remainder is dropped.
        minSalary = min2 / 100000


        // The upper value is capped at the configured maximum salary
        if (max2 > SessionManager.getInstance().getString("maxSalary")!!
                .toInt()
        ) maxSalary = SessionManager.getInstance().getString("maxSalary")!!
            .toInt() / 100000 else maxSalary = max2 / 100000


    }

}

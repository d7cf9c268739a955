package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.view.View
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
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp.AdvertisementRegistrationView
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.adapter.AdapterHourWorkCV
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Province
import java.util.ArrayList

class AdvertisementRegistrationFragment : Fragment(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem,
    BottomSheetAge.OnClickItem, RangeSeekBar.OnRangeSeekBarChangerListener,
    AdapterEducation.OnClickItem,
    AdapterMilitaryService.OnClickItem, AdapterMarital.OnClickItem,
    AdvertisementRegistrationView, CustomSnackBar.SnackBarView,
    SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem,
    AdapterCooperationRegister.OnClickItem, AdapterFacilityRegister.OnClickItem,
    App.ErrorServer, DialogAddItemCall.OnListener, AdapterCallItem.OnListener,
    AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding

    private var activity: AddUserContentActivity? = null

    private var gson = Gson()
    private var db = DbHelper()

    // City
    private var provinceID: Int? = null
    private var cityID: Int? = null
    private var cityTitle: String? = null
    private var provinceTitle: String? = null
    private var districts: ArrayList<District>? = null
    private var districtTitle: String? = null
    private var userInputDistrictInEditText = false

    /**
     * Defaults used until the age sheet or the salary seek bar reports values. The salary fields
     * use the divided-by-100000 scale set in onIndexChange.
     */
    private var minAge = 18
    private var maxAge = 50
    private var minSalary = 1
    private var maxSalary = 200

    private var genderID: Int? = null
    private var genderTitle: String? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var educationID: Int? = null
    private var educationTitle: String? = null
    private var militaryServiceID: Int? = null
    private var militaryServiceTitle: String? = null

    /**
     * Each flag turns true once its step has a selection. It is never reset in this class, so
     * choosing again keeps it true.
     */
    private var step4Success = false
    private var step10Success = false
    private var step12Success = false
    private var step14Success = false
    private var step16Success = false
    private var step18Success = false

    override fun onClickSelectCity(
        province: Province,
        city: Province,
        districts: ArrayList<District>?,
        isSelectAllCity: Boolean
    ) {
        App.hideKeyboard(activity)
        // Throws NullPointerException if the selected city has no id.
        cityID = city.id!!
        provinceID = province.id
        cityTitle = city.name
        provinceTitle = province.name + "، " + city.name
        this.districts = districts
        binding.linDataEntry.txtBtnSelectCity.text = activity?.resources?.getString(R.string.edit)
        binding.linDataEntry.txtCity.text = province.name + "، " + city.name + " " + getWorkPlaceText(districts)
        binding.linDataEntry.txtProvince.text = province.name + "، " + city.name + " " + getWorkPlaceText(districts)
        binding.linDataEntry.txtProvince.isSelected = true

        binding.linDataEntry.txtCity.visibility = View.VISIBLE

        // The workplace-range text box is shown only when the whole city was not chosen and the
        // city has no districts to pick from.
        userInputDistrictInEditText = !isSelectAllCity && (districts == null || districts.isEmpty())
        binding.linDataEntry.enterWorkplaceRange.visibility =
            if (userInputDistrictInEditText) View.VISIBLE else View.GONE

        // Step 4 completes here only when districts came from the sheet and the range box already
        // holds text. Otherwise it stays open.
        if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isNotEmpty() && !userInputDistrictInEditText) {
            step4Success = true
            openView(binding.linDataEntry.step6)
            setChecked(binding.linDataEntry.iconCity)
        }

        // Sheet-chosen districts are saved as JSON and the free-text "work_place" is cleared. In
        // manual mode the district list is saved as an empty JSON array and the typed text becomes
        // districtTitle.
        if (!userInputDistrictInEditText) {
            db.insertAD("work_place_distract", gson.toJson(districts))
            db.insertAD("work_place", "")

            districtTitle = getWorkPlaceText(districts)
        } else {

            districtTitle = binding.linDataEntry.edtWorkplaceRange.text.toString().trim()

            db.insertAD("work_place_distract", "[]")
        }

        // provinceID comes straight from province.id, so this throws if the province had no id.
        db.insertAD("city", cityID!!)
        db.insertAD("province", provinceID!!)

        db.insertAD("province_title", province.name + "، " + city.name)
    }

    private var selectedListCooperation = ArrayList<Cooperation>()
    override fun onClickRemoveCooperation(id: Int) {
        // Only the first cooperation with a matching id is removed. The break also stops the loop
        // before the removal shifts the remaining indices.
        for (i in  selectedListCooperation.indices){
            if(selectedListCooperation[i].id!=null && selectedListCooperation[i].id!!.toInt() == id){
                selectedListCooperation.removeAt(i)
                break
            }
        }
    }

    /**
     * Each selection follows the same order: keep the id and title, show the choice, mark its step
     * done, open the next step, tick its icon, then save it with db.insertAD.
     */
    override fun onClickMarital(model: Marital) {
        maritalTitle = model.name
        maritalID = model.id

        binding.linDataEntry.marital.text = model.name
        binding.linDataEntry.marital.isSelected = true

        step14Success = true
        openView(binding.linDataEntry.step16)
        setChecked(binding.linDataEntry.icon6)

        // Throws if the chosen marital item has no id. Everything above has already run by then.
        db.insertAD("marital", model.id!!)
        db.insertAD("marital_title", model.name)
    }

    override fun onClickGender(model: Gender) {
        genderID = model.id
        genderTitle = model.name

        binding.linDataEntry.gender.text = model.name
        binding.linDataEntry.gender.isSelected = true

        step10Success = true
        openView(binding.linDataEntry.step12)
        setChecked(binding.linDataEntry.icon4)

        // Throws if genderID is null, after the step has already been marked done.
        db.insertAD("gender", genderID!!)
        db.insertAD("gender_title", genderTitle)
    }

    override fun onClickItemEducation(model: Education) {
        educationID = model.id
        educationTitle = model.name

        binding.linDataEntry.education.text = model.name
        binding.linDataEntry.education.isSelected = true

        step16Success = true
        openView(binding.linDataEntry.step18)
        setChecked(binding.linDataEntry.icon7)

        db.insertAD("education", model.id)
        db.insertAD("education_title", model.name)
    }

    override fun onClickItemMilitaryService(military: Military) {
        militaryServiceID = military.id
        militaryServiceTitle = military.name

        binding.linDataEntry.txtOkMilitary.text = military.name
        binding.linDataEntry.txtOkMilitary.isSelected = true

        step18Success = true
        openView(binding.linDataEntry.step20)
        setChecked(binding.linDataEntry.icon8)

        db.insertAD("military", military.id)
        db.insertAD("military_title", military.name)
    }

    private var selectedListFacility = ArrayList<Facility>()
    override fun onClickRemoveFacility(id: Int) {
        // Only the first facility with a matching id is removed, and the break keeps the shifted
        // indices from being read.
        for (i in  selectedListFacility.indices){
            if(selectedListFacility[i].id!=null && selectedListFacility[i].id!!.toInt() == id){
                selectedListFacility.removeAt(i)
                break
            }
        }
    }

    override fun onIndexChange(seekBar: RangeSeekBar?, leftVal: Int, rightVal: Int) {

        // Both ends are offsets from the stored "minSalary" session value, so the seek bar only
        // reports distance from that base. For example, a base of 5000000 with leftVal 2000000
        // gives 7000000. getString(...).toInt() throws NumberFormatException if the stored value
        // is not numeric.
        val minSalary = (SessionManager.getInstance().getString("minSalary").toInt()) + leftVal
        val maxSalary = SessionManager.getInstance().getString("minSalary").toInt() + rightVal

        binding.linDataEntry.txtMinSalary.text = App.setMinSalary(minSalary)
        binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(maxSalary)

        // The field keeps the salary divided by 100000, so 7000000 is stored as 70. The local val
        // shadows the field, which is why "this." is needed here.
        this.minSalary = minSalary / 100000
        // The upper end is capped at the session "maxSalary" before scaling, so base plus rightVal
        // can never push this.maxSalary past that limit.
        if (maxSalary > SessionManager.getInstance().getString("maxSalary").toInt())
            this.maxSalary = SessionManager.getInstance().getString("maxSalary").toInt() / 100000
        else
            this.maxSalary = maxSalary / 100000
    }

    /**
     * The full age text is also saved as "age_title", so it must match the text shown in txtAge.
     */
    override fun onClickAge(min: Int, max: Int) {
        binding.linDataEntry.txtAge.text = "حداقل $min سال - حداکثر  $max سال"
        binding.linDataEntry.age.text = "$min تا $max سال"
        binding.linDataEntry.age.isSelected = true

        minAge = min
        maxAge = max

        step12Success = true
        openView(binding.linDataEntry.step14)
        setChecked(binding.linDataEntry.icon5)

        db.insertAD("min_age", minAge)
        db.insertAD("max_age", maxAge)
        db.insertAD("age_title", "حداقل $min سال - حداکثر  $max سال")
    }
}

package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.view.View
import android.widget.ImageView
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
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.AD
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem

class AdvertisementRegistrationFragment : Fragment(), View.OnClickListener, JobCategoryBottomSheet.OnClickItem,
    BottomSheetAge.OnClickItem, RangeSeekBar.OnRangeSeekBarChangerListener, AdapterEducation.OnClickItem,
    AdapterMilitaryService.OnClickItem, AdapterMarital.OnClickItem, AdvertisementRegistrationView, CustomSnackBar.SnackBarView,
    SelectCityBottomSheet.OnClickOkBottomSheet, AdapterGender.OnClickItem, AdapterCooperationRegister.OnClickItem,
    AdapterFacilityRegister.OnClickItem, App.ErrorServer, DialogAddItemCall.OnListener, AdapterCallItem.OnListener,
    AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var db = DbHelper()

    /**
     * Age and salary ranges keep these defaults unless checkAD restores values from ad.
     */
    private var minAge = 18
    private var maxAge = 50

    private var minSalary = 1
    private var maxSalary = 200

    private var hoursWork = ""

    private var subJobCategoryID: Int? = null
    private var subJobCategoryTitle: String? = null

    private var provinceID: Int? = null
    private var cityID: Int? = null
    private var provinceTitle: String? = null

    private var description = ""
    private var title: String? = null

    private var districts: ArrayList<District>? = null
    private var districtTitle: String? = null

    private var workExperienceID: Int? = null

    private var genderID: Int? = null
    private var genderTitle: String? = null

    private var maritalID: Int? = null
    private var maritalTitle: String? = null

    private var educationID: Int? = null
    private var educationTitle: String? = null

    private var militaryServiceID: Int? = null
    private var militaryServiceTitle: String? = null

    private var userInputDistrictInEditText: Boolean = false

    private var selectedListCooperation = ArrayList<Cooperation>()
    private var selectedListFacility = ArrayList<Facility>()

    private var adapterHourWork: AdapterHourWorkCV? = null

    /**
     * Each flag records that its section holds a value. checkAD sets them for the sections
     * restored from ad.
     */
    private var step2Success = false //title
    private var step4Success = false //city
    private var step6Success = false //job
    private var step8Success = false //cooperation
    private var step10Success = false //gender
    private var step12Success = false //age
    private var step14Success = false //marital
    private var step16Success = false //education
    private var step18Success = false //military
    private var step20Success = false //facility
    private var step22Success = false //salary
    private var step24Success = false //hour_work

    private var ad: AD? = null
    private var activity: AddUserContentActivity? = null

    /**
     * Restores a saved ad into the form. A zero id or empty text means the section was never
     * filled, so it is skipped and its default stays. Each restored section sets its step flag and
     * check icon. ad, its title, cooperation and description must be non-null, or the !! calls
     * throw.
     */
    private fun checkAD() {
        //set title
        if (ad?.title!!.isNotEmpty()) {
            title = ad?.title
            binding.linDataEntry.txtTitle.text = ad?.title
            binding.linDataEntry.txtTitle.isSelected = true
            binding.linDataEntry.edtTitle.setText(ad?.title)
            step2Success = true

            setChecked(binding.linDataEntry.icon1)
        }

        //setCategory
        if (ad?.category != 0) {

            subJobCategoryID = ad?.category
            workExperienceID = ad?.workExperience
            subJobCategoryTitle = ad?.categoryTitle

            binding.linDataEntry.category.text = ad?.categoryTitle.toString()
            binding.linDataEntry.category.isSelected = true

            binding.linDataEntry.txtJobCategory.visibility = View.VISIBLE

            binding.linDataEntry.txtJobCategory.text = ad?.categoryTitle

            step6Success = true

            setChecked(binding.linDataEntry.icon2)
        }

        //setCity and district
        if (ad?.province != 0) {
            cityID = ad?.city
            provinceID = ad?.province
            provinceTitle = ad?.provinceTitle
            districts = ad?.workPlaceDistrict

            // the district is typed by hand when no districts are chosen and the whole city isn't selected
            userInputDistrictInEditText = !provinceTitle!!.contains("کل شهر") && districts.isNullOrEmpty()

            binding.linDataEntry.txtBtnSelectCity.text = activity?.resources?.getString(R.string.edit)

            // Calls the district-list overload, so the result is either "(...)" or " (کل شهر)".
            // The shown text is the province title followed by that result.
            districtTitle = getWorkPlaceText(ad?.workPlaceDistrict)

            binding.linDataEntry.txtProvince.text = ad?.provinceTitle+districtTitle

            binding.linDataEntry.txtCity.text = ad?.provinceTitle+districtTitle

            // The hand-typed work place field is shown only when no districts were chosen and the
            // province title does not contain the whole-city text.
            binding.linDataEntry.enterWorkplaceRange.visibility = if (userInputDistrictInEditText) View.VISIBLE else View.GONE

            binding.linDataEntry.txtCity.visibility = View.VISIBLE

            binding.linDataEntry.txtProvince.isSelected = true

            step4Success = true

            setChecked(binding.linDataEntry.iconCity)
        }

        //setCooperation
        val intCountCoop: Int= ad?.cooperation!!.length()

        if (intCountCoop>0) {
            val coop= ad?.cooperation!!

            val dbCoop: MutableList<Cooperation> = db.getCooperation()

            val size: Int = coop.length()
            for (i in 0 until size) {
                val selectedCoop = Cooperation()

                // The cast throws if an element is not an Int. If no id in the database matches,
                // the name keeps its default.
                selectedCoop.id = coop[i] as Int?

                for (k in dbCoop.indices) {
                    if (dbCoop[k].id == coop[i]) {
                        selectedCoop.name = dbCoop[k].name

                        break
                    }
                }

                selectedListCooperation.add(selectedCoop)
            }

            binding.linDataEntry.txtCooperation.text = ad?.cooperationTitle
            binding.linDataEntry.txtCooperation.isSelected = true

            step8Success = true

            setChecked(binding.linDataEntry.icon3)
        }

        //setGender
        if (ad?.gender != 0) {
            genderID = ad?.gender
            genderTitle = ad?.genderTitle

            binding.linDataEntry.gender.text = ad?.genderTitle

            binding.linDataEntry.gender.isSelected = true

            step10Success = true

            setChecked(binding.linDataEntry.icon4)
        }

        //setAge
        if (ad?.minAge != 0) {
            // Only minAge is checked for zero, so maxAge is copied as it is and must be non-null.
            minAge = ad?.minAge!!
            maxAge = ad?.maxAge!!

            binding.linDataEntry.age.text = ad?.age

            binding.linDataEntry.txtAge.text = ad?.age

            binding.linDataEntry.age.isSelected = true

            step12Success = true

            setChecked(binding.linDataEntry.icon5)
        }

        //setMarital
        if (ad?.marital != 0) {
            maritalID = ad?.marital
            maritalTitle = ad?.maritalTitle

            binding.linDataEntry.marital.text = ad?.maritalTitle

            binding.linDataEntry.marital.isSelected = true

            step14Success = true

            setChecked(binding.linDataEntry.icon6)
        }

        //setEducation
        if (ad?.education != 0) {
            educationID = ad?.education
            educationTitle = ad?.educationTitle

            binding.linDataEntry.education.text = ad?.educationTitle

            binding.linDataEntry.education.isSelected = true

            step16Success = true

            setChecked(binding.linDataEntry.icon7)
        }

        //setMilitary
        if (ad?.military != 0) {
            militaryServiceID = ad?.military
            militaryServiceTitle = ad?.militaryTitle

            binding.linDataEntry.txtOkMilitary.text = ad?.militaryTitle

            binding.linDataEntry.txtOkMilitary.isSelected = true

            step18Success = true

            setChecked(binding.linDataEntry.icon8)
        }

        //setSalary
        if (ad?.minSalary != 0) {
            minSalary = ad?.minSalary!!
            maxSalary = ad?.maxSalary!!

            binding.linDataEntry.salary.text = ad?.salary!!

            binding.linDataEntry.salary.isSelected = true

            // Seek bar indexes are offsets from the stored "minSalary" setting, with the ad's
            // salary scaled by 100000. For example, with a stored "100000" and ad.minSalary 3, the
            // index is 300000 - 100000 = 200000. toInt throws if the stored value is not an
            // integer.
            binding.linDataEntry.seekBarSalary.setLeftIndex((ad?.minSalary!! * 100000) - SessionManager.getInstance().getString("minSalary").toInt())
            binding.linDataEntry.seekBarSalary.setRightIndex((ad?.maxSalary!! * 100000) - SessionManager.getInstance().getString("minSalary").toInt())

            // The labels use the same scaled amounts, so they match the seek bar position.
            binding.linDataEntry.txtMinSalary.text = App.setMinSalary(ad?.minSalary!! * 100000)

            binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(ad?.maxSalary!! * 100000)

            step22Success = true

            setChecked(binding.linDataEntry.icon9)
        }

        //setFacility
        if (selectedListFacility.isNotEmpty() || step18Success) {
            val facility= ad?.facility

            val dbFacility: MutableList<Facility> = db.getFacility()

            val size: Int = facility?.length()!!
            for (i in 0 until size) {
                val selectedFacility = Facility()

                selectedFacility.id = facility[i] as Int?

                for (k in dbFacility.indices) {
                    if (dbFacility[k].id == facility[i]) {
                        selectedFacility.name = dbFacility[k].name

                        break
                    }
                }

                selectedListFacility.add(selectedFacility)
            }

            binding.linDataEntry.txtOkFacility.text = ad?.facilityTitle

            binding.linDataEntry.txtOkFacility.isSelected = true

            step20Success = true

            setChecked(binding.linDataEntry.icon10)
        }

        //setHourWork
        if (ad?.hoursWork != null && ad?.hoursWork!!.isNotEmpty()) {

            // Reset before appending, so a second call does not repeat the earlier hours.
            hoursWork = ""

            // adapterHourWork must be set before checkAD runs when the ad has hours, or this
            // throws.
            adapterHourWork!!.setList(ad?.hoursWork!!)

            for (i in adapterHourWork!!.getListData().indices) {
                // For example, items 8–12 and 14–18 give "8 تا 12 - 14 تا 18".
                hoursWork+= (adapterHourWork!!.getListData()[i] as HourWorkItem).startHour+" تا "+((adapterHourWork!!.getListData()[i] as HourWorkItem).endHour)

                // The separator goes only between items, never after the last one.
                if (adapterHourWork!!.getListData().size>1 && i!=adapterHourWork!!.getListData().size-1) {

                    hoursWork+=" - "
                }
            }

            binding.linDataEntry.txtHourWorkAd.text = hoursWork
            binding.linDataEntry.txtHourWorkAd.isSelected = true

            step24Success = true

            setChecked(binding.linDataEntry.icon11)
        }

        //setDescription
        if (ad?.description!!.isNotEmpty()) {
            description=ad?.description!!

            binding.linDataEntry.txtOkDescription.text = ad?.description!!

            binding.linDataEntry.txtOkDescription.isSelected = true

            binding.linDataEntry.edtDescription.setText(ad?.description!!)

            // Description sets no step flag, only its icon.
            setChecked(binding.linDataEntry.icon12)
        }

        if (ad?.workPlace != null) {

            // The work place text is filled in even when enterWorkplaceRange stays hidden.
            binding.linDataEntry.edtWorkplaceRange.setText(ad?.workPlace)
        }

    }

    /**
     * Starts from the hand-typed workPlace and replaces it with the district text unless the
     * district is typed by hand. The result is wrapped in parentheses unless it already starts
     * with '('. This also overwrites the districts field.
     */
    private fun getWorkPlaceText(ad: AD?): String {
        var result = ""

        if (ad !=null) {
            if (ad.workPlace != null)
                result = ad.workPlace!!

            districts = ad.workPlaceDistrict

            if (!userInputDistrictInEditText) {
                result = getWorkPlaceText(ad.workPlaceDistrict)
            }

            if (result.isNotEmpty() && result[0] != '(')
                result = "($result)"
        }

        return result
    }

    /**
     * Builds the text in reverse order. For [A, B], the result goes ", A " then ", B , A ".
     * substring(1) drops the leading comma, giving "( B , A )". Null or empty input gives "".
     */
    private fun getWorkPlaceText(districts: ArrayList<District>?): String {
        var result = ""
        if (districts != null) {
            for (io in districts) {
                result = ", ${io.districtName} $result"
                // A whole-city entry replaces all other districts, even ones that were already
                // collected.
                if (io.districtName == "کل شهر") return " (کل شهر)"
            }
            if (result.isNotEmpty())
                result = "(${result.substring(1)})"
        }

        return result
    }

}

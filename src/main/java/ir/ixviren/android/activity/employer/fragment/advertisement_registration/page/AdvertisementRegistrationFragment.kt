package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.gson.Gson
import com.fendano.rangeseekbar.RangeSeekBar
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
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.AD
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility
import java.util.ArrayList

class AdvertisementRegistrationFragment : Fragment, View.OnClickListener, JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterMarital.OnClickItem, AdvertisementRegistrationView, CustomSnackBar.SnackBarView, SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem, AdapterCooperationRegister.OnClickItem, AdapterFacilityRegister.OnClickItem,
    App.ErrorServer, DialogAddItemCall.OnListener, AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem,
    HourWorkBottomSheet.OnClickOk {

    /**
     * Callback to the host for switching fragments by id and for starting a new ad.
     */
    interface OnClick {
        fun changeFragment(id: Int)

        fun newAd()
    }

    /**
     * Assigned in onCreateView, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var hoursWork = ""
    /**
     * Starting bounds for the age and salary ranges, held until a picker or range bar reports new
     * values.
     */
    private var minAge = 18
    private var maxAge = 50
    private var minSalary = 1
    private var maxSalary = 200
    private var description = ""
    private var mobile = ""

    private var stepCount = 1
    private lateinit var onClick: OnClick
    private var db: DbHelper = DbHelper()
    /**
     * Null until a selection is made, so these IDs can be told apart from a real value of 0.
     */
    private var provinceID: Int? = null
    private var cityID: Int? = null
    private var districts: ArrayList<District>? = null
    private var ad: AD? = null
    private var userInputDistrictInEditText = false
    private lateinit var activity: AddUserContentActivity
    private var presenter: AdvertisementRegistrationModel? = null
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var callItem: List<CallItem>? = null
    private var touchHelper: ItemTouchHelper? = null
    private var cityTitle: String? = null
    private var districtTitle: String? = null
    private var educationID: Int? = null
    private var educationTitle: String? = null
    private var genderID: Int? = null
    private var genderTitle: String? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var militaryServiceID: Int? = null
    private var militaryServiceTitle: String? = null
    private var provinceTitle: String? = null
    /**
     * One flag for each even step from 2 to 24. stepCount starts at 1 and is tracked separately
     * from these flags.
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
    private var subJobCategoryID: Int? = null
    private var subJobCategoryTitle: String? = null
    private var title: String? = null
    private var workExperienceID: Int? = null
    private var gson = Gson()
    private var selectedListCooperation = ArrayList<Cooperation>()
    private var selectedListFacility = ArrayList<Facility>()

    /**
     * Both lateinit fields are filled only here, so any use of them has to cope with an instance
     * built by the no-argument constructor.
     */
    constructor(activity: AddUserContentActivity, onClick: OnClick) {
        this.activity = activity
        this.onClick = onClick
    }

    /**
     * Android re-creates fragments through this no-argument constructor, for example after a
     * configuration change. In that case activity and onClick are never assigned, and reading
     * either lateinit field throws UninitializedPropertyAccessException.
     */
    constructor()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; passing true would add it twice.
        binding = FragmentAdvertisementRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }
}

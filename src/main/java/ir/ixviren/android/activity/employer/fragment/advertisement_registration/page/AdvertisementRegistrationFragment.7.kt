package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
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
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Price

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
    AdapterCallItem.OnListener,
    AdapterHourWorkCV.OnClickItem,
    HourWorkBottomSheet.OnClickOk {

    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private lateinit var presenter: AdvertisementRegistrationModel

    private var title: String? = null
    private var cityID: Int? = null
    private var provinceID: Int? = null

    /**
     * These defaults are sent as they are if the range bars are never moved: age 18 to 50, salary
     * 1 to 200.
     */
    private var minAge = 18
    private var maxAge = 50
    private var minSalary = 1
    private var maxSalary = 200
    private var descriptionAd: String = ""
    private var mobile: String = ""

    private var genderID: Int? = null
    /**
     * Counts from 1. checkStepCount only knows values 1 to 3.
     */
    private var stepCount = 1
    private var subJobCategoryID: Int? = null
    private var subJobCategoryTitle: String? = null
    private var workExperienceID: Int? = null
    private var maritalID: Int? = null
    private var educationID: Int? = null
    private var militaryServiceID: Int? = null
    private var touchHelper: ItemTouchHelper? = null
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var db: DbHelper = DbHelper()
    private var selectedListCooperation: ArrayList<Cooperation> = arrayListOf()
    private var selectedListFacility: ArrayList<Facility> = arrayListOf()
    private var activity: AddUserContentActivity? = null
    private var step6Success: Boolean = false

    private var onClick: OnClick? = null


    // Goes back one step; returns false when already on the first step.
    fun checkStepCount(): Boolean {
        // Step 3 goes back to the mobile entry and step 2 goes back to data entry. Any other
        // count, including the starting 1, returns false and changes nothing.
        return when (stepCount) {
            3 -> {
                App.previousStep(binding.stepBar, 2)
                binding.linMobileEntry.root.visibility = View.VISIBLE
                binding.linShowStatusPayment.root.visibility = View.GONE
                stepCount = 2
                true
            }
            2 -> {
                App.previousStep(binding.stepBar, 1)
                binding.linDataEntry.root.visibility = View.VISIBLE
                binding.linMobileEntry.root.visibility = View.GONE
                stepCount = 1
                true
            }
            else -> {
                false
            }
        }
    }

    private fun checkedRadioButton(radioOne: RadioButton, radioTwo: RadioButton) {
        // Checks the first button and unchecks the second, so the pair acts as one choice.
        radioOne.isChecked = true
        radioTwo.isChecked = false
    }

    private fun setChecked(img: ImageView) {
        img.setPadding(0, 0, 0, 0)
        // The tint needs a context. Without an activity only the padding and icon change.
        if (activity != null)
            img.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))

        img.setImageResource(R.drawable.ic_checked)
    }

    private fun openView(view: View) {
        // Only one step panel is open at a time. Passing a view not in this list leaves every
        // listed panel hidden and shows that view as well.
        binding.linDataEntry.step2.visibility = View.GONE
        binding.linDataEntry.step4.visibility = View.GONE
        binding.linDataEntry.step6.visibility = View.GONE
        binding.linDataEntry.step8.visibility = View.GONE
        binding.linDataEntry.step10.visibility = View.GONE
        binding.linDataEntry.step12.visibility = View.GONE
        binding.linDataEntry.step14.visibility = View.GONE
        binding.linDataEntry.step16.visibility = View.GONE
        binding.linDataEntry.step18.visibility = View.GONE
        binding.linDataEntry.step20.visibility = View.GONE
        binding.linDataEntry.step22.visibility = View.GONE
        binding.linDataEntry.step24.visibility = View.GONE
        binding.linDataEntry.step26.visibility = View.GONE
        binding.linDataEntry.step27.visibility = View.GONE
        view.visibility = View.VISIBLE
    }

    override fun onClickJobCategory(
        value: String,
        jobCategory: String,
        subJobCategoryID: Int,
        workExperienceID: Int
    ) {
        this.subJobCategoryID = subJobCategoryID
        this.workExperienceID = workExperienceID
        this.subJobCategoryTitle = jobCategory
        binding.linDataEntry.category.text = value
        binding.linDataEntry.category.isSelected = true
        binding.linDataEntry.txtBtnJobCategory.setText(activity?.resources?.getString(R.string.edit))
        binding.linDataEntry.txtJobCategory.visibility = View.VISIBLE
        binding.linDataEntry.txtJobCategory.text = value
        // A job category has been chosen, so the form moves on to step8 with icon2 checked.
        step6Success = true
        openView(binding.linDataEntry.step8)
        setChecked(binding.linDataEntry.icon2)


        // The choice is saved to the DB at once, under the keys "category", "work_experience" and
        // "category_title". The !! cannot throw here, since both fields were just set from
        // non-null parameters.
        db.insertAD("category", this.subJobCategoryID!!)
        db.insertAD("work_experience", this.workExperienceID!!)
        // This stores the display text value, while subJobCategoryTitle above holds jobCategory.
        // The two strings can differ.
        db.insertAD("category_title", value)
    }


    override fun sendAdvertisingSuccess(id: Int) {
        // The listener must be set before the request finishes, or this throws.
        onClick!!.changeFragment(id)
    }

    override fun sendAdvertisingUnSuccess() {
        binding.linShowStatusPayment.loaderSend.visibility = View.GONE
        binding.linShowStatusPayment.btnSendAdvertising.visibility = View.GONE
        binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.VISIBLE


        // The snackbar calls back into retry(), so one failure can lead to many resends.
        App.showSnackBar(binding.customSnackBar, this)

    }

    override fun retry() {
        binding.linShowStatusPayment.btnSendAdvertising.visibility = View.VISIBLE
        App.hideSnackBar(binding.customSnackBar)

        // The loader goes on before the request and stays on until sendAdvertisingSuccess or
        // sendAdvertisingUnSuccess changes it.
        binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
        binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE

        // Does nothing before the presenter is created, so a retry that comes too early is
        // dropped, yet the loader is already on.
        if (this::presenter.isInitialized)
            // Sends the whole form again. Needs cityID, provinceID, adapterCallItem and
            // adapterHourWork to be set and at least one Price row stored, or the !! calls throw.
            presenter.addAdvertisment(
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
                descriptionAd,
                mobile,
                cityID!!,
                provinceID!!,
                (db.getPrice()[0] as Price).value!!,
                adapterCallItem!!.getList(),
                adapterHourWork!!.getListData(),
                binding.linDataEntry.edtWorkplaceRange.text.toString()
            )
    }

    override fun onListenerCallItem(callItem: CallItem) {
        // The new item goes straight into the adapter. Its list is what retry() sends.
        adapterCallItem!!.addItem(callItem)
    }

    override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
        // Starts a manual drag so call items can be reordered. touchHelper must be attached first.
        touchHelper!!.startDrag(viewHolder)
    }

    override fun onClickDeleteHourWork(
        model: HourWorkItem,
        txtBtn: View,
        btnLoader: View
    ) {
        adapterHourWork!!.removeItem(model)
    }

    override fun onClickHourWork(hourWork: HourWorkItem) {
        adapterHourWork!!.addHourWork(hourWork)
    }

    interface OnClick {
        fun changeFragment(id: Int)
        fun newAd()
    }
}

package ir.ixviren.android.activity.edit_advertisement.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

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
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Facility
import ir.ixviren.android.widget.MyGrid

import java.util.ArrayList

/**
 * This activity reuses the advertisement registration layout for editing. It is the listener for
 * every bottom sheet, adapter and dialog that the form opens.
 */
class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener, JobCategoryBottomSheet.OnClickItem,
    BottomSheetAge.OnClickItem, RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView,
    CustomSnackBar.SnackBarView, AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterCooperation.OnClickItem, AdapterMarital.OnClickItem, SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem, AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem,
    DialogAddItemCall.OnListener, AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {
    private var id: Int? = null
    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    private var isLoadMoreFragment: Boolean = false
    private var stepCount = 1
    private var subJobCategoryID: Int? = null
    private var title: String? = null
    private var subJobCategoryTitle: String? = null
    private var cityID: Int = 0
    private var cityTitle: String? = null
    private var provinceID: Int = 0
    private var provinceTitle: String? = null
    private val db = DbHelper()
    private var minAge: Int? = null
    private var maxAge: Int? = null
    private var minSalary: Int? = null
    private var maxSalary: Int? = null
    private var educationID: Int? = null
    private var educationTitle: String? = null
    private var workExperienceID: Int? = null
    private var genderID: Int? = null
    private var genderTitle: String? = null
    private var militaryID: Int? = null
    private var militaryTitle: String? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var description = ""
    private var hoursWork = ""
    private var mobile = ""
    private var error = ""
    private var cooperationID: Int? = null
    private var cooperationTitle: String? = null
    private var facilityID: Int? = null
    private var presenter: EditAdvertisementModel? = null
    private var model: Advertising? = null
    private var edited = false
    private var userInputDistrictInEditText: Boolean = false
    private var districts: ArrayList<District>? = null
    private var selectedCooperationList = ArrayList<Cooperation>()
    private var selectedFacilityList = ArrayList<Facility>()
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var callItem: List<CallItem>? = null
    private var touchHelper: ItemTouchHelper? = null


    /**
     * The super call compiles only because AdapterCooperation.OnClickItem gives a default body for
     * this method. The list is not stored anywhere in this activity.
     */
    override fun onClickCooperation(list: MutableList<Cooperation>) {
        super.onClickCooperation(list)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must be set before anything below, because every view is reached through it.
        binding = DataBindingUtil.setContentView(
            this@EditAdvertisementActivity,
            R.layout.fragment_advertisement_registration
        )
        // The presenter has to exist before the advertisement is loaded by id further down.
        presenter = EditAdvertisementModel(this@EditAdvertisementActivity)

        // The tick count is the salary span plus 300000. For example, a minimum of 1000000 and a
        // maximum of 5000000 give 4300000 ticks. toInt() throws NumberFormatException if either
        // stored string is missing or not a whole number.
        binding.linDataEntry.seekBarSalary
            .setTickCount(
                ((((SessionManager.getInstance().getString("maxSalary"))).toInt()) -
                        (SessionManager.getInstance().getString("minSalary")).toInt() + 300000)
            )
        binding.linDataEntry.txtMinSalary
            .text = App.setMinSalary(((SessionManager.getInstance().getString("minSalary").toInt())))
        binding.linDataEntry.txtMaxSalary
            .text = App.setMinSalary(((SessionManager.getInstance().getString("maxSalary").toInt())))
        // Both terms read the same "minSalary" value, so the left index is always 0 and the left
        // thumb starts at the lowest tick. Seek bar indexes are offsets from minSalary, not salary
        // amounts.
        binding.linDataEntry.seekBarSalary
            .leftIndex = (((SessionManager.getInstance().getString("minSalary").toInt()) -
                    (SessionManager.getInstance().getString("minSalary")).toInt()))
        // The right thumb sits at the offset of maxSalary from minSalary. For example, with a
        // minimum of 1000000 and a maximum of 5000000 it lands at index 4000000.
        binding.linDataEntry.seekBarSalary
            .rightIndex = (((SessionManager.getInstance().getString("maxSalary").toInt())) -
                (SessionManager.getInstance().getString("minSalary")).toInt())

        binding.linDataEntry.recEducation.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.recMilitaryService.layoutManager = MyGrid(this@EditAdvertisementActivity, 2)
        binding.linDataEntry.recMaritalStatus.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        // With reverseLayout set to true, the horizontal hour list is laid out starting from the
        // end edge.
        binding.linDataEntry.hoursWorkList.layoutManager = LinearLayoutManager(this@EditAdvertisementActivity, LinearLayoutManager.HORIZONTAL, true)
        binding.linDataEntry.recFacility.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.recCooperation.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.recGender.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        // The phone field starts filled with the mobile number from the stored user resume.
        binding.linMobileEntry.txtMobile.setText(db.userResume.mobile)
        // The final confirm button is shown from the start on the edit screen.
        binding.linDataEntry.btnOkFinal.visibility = View.VISIBLE

        //bind data edit
        presenter?.getData(intent.getIntExtra("id", 0))


        // Only the odd-numbered step views get a click listener here.
        binding.linDataEntry.step1.setOnClickListener(this)
        binding.linDataEntry.step3.setOnClickListener(this)
        binding.linDataEntry.step5.setOnClickListener(this)
        binding.linDataEntry.step7.setOnClickListener(this)
        binding.linDataEntry.step9.setOnClickListener(this)
        binding.linDataEntry.step11.setOnClickListener(this)
        binding.linDataEntry.step13.setOnClickListener(this)
        binding.linDataEntry.step15.setOnClickListener(this)
        binding.linDataEntry.step17.setOnClickListener(this)
        binding.linDataEntry.step19.setOnClickListener(this)
        binding.linDataEntry.step21.setOnClickListener(this)
        binding.linDataEntry.step23.setOnClickListener(this)
        binding.linDataEntry.step25.setOnClickListener(this)
        binding.linDataEntry.addHourWork.setOnClickListener(this)
        binding.linDataEntry.btnOkTitle.setOnClickListener(this)
        binding.linDataEntry.btnJobCategory.setOnClickListener(this)
        binding.linDataEntry.btnOkHoursWork.setOnClickListener(this)
        binding.linDataEntry.btnOkSalary.setOnClickListener(this)
        binding.linDataEntry.btnOkWorkPlace.setOnClickListener(this)
        binding.linDataEntry.btnOkDescription.setOnClickListener(this)
        binding.linDataEntry.txtAge.setOnClickListener(this)
        binding.linMobileEntry.linRadioPhone.setOnClickListener(this)
        binding.linMobileEntry.linRadioChangePhone.setOnClickListener(this)
        binding.linMobileEntry.btnOkPhone.setOnClickListener(this)
        binding.linMobileEntry.btnEditPhone.setOnClickListener(this)
        binding.linMobileEntry.btnOkVerificationCode.setOnClickListener(this)
        binding.linMobileEntry.btnOk.setOnClickListener(this)
        // Thumb movements are reported to this activity through
        // RangeSeekBar.OnRangeSeekBarChangerListener.
        binding.linDataEntry.seekBarSalary
            .setOnRangeBarChangeListener(this)
        binding.linShowStatusPayment.btnSendAdvertising.setOnClickListener(this)
        binding.linDataEntry.btnSelectCity.setOnClickListener(this)
        binding.linDataEntry.btnOkFacility.setOnClickListener(this)
        binding.linDataEntry.btnOkCooperation.setOnClickListener(this)
        binding.linDataEntry.btnOkFinal.setOnClickListener(this)
        binding.linMobileEntry.btnNextStep.setOnClickListener(this)
        binding.linMobileEntry.btnAddItemCall.setOnClickListener(this)
        binding.linDataEntry.btnHelp.setOnClickListener(this)

        // Stop the page from scrolling while the salary range is being dragged
        binding.linDataEntry.seekBarSalary.setOnTouchListener { v, event ->
            when (event?.action) {
                // The parent stops scrolling as soon as a finger touches the bar, so a sideways
                // drag is not taken over as a page scroll.
                MotionEvent.ACTION_DOWN -> {
                    binding.mainLayout.setScrolling(false)
                }
                // Scrolling comes back only when the finger lifts. Any other action leaves the
                // current setting unchanged.
                MotionEvent.ACTION_UP -> {
                    binding.mainLayout.setScrolling(true)
                }
            }
            // Passing the event on to the view's own onTouchEvent keeps the thumbs moving.
            // Consuming it here would freeze the seek bar. If there is no view, the event is
            // reported as handled.
            v?.onTouchEvent(event) ?: true
        }


        binding.linDataEntry.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // The counter turns red after 31 characters. It always shows 40 minus the length,
                // so 35 characters read "5/40" in red.
                if (length > 31) {
                    binding.linDataEntry.txtCount.setTextColor(
                        ContextCompat.getColor(
                            this@EditAdvertisementActivity,
                            R.color.redLight
                        )
                    )
                } else {
                    binding.linDataEntry.txtCount.setTextColor(
                        ContextCompat.getColor(
                            this@EditAdvertisementActivity,
                            R.color.colorAccent
                        )
                    )
                }
                binding.linDataEntry.txtCount.text = (40 - length).toString() + "/40"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })

        binding.linDataEntry.edtWorkplaceRange.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length

                // This uses the same 31-character warning and 40-character countdown as the title
                // field.
                if (length > 31) {
                    binding.linDataEntry.txtCountWorkplaceRange.setTextColor(ContextCompat.getColor(this@EditAdvertisementActivity, R.color.redLight))
                } else {
                    binding.linDataEntry.txtCountWorkplaceRange.setTextColor(ContextCompat.getColor(this@EditAdvertisementActivity, R.color.colorAccent))
                }
                binding.linDataEntry.txtCountWorkplaceRange.text =
                    (40 - length).toString() + "/40"
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })


        // Only a change to checked does anything. Setting the other button to unchecked fires its
        // listener with isChecked false, which is ignored, so the two listeners cannot call each
        // other in a loop.
        binding.linMobileEntry.radioChangePhone
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    when (buttonView.id) {
                        // When the stored number is chosen, the entry row is hidden and the plain
                        // OK button is shown. mobile is set to the number from the resume.
                        R.id.radioPhone -> {
                            binding.linMobileEntry.radioChangePhone.isChecked = false
                            // The !! throws NullPointerException if the stored resume has no
                            // mobile number.
                            mobile = db.getUserResume().mobile!!
                            binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                            binding.linMobileEntry.linPhone.visibility = View.GONE
                            checkedRadioButton(
                                binding.linMobileEntry.radioPhone,
                                binding.linMobileEntry.radioChangePhone
                            )
                        }
                    }
                    when (buttonView.id) {
                        // When a new number is chosen, the OK button is hidden and the entry row
                        // is shown. mobile is not changed in this branch.
                        R.id.radioChangePhone -> {
                            binding.linMobileEntry.radioPhone.isChecked = false
                            binding.linMobileEntry.btnOk.visibility = View.GONE
                            binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                            checkedRadioButton(
                                binding.linMobileEntry.radioChangePhone,
                                binding.linMobileEntry.radioPhone
                            )
                        }
                    }

                }

            }
        // This is the same handler as on radioChangePhone, so both buttons go through one set of
        // branches keyed on buttonView.id.
        binding.linMobileEntry.radioPhone
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    when (buttonView.id) {
                        R.id.radioPhone -> {
                            binding.linMobileEntry.radioChangePhone.isChecked = false
                            mobile = db.getUserResume().mobile!!
                            binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                            binding.linMobileEntry.linPhone.visibility = View.GONE
                            checkedRadioButton(
                                binding.linMobileEntry.radioPhone,
                                binding.linMobileEntry.radioChangePhone
                            )
                        }
                    }
                    when (buttonView.id) {
                        R.id.radioChangePhone -> {
                            binding.linMobileEntry.radioPhone.isChecked = false
                            binding.linMobileEntry.btnOk.visibility = View.GONE
                            binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                            checkedRadioButton(
                                binding.linMobileEntry.radioChangePhone,
                                binding.linMobileEntry.radioPhone
                            )
                        }
                    }

                }

            }





    }
}

package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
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
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.AD
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility
import ir.ixviren.android.widget.MyGrid

import java.util.ArrayList

// Fragment in which an employer fills in the details of a job advertisement.
class AdvertisementRegistrationFragment : Fragment(), View.OnClickListener,
    JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem, RangeSeekBar.OnRangeSeekBarChangerListener,
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem, AdapterMarital.OnClickItem,
    AdvertisementRegistrationView, CustomSnackBar.SnackBarView, SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem, AdapterCooperationRegister.OnClickItem, AdapterFacilityRegister.OnClickItem,
    App.ErrorServer, DialogAddItemCall.OnListener, AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem,
    HourWorkBottomSheet.OnClickOk {
    private var mobile: String = ""

    private var ad: AD? = null
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var touchHelper: ItemTouchHelper? = null

    private val db = DbHelper()
    private var selectedListCooperation = ArrayList<Cooperation>()
    private var selectedListFacility = ArrayList<Facility>()
    private var activity: AddUserContentActivity? = null
    private lateinit var binding: FragmentAdvertisementRegistrationBinding

    private var presenter: AdvertisementRegistrationModel? = null


    // Sets up the salary range bar, the recycler lists, the text watchers, the click listeners
    // and the mobile-number radio handling.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mainLayout.visibility = View.VISIBLE

        // Integer.parseInt throws NumberFormatException if either stored salary is not a decimal
        // int. The tick count is the salary span plus 300000, so a min of 1000000 and a max of
        // 5000000 give 4300000 ticks.
        binding.linDataEntry.seekBarSalary.tickCount =(Integer.parseInt(SessionManager.getInstance().getString("maxSalary")) -
                Integer.parseInt(SessionManager.getInstance().getString("minSalary"))) + 300000
        // Both labels are formatted with App.setMinSalary, the min label from "minSalary" and the
        // max label from "maxSalary".
        binding.linDataEntry.txtMinSalary.text = App.setMinSalary(
            Integer.parseInt(
                SessionManager.getInstance()
                    .getString("minSalary")
            )
        )
        binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(
            Integer.parseInt(
                SessionManager.getInstance()
                    .getString("maxSalary")
            )
        )

        // Thumb indexes are offsets from minSalary, so the left thumb always starts at index 0.
        binding.linDataEntry.seekBarSalary.setLeftIndex(
            Integer.parseInt(
                SessionManager.getInstance().getString("minSalary")
            ) - Integer.parseInt(SessionManager.getInstance().getString("minSalary"))
        )
        // The right thumb starts at max minus min, e.g. 5000000 - 1000000 = 4000000, which stays
        // below the tick count set above.
        binding.linDataEntry.seekBarSalary.setRightIndex(
            Integer.parseInt(
                SessionManager.getInstance().getString("maxSalary")
            ) - Integer.parseInt(SessionManager.getInstance().getString("minSalary"))
        )

        presenter = AdvertisementRegistrationModel(this)

        // Here `activity` is the private AddUserContentActivity? field, which shadows
        // Fragment.getActivity(); while it is null, every `activity?.let` below leaves its adapter
        // null.
        binding.linDataEntry.recEducation.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recMilitaryService.layoutManager = MyGrid(activity, 2)
        binding.linDataEntry.recFacility.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recCooperation.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recMaritalStatus.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recGender.layoutManager = MyGrid(activity, 3)

        // The label shows the resume's number; `mobile` below starts from the same value.
        binding.linMobileEntry.txtMobile.text = db.userResume.mobile

        adapterCallItem = this.activity?.let { AdapterCallItem(it as AppCompatActivity, ArrayList(), this) }
        adapterHourWork = this.activity?.let { AdapterHourWorkCV(it as AppCompatActivity, ArrayList(),this) }
        binding.linDataEntry.hoursWorkList.adapter = adapterHourWork

        // Throws if the resume has no mobile number.
        mobile = db.userResume.mobile!!

        // A saved ad is only passed to checkAD when it has a title.
        ad = db.aD
        if (ad?.getTitle() != null) {
            checkAD()
        }

        binding.linMobileEntry.recCallItem.adapter = adapterCallItem
        // With nested scrolling off, the call list moves with the outer layout rather than
        // scrolling on its own.
        binding.linMobileEntry.recCallItem.isNestedScrollingEnabled = false

        presenter!!.getData()
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////// CLICK /////////////////////////////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////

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
        binding.linDataEntry.btnOkTitle.setOnClickListener(this)
        binding.linDataEntry.addHourWork.setOnClickListener(this)
        binding.linDataEntry.btnOkWorkPlace.setOnClickListener(this)
        binding.linDataEntry.btnJobCategory.setOnClickListener(this)
        binding.linDataEntry.btnOkSalary.setOnClickListener(this)
        binding.linDataEntry.btnOkHoursWork.setOnClickListener(this)
        binding.linDataEntry.btnOkDescription.setOnClickListener(this)
        binding.linDataEntry.txtAge.setOnClickListener(this)
        binding.linMobileEntry.linRadioPhone.setOnClickListener(this)
        binding.linMobileEntry.radioPhone.setOnClickListener(this)
        binding.linMobileEntry.radioChangePhone.setOnClickListener(this)
        binding.linMobileEntry.linRadioChangePhone.setOnClickListener(this)
        binding.linMobileEntry.btnOkPhone.setOnClickListener(this)
        binding.linMobileEntry.btnEditPhone.setOnClickListener(this)
        binding.linMobileEntry.btnOkVerificationCode.setOnClickListener(this)
        binding.linMobileEntry.btnOk.setOnClickListener(this)
        binding.linDataEntry.seekBarSalary.setOnRangeBarChangeListener(this)
        binding.linShowStatusPayment.btnSendAdvertising.setOnClickListener(this)
        binding.linDataEntry.btnSelectCity.setOnClickListener(this)
        binding.linDataEntry.btnOkCooperation.setOnClickListener(this)
        binding.linDataEntry.btnOkFacility.setOnClickListener(this)
        binding.linMobileEntry.btnAddItemCall.setOnClickListener(this)
        binding.linMobileEntry.btnNextStep.setOnClickListener(this)
        binding.linDataEntry.btnHelp.setOnClickListener(this)

        // A drag on the salary bar would otherwise also scroll the outer layout. Only DOWN and UP
        // change the scrolling flag.
        binding.linDataEntry.seekBarSalary.setOnTouchListener { view, event ->
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Stop the main layout from scrolling while the salary bar is dragged.
                    binding.mainLayout.setScrolling(false)
                }

                MotionEvent.ACTION_UP -> {
                    // Let the main layout scroll again.
                    binding.mainLayout.setScrolling(true)
                }
            }
            // Pass the touch on to the salary bar itself.
            view?.onTouchEvent(event) ?: true
        }

        binding.linDataEntry.edtTitle.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // The counter turns red past 31 characters and shows 40 minus the length, e.g. 35
                // characters give a red "5/40".
                if (length > 31) {
                    activity?.let {
                        binding.linDataEntry.txtCount.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.redLight
                            )
                        )
                    }
                } else {
                    activity?.let {
                        binding.linDataEntry.txtCount.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorAccent
                            )
                        )
                    }
                }
                binding.linDataEntry.txtCount.text = "${40 - length}/40"
            }
        })
        binding.linDataEntry.edtWorkplaceRange.addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // Same rule as the title counter: red past 31 characters, counting down from 40.
                if (length > 31) {
                    activity?.let {
                        binding.linDataEntry.txtCountWorkplaceRange.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.redLight
                            )
                        )
                    }
                } else {
                    activity?.let {
                        binding.linDataEntry.txtCountWorkplaceRange.setTextColor(
                            ContextCompat.getColor(
                                it,
                                R.color.colorAccent
                            )
                        )
                    }
                }
                binding.linDataEntry.txtCountWorkplaceRange.text = "${40 - length}/40"
            }
        })

        // -1 is passed when the saved ad has no education, otherwise the stored education value.
        if (ad?.education == null)
            binding.linDataEntry.recEducation.adapter = this.activity?.let {
                AdapterEducation(
                    it,
                    db.education,
                    -1,
                    this
                )
            }
        else {
            binding.linDataEntry.recEducation.adapter = this.activity?.let {
                AdapterEducation(
                    it,
                    db.education, ad!!.education!!,
                    this
                )
            }
        }


        // Leave out the military service options with ids 13, 36 and 37.
        val military = db.militaryService
        // Walking from the end means removeAt does not shift the indexes still to be checked; a
        // forward loop would skip the item after each removal.
        for (i in military.size - 1 downTo 0) {
            if (military[i].id == 13 || military[i].id == 36 || military[i].id == 37) {
                military.removeAt(i)
            }
        }

        // -1 is passed when the saved ad has no military value.
        if (ad?.military == null)
            binding.linDataEntry.recMilitaryService.adapter =
                this.activity?.let { AdapterMilitaryService(it, military, -1, this) }
        else
            binding.linDataEntry.recMilitaryService.adapter = this.activity?.let {
                AdapterMilitaryService(
                    it,
                    military,
                    ad!!.military!!, this
                )
            }


        // The fragment's own selectedListFacility is passed, not a new list.
        binding.linDataEntry.recFacility.adapter =
            this.activity?.let {
                AdapterFacilityRegister(
                    it,
                    db.facility,
                    selectedListFacility, this
                )
            }

        // The fragment's own selectedListCooperation is passed, not a new list.
        binding.linDataEntry.recCooperation.adapter =
            this.activity?.let {
                AdapterCooperationRegister(
                    it,
                    db.cooperation,
                    selectedListCooperation, this
                )
            }

        // -1 is passed when the saved ad has no marital value.
        if (ad?.marital == null)
            binding.linDataEntry.recMaritalStatus.adapter =
                this.activity?.let {
                    AdapterMarital(
                        it,
                        db.marital,
                        -1,
                        this
                    )
                }
        else
            binding.linDataEntry.recMaritalStatus.adapter = this.activity?.let {
                AdapterMarital(
                    it,
                    db.marital,
                    ad!!.marital!!, this
                )
            }

        // -1 is passed when the saved ad has no gender value.
        if (ad?.gender == null)
            binding.linDataEntry.recGender.adapter =
                this.activity?.let {
                    AdapterGender(
                        it,
                        db.gender,
                        -1,
                        this
                    )
                }
        else
            binding.linDataEntry.recGender.adapter = this.activity?.let {
                AdapterGender(
                    it,
                    db.gender,
                    ad!!.gender!!, this
                )
            }


        // Both radio buttons get this same body and branch on buttonView's id, so it works
        // whichever button fires. Setting the other button to unchecked fires its listener with
        // isChecked false, which the outer check ignores, so the two listeners do not loop.
        binding.linMobileEntry.radioChangePhone.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView!!.id == R.id.radioPhone) {
                    binding.linMobileEntry.radioChangePhone.isChecked = false
                    // Choosing the resume number resets `mobile`, dropping any other number used
                    // before.
                    mobile = db.userResume.mobile!!
                    binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                    binding.linMobileEntry.linPhone.visibility = View.GONE

                    checkedRadioButton(
                        binding.linMobileEntry.radioPhone,
                        binding.linMobileEntry.radioChangePhone
                    )

                }

                if (buttonView.id == R.id.radioChangePhone) {
                    binding.linMobileEntry.radioPhone.isChecked = false
                    // OK is hidden and the phone entry shown so a new number can be given.
                    binding.linMobileEntry.btnOk.visibility = View.GONE
                    binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                    checkedRadioButton(
                        binding.linMobileEntry.radioChangePhone,
                        binding.linMobileEntry.radioPhone
                    )

                }
            }
        }
        // Same logic as the radioChangePhone listener; keep the two in step.
        binding.linMobileEntry.radioPhone.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                if (buttonView!!.id == R.id.radioPhone) {
                    binding.linMobileEntry.radioChangePhone.isChecked = false
                    mobile = db.userResume.mobile!!
                    binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                    binding.linMobileEntry.linPhone.visibility = View.GONE
                    checkedRadioButton(
                        binding.linMobileEntry.radioPhone,
                        binding.linMobileEntry.radioChangePhone
                    )
                }
                if (buttonView.id == R.id.radioChangePhone) {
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

        // The cast throws ClassCastException unless the adapter implements
        // ItemTouchHelperContract; a null adapter passes through as null.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapterCallItem as ItemMoveCallback.ItemTouchHelperContract?)
        touchHelper = ItemTouchHelper(callback)
        // Drag handling only applies once the helper is attached to the call item list.
        touchHelper!!.attachToRecyclerView(binding.linMobileEntry.recCallItem)
    }

}

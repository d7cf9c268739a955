/*
 * Runs a three-stage form for posting an employer job ad: a data-entry stage made of collapsible
 * panels, a contact stage for the phone number and call items, and a summary stage that sends
 * everything through the presenter. Each panel's confirm button or bottom-sheet callback does the
 * same things: it fills this fragment's fields, sets that section's step flag, ticks its icon,
 * opens the next panel and writes the value under a key with DbHelper.insertAD. onViewCreated
 * reads db.ad back, and when it has a title, checkAD rebuilds the fields, flags and labels from
 * it. The presenter loads call items, handles the phone change and code confirmation, and reports
 * the send result through the AdvertisementRegistrationView callbacks. stepCount records which
 * stage is visible so that checkStepCount can step back.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.page

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.fendano.rangeseekbar.RangeSeekBar
import com.google.gson.Gson
import org.json.JSONArray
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
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.databinding.FragmentAdvertisementRegistrationBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.AD
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Province
import ir.ixviren.android.widget.MyGrid
import java.util.ArrayList

/**
 * The fragment is both the view for AdvertisementRegistrationModel and the listener for every
 * adapter, bottom sheet and dialog it opens. Every selection the user makes therefore lands in
 * this one object's fields, and the send call reads them from there.
 */
class AdvertisementRegistrationFragment : Fragment, View.OnClickListener, JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterMarital.OnClickItem, AdvertisementRegistrationView, CustomSnackBar.SnackBarView, SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem, AdapterCooperationRegister.OnClickItem, AdapterFacilityRegister.OnClickItem,
    App.ErrorServer, DialogAddItemCall.OnListener, AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem,
    HourWorkBottomSheet.OnClickOk {

    /**
     * Host callback. changeFragment receives the id that the presenter passes to
     * sendAdvertisingSuccess after a successful send.
     */
    interface OnClick {
        fun changeFragment(id: Int)

        fun newAd()
    }

    /**
     * Set in onCreateView. Every other method touches views through it, so none of them may run
     * before the view is created.
     */
    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    /**
     * Display text built from the hour rows, for example "8 تا 12 - 14 تا 18". It stays empty
     * until hours are confirmed or restored, and in that case the summary shows a fallback
     * sentence instead.
     */
    private var hoursWork = ""
    /**
     * Starting values handed to BottomSheetAge. They are also sent and shown in the summary when
     * the age panel is never used.
     */
    private var minAge = 18
    private var maxAge = 50
    /**
     * Salary is held in units of 100000. A value of 15 stands for 1,500,000 wherever it is
     * displayed or mapped to the seek bar. If the bar is never moved, the defaults 1 and 200 are
     * what gets sent.
     */
    private var minSalary = 1
    private var maxSalary = 200
    /**
     * Confirmed description text. When it is empty, the summary hides the description section.
     */
    private var description = ""
    /**
     * Number sent with the ad. It starts as the stored resume mobile, is reset to that number when
     * the own-number radio is chosen, and is replaced only after confirmCodeSuccess.
     */
    private var mobile = ""

    /**
     * Visible stage: 1 is data entry, 2 is mobile entry and 3 is the summary. onClick and
     * confirmCodeSuccess move it forward, and checkStepCount moves it back.
     */
    private var stepCount = 1
    private lateinit var onClick: OnClick
    /**
     * Source of the option lists, the stored ad, the price and the user's mobile, and the target
     * of every insertAD write.
     */
    private var db: DbHelper = DbHelper()
    /**
     * Both stay null until a city is picked in the sheet or restored from the ad. The send path
     * unwraps them with !!, so a city must be chosen before sending.
     */
    private var provinceID: Int? = null
    private var cityID: Int? = null
    /**
     * Districts chosen in the city sheet or restored from the ad. getWorkSpaceValue and the
     * workplace text are built from this list.
     */
    private var districts: ArrayList<District>? = null
    /**
     * Draft loaded from DbHelper. A non-null title triggers checkAD, and its education, military,
     * marital and gender ids preselect the matching adapters.
     */
    private var ad: AD? = null
    /**
     * True when the chosen city is not "whole city" and has no districts. In that case the
     * workplace comes from edtWorkplaceRange: the field is shown, btnOkWorkPlace requires it, and
     * getWorkSpaceValue returns its text instead of district ids.
     */
    private var userInputDistrictInEditText = false
    /**
     * Set only by the two-argument constructor. It is used as the context for the adapters,
     * colours, sheets and keyboard.
     */
    private lateinit var activity: AddUserContentActivity
    private lateinit var presenter: AdvertisementRegistrationModel
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    /**
     * Filled by setCallItem. btnAddItemCall unwraps it with !!, so the add dialog can only open
     * after the presenter has delivered the call items.
     */
    private var callItem: List<CallItem>? = null
    /**
     * Attached to the call-item list at the end of onViewCreated. onSelectListener uses it to
     * start a drag when a row's handle is pressed.
     */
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
     * Each flag turns true once its section is confirmed or restored by checkAD. Clicking the
     * header of the next section opens that panel only when the previous section's flag is set, so
     * the sections fill in order.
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
    private var subJobCategoryID: Int? = null
    private var subJobCategoryTitle: String? = null
    private var title: String? = null
    private var workExperienceID: Int? = null
    /**
     * Serializes the district list and the hour rows into JSON strings for insertAD.
     */
    private var gson = Gson()
    /**
     * Both lists are handed to their adapters by reference, and the remove callbacks edit them in
     * place. They supply the ids and names for the confirm buttons, the summary and the send call.
     */
    private var selectedListCooperation = ArrayList<Cooperation>()
    private var selectedListFacility = ArrayList<Facility>()
    private var descriptionAd: String = ""

    /**
     * The host activity and the callback both arrive here. They are lateinit, so methods that read
     * activity or onClick depend on this constructor having been used.
     */
    constructor(activity: AddUserContentActivity, onClick: OnClick) {
        this.activity = activity
        this.onClick = onClick
    }

    constructor()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns binding.root and the fragment
        // manager attaches it.
        binding = FragmentAdvertisementRegistrationBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Sets up the salary range bar, the recycler lists, the text watchers, the click listeners
    // and the mobile-number radio handling.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.mainLayout.visibility = View.VISIBLE

        // Session salary bounds are stored as strings and parsed here. A non-numeric value makes
        // Integer.parseInt throw NumberFormatException. The tick count is the session span plus
        // 300000.
        binding.linDataEntry.seekBarSalary.tickCount =(Integer.parseInt(SessionManager.getInstance().getString("maxSalary")) -
                Integer.parseInt(SessionManager.getInstance().getString("minSalary"))) + 300000
        // Until checkAD or the bar changes them, the labels show the session minimum and maximum
        // formatted by App.setMinSalary.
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

        // Bar indexes are offsets from the session minimum, which is the same offset onIndexChange
        // adds back. The left index is min minus min, so it is 0 and the left thumb starts at the
        // bar's start.
        binding.linDataEntry.seekBarSalary.setLeftIndex(
            Integer.parseInt(
                SessionManager.getInstance().getString("minSalary")
            ) - Integer.parseInt(SessionManager.getInstance().getString("minSalary"))
        )
        // The right index is max minus min. For example, a minimum of 1,000,000 and a maximum of
        // 20,000,000 put the right thumb at index 19,000,000, the end of the span.
        binding.linDataEntry.seekBarSalary.setRightIndex(
            Integer.parseInt(
                SessionManager.getInstance().getString("maxSalary")
            ) - Integer.parseInt(SessionManager.getInstance().getString("minSalary"))
        )

        // Created before getData. retry checks isInitialized on it before resending.
        presenter = AdvertisementRegistrationModel(this)

        // Column counts per option grid: 3 everywhere except military service, which uses 2.
        binding.linDataEntry.recEducation.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recMilitaryService.layoutManager = MyGrid(activity, 2)
        binding.linDataEntry.recFacility.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recCooperation.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recMaritalStatus.layoutManager = MyGrid(activity, 3)
        binding.linDataEntry.recGender.layoutManager = MyGrid(activity, 3)

        binding.linMobileEntry.txtMobile.text = db.userResume.mobile

        // Both lists start empty. Call items are added through onListenerCallItem, and hour rows
        // through onClickHourWork or checkAD.
        adapterCallItem = this.activity?.let { AdapterCallItem(it as AppCompatActivity, ArrayList(), this) }
        adapterHourWork = this.activity?.let { AdapterHourWorkCV(it as AppCompatActivity, ArrayList(),this) }
        binding.linDataEntry.hoursWorkList.adapter = adapterHourWork

        // Requires the stored resume to hold a mobile number, since !! throws otherwise.
        mobile = db.userResume.mobile!!

        // checkAD runs after adapterHourWork exists, because it fills that adapter's list. It also
        // runs before the facility and cooperation adapters are built, so they receive the already
        // restored selections.
        ad = db.ad
        if (ad?.title != null) {
            checkAD()
        }

        binding.linMobileEntry.recCallItem.adapter = adapterCallItem
        binding.linMobileEntry.recCallItem.isNestedScrollingEnabled = false

        // Requests call items. The answer arrives in setCallItem on success or in getCallItemError
        // on failure.
        presenter!!.getData()
        /////////////////////////////////////////////////////////////////////////////////////////////////////////////
        ////////////////////////////////////////// CLICK /////////////////////////////////////////////////////////////
        //////////////////////////////////////////////////////////////////////////////
        /////////////////////////////////////////////////////////////////////////////////

        binding.linDataEntry.step1.setOnClickListener(this)
        // Every header and button shares the single onClick dispatcher, which switches on the view
        // id.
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
        // Thumb moves are reported to onIndexChange, which converts them into minSalary and
        // maxSalary.
        binding.linDataEntry.seekBarSalary.setOnRangeBarChangeListener(this)
        binding.linShowStatusPayment.btnSendAdvertising.setOnClickListener(this)
        binding.linDataEntry.btnSelectCity.setOnClickListener(this)
        binding.linDataEntry.btnOkCooperation.setOnClickListener(this)
        binding.linDataEntry.btnOkFacility.setOnClickListener(this)
        binding.linMobileEntry.btnAddItemCall.setOnClickListener(this)
        binding.linMobileEntry.btnNextStep.setOnClickListener(this)
        binding.linDataEntry.btnHelp.setOnClickListener(this)

        // The touch listener drives the scrolling of the surrounding layout and does not consume
        // the event by itself, so the bar still moves.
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
                // Counter shows 40 minus the length and turns red past 31 characters. A
                // 35-character title shows "5/40" in red, and a 10-character title shows "30/40"
                // in the accent colour.
                val length = s.toString().length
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
                // Same counter rule for the workplace field: 40 minus the length, red past 31
                // characters.
                val length = s.toString().length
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

        // -1 means no preselection. Otherwise the stored education id is marked. The same choice
        // is made below for military service, marital status and gender.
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
        // Walks backwards so that removeAt(i) only shifts elements that have already been checked.
        // A forward walk would skip the element after each removal.
        for (i in military.size - 1 downTo 0) {
            if (military[i].id == 13 || military[i].id == 36 || military[i].id == 37) {
                military.removeAt(i)
            }
        }

        // Uses the filtered list, so the removed ids can never be offered or selected.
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


        // Receives selectedListFacility, which checkAD may already have filled from the stored ad.
        binding.linDataEntry.recFacility.adapter =
            this.activity?.let {
                AdapterFacilityRegister(
                    it,
                    db.facility,
                    selectedListFacility, this
                )
            }

        // Receives selectedListCooperation, so selections restored from the ad show as chosen and
        // removals through onClickRemoveCooperation change the same list.
        binding.linDataEntry.recCooperation.adapter =
            this.activity?.let {
                AdapterCooperationRegister(
                    it,
                    db.cooperation,
                    selectedListCooperation, this
                )
            }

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


        // Both radios get the same listener and branch on which button fired. Unchecking the other
        // radio fires its listener with isChecked false, which does nothing, so the pair cannot
        // loop.
        binding.linMobileEntry.radioChangePhone.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                // Own number chosen: the stored mobile is used again, the plain confirm button is
                // shown and the phone-entry panel is hidden.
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

                // Change chosen: the phone-entry panel is shown and btnOk is hidden, so the ad can
                // only continue after a new number is verified.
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

        // Enables drag reordering of call items. The adapter must implement
        // ItemTouchHelperContract, or this cast fails.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapterCallItem as ItemMoveCallback.ItemTouchHelperContract?)
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(binding.linMobileEntry.recCallItem)
    }

    /**
     * Copies each stored field back into this fragment's state, labels and step flags, section by
     * section. A section is restored only when its stored value is non-empty or non-zero. It must
     * run after adapterHourWork is created and before the cooperation and facility adapters are
     * built.
     */
    private fun checkAD() {
        //set title
        if (ad?.title!!.isNotEmpty()) {
            // Restoring the title also fills the edit text, so reopening the panel shows the saved
            // value.
            title = ad?.title
            binding.linDataEntry.txtTitle.text = ad?.title
            binding.linDataEntry.txtTitle.isSelected = true
            binding.linDataEntry.edtTitle.setText(ad?.title)
            step2Success = true

            setChecked(binding.linDataEntry.icon1)
        }

        //setCategory
        if (ad?.category != 0) {

            // Category, work experience and the category title come back together, because the
            // send call needs all three.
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
            // provinceTitle must be set before the next line reads it with !!. Its text decides
            // whether the workplace was typed by hand.
            cityID = ad?.city
            provinceID = ad?.province
            provinceTitle = ad?.provinceTitle
            districts = ad?.workPlaceDistrict

            // the district is typed by hand when no districts are chosen and the whole city isn't selected
            userInputDistrictInEditText = !provinceTitle!!.contains("کل شهر") && districts.isNullOrEmpty()

            binding.linDataEntry.txtBtnSelectCity.text = activity?.resources?.getString(R.string.edit)

            // Uses the district-list overload. Districts A then B produce "( B , A )", and a
            // "whole city" entry produces " (کل شهر)".
            districtTitle = getWorkPlaceText(ad?.workPlaceDistrict)

            binding.linDataEntry.txtProvince.text = ad?.provinceTitle+districtTitle

            binding.linDataEntry.txtCity.text = ad?.provinceTitle+districtTitle

            // The typed-workplace field is shown only in the hand-typed case, matching what
            // onClickSelectCity does.
            binding.linDataEntry.enterWorkplaceRange.visibility = if (userInputDistrictInEditText) View.VISIBLE else View.GONE

            binding.linDataEntry.txtCity.visibility = View.VISIBLE

            binding.linDataEntry.txtProvince.isSelected = true

            step4Success = true

            setChecked(binding.linDataEntry.iconCity)
        }

        //setCooperation
        val intCountCoop: Int= ad?.cooperation!!.length()

        // Stored cooperation is a JSONArray of ids. Each id becomes a Cooperation whose name is
        // looked up among DbHelper's cooperation options. An id with no match keeps the name it
        // was created with.
        if (intCountCoop>0) {
            val coop= ad?.cooperation!!

            val dbCoop: MutableList<Cooperation> = db.getCooperation()

            val size: Int = coop.length()
            for (i in 0 until size) {
                val selectedCoop = Cooperation()

                // JSON elements are cast to Int?, so the array is expected to hold plain integers.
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
            // Age restore is keyed on minAge alone. maxAge is then unwrapped with !!.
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
            // Stored salary uses the same 100000 units. A stored 15 and 40 are displayed as
            // 1,500,000 and 4,000,000.
            minSalary = ad?.minSalary!!
            maxSalary = ad?.maxSalary!!

            binding.linDataEntry.salary.text = ad?.salary!!

            binding.linDataEntry.salary.isSelected = true

            // Converts back to bar offsets. With a session minimum of 1,000,000, a stored 15 gives
            // left index 15 × 100000 − 1,000,000 = 500,000.
            binding.linDataEntry.seekBarSalary.setLeftIndex((ad?.minSalary!! * 100000) - SessionManager.getInstance().getString("minSalary").toInt())
            binding.linDataEntry.seekBarSalary.setRightIndex((ad?.maxSalary!! * 100000) - SessionManager.getInstance().getString("minSalary").toInt())

            binding.linDataEntry.txtMinSalary.text = App.setMinSalary(ad?.minSalary!! * 100000)

            binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(ad?.maxSalary!! * 100000)

            step22Success = true

            setChecked(binding.linDataEntry.icon9)
        }

        //setFacility
        if (ad?.facility != null && !ad?.facilityTitle.isNullOrEmpty()) {
            // Facilities are restored only when a facility title exists, using the same id-to-name
            // lookup as cooperation.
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

            // Reset before appending, so the text reflects only the restored rows.
            hoursWork = ""

            adapterHourWork!!.setList(ad?.hoursWork!!)

            for (i in adapterHourWork!!.listData.indices) {
                // Each row becomes "start تا end", and rows are joined with " - " except after the
                // last one. Rows 8–12 and 14–18 give "8 تا 12 - 14 تا 18".
                hoursWork+= adapterHourWork!!.listData[i].startHour+" تا "+(adapterHourWork!!.listData[i].endHour)

                if (adapterHourWork!!.listData.size>1 && i!=adapterHourWork!!.listData.size-1) {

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
            // Restores the description text, label and edit field. No step flag is set here.
            description=ad?.description!!

            binding.linDataEntry.txtOkDescription.text = ad?.description!!

            binding.linDataEntry.txtOkDescription.isSelected = true

            binding.linDataEntry.edtDescription.setText(ad?.description!!)

            setChecked(binding.linDataEntry.icon12)
        }

        if (ad?.workPlace != null) {

            // Refills the typed workplace text, so the hand-typed district case shows what was
            // entered earlier.
            binding.linDataEntry.edtWorkplaceRange.setText(ad?.workPlace)
        }

    }

    /**
     * Builds workplace text from the ad. It starts from ad.workPlace, records the ad's districts
     * in the districts field, and switches to the district text unless the workplace was typed by
     * hand. A non-empty result is then wrapped in parentheses unless it already starts with "(".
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
     * Prepends each district as ", name ", so the list comes out in reverse order. A, B becomes ",
     * B , A ", and dropping the first character gives "( B , A )". Null or empty input returns "".
     */
    private fun getWorkPlaceText(districts: ArrayList<District>?): String {
        var result = ""
        if (districts != null) {
            for (io in districts) {
                result = ", ${io.districtName} $result"
                // A "whole city" district ends the walk at once. Any districts gathered so far are
                // discarded in favour of " (کل شهر)".
                if (io.districtName == "کل شهر") return " (کل شهر)"
            }
            if (result.isNotEmpty())
                result = "(${result.substring(1)})"
        }

        return result
    }

    /**
     * Single dispatcher for headers and buttons. Odd-numbered step headers open the following
     * panel only when the previous section's flag is set, while confirm buttons validate, save and
     * advance.
     */
    override fun onClick(v: View) {
        when (v.id) {

            R.id.step1 -> {
                // The title panel is the first section and opens unconditionally.
                openView(binding.linDataEntry.step2)
            }


            R.id.step3 -> {

                if (step2Success) {
                    openView(binding.linDataEntry.step4)
                }
            }

            R.id.step5 -> {

                // The job-category header also requires a workplace, either typed text or chosen
                // districts, even when step4Success is already set.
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

                // Opens the description panel only after the hours section has been confirmed.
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
                // Whitespace-only titles are rejected before anything is stored.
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

                // When the loaded ad had no title, the no-argument insertAD is called before the
                // first keyed write.
                if (ad?.title == null) {
                    db.insertAD()
                }
                db.insertAD("title", title!!)

            }

            R.id.btnSelectCity -> {

                // The city sheet reports its choice back through onClickSelectCity.
                val bottomSheet = SelectCityBottomSheet(this)
                activity?.loadFragment(bottomSheet)
            }


            R.id.btnOkWorkPlace -> {

                // A city must be chosen first. This also keeps the later cityID!! at send time
                // from failing on this path.
                if (cityID == null) {
                    CustomToast.show("شهر را انتخاب کنید")
                    return
                }

                // In the hand-typed case the edit text becomes districtTitle, and it must not be
                // blank.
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
                if (userInputDistrictInEditText) {
                    // A typed workplace is saved as text together with an empty district list
                    // "[]". onClickSelectCity does the reverse when districts are chosen.
                    db.insertAD("work_place", binding.linDataEntry.edtWorkplaceRange.text.toString().trim())
                    db.insertAD("work_place_distract", "[]")
                }

                binding.linDataEntry.txtProvince.text = "$provinceTitle $districtTitle"

            }

            R.id.btnJobCategory -> {
                // The choice returns through onClickJobCategory.
                val bottomSheet = JobCategoryBottomSheet(this)
                activity?.supportFragmentManager?.let {
                    bottomSheet.show(it, "dialog")
                }
            }


            R.id.txtAge -> {
                // The sheet opens on the current minAge and maxAge, and the result returns through
                // onClickAge.
                val bottomSheetAge = BottomSheetAge(this, minAge, maxAge)
                activity?.supportFragmentManager?.let {
                    bottomSheetAge.show(it, "dialog")
                }
            }

            R.id.addHourWork -> {
                activity?.supportFragmentManager?.let {
                    // A new row returns through onClickHourWork.
                    HourWorkBottomSheet(this).show(it, "dialog")
                }
            }

            R.id.btnOkPhone -> {


                // Checks run in order: empty, then at least 11 characters and a valid format, then
                // different from the stored number. The first failure shows a toast and stops.
                if (binding.linMobileEntry.edtGetPhone.text.toString().isEmpty()) {
                    CustomToast.show(resources.getString(R.string.pleaseEnterYourPhone))
                    return
                }

                if (binding.linMobileEntry.edtGetPhone.text.toString().trim().length < 11

                    || !checkMobileNumber(binding.linMobileEntry.edtGetPhone.text.toString())
                ) {
                    CustomToast.show("لطفا شماره تماس خود را به صورت صحیح وارد کنید")
                    return
                }

                if (binding.linMobileEntry.edtGetPhone.text.toString().trim() == db.userResume.mobile) {
                    CustomToast.show("شماره تماس وارد شده تکراری میباشد")
                    return
                }

                // Locks the button and shows the loader until the presenter answers.
                // restorePhoneButton undoes this on both success and error.
                binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.btnOkPhone.isEnabled = false
                binding.linMobileEntry.loaderBtnOkPhone.visibility = View.VISIBLE

                presenter?.changePhone(binding.linMobileEntry.edtGetPhone.text.toString())

            }
            R.id.btnOkVerificationCode -> {
                // Locked until confirmCodeSuccess or confirmCodeError re-enables it.
                binding.linMobileEntry.btnOkVerificationCode.isEnabled = false
                binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.VISIBLE


                App.hideKeyboard(activity)

                // The number is read again from edtGetPhone, so it must still be in that field.
                // btnEditPhone clears only the code field.
                presenter?.confirmCode(binding.linMobileEntry.edtGetPhone.text.toString(), binding.linMobileEntry.edtGetCode.text.toString())

            }
            R.id.btnEditPhone -> {
                // Returns from code entry to phone entry and clears the typed code.
                binding.linMobileEntry.edtGetCode.setText("")
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                binding.linMobileEntry.linVerificationCode.visibility = View.GONE
            }

            R.id.linRadioPhone, R.id.radioPhone -> {

                // Same effect as the radio listener's own-number branch, for clicks on the row or
                // on the radio itself.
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

                // Rebuilt from scratch on every confirm, so confirming twice does not duplicate
                // the text.
                hoursWork = ""
                if (adapterHourWork!!.listData.isEmpty()) {
                    CustomToast.show("حداقل یک ساعات کاری را وارد کنید")
                    return
                }

                for (n in 0 until (adapterHourWork!!.listData.size)) {
                    hoursWork += "${adapterHourWork!!.listData[n].startHour} تا ${adapterHourWork!!.listData[n].endHour}"
                    if (adapterHourWork!!.listData.size > 1 && n != adapterHourWork!!.listData.size - 1) {
                        hoursWork += " - "
                    }
                }

                binding.linDataEntry.txtHourWorkAd.text = hoursWork
                binding.linDataEntry.txtHourWorkAd.isSelected = true

                step24Success = true
                // Opens the description panel and makes step27 visible. openView hides step27
                // again the next time a panel opens.
                openView(binding.linDataEntry.step26)

                binding.linDataEntry.step27.visibility = View.VISIBLE

                setChecked(binding.linDataEntry.icon11)
                // The hour rows are stored as JSON, and the joined text as their title.
                db.insertAD("hour_work_add", gson.toJson(adapterHourWork!!.listData))
                db.insertAD("hour_work_add_title", hoursWork)
            }

            R.id.btnNextStep -> {
                // At least one call item is required before moving to the summary.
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

                // Cooperation names joined with " - ". With one item no separator is added.
                var workplace = ""
                for (n in 0 until selectedListCooperation.size) {
                    workplace += selectedListCooperation[n].name
                    if (selectedListCooperation.size > 1 && n != selectedListCooperation.size - 1) {
                        workplace += " - "
                    }
                }

                binding.linShowStatusPayment.txtHoursWorkType.text = hoursWork

                if (hoursWork.isNullOrEmpty()) {
                    binding.linShowStatusPayment.txtHoursWorkType.text = "ساعت کاری وارد نکرده اید"
                }

                binding.linShowStatusPayment.txtCooperationType.text = workplace
                binding.linShowStatusPayment.txtGender.text = genderTitle
                binding.linShowStatusPayment.txtAge.text = "بین $minAge سال تا $maxAge سال"
                binding.linShowStatusPayment.txtMarital.text = maritalTitle
                binding.linShowStatusPayment.txtEducation.text = educationTitle
                binding.linShowStatusPayment.txtMilitary.text = militaryServiceTitle
                // Salary units are scaled back for display: minSalary 15 is shown as
                // separateAmount(1,500,000).
                binding.linShowStatusPayment.txtSalary.text = "بین ${App.separateAmount(minSalary * 100000)} تومان تا ${App.separateAmount(maxSalary * 100000)} تومان"

                var facility = ""
                for (n in 0 until selectedListFacility.size) {
                    facility += selectedListFacility[n].name
                    if (selectedListFacility.size > 1 && n != selectedListFacility.size - 1) {
                        facility += " - "
                    }
                }

                // The fallback text replaces the empty joined string when no facility is chosen.
                if (selectedListFacility.isEmpty()) {
                    facility = "فاقد تسهیلات و مزایا"
                }

                binding.linShowStatusPayment.txtFacility.text = facility

                // The description section is hidden when the description is null or empty.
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
                binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
                binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE

                // Sends every collected field. cityID and provinceID must be set, the price list
                // must have a first entry, and both adapters must exist, since each is unwrapped
                // with !!. Cooperation and facility go through App's map builders, and the
                // workplace goes through getWorkSpaceValue.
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


                // callItem!! throws unless setCallItem has already delivered the list. A new item
                // comes back through onListenerCallItem.
                var order = activity?.let { DialogAddItemCall(it as AppCompatActivity, callItem!!, this) }
                activity?.supportFragmentManager?.let { fm ->

                    order?.show(fm, "")

                }
            }

            R.id.btnHelp -> {
                // Information-only dialog: its confirm button is hidden and its listener does
                // nothing.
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
                dialog.invisibleBtn()

                activity?.supportFragmentManager?.let {
                    dialog.show(it, "")
                }
            }

            R.id.btnOkSalary -> {
                // The label shows both bounds scaled back from 100000 units, joined by "-".
                binding.linDataEntry.salary.text = "${App.setMinSalary(minSalary * 100000)}-${App.setMinSalary(maxSalary * 100000)}"
                binding.linDataEntry.salary.isSelected = true
                step22Success = true
                openView(binding.linDataEntry.step24)
                binding.linDataEntry.step25.visibility = View.VISIBLE
                setChecked(binding.linDataEntry.icon9)


                // Salary is saved in 100000 units, plus the formatted title.
                db.insertAD("min_salary", minSalary)
                db.insertAD("max_salary", maxSalary)
                db.insertAD("salary_title", "${App.setMinSalary(minSalary * 100000)}-${App.setMinSalary(maxSalary * 100000)}")
            }

            R.id.btnOkCooperation -> {

                // Cooperation needs at least one selected option.
                if (selectedListCooperation.isEmpty()) {
                    CustomToast.show("لطفا یه گزینه رو انتخاب کنید")
                    return
                }

                var position = ""
                // The ids are collected into a JSONArray, so selections with ids 2 and 5 are saved
                // as "[2,5]", alongside the joined names.
                val index = JSONArray()
                for (n in 0 until selectedListCooperation.size) {
                    index.put(selectedListCooperation[n].id)
                    position += selectedListCooperation[n].name
                    if (selectedListCooperation.size > 1 && n != selectedListCooperation.size - 1) {
                        position += " - "
                    }
                }
                binding.linDataEntry.txtCooperation.text = position
                db.insertAD("coopration_type", index.toString())
                db.insertAD("coopreration_type_title", position)

                binding.linDataEntry.txtCooperation.isSelected = true
                step8Success = true
                openView(binding.linDataEntry.step10)
                setChecked(binding.linDataEntry.icon3)
            }

            R.id.btnOkFacility -> {

                // Facility may be confirmed with nothing selected. The flag is still set, and an
                // empty "[]" is saved.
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


                // With no selection, the title becomes the no-facilities sentence instead of an
                // empty string.
                if (selectedListFacility.isEmpty()) {
                    position = "فاقد تسهیلات و مزایا"
                }
                binding.linDataEntry.txtOkFacility.text = position
                binding.linDataEntry.txtOkFacility.isSelected = true

                db.insertAD("facility", index.toString())
                db.insertAD("facility_title", position)

            }


            R.id.btnOkDescription -> {
                // Confirming the description ends the data stage and switches to mobile entry,
                // stage 2.
                description = binding.linDataEntry.edtDescription.text.toString()
                binding.linDataEntry.txtOkDescription.text = binding.linDataEntry.edtDescription.text.toString()

                binding.linDataEntry.txtOkDescription.isSelected = true

                setChecked(binding.linDataEntry.icon12)

                App.hideKeyboard(activity)
                App.nextStep(binding.stepBar, 2)
                binding.linDataEntry.root.visibility = View.GONE
                binding.linMobileEntry.root.visibility = View.VISIBLE
                stepCount = 2

                // The description is saved exactly as typed, without trimming.
                db.insertAD("description", binding.linDataEntry.edtDescription.text.toString())

            }
        }

    }

    /**
     * Workplace value sent with the ad: the typed text in the hand-typed case, otherwise a
     * bracketed id list built from districts.
     */
    private fun getWorkSpaceValue(): String {
        return if (userInputDistrictInEditText) {
            binding.linDataEntry.edtWorkplaceRange.text.toString()
        } else {
            var value = ""
            districts?.let { districts ->
                for (district in districts) {
                    // "Whole city" replaces any districts collected so far
                    if (district.districtName == "کل شهر") {
                        value = ",${district.id}"
                        break
                    } else {
                        value = "$value,${district.id}"
                    }
                }
                // substring(1) drops the leading comma. Districts with ids 4 and 7 give ",4,7" and
                // then "[4,7]". A whole-city district with id 9 gives "[9]".
                val formatValue = value.substring(1)
                value = "[$formatValue]"
                return value
            }
            // Reached only when districts is null, which yields "".
            value
        }
    }

    private fun checkMobileNumber(number: String): Boolean {
        // Accepts exactly 11 digits beginning with 09.
        val regexStr = "^[0][9][0-9]{9}$"
        return number.matches(regexStr.toRegex())
    }

    /**
     * The number was accepted: the phone button is restored and the code-entry panel is shown.
     */
    override fun changePhoneSuccess() {
        restorePhoneButton()
        binding.linMobileEntry.linPhone.visibility = View.GONE
        binding.linMobileEntry.linVerificationCode.visibility = View.VISIBLE
    }

    /**
     * Phone change refused or failed: re-enables the phone button so the number can be sent again.
     */
    override fun changePhoneError(message: String) {
        CustomToast.show(message)
        restorePhoneButton()
    }

    /**
     * Returns the phone button to its enabled accent look and hides its loader.
     */
    private fun restorePhoneButton() {
        activity?.let { activity ->
            binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorAccent
                )
            )
        }
        binding.linMobileEntry.btnOkPhone.isEnabled = true
        binding.linMobileEntry.loaderBtnOkPhone.visibility = View.GONE
    }

    /**
     * The code was accepted. The new number becomes mobile, the inputs are cleared, the code
     * button is restored and the summary stage is filled and shown.
     */
    override fun confirmCodeSuccess() {
        binding.linMobileEntry.linPhone.visibility = View.VISIBLE
        binding.linMobileEntry.linVerificationCode.visibility = View.GONE

        // The number is read before the field is cleared on the next line, otherwise it would be
        // lost.
        mobile = binding.linMobileEntry.edtGetPhone.text.toString()
        binding.linMobileEntry.edtGetPhone.setText("")
        binding.linMobileEntry.edtGetCode.setText("")

        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        activity?.let { activity ->
            binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.colorAccent
                )
            )
        }
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE

        App.nextStep(binding.stepBar, 3)
        binding.linMobileEntry.root.visibility = View.GONE

        binding.linShowStatusPayment.root.visibility = View.VISIBLE
        stepCount = 3

        //show data
        binding.linShowStatusPayment.title.text = title
        // Fills the same summary fields as btnNextStep, from the same fragment state.
        binding.linShowStatusPayment.txtProvinceStatus.text = provinceTitle + districtTitle
        binding.linShowStatusPayment.txtHoursWorkType.text = hoursWork
        if (hoursWork.isNullOrEmpty()) {
            binding.linShowStatusPayment.txtHoursWorkType.text = "ساعت کاری وارد نکرده اید"
        }
        binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle
        var cooperationValue = ""
        for (i in selectedListCooperation.indices) {
            cooperationValue += selectedListCooperation[i].name
            if (selectedListCooperation.size > 1 && i != selectedListCooperation.size - 1) {
                cooperationValue += " - "
            }
        }
        binding.linShowStatusPayment.txtCooperationType.text = cooperationValue
        binding.linShowStatusPayment.txtGender.text = genderTitle
        binding.linShowStatusPayment.txtAge.text = "بین $minAge سال تا $maxAge سال"
        binding.linShowStatusPayment.txtMarital.text = maritalTitle
        binding.linShowStatusPayment.txtEducation.text = educationTitle
        binding.linShowStatusPayment.txtMilitary.text = militaryServiceTitle
        binding.linShowStatusPayment.txtSalary.text =
            "بین ${App.separateAmount(minSalary * 100000)} تومان تا ${App.separateAmount(
                maxSalary * 100000
            )} تومان"

        var valueFacility = ""
        for (i in selectedListFacility.indices) {
            valueFacility = valueFacility.plus(selectedListFacility[i].name)
            if (selectedListFacility.size > 1 && i != selectedListFacility.size - 1) {
                valueFacility += " - "
            }
        }
        if (selectedListFacility.isEmpty()) {
            valueFacility = "فاقد تسهیلات و مزایا"
        }
        binding.linShowStatusPayment.txtFacility.text = valueFacility

        // An empty description hides its section instead of showing blank text.
        if (description.isNotEmpty()) {
            binding.linShowStatusPayment.txtDescription.text = description
        } else {
            binding.linShowStatusPayment.linDescription.visibility = View.GONE
        }
    }

    /**
     * The code was rejected: the message is shown and the code button is restored so the code can
     * be tried again.
     */
    override fun confirmCodeError(message: String) {
        CustomToast.show(message)
        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        activity?.let { activity ->
            binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
                ContextCompat.getColor(
                    activity, R.color.colorAccent
                )
            )
        }
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE
    }

    /**
     * Hides the loader and reveals the data-entry stage. The list is kept for the add-call-item
     * dialog.
     */
    override fun setCallItem(data: List<CallItem>) {
        binding.loaderLottie.visibility = View.GONE
        binding.linDataEntry.root.visibility = View.VISIBLE
        callItem = data
    }

    override fun getCallItemError() {
        // The form stays behind the loader, and a tap on the loader asks for the call items again.
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        // One-shot retry. The listener removes itself before calling getData, so repeated taps
        // cannot stack requests.
        binding.loaderLottie.setOnClickListener {
            binding.loaderLottie.setOnClickListener(null)
            presenter.getData()
        }
    }

    /**
     * Applies the city-sheet result. It records ids and titles, decides whether the workplace is
     * typed or district-based, updates the labels and saves the choice.
     */
    override fun onClickSelectCity(
        province: Province,
        city: Province,
        districts: ArrayList<District>?,
        isSelectAllCity: Boolean
    ) {
        App.hideKeyboard(activity)
        cityID = city.id!!
        provinceID = province.id
        cityTitle = city.name
        // provinceTitle holds "province، city". districtTitle is appended to it in the summary.
        provinceTitle = province.name + "، " + city.name
        this.districts = districts
        binding.linDataEntry.txtBtnSelectCity.text = activity?.resources?.getString(R.string.edit)
        binding.linDataEntry.txtCity.text = province.name + "، " + city.name + " " + getWorkPlaceText(districts)
        binding.linDataEntry.txtProvince.text = province.name + "، " + city.name + " " + getWorkPlaceText(districts)
        binding.linDataEntry.txtProvince.isSelected = true

        binding.linDataEntry.txtCity.visibility = View.VISIBLE

        // Typed workplace is needed only when the whole city was not chosen and no district was
        // picked.
        userInputDistrictInEditText = !isSelectAllCity && (districts == null || districts.isEmpty())
        binding.linDataEntry.enterWorkplaceRange.visibility =
            if (userInputDistrictInEditText) View.VISIBLE else View.GONE

        // Advances past the city section at once only when workplace text already exists and the
        // typed case is not active. Otherwise btnOkWorkPlace advances it.
        if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isNotEmpty() && !userInputDistrictInEditText) {
            step4Success = true
            openView(binding.linDataEntry.step6)
            setChecked(binding.linDataEntry.iconCity)
        }

        // Districts are saved as JSON with an empty typed workplace. The typed case saves an empty
        // district list instead.
        if (!userInputDistrictInEditText) {
            db.insertAD("work_place_distract", gson.toJson(districts))
            db.insertAD("work_place", "")

            districtTitle = getWorkPlaceText(districts)
        } else {

            districtTitle = binding.linDataEntry.edtWorkplaceRange.text.toString().trim()

            db.insertAD("work_place_distract", "[]")
        }

        // cityID was set from city.id!! above. provinceID!! throws if the province has no id.
        db.insertAD("city", cityID!!)
        db.insertAD("province", provinceID!!)

        db.insertAD("province_title", province.name + "، " + city.name)
    }

    /**
     * Removes the first option with a matching id. The break stops the walk right after the
     * removal, before the shifted indices matter.
     */
    override fun onClickRemoveCooperation(id: Int) {
        for (i in  selectedListCooperation.indices){
            if(selectedListCooperation[i].id!=null && selectedListCooperation[i].id!!.toInt() == id){
                selectedListCooperation.removeAt(i)
                break
            }
        }
    }

    /**
     * Marital, gender, education and military callbacks follow one pattern: keep the id and name,
     * update the label, set the flag, open the next panel, tick the icon and save both values.
     */
    override fun onClickMarital(model: Marital) {
        maritalTitle = model.name
        maritalID = model.id

        binding.linDataEntry.marital.text = model.name
        binding.linDataEntry.marital.isSelected = true

        step14Success = true
        openView(binding.linDataEntry.step16)
        setChecked(binding.linDataEntry.icon6)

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

    /**
     * Same first-match removal as for cooperation, on the facility list.
     */
    override fun onClickRemoveFacility(id: Int) {
        for (i in  selectedListFacility.indices){
            if(selectedListFacility[i].id!=null && selectedListFacility[i].id!!.toInt() == id){
                selectedListFacility.removeAt(i)
                break
            }
        }
    }

    override fun onIndexChange(seekBar: RangeSeekBar?, leftVal: Int, rightVal: Int) {

        // Bar offsets are added back to the session minimum. With a minimum of 1,000,000, a left
        // value of 500,000 gives 1,500,000, which is stored below as 15.
        val minSalary = (SessionManager.getInstance().getString("minSalary").toInt()) + leftVal
        val maxSalary = SessionManager.getInstance().getString("minSalary").toInt() + rightVal

        binding.linDataEntry.txtMinSalary.text = App.setMinSalary(minSalary)
        binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(maxSalary)

        this.minSalary = minSalary / 100000
        // The upper value is capped at the session maximum before being divided into 100000 units.
        if (maxSalary > SessionManager.getInstance().getString("maxSalary").toInt())
            this.maxSalary = SessionManager.getInstance().getString("maxSalary").toInt() / 100000
        else
            this.maxSalary = maxSalary / 100000
    }

    /**
     * The age label and the summary text are built from the sheet's min and max, which are kept
     * and saved.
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

    // Goes back one step; returns false when already on the first step.
    fun checkStepCount(): Boolean {
        // Returns true after stepping back one stage. false on stage 1 lets the caller handle back
        // itself.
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

    /**
     * Checks the first radio and unchecks the second, so exactly one of the pair stays checked.
     */
    private fun checkedRadioButton(radioOne: RadioButton, radioTwo: RadioButton) {
        radioOne.isChecked = true
        radioTwo.isChecked = false
    }

    /**
     * Marks a section as done: padding is removed, the icon is tinted with the primary colour when
     * activity is set, and the check image is shown.
     */
    private fun setChecked(img: ImageView) {
        img.setPadding(0, 0, 0, 0)
        if (activity != null)
            img.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))

        img.setImageResource(R.drawable.ic_checked)
    }

    /**
     * Accordion behaviour: every panel from step2 to step27 is hidden and then only the given one
     * is shown.
     */
    private fun openView(view: View) {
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

    /**
     * Job-category sheet result. value is what the labels show, while jobCategory is kept as the
     * title used in the summary.
     */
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
        step6Success = true
        openView(binding.linDataEntry.step8)
        setChecked(binding.linDataEntry.icon2)


        // Saves the category id, the work experience id and the displayed label.
        db.insertAD("category", this.subJobCategoryID!!)
        db.insertAD("work_experience", this.workExperienceID!!)
        db.insertAD("category_title", value)
    }


    override fun sendAdvertisingSuccess(id: Int) {
        // Hands the server-side ad id to the host, which switches fragments.
        onClick!!.changeFragment(id)
    }

    /**
     * On failure the loader and send button are hidden and the snack bar appears. Its retry action
     * calls retry.
     */
    override fun sendAdvertisingUnSuccess() {
        binding.linShowStatusPayment.loaderSend.visibility = View.GONE
        binding.linShowStatusPayment.btnSendAdvertising.visibility = View.GONE
        binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.VISIBLE


        App.showSnackBar(binding.customSnackBar, this)

    }

    /**
     * Restores the send button, hides the snack bar and resends the same arguments as
     * btnSendAdvertising.
     */
    override fun retry() {
        binding.linShowStatusPayment.btnSendAdvertising.visibility = View.VISIBLE
        App.hideSnackBar(binding.customSnackBar)

        binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
        binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE

        if (this::presenter.isInitialized)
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
                description,
                mobile,
                cityID!!,
                provinceID!!,
                db.getPrice()[0].value!!,
                adapterCallItem!!.list,
                adapterHourWork!!.listData,
                getWorkSpaceValue()
            )
    }

    override fun onListenerCallItem(callItem: CallItem) {
        // Appends a call item returned from DialogAddItemCall.
        adapterCallItem!!.addItem(callItem)
    }

    override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
        // Starts dragging the pressed call-item row through the attached touch helper.
        touchHelper!!.startDrag(viewHolder)
    }

    override fun onClickDeleteHourWork(
        model: HourWorkItem,
        txtBtn: View,
        btnLoader: View
    ) {
        // Removes the row from the adapter's list. hoursWork and the label change only on the next
        // confirm.
        adapterHourWork!!.removeItem(model)
    }

    override fun onClickHourWork(hourWork: HourWorkItem) {
        // Appends the row from HourWorkBottomSheet. The summary text changes only when
        // btnOkHoursWork rebuilds it.
        adapterHourWork!!.addHourWork(hourWork)
    }
}

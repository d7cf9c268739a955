/*
 * Drives a three-page form for composing a job advertisement. The first page is an accordion of
 * numbered sections: title, job category, city, cooperation type, gender, age, marital status,
 * education, military service, facilities, salary and description. The second page collects
 * contact items and an optional phone change with code verification, and the third shows a summary
 * before sending. Each section's handler stores its value in fields, writes it through
 * DbHelper.insertAD, marks its icon with setChecked and opens the next section with openView; on
 * start, checkAD replays the values read back from db.ad. Network work goes through
 * AdvertisementRegistrationModel, which answers through the AdvertisementRegistrationView
 * callbacks, and stepCount records the visible page so checkStepCount can step back.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.page

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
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

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.AD
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Price
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterCooperationRegister
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterFacilityRegister
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.page.employer.fragment.advertisement_registration.bottom_sheet.BottomSheetAge
import ir.ixviren.android.page.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.page.employer.fragment.advertisement_registration.mvp.AdvertisementRegistrationModel
import ir.ixviren.android.page.employer.fragment.advertisement_registration.mvp.AdvertisementRegistrationView
import ir.ixviren.android.widget.MyGrid

import kotlinx.android.synthetic.main.fragment_advertisement_registration.*

import org.json.JSONArray

/**
 * Implements the listener interfaces of the adapters, bottom sheets, dialog, snack bar and
 * presenter, so every choice made anywhere in the form comes back to this one object. Most
 * handlers dereference activity with !!, and only the two-argument constructor sets it.
 */
class AdvertisementRegistrationFragment : Fragment, View.OnClickListener,
    SelectCityBottomSheet.OnClickOkBottomSheet,
    AdvertisementRegistrationView, JobCategoryBottomSheet.OnClickItem,
    AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterGender.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, AdapterMarital.OnClickItem,
    AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem,
    CustomSnackBar.SnackBarView, MyApp.ErrorServer, DialogAddItemCall.OnListener, AdapterCallItem.OnListener {

    /**
     * Host activity, used as the Context for adapters and colours and for its
     * supportFragmentManager when showing sheets and dialogs; null when the no-argument
     * constructor is used.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Receives changeFragment with the new advertisement's id once sending succeeds.
     */
    private var onClick: OnClick? = null
    /**
     * Set by onClickSelectCity or by checkAD; the send and retry paths dereference cityID and
     * provinceID with !!, so a city has to be chosen before sending.
     */
    private var provinceID: Int? = null
    private var cityID: Int? = null
    private var provinceTitle: String? = null
    private var cityTitle: String? = null
    /**
     * Created in onViewCreated; every request (call items, phone change, code check, send) goes
     * through it.
     */
    private var presenter: AdvertisementRegistrationModel? = null
    private var title: String? = null
    private var subJobCategoryID: Int? = null
    private var workExperienceID: Int? = null
    private var genderID: Int? = null
    private var educationID: Int? = null
    private var militaryServiceID: Int? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var genderTitle: String? = null
    private var subJobCategoryTitle: String? = null
    private var educationTitle: String? = null
    private var militaryServiceTitle: String? = null
    /**
     * Completion flags read by the step header cases of onClick: tapping a header opens its
     * section only when the flag checked there is true. Each flag is set either by a handler when
     * a value is confirmed or by checkAD when replaying the stored values.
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
    /**
     * Number sent with the advertisement; it starts as the resume's mobile and is replaced by the
     * verified number in confirmCodeSuccess.
     */
    private var mobile = ""
    private var description = ""
    /**
     * Salary bounds are seek bar indexes, not amounts: every label and the summary multiply them
     * by 100000, so the defaults 1 and 100 display as 100000 and 10000000.
     */
    private var maxSalary = 100
    private var minSalary = 1
    /**
     * Current age range; handed to BottomSheetAge when it opens and sent with the advertisement.
     */
    private var maxAge = 50
    private var minAge = 18
    /**
     * Visible page: 1 is data entry, 2 is contact entry, 3 is the summary; checkStepCount reads it
     * to go back one page.
     */
    private var stepCount = 1
    private var db = DbHelper()
    /**
     * Selected cooperation types and facilities, handed to their adapters at construction, filled
     * from stored ids by checkAD, shrunk by the remove callbacks, and read when building titles,
     * ids and the send request.
     */
    private var selectedListCooperation = ArrayList<Cooperation>()
    private var selectedListFacility = ArrayList<Facility>()
    private var ad: AD? = null
    /**
     * Holds the contact items the user added; its list is sent in its current order and must be
     * non-empty before btnNextStep moves on.
     */
    private var adapterCallItem: AdapterCallItem? = null
    /**
     * Call item types from setCallItem; null until that callback runs, and btnAddItemCall
     * dereferences it with !!.
     */
    private var callItem: List<CallItem>? = null
    /**
     * Attached to recCallItem in onViewCreated; onSelectListener uses it to start a drag from a
     * row.
     */
    private var touchHelper: ItemTouchHelper? = null


    /**
     * Sets the host activity and the listener that onViewCreated, the handlers and
     * sendAdvertisingSuccess dereference.
     */
    constructor(activity: AppCompatActivity, onClick: OnClick) {
        this.activity = activity
        this.onClick = onClick
    }

    /**
     * Leaves activity and onClick null.
     */
    constructor()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The synthetic view accessors used below only resolve once this view exists, so all view
        // wiring is done in onViewCreated.
        return inflater.inflate(R.layout.fragment_advertisement_registration, container, false)

    }

    /**
     * Builds the form in a fixed order: presenter, grid layouts, mobile number, draft replay,
     * empty call item list, first request, click listeners, title counter, choice adapters, radio
     * listeners and drag helper. checkAD runs before the facility and cooperation adapters are
     * built, so the lists it fills are the ones they receive.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mainLayout.visibility = View.VISIBLE

        presenter = AdvertisementRegistrationModel(this)


        // Column counts: military service uses two columns, the other choice grids use three.
        recEducation.layoutManager = MyGrid(activity!!, 3)
        recMilitaryService.layoutManager = MyGrid(activity!!, 2)
        recFacility.layoutManager = MyGrid(activity!!, 3)
        recCooperation.layoutManager = MyGrid(activity!!, 3)
        recMaritalStatus.layoutManager = MyGrid(activity!!, 3)
        recGender.layoutManager = MyGrid(activity!!, 3)

        txtMobile.text = db.userResume.mobile
        // Requires the stored resume to have a mobile number; this is the default contact number.
        mobile = db.userResume.mobile!!

        ad = db.ad

        // Only a stored draft with a non-null title is replayed, and checkAD relies on ad being
        // non-null past this check.
        if (ad?.title != null) {
            checkAD()
        }

        // The call item list starts empty each time; contact items are not restored from the
        // draft.
        val list = ArrayList<CallItem>()
        adapterCallItem = AdapterCallItem(activity!!, list, this)
        recCallItem.adapter = adapterCallItem
        recCallItem.isNestedScrollingEnabled = false

        // Answered by setCallItem, which hides the loader and reveals linDataEntry, or by
        // getCallItemError, which leaves the form hidden.
        presenter!!.getData()

        step1.setOnClickListener(this)
        step3.setOnClickListener(this)
        step5.setOnClickListener(this)
        step7.setOnClickListener(this)
        step9.setOnClickListener(this)
        step11.setOnClickListener(this)
        step13.setOnClickListener(this)
        step15.setOnClickListener(this)
        step17.setOnClickListener(this)
        step19.setOnClickListener(this)
        step21.setOnClickListener(this)
        step23.setOnClickListener(this)
        btnOkTitle.setOnClickListener(this)
        btnJobCategory.setOnClickListener(this)
        btnOkSalary.setOnClickListener(this)
        btnOkDescription.setOnClickListener(this)
        txtAge.setOnClickListener(this)
        linRadioPhone.setOnClickListener(this)
        radioPhone.setOnClickListener(this)
        radioChangePhone.setOnClickListener(this)
        linRadioChangePhone.setOnClickListener(this)
        btnOkPhone.setOnClickListener(this)
        btnEditPhone.setOnClickListener(this)
        btnOkVerificationCode.setOnClickListener(this)
        btnOk.setOnClickListener(this)
        seekBarSalary.setOnRangeBarChangeListener(this)
        btnSendAdvertising.setOnClickListener(this)
        btnSelectCity.setOnClickListener(this)
        btnOkCooperation.setOnClickListener(this)
        btnOkFacility.setOnClickListener(this)
        btnAddItemCall.setOnClickListener(this)
        btnNextStep.setOnClickListener(this)

        // Live character counter for the title. For example, 35 characters shows "5/40" in red and
        // 20 characters shows "20/40" in the accent colour.
        edtTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val txt = s.toString()
                // Red from 32 characters onward, that is when 8 or fewer of the 40 remain.
                if (txt.length > 31) {
                    txtCount.setTextColor(ContextCompat.getColor(activity!!, R.color.redLight))
                } else {
                    txtCount.setTextColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
                }
                txtCount.text = "${40 - txt.length}/40"
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Each single-choice adapter gets the stored id so that option starts selected, or -1 when
        // nothing was stored, which matches no option id.
        if (ad?.education != null) {
            val adapterEducation = AdapterEducation(
                activity!!,
                db.education,
                ad?.education!!,
                this
            )
            recEducation.adapter = adapterEducation
        } else {
            val education = db.education
            val adapterEducation = AdapterEducation(
                activity!!,
                education,
                -1,
                this
            )
            recEducation.adapter = adapterEducation
        }

        val militaryService = db.militaryService

        // remove military services 13, 36 and 37 from the list
        for (i in (militaryService.size - 1).downTo(0)) {
            // Iterating from the last index down means removeAt only shifts entries that were
            // already visited, so no entry is skipped.
            if (militaryService[i].id == 13 || militaryService[i].id == 36 || militaryService[i].id == 37) {
                militaryService.removeAt(i)
            }
        }

        if (ad?.military != null) {
            val adapterMilitaryService = AdapterMilitaryService(
                activity!!,
                militaryService,
                ad?.military!!,
                this
            )
            recMilitaryService.adapter = adapterMilitaryService
        } else {
            val adapterMilitaryService = AdapterMilitaryService(
                activity!!,
                militaryService,
                -1,
                this
            )
            recMilitaryService.adapter = adapterMilitaryService
        }

        // The facility and cooperation adapters take the selected lists, which checkAD may already
        // have filled.
        val adapterFacility = AdapterFacilityRegister(
            activity!!,
            db.facility,
            selectedListFacility,
            this
        )

        recFacility.adapter = adapterFacility

        val adapterCooperation = AdapterCooperationRegister(
            activity!!,
            db.cooperation,
            selectedListCooperation,
            this
        )
        recCooperation.adapter = adapterCooperation


        if (ad?.marital != null) {
            val adapterMarital = AdapterMarital(
                activity!!,
                db.marital,
                ad?.marital!!,
                this
            )
            recMaritalStatus.adapter = adapterMarital
        } else {
            val adapterMarital = AdapterMarital(
                activity!!,
                db.marital,
                -1,
                this
            )
            recMaritalStatus.adapter = adapterMarital
        }

        if (ad?.gender != null) {
            val adapterGender = AdapterGender(
                activity!!,
                db.gender,
                ad?.gender!!,
                this
            )
            recGender.adapter = adapterGender
        } else {
            val adapterGender = AdapterGender(
                activity!!,
                db.gender,
                -1,
                this
            )
            recGender.adapter = adapterGender
        }

        // Both radio buttons get this same body, which branches on the id of the button that
        // fired. Picking the resume number resets mobile and shows btnOk; picking change shows
        // linPhone for a new number. CompoundButton only notifies on an actual state change, so
        // the isChecked writes in checkedRadioButton do not loop back here.
        radioChangePhone.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                if (compoundButton.id == R.id.radioPhone) {
                    radioChangePhone.isChecked = false
                    mobile = db.userResume.mobile!!
                    btnOk.visibility = View.VISIBLE
                    linPhone.visibility = View.GONE
                    checkedRadioButton(radioPhone, radioChangePhone)
                }

                if (compoundButton.id == R.id.radioChangePhone) {
                    radioPhone.isChecked = false
                    btnOk.visibility = View.GONE
                    linPhone.visibility = View.VISIBLE
                    checkedRadioButton(radioChangePhone, radioPhone)
                }
            }
        }

        radioPhone.setOnCheckedChangeListener { compoundButton, isChecked ->
            if (isChecked) {
                if (compoundButton.id == R.id.radioPhone) {
                    radioChangePhone.isChecked = false
                    mobile = db.userResume.mobile!!
                    btnOk.visibility = View.VISIBLE
                    linPhone.visibility = View.GONE
                    checkedRadioButton(radioPhone, radioChangePhone)
                }

                if (compoundButton.id == R.id.radioChangePhone) {
                    radioPhone.isChecked = false
                    btnOk.visibility = View.GONE
                    linPhone.visibility = View.VISIBLE
                    checkedRadioButton(radioChangePhone, radioPhone)
                }
            }
        }

        // Dragging in recCallItem reorders the adapter's list, which is the order sent with the
        // advertisement; AdapterCallItem must implement ItemMoveCallback.ItemTouchHelperContract
        // for this cast to succeed.
        val callback = ItemMoveCallback(adapterCallItem as ItemMoveCallback.ItemTouchHelperContract)
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(recCallItem)


    }


    /**
     * Replays a stored draft into fields, summary texts, completion flags and check icons. A
     * section counts as stored when its id or count is non-zero, or when its text or array is
     * non-empty. The !! on the cooperation array, description and age/salary values require those
     * parts of the draft to be non-null whenever this runs.
     */
    private fun checkAD() {
        if ( ad?.title?.length!! > 0 ){
            title = ad?.title
            txtTitle.text = ad?.title
            txtTitle.isSelected = true
            edtTitle.setText(ad?.title)
            step2Success = true
            setChecked(icon1)

        }

        // A non-zero category also restores the work experience id chosen with it.
        if( ad?.category != 0 ) {
            subJobCategoryID = ad?.category
            workExperienceID = ad?.workExperience
            subJobCategoryTitle = ad?.categoryTitle
            category.text = ad?.categoryTitle.toString()
            category.isSelected = true
            txtJobCategory.visibility = View.VISIBLE
            txtJobCategory.text = ad?.categoryTitle
            step4Success = true
            setChecked(icon2)
        }

        if( ad?.province != 0 ){
            cityID = ad?.city
            provinceID = ad?.province
            provinceTitle = ad?.provinceTitle
            txtProvince.text = ad?.provinceTitle
            // provinceTitle holds the combined "province، city" text that onClickSelectCity
            // stores, so it fills both labels here.
            txtCity.text = ad?.provinceTitle
            txtCity.visibility = View.VISIBLE
            txtProvince.isSelected = true
            step4Success = true
            setChecked(iconCity)
        }

        // Cooperation types are stored as a JSON array of ids, as written by btnOkCooperation.
        // Each id is cast to Int and rebuilt into a Cooperation, taking its name from the matching
        // db.cooperation entry; an id with no match keeps no name.
        if( ad?.cooperation?.length()!! > 0 ){
            val cooperation = ad?.cooperation!!
            val cooperationDB = db.cooperation
            for( j in 0 until cooperation.length() ){
                val cooperation2 = Cooperation()
                cooperation2.id = cooperation.get(j) as Int

                for( i in 0 until cooperationDB.size ) {
                    if (cooperationDB[i].id == cooperation.get(j)) {
                        cooperation2.name = cooperationDB[i].name
                        break
                    }
                }

                selectedListCooperation.add(cooperation2)

            }

            txtCooperation.text = ad?.cooperationTitle
            txtCooperation.isSelected = true
            step6Success = true
            setChecked(icon3)
        }

        if( ad?.gender != 0 ){
            genderID = ad?.gender
            genderTitle = ad?.genderTitle
            gender.text = ad?.genderTitle
            gender.isSelected = true
            step8Success = true
            setChecked(icon4)
        }

        // A non-zero minimum age means both bounds and the age title were stored together by
        // onClickAge.
        if( ad?.minAge != 0 ){
            minAge = ad?.minAge!!
            maxAge = ad?.maxAge!!
            age.text = ad?.age
            txtAge.text = ad?.age
            age.isSelected = true
            step10Success = true
            setChecked(icon5)
        }

        if( ad?.marital != 0 ) {
            maritalID = ad?.marital
            maritalTitle = ad?.maritalTitle
            marital.text = ad?.maritalTitle
            marital.isSelected = true
            step12Success = true
            setChecked(icon6)
        }

        if( ad?.education != 0 ) {
            educationID = ad?.education
            educationTitle = ad?.educationTitle
            education.text = ad?.educationTitle
            education.isSelected = true
            step14Success = true
            setChecked(icon7)
        }

        if( ad?.military != 0 ) {
            militaryServiceID = ad?.military
            militaryServiceTitle = ad?.militaryTitle
            txtOkMilitary.text = ad?.militaryTitle
            txtOkMilitary.isSelected = true
            step18Success = true
            setChecked(icon8)
        }

        // Restores the seek bar to the stored indexes and relabels it. For example, a stored
        // minimum of 3 is shown through setMinSalary(300000).
        if( ad?.minSalary != 0 ) {
            minSalary = ad?.minSalary!!
            maxSalary = ad?.maxSalary!!
            salary.text = ad?.salary!!
            salary.isSelected = true

            seekBarSalary.setLeftIndex(ad?.minSalary!!)
            seekBarSalary.setRightIndex(ad?.maxSalary!!)
            txtMinSalary.text = MyApp.setMinSalary(ad?.minSalary!! * 100000)
            txtMaxSalary.text = MyApp.setMaxSalary(ad?.maxSalary!! * 100000)

            step20Success = true
            setChecked(icon9)

        }

        if( step16Success ){
            step18Success = true
            setChecked(icon9)
        }

        // Runs when the selected facility list already has entries or when step18Success is set,
        // which in this method comes from a non-zero military value. It requires ad.facility to be
        // non-null and rebuilds each stored id with its name from db.facility.
        if( selectedListFacility.isNotEmpty() || step18Success ){
            val facility = ad?.facility!!
            val facilityDB = db.facility
            for( j in 0 until facility.length() ){
                val  facilityModel = Facility()
                facilityModel.id = facility.get(j) as Int

                for( i in 0 until facilityDB.size ){
                    if( facilityDB[i].id == facility.get(j) ){
                        facilityModel.name = facilityDB[i].name
                        break
                    }
                }

                selectedListFacility.add(facilityModel)
            }
            txtOkFacility.setText(ad?.facilityTitle)
            txtOkFacility.isSelected = true
            step16Success = true
            setChecked(icon10)
        }

        // The draft's description must be non-null here; a non-empty one fills both the summary
        // label and the edit box.
        if( ad?.description!!.length > 0 ){
            description = ad?.description!!
            txtOkDescription.setText(ad?.description)
            txtOkDescription.isSelected = true
            edtDescription.setText(ad?.description)
            setChecked(icon11)
        }

    }

    /**
     * Single dispatcher for every registered view. A section's confirm case validates its input,
     * updates fields and summary text, writes the value with insertAD, marks the section's icon
     * and opens the next section. Cases that open sheets or fail validation return early.
     */
    override fun onClick(v: View) {
        when (v.id) {


//Title ------------------------------------------------------------------------------ //
            R.id.btnOkTitle -> {
                // Blank or whitespace-only titles are rejected, but the stored title is the
                // untrimmed text.
                val txt = edtTitle.text.toString()
                if (txt.trim().isEmpty()) {
                    CustomToast.show("لطفا عنوان آگهی را وارد کنید")
                    return
                }

                MyApp.hideKeyboard(activity!!)
                title = edtTitle.text.toString()

                txtTitle.text = edtTitle.text.toString()
                txtTitle.isSelected = true

                step2Success = true
                openView(step4)
                setChecked(icon1)

                // The no-argument insertAD runs before the first field write when the loaded draft
                // had no title. ad is not reloaded in this class, so the check gives the same
                // answer on every later title confirm.
                if(ad?.title == null )
                    db.insertAD()

                db.insertAD("title", title!!)

                return
            }

//Job Category ------------------------------------------------------------------------------ //

            R.id.btnJobCategory -> {
                // The sheet reports its choice through onClickJobCategory.
                val btm = JobCategoryBottomSheet(this)
                btm.show(activity!!.supportFragmentManager, "dialog")
                return
            }

//Phone ------------------------------------------------------------------------------ //

            R.id.radioPhone, R.id.linRadioPhone -> {

                // Taps on the radio or its row mirror the checked listeners from onViewCreated.
                mobile = db.userResume.mobile!!
                btnOk.visibility = View.VISIBLE
                linPhone.visibility = View.GONE
                checkedRadioButton(radioPhone, radioChangePhone)
            }

            R.id.radioChangePhone, R.id.linRadioChangePhone -> {

                btnOk.visibility = View.GONE
                linPhone.visibility = View.VISIBLE
                checkedRadioButton(radioChangePhone, radioPhone)
            }

//Change Mobile ------------------------------------------------------------------------------ //

            R.id.btnOkPhone -> {

                // Checks run in order: empty input, then length and format, then equality with the
                // current resume number; the first failure shows a toast and stops.
                if (edtGetPhone.text.toString().isEmpty()) {
                    val text = resources.getString(R.string.pleaseEnterYourPhone)
                    CustomToast.show(text)
                    return
                }

                // checkMobileNumber needs exactly 11 characters: a leading "09" followed by nine
                // digits. It is applied to the untrimmed text, so surrounding spaces fail it even
                // when the trimmed length passes.
                if (edtGetPhone.text.toString().trim().length < 11 || !checkMobileNumber(edtGetPhone.text.toString())) {
                    CustomToast.show("لطفا شماره تماس خود را به صورت صحیح وارد کنید")
                    return
                }

                if (edtGetPhone.text.toString().trim() == db.userResume.mobile){
                    CustomToast.show("شماره تماس وارد شده تکراری میباشد")
                    return
                }

                // The button stays disabled with its loader showing until changePhoneSuccess or
                // changePhoneError re-enables it.
                btnOkPhone.setCardBackgroundColor(Color.WHITE)
                btnOkPhone.isEnabled = false
                loaderBtnOkPhone.visibility = View.VISIBLE
                // The answer arrives in changePhoneSuccess or changePhoneError.
                presenter?.changePhone(edtGetPhone.text.toString())

            }

//Confirm Mobile ------------------------------------------------------------------------------ //

            R.id.btnOkVerificationCode -> {

                // Uses the same disable-and-loader pattern as the phone button; confirmCodeSuccess
                // or confirmCodeError restores it. The number is read again from edtGetPhone,
                // which changePhoneSuccess hides but does not clear, so it still holds the number
                // that received the code.
                btnOkVerificationCode.isEnabled = false
                btnOkVerificationCode.setCardBackgroundColor(Color.WHITE)
                loaderBtnOkConfirmCode.visibility = View.VISIBLE
                MyApp.hideKeyboard(activity!!)
                presenter?.confirmCode(edtGetPhone.text.toString(), edtGetCode.text.toString())

            }

            // Returns to number entry with the code cleared; the typed number stays for editing.
            R.id.btnEditPhone -> {
                edtGetCode.setText("")
                linPhone.visibility = View.VISIBLE
                linVerificationCode.visibility = View.GONE
            }

//City ------------------------------------------------------------------------------ //

            R.id.btnSelectCity -> {

                // The sheet reports the chosen province and city through onClickSelectCity.
                val btm = SelectCityBottomSheet(this)
                btm.show(activity!!.supportFragmentManager, "dialog")
                return
            }

//Age ------------------------------------------------------------------------------ //

            R.id.txtAge -> {

                // Opens with the current bounds; the choice comes back through onClickAge. The
                // local name shadows the txtAge view inside this case.
                val txtAge = BottomSheetAge(this, minAge, maxAge)
                txtAge.show(activity!!.supportFragmentManager, "dialog")
                return
            }

//Cooperation ------------------------------------------------------------------------------ //

            R.id.btnOkCooperation -> {

                // At least one cooperation type is required.
                if (selectedListCooperation.isEmpty()) {
                    CustomToast.show("لطفا یه گزینه رو انتخاب کنید")
                    return
                }

                var cooperationTitle = ""

                val idArray = JSONArray()

                // Collects ids into a JSON array and joins names with " - " between entries. For
                // example, names A, B and C give "A - B - C", and a single name gives just that
                // name.
                for (i in 0 until selectedListCooperation.size) {
                    idArray.put(selectedListCooperation[i].id);
                    cooperationTitle += "${selectedListCooperation[i].name}"

                    if (selectedListCooperation.size > 1 && i != selectedListCooperation.size - 1)
                        cooperationTitle += " - "

                }

                txtCooperation.text = cooperationTitle
                db.insertAD("coopration_type", idArray.toString())
                db.insertAD("coopreration_type_title", cooperationTitle)
                txtCooperation.isSelected = true
                step8Success = true
                openView(step10)
                setChecked(icon3)

                return

            }

//Facility ------------------------------------------------------------------------------ //

            R.id.btnOkFacility -> {

                // An empty selection is accepted: it stores "[]" and shows the fixed no-facilities
                // text instead of names.
                step20Success = true
                openView(step22)
                setChecked(icon10)

                var facilityTitle = ""

                val idArray = JSONArray()

                for (i in 0 until selectedListFacility.size) {
                    idArray.put(selectedListFacility[i].id)
                    facilityTitle += selectedListFacility[i].name

                    if (selectedListFacility.size > 1 && i != selectedListFacility.size - 1)
                        facilityTitle += " - "

                }

                if (selectedListFacility.isEmpty())
                    facilityTitle = "فاقد تسهیلات و مزایا"

                txtOkFacility.text = facilityTitle
                txtOkFacility.isSelected = true

                db.insertAD("facility", idArray.toString())
                db.insertAD("facility_title", facilityTitle)
            }

//Salary ------------------------------------------------------------------------------ //

            R.id.btnOkSalary -> {

                // Labels and the stored title use indexes times 100000, while the stored min and
                // max stay as indexes. For example, indexes 2 and 10 format 200000 and 1000000.
                salary.text = "${MyApp.setMinSalary(minSalary * 100000)}-${MyApp.setMaxSalary(maxSalary * 100000)}"
                salary.isSelected = true
                step22Success = true
                openView(step24)
                // openView hides step25, so it has to be shown again after opening step24.
                step25.visibility = View.VISIBLE
                setChecked(icon9)

                db.insertAD("min_salary", minSalary)
                db.insertAD("max_salary", maxSalary)
                db.insertAD("salary_title", "${MyApp.setMinSalary(minSalary * 100000)}-${MyApp.setMaxSalary(maxSalary * 100000)}")


            }

//Description ------------------------------------------------------------------------------ //

            R.id.btnOkDescription -> {
                // An empty description is accepted. This case is the only way from page 1 to page
                // 2, and it sets stepCount to 2 so checkStepCount can come back.
                description = edtDescription.text.toString()
                txtOkDescription.setText(edtDescription.text.toString())
                txtOkDescription.isSelected = true
                setChecked(icon11)
                MyApp.hideKeyboard(activity!!)
                MyApp.nextStep(stepBar, 2)
                linDataEntry.visibility = View.GONE
                linMobileEntry.visibility = View.VISIBLE
                stepCount = 2

                db.insertAD("description", edtDescription.text.toString());
            }

//Send Ad------------------------------------------------------------------------------ //

            R.id.btnSendAdvertising -> {

                // Sends the collected fields, the first db.price entry's value and the call items
                // in their current dragged order. The result arrives in sendAdvertisingSuccess or
                // sendAdvertisingUnSuccess.
                loaderSend.visibility = View.VISIBLE
                txtBtnSendAdvertising.visibility = View.GONE

                presenter?.addAdvertisment(
                    title,
                    subJobCategoryID,
                    workExperienceID,
                    MyApp.createCooperationMap(selectedListCooperation),
                    genderID,
                    minAge,
                    maxAge,
                    maritalID,
                    educationID,
                    militaryServiceID,
                    minSalary,
                    maxSalary,
                    MyApp.createFacilityMap(selectedListFacility),
                    description,
                    mobile,
                    cityID!!,
                    provinceID!!,
                    (db.price[0] as Price).value!!,
                    adapterCallItem!!.list
                )

            }

            R.id.btnAddItemCall -> {

                // The dialog lists the types from setCallItem and returns the new item through
                // onListenerCallItem.
                val dialog = DialogAddItemCall(activity!!, callItem!!, this)
                dialog.show(activity!!.supportFragmentManager, "")

            }

            R.id.btnNextStep -> {

                // Page 3 needs at least one contact item.
                if ( adapterCallItem!!.list.isEmpty() ){
                    val txt = "حداقل باید یک راه ارتباطی اضافه کنید"
                    CustomToast.show(txt)
                    return
                }

                // Moves to the summary page and fills it from the fields. confirmCodeSuccess
                // repeats this fill, except for the province label.
                MyApp.nextStep(stepBar, 3)
                linMobileEntry.visibility = View.GONE
                linShowStatusPayment.visibility = View.VISIBLE
                stepCount = 3

                title_.text = title
                txtCategory.text = subJobCategoryTitle
                txtProvinceStatus.text = provinceTitle

                var cooperationTitle = ""
                for( i in 0 until selectedListCooperation.size ){


                    cooperationTitle += "${selectedListCooperation[i].name}"


                    if ( selectedListCooperation.size > 1 && i != selectedListCooperation.size - 1 )
                        cooperationTitle += " - "


                }

                txtCooperationType.text = cooperationTitle

                txtGender.text = genderTitle
                txtAge_.text = "بین ${minAge} سال تا ${maxAge} سال"
                txtMarital.text = maritalTitle
                txtEducation.text = educationTitle
                txtMilitary.text = militaryServiceTitle

                txtSalary.text =
                "بین ${MyApp.separateAmount(minSalary * 100000)} تومان ${MyApp.separateAmount(maxSalary * 100000)} تومان"

                var facilityTitle = ""
                for( i in 0 until selectedListFacility.size ){

                    facilityTitle += "${selectedListFacility[i].name}"

                    if ( selectedListFacility.size > 1 && i != selectedListFacility.size - 1 )
                        facilityTitle += " - "

                }

                if ( selectedListFacility.isEmpty() )
                    facilityTitle = "فاقد تسهیلات و مزایا"

                txtFacility.text = facilityTitle

                // An empty description hides the whole description row of the summary.
                if( description.isEmpty() )
                    linDescription.visibility = View.GONE
                else {
                    txtDescription.text = description
                    if (description.isEmpty())
                        txtDescription.text = "توضیحاتی وارد نکرده اید"
                }
            }

//Steps ------------------------------------------------------------------------------ //

            R.id.step1 -> {
                // The first header opens its section unconditionally; every later header below is
                // gated by a completion flag.
                openView(step2)

            }

            R.id.step3 -> if (step2Success) openView(step4)

            R.id.step5 -> if (step4Success) openView(step6)

            R.id.step7 -> if (step6Success) openView(step8)

            R.id.step9 -> if (step8Success) openView(step10)

            R.id.step11 -> if (step10Success) openView(step12)

            R.id.step13 -> if (step12Success) openView(step14)

            R.id.step15 -> if (step14Success) openView(step16)

            R.id.step17 -> if (step16Success) openView(step18)
            R.id.step19 -> if (step18Success) openView(step20)
            R.id.step21 -> if (step20Success) openView(step22)
            // step25 is reshown because openView hides it.
            R.id.step23 -> if (step22Success) {
                openView(step24)
                step25.visibility = View.VISIBLE
            }

        }
    }

    /**
     * Matches only strings of exactly 11 characters: "0", then "9", then nine digits, with no
     * trimming.
     */
    private fun checkMobileNumber(number: String) : Boolean {
        return Regex("^[0][9][0-9]{9}\$").matches(number)
    }


    /**
     * Restores the button and switches from number entry to code entry.
     */
    override fun changePhoneSuccess() {
        with(btnOkPhone) {
            setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
            isEnabled = true
        }
        loaderBtnOkPhone.visibility = View.GONE
        linPhone.visibility = View.GONE
        linVerificationCode.visibility = View.VISIBLE

    }

    /**
     * Number entry stays visible so the user can correct and resend.
     */
    override fun changePhoneError(message: String) {
        CustomToast.show(message)
        with(btnOkPhone) {
            setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
            isEnabled = true
        }
        loaderBtnOkPhone.visibility = View.GONE
    }

    /**
     * mobile is taken from edtGetPhone before the field is cleared, since clearing first would
     * lose the verified number. It then restores the code button and moves to the summary the way
     * btnNextStep does, but without the contact-item count check.
     */
    override fun confirmCodeSuccess() {
        linPhone.visibility = View.VISIBLE
        linVerificationCode.visibility = View.GONE
        mobile = edtGetPhone.text.toString()

        edtGetPhone.setText("")
        edtGetCode.setText("")

        btnOkVerificationCode.isEnabled = true
        btnOkVerificationCode.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
        loaderBtnOkConfirmCode.visibility = View.GONE

        MyApp.nextStep(stepBar, 3)

        linMobileEntry.visibility = View.GONE
        linShowStatusPayment.visibility = View.VISIBLE
        stepCount = 3

        title_.text = title
        txtCategory.text = subJobCategoryTitle

        var cooperationTitle = ""
        for( i in 0 until selectedListCooperation.size ){


            cooperationTitle += "${selectedListCooperation[i].name}"


            if ( selectedListCooperation.size > 1 && i != selectedListCooperation.size - 1 )
                cooperationTitle += " - "


        }
        txtCooperationType.text = cooperationTitle

        txtGender.text = genderTitle
        txtAge_.text = "بین ${minAge} سال تا ${maxAge} سال"
        txtMarital.text = maritalTitle
        txtEducation.text = educationTitle
        txtMilitary.text = militaryServiceTitle

        txtSalary.text =
            "بین ${MyApp.separateAmount(minSalary * 100000)} تومان ${MyApp.separateAmount(maxSalary * 100000)} تومان"

        var facilityTitle = ""
        for( i in 0 until selectedListFacility.size ){

            facilityTitle += "${selectedListFacility[i].name}"

            if ( selectedListFacility.size > 1 && i != selectedListFacility.size - 1 )
                facilityTitle += " - "

        }

        if ( selectedListFacility.isEmpty() )
            facilityTitle = "فاقد تسهیلات و مزایا"

        txtFacility.text = facilityTitle

        if( description.isEmpty() )
            linDescription.visibility = View.GONE
        else
            txtDescription.text = description
    }


    /**
     * Leaves code entry open with the button re-enabled for another attempt.
     */
    override fun confirmCodeError(message: String) {
        CustomToast.show(message)
        btnOkVerificationCode.isEnabled = true
        btnOkVerificationCode.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.colorAccent))
        loaderBtnOkConfirmCode.visibility = View.GONE
    }

    /**
     * The form only becomes visible once the call item types have arrived, which keeps
     * btnAddItemCall from running while callItem is still null.
     */
    override fun setCallItem(data: List<CallItem>) {
        loader.visibility = View.GONE
        linDataEntry.visibility = View.VISIBLE

        callItem = data
    }

    override fun getCallItemError() {
        // The form stays behind the loader, and a tap on the loader asks for the call items again.
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        loader.setOnClickListener {
            // The listener removes itself before refetching, so further taps during the request
            // start no extra requests.
            loader.setOnClickListener(null)
            presenter!!.getData()
        }
    }

    /**
     * Stores both ids and writes the combined "province، city" text as province_title; checkAD
     * later shows that combined text in both txtProvince and txtCity.
     */
    override fun onClickSelectCity(province: Province, city: Province) {
        cityID = city.id!!
        provinceID = province.id
        cityTitle = city.name
        provinceTitle = "${province.name}، ${city.name}"

        txtBtnSelectCity.text = activity!!.resources.getString(R.string.edit)
        txtCity.text = "${province.name}، ${city.name}"
        txtProvince.text = "${province.name}، ${city.name}"

        txtProvince.isSelected = true
        txtCity.visibility = View.VISIBLE

        step4Success = true
        openView(step6)
        setChecked(iconCity)

        db.insertAD("city", cityID!!)
        db.insertAD("province", provinceID!!)
        db.insertAD("province_title", "${province.name}، ${city.name}")

    }

    /**
     * Removes the first entry with a matching id; an id that is not present leaves the list
     * unchanged.
     */
    override fun onClickRemoveCooperation(id: Int) {
        for (i in 0 until selectedListCooperation.size) {
            if (selectedListCooperation[i].id != null && selectedListCooperation[i].id == id) {
                selectedListCooperation.removeAt(i)
                break
            }
        }
    }

    /**
     * Single-choice callbacks like this one store the id and title, fill the summary label, set a
     * completion flag, open the next section, mark the icon and write both values to the draft.
     */
    override fun onClickMarital(model: Marital) {
        maritalTitle = model.name
        maritalID = model.id
        marital.text = model.name
        marital.isSelected = true
        step14Success = true
        openView(step16)
        setChecked(icon6)
        db.insertAD("marital", model.id!!)
        db.insertAD("marital_title", model.name)
    }

    override fun onClickGender(model: Gender) {
        genderID = model.id
        genderTitle = model.name
        gender.text = model.name
        gender.isSelected = true
        step10Success = true
        openView(step12)
        setChecked(icon4)
        db.insertAD("gender", genderID!!)
        db.insertAD("gender_title", genderTitle)
    }

    override fun onClickItemEducation(model: Education) {
        educationID = model.id
        educationTitle = model.name
        education.text = model.name
        education.isSelected = true
        step16Success = true
        openView(step18)
        setChecked(icon7)

        db.insertAD("education", model.id)
        db.insertAD("education_title", model.name)
    }

    override fun onClickItemMilitaryService(military: Military) {

        militaryServiceID = military.id
        militaryServiceTitle = military.name

        txtOkMilitary.text = military.name
        txtOkMilitary.isSelected = true
        step18Success = true
        openView(step20)
        setChecked(icon8)

        db.insertAD("military", military.id)
        db.insertAD("military_title", military.name)

    }

    override fun onClickRemoveFacility(id: Int) {
        for (i in 0 until selectedListFacility.size) {
            if (selectedListFacility[i].id != null && selectedListFacility[i].id == id) {
                selectedListFacility.removeAt(i)
                break
            }
        }
    }


    /**
     * Hands the created advertisement's id to the host.
     */
    override fun sendAdvertisingSuccess(id: Int) {
        onClick!!.changeFragment(id)
    }

    /**
     * Hides both the loader and the send button and shows the snack bar; its retry action calls
     * retry, which shows the button again.
     */
    override fun sendAdvertisingUnSuccess() {
        loaderSend.visibility = View.GONE
        btnSendAdvertising.visibility = View.GONE
        txtBtnSendAdvertising.visibility = View.VISIBLE
        MyApp.showSnackBar(customSnackBar, this)
    }

    /**
     * Resends exactly the same argument set that btnSendAdvertising builds, from the current
     * fields.
     */
    override fun retry() {
        btnSendAdvertising.visibility = View.VISIBLE
        MyApp.hideSnackBar(customSnackBar)
        loaderSend.visibility = View.VISIBLE
        txtBtnSendAdvertising.visibility = View.GONE

        presenter?.addAdvertisment(
            title,
            subJobCategoryID,
            workExperienceID,
            MyApp.createCooperationMap(selectedListCooperation),
            genderID,
            minAge,
            maxAge,
            maritalID,
            educationID,
            militaryServiceID,
            minSalary,
            maxSalary,
            MyApp.createFacilityMap(selectedListFacility),
            description,
            mobile,
            cityID!!,
            provinceID!!,
            (db.price[0] as Price).value!!,
            adapterCallItem!!.list
        )

    }

    override fun onListenerCallItem(callItem: CallItem) {
        // New items are appended at the end of the list; dragging can reorder them afterwards.
        adapterCallItem!!.addItem(callItem)
    }

    override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
        touchHelper!!.startDrag(viewHolder)
    }

    /**
     * value is shown and stored as category_title, while jobCategory is kept in
     * subJobCategoryTitle for the summary page; the two ids are stored for sending.
     */
    override fun onClickJobCategory(
        value: String,
        jobCategory: String,
        subJobCategoryID: Int,
        workExperienceID: Int
    ) {
        this.subJobCategoryID = subJobCategoryID
        this.workExperienceID = workExperienceID
        subJobCategoryTitle = jobCategory

        category.text = value
        category.isSelected = true

        txtBtnJobCategory.text = activity!!.resources.getString(R.string.edit)
        txtJobCategory.visibility = View.VISIBLE
        txtJobCategory.text = value

        step6Success = true
        openView(step8)
        setChecked(icon2)
        db.insertAD("category", this.subJobCategoryID!!)
        db.insertAD("work_experience", this.workExperienceID!!)
        db.insertAD("category_title", value)
    }

    /**
     * min and max come from BottomSheetAge, which was opened with the previous bounds; both bounds
     * and a title are written to the draft.
     */
    override fun onClickAge(min: Int, max: Int) {
        txtAge.text = "حداقل $min سال - حداکثر  $max سال"
        age.text = "$min تا $max سال"
        age.isSelected = true
        minAge = min
        maxAge = max
        step12Success = true
        openView(step14)
        setChecked(icon5)

        db.insertAD("min_age", minAge)
        db.insertAD("max_age", maxAge)
        db.insertAD("age_title", "حداقل $min سال - حداکثر  $max سال")
    }


    //seekBar
    override fun onIndexChange(seekBar: RangeSeekBar?, min: Int, max: Int) {
        // Seek bar callback that relabels and stores the range. The cap above 100 applies only to
        // maxSalary; the label uses the raw index, so an index of 120 would show 12000000 while
        // maxSalary becomes 100.
        txtMinSalary.text = MyApp.setMinSalary(min * 100000)
        txtMaxSalary.text = MyApp.setMaxSalary(max * 100000)
        minSalary = min
        if (max > 100) {
            maxSalary = 100
        } else {
            maxSalary = max
        }
    }

    /**
     * Back navigation between pages: from page 2 or 3 it shows the previous page, lowers stepCount
     * and returns true. On page 1 it changes nothing and returns false.
     */
    fun checkStepCount(): Boolean {

        var step = false
        when (stepCount) {
            2 -> {
                MyApp.previousStep(stepBar, 1)
                linDataEntry.visibility = View.VISIBLE
                linMobileEntry.visibility = View.GONE
                stepCount = 1
                step = true
            }

            3 -> {
                MyApp.previousStep(stepBar, 2)
                linMobileEntry.visibility = View.VISIBLE
                linShowStatusPayment.visibility = View.GONE
                stepCount = 2
                step = true
            }

        }
        return step
    }

    // Funcs ------------------------------------------------------------------------------ //
    private fun checkedRadioButton(radio1: RadioButton, radio2: RadioButton) {
        // Makes radio1 the checked one of the pair and unchecks radio2.
        radio1.isChecked = true
        radio2.isChecked = false
    }

    private fun setChecked(img: ImageView) {
        // Marks a section done by clearing the icon's padding, tinting it with the primary colour
        // and swapping in the check drawable.
        img.setPadding(0, 0, 0, 0)
        img.setColorFilter(ContextCompat.getColor(activity!!, R.color.colorPrimary))
        img.setImageResource(R.drawable.ic_checked)
    }

    private fun openView(view: View) {
        // Accordion behaviour: hides every section body and step25, then shows only the given
        // view. Callers that need step25 with step24 show it again afterwards.
        step2.visibility = View.GONE
        step4.visibility = View.GONE
        step6.visibility = View.GONE
        step8.visibility = View.GONE
        step10.visibility = View.GONE
        step12.visibility = View.GONE
        step14.visibility = View.GONE
        step16.visibility = View.GONE
        step18.visibility = View.GONE
        step20.visibility = View.GONE
        step22.visibility = View.GONE
        step22.visibility = View.GONE
        step25.visibility = View.GONE

        view.visibility = View.VISIBLE
    }

    /**
     * Host contract; this class calls changeFragment with the created advertisement's id after a
     * successful send.
     */
    interface OnClick {
        fun changeFragment(id: Int)
        fun newAd()
    }
}

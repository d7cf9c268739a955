/*
 * Lets the user edit an existing job advertisement in three stages: a form of collapsible panels,
 * a contact-number stage, and a summary with the send button. On create it asks the presenter for
 * the advertisement named by the "id" extra. The presenter answers through setData, which fills
 * the labels, the form widgets and the per-field state, then asks for call item options; their
 * arrival in setCallItem reveals the layout. Adapter and bottom sheet callbacks overwrite those
 * fields as the user picks values, stepCount tracks the stage for onBackPressed, and sendRequest
 * passes the fields to the presenter, whose answer either closes the screen or arms a retry.
 */
package ir.ixviren.android.page.edit_advertisement.page

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import com.fendano.rangeseekbar.RangeSeekBar

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.adapter.AdapterCooperation
import ir.ixviren.android.adapter.AdapterGender
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.ItemMoveCallback
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.MyApp.Companion.separateAmount
import ir.ixviren.android.helper.MyApp.Companion.setMaxSalary
import ir.ixviren.android.helper.MyApp.Companion.setMinSalary
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Education
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.Military
import ir.ixviren.android.model.Province
import ir.ixviren.android.page.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.page.edit_advertisement.mvp.EditAdvertisementModel
import ir.ixviren.android.page.edit_advertisement.mvp.EditAdvertisementView
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterCooperationRegister
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterEducation
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterFacilityRegister
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterMarital
import ir.ixviren.android.page.employer.fragment.advertisement_registration.adapter.AdapterMilitaryService
import ir.ixviren.android.page.employer.fragment.advertisement_registration.bottom_sheet.BottomSheetAge
import ir.ixviren.android.page.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.widget.MyGrid

import kotlinx.android.synthetic.main.fragment_advertisement_registration.*

import org.json.JSONArray

/**
 * Every interface listed here is a callback this screen receives. The presenter reports through
 * EditAdvertisementView, the list adapters and bottom sheets report picks, the snack bar asks for
 * a retry, and the call item dialog and adapter report additions and drag starts.
 */
class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener, JobCategoryBottomSheet.OnClickItem, BottomSheetAge.OnClickItem,
    RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView, CustomSnackBar.SnackBarView, AdapterEducation.OnClickItem,
    AdapterMilitaryService.OnClickItem, AdapterCooperation.OnClickItem, AdapterMarital.OnClickItem, SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem, AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem, DialogAddItemCall.OnListener,
    AdapterCallItem.OnListener {

    ///////////////////// MVP ///////////////////////
    private var presenter: EditAdvertisementModel? = null;

    ///////////////////// Data //////////////////////
    private var id_2: Int? = null
    /**
     * The fields from title down to description mirror the advertisement being edited. setData
     * seeds them, the pick callbacks overwrite them, and sendRequest and the summary stage read
     * them.
     */
    private var title: String? = null
    private var subJobCategoryID: Int? = null
    private var subJobCategoryTitle: String? = null
    /**
     * Stays 0 until setData or onClickSelectCity assigns a real id, and is sent as it stands.
     */
    private var cityID: Int = 0
    private var provinceID: Int = 0
    private var cityTitle: String? = null
    private var provinceTitle: String? = null
    private var workExperienceID: Int? = null
    private var educationID: Int? = null
    private var educationTitle: String? = null
    private var militaryID: Int? = null
    private var militaryTitle: String? = null
    private var maritalID: Int? = null
    private var maritalTitle: String? = null
    private var genderID: Int? = null
    private var genderTitle: String? = null
    private var cooperationID: Int? = null
    private var cooperationTitle: String? = null
    /**
     * minSalary and maxSalary hold seek bar indices, not amounts; every display multiplies them by
     * 100000 first, so index 5 is shown as 500000.
     */
    private var minSalary: Int? = null
    private var maxSalary: Int? = null
    private var minAge: Int? = null
    private var maxAge: Int? = null
    private var description: String = ""
    private var mobile: String = ""
    private var model: Advertising? = null
    /**
     * Current stage: 1 is the data entry form, 2 is the mobile entry, 3 is the summary.
     * onBackPressed reads it to decide which stage to return to.
     */
    private var stepCount: Int = 1
    private val db = DbHelper()
    private var edited = false
    private var adapterCallItem: AdapterCallItem? = null
    private var touchHelper: ItemTouchHelper? = null
    /**
     * Tag of the last failed request, "data" or "edit", which retry uses to pick the call to
     * repeat.
     */
    private var error: String = ""
    /**
     * Call item options sent by the presenter to setCallItem. Opening the add dialog asserts it is
     * non-null, so that button fails until they have arrived.
     */
    private var callItem : MutableList<CallItem>? = null

    //////////////////// Adapter //////////////////////
    private var selectedCooperationList: ArrayList<Cooperation> = ArrayList()
    /**
     * setData replaces both selected lists with the model's own lists and hands the same objects
     * to the register adapters. onClickRemoveFacility and onClickRemoveCooperation delete from
     * these lists.
     */
    private var selectedFacilityList: ArrayList<Facility> = ArrayList()

    ////////////////////////////// Methods /////////////////////////////////

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is shared with the advertisement registration form; its widgets are reached
        // through the synthetic imports.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_advertisement_registration)
        // The presenter receives this activity as its view, so all its results come back through
        // the overridden EditAdvertisementView methods.
        presenter = EditAdvertisementModel(this)

        // Column counts of the option grids: two for military service, three for the rest.
        recEducation.layoutManager = MyGrid(this, 3)
        recMilitaryService.layoutManager = MyGrid(this, 2)
        recMaritalStatus.layoutManager = MyGrid(this, 3)
        recFacility.layoutManager = MyGrid(this, 3)
        recCooperation.layoutManager = MyGrid(this, 3)
        recGender.layoutManager = MyGrid(this, 3)
        // Prefills the new-number field with the stored mobile number.
        txtMobile.setText(db.userResume.mobile)
        btnOkFinal.visibility = View.VISIBLE

        // Starts loading; the answer arrives in setData or getDataError. A missing extra sends id
        // 0.
        presenter?.getData(intent.getIntExtra("id", 0))

        //region Listener

        step1.setOnClickListener(this)
        // Only the odd-numbered step views are headers; onClick maps each header to the panel that
        // follows it.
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
        linRadioChangePhone.setOnClickListener(this)
        btnOkPhone.setOnClickListener(this)
        btnEditPhone.setOnClickListener(this)
        btnOkVerificationCode.setOnClickListener(this)
        btnOk.setOnClickListener(this)
        // Salary changes are handled in onIndexChange, not through onClick.
        seekBarSalary.setOnRangeBarChangeListener(this)
        btnSendAdvertising.setOnClickListener(this)
        btnSelectCity.setOnClickListener(this)
        btnOkFacility.setOnClickListener(this)
        btnOkCooperation.setOnClickListener(this)
        btnOkFinal.setOnClickListener(this)
        btnNextStep.setOnClickListener(this)
        btnAddItemCall.setOnClickListener(this)

        //endregion

        //region AddTextChangedListener
        edtTitle.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            // Shows the characters left out of 40 and turns red past 31 typed characters; for 35
            // characters the counter reads 5/40 in the red colour.
            override fun afterTextChanged(s: Editable?) {
                val textNumber = s.toString().length
                if (textNumber > 31) txtCount.setTextColor(ContextCompat.getColor(this@EditAdvertisementActivity, R.color.redLight))
                else txtCount.setTextColor(ContextCompat.getColor(this@EditAdvertisementActivity, R.color.colorAccent))
                txtCount.text = "${40 - textNumber}/40"
            }
        })
        //endregion

        radioChangePhone.setOnCheckedChangeListener { buttons, isChecked ->
            when {
                isChecked -> {
                    // The same body is attached to both radio buttons and branches on which one
                    // fired. The unchecking done here and in checkedRadioButton fires the other
                    // listener with isChecked false, which the when ignores, so there is no loop.
                    if (buttons.id == this.radioPhone.id) {
                        this.radioChangePhone.isChecked = false
                        // Choosing the stored number copies it into mobile and shows btnOk;
                        // choosing another number hides btnOk and shows the entry row.
                        mobile = db.userResume.mobile!!
                        btnOk.visibility = View.VISIBLE
                        linPhone.visibility = View.GONE
                        checkedRadioButton(radioPhone, radioChangePhone)
                    }
                    if (buttons.id == this.radioChangePhone.id) {
                        this.radioPhone.isChecked = false
                        btnOk.visibility = View.GONE
                        linPhone.visibility = View.VISIBLE
                        checkedRadioButton(radioChangePhone, radioPhone)
                    }
                }
            }
        }

        radioPhone.setOnCheckedChangeListener { buttons, isChecked ->
            when {
                isChecked -> {
                    if (buttons.id == this.radioPhone.id) {
                        this.radioChangePhone.isChecked = false
                        mobile = db.userResume.mobile!!
                        btnOk.visibility = View.VISIBLE
                        linPhone.visibility = View.GONE
                        checkedRadioButton(radioPhone, radioChangePhone)
                    }
                    if (buttons.id == this.radioChangePhone.id) {
                        this.radioPhone.isChecked = false
                        btnOk.visibility = View.GONE
                        linPhone.visibility = View.VISIBLE
                        checkedRadioButton(radioChangePhone, radioPhone)
                    }
                }
            }
        }
    }

    /************************* Set Data ************************/

    override fun setData(model: Advertising) {
        // Runs once the presenter has loaded the advertisement. Each !! here throws if that part
        // of the model is missing, so cooperation type, facility, province and city, salary,
        // description and the selected option ids must all be present.
        this.model = model
        // From here on the selections edited by the adapters are the model's own lists.
        selectedCooperationList = model.cooperationType!!
        selectedFacilityList = model.facility!!
        val context = this
        txtTitle.text = model.title
        category.text = "${model.category?.parent?.name} - ${model.category?.name}"
        txtProvince.text = "${model.province?.name}، ${model.province?.city?.name}"
        txtProvince.isSelected = true
        var cooperationType = ""
        var jobType = ""
        // Joins the names with " - " between items, so A, B, C becomes "A - B - C" and a single
        // item has no separator.
        for (i in 0 until model.cooperationType!!.size) {
            jobType += model.cooperationType!![i].name
            if (model.cooperationType!!.size > 1 && i != model.cooperationType!!.size - 1) jobType += " - "
        }
        txtProvinceStatus.text = "${model.province!!.name}، ${model.province!!.city!!.name}"
        txtCooperation.text = jobType
        txtCooperation.isSelected = true
        gender.text = "${model.gender?.name}"
        gender.isSelected = true
        age.text = "${model.age?.minimum_age} تا ${model.age?.maximum_age} سال"
        age.isSelected = true
        marital.text = "${model.marital?.name}"
        marital.isSelected = true
        education.text = "${model.educationStatus?.name}"
        education.isSelected = true
        txtOkMilitary.text = "${model.militaryService?.name}"
        txtOkMilitary.isSelected = true
        // Stored salaries are seek bar indices; multiplying by 100000 gives the amount passed to
        // the formatters.
        salary.text = "${setMinSalary(model.salary?.minimum_salary!! * 100000)} تا ${setMaxSalary(model.salary!!.maximum_salary!! * 100000)}"
        salary.isSelected = true
        for (i in 0 until model.facility!!.size) {
            cooperationType += model.facility!![i].name
            if (model.facility!!.size > 1 && i != model.facility!!.size - 1) cooperationType += " - "
        }
        // An empty facility list is shown with a fixed placeholder text instead of an empty label.
        if (model.facility!!.isEmpty()) cooperationType = "فاقد تسهیلات و مزایا"
        txtOkFacility.text = cooperationType
        txtOkFacility.isSelected = true
        txtOkDescription.text = "${model.description}"

        // Copies the model into the editable fields so that a send with no changes resubmits the
        // stored values.
        id_2 = model?.id
        title = model?.title
        subJobCategoryID = model.category?.id
        subJobCategoryTitle = model.category?.name
        // Asserts non-null, so an advertisement without a city or province throws here.
        cityID = model.province?.city?.id!!
        provinceID = model.province?.id!!
        workExperienceID = model?.work_experience_year
        educationID = model?.educationStatus?.id
        educationTitle = model?.educationStatus?.name
        militaryID = model?.militaryService?.id
        militaryTitle = model?.militaryService?.name
        maritalID = model?.marital?.id
        maritalTitle = model?.marital?.name
        genderID = model?.gender?.id
        genderTitle = model?.gender?.name
        minSalary = model.salary?.minimum_salary
        maxSalary = model.salary?.maximum_salary
        minAge = model?.age?.minimum_age
        maxAge = model?.age?.maximum_age
        description = model?.description!!

        /* سکشن 1 : عنوان آگهی */

        seekBarSalary.setLeftIndex(model?.salary?.minimum_salary!!)
        // The seek bar is positioned first and the labels are read back from its indices, so
        // labels and bar always agree.
        seekBarSalary.setRightIndex(model.salary?.maximum_salary!!)
        txtMaxSalary.text = setMaxSalary(seekBarSalary.rightIndex * 100000)
        txtMinSalary.text = setMinSalary(seekBarSalary.leftIndex * 100000)

        edtTitle.setText(model?.title)

        /* سکشن 2 : گروه شغلی */

        val category = "${model.category?.parent?.name} - ${model.category?.name} ${model.work_experience_year.let { if (it == 0) "(بدون سابقه)" else if (it == 11) "(بالای 10 سال سابقه)" else "(${model?.work_experience_year} سال سابقه)" }}"
        txtJobCategory.text = category
        txtJobCategory.visibility = View.VISIBLE
        txtCity.visibility = View.VISIBLE
        txtCity.text = "${model.province?.name}، ${model.province?.city?.name}"
        txtAge.text = "حداقل ${model.age?.minimum_age} سال - حداکثر ${model.age?.maximum_age} سال"
        // The bordered background marks the age field as filled; onClickAge clears it.
        txtAge.background = ContextCompat.getDrawable(context, R.drawable.bg_border_accent)
        txtAge.gravity = Gravity.CENTER
        txtAge.setPadding(0, 10, 0, 10)

        /* سکشن 3 : توضیحات */

        edtDescription.setText(model.description)

        /* سکشن 4 : مقطع تحصیلی */

        recEducation.adapter = AdapterEducation(context, db.education, model.educationStatus?.id!!, this)

        /* سکشن 5 : وضعیت نظام وظیفه */

        val militaryService = db.militaryService
        // Runs from the end so that removeAt does not shift the items still to be checked.
        for (i in militaryService.size - 1 downTo 0) {
            if (militaryService[i].id == 13 || militaryService[i].id == 36 || militaryService[i].id == 37) militaryService.removeAt(i)
        }
        // Each single-choice adapter receives the currently selected id, and !! throws when the
        // model has none.
        recMilitaryService.adapter = AdapterMilitaryService(context, militaryService, model.militaryService?.id!!, this)

        /* سکشن 6 : تسهیلات و مزایا */

        recFacility.adapter = AdapterFacilityRegister(context, db.facility, selectedFacilityList, this)

        /* سکشن 7 : نوع همکاری */

        recCooperation.adapter = AdapterCooperationRegister(context, db.cooperation, selectedCooperationList, this)

        /* سکشن 8 : وضعیت تاهل */

        recMaritalStatus.adapter = AdapterMarital(context, db.marital, model.marital?.id!!, this)

        /* سکشن 9 : جنسیت */

        recGender.adapter = AdapterGender(context, db.gender, model.gender?.id!!, this)

        /* سکشن 11 : راههای ارتباطی */
        adapterCallItem = AdapterCallItem(context, model.callItemList!!, this)
        // The call item adapter owns the editable list that is later sent as adapterCallItem.list.
        recCallItem.adapter = adapterCallItem
        // ItemMoveCallback lets the rows be reordered by drag; onSelectListener starts the drag
        // for a row.
        val callback: ItemTouchHelper.Callback = ItemMoveCallback(adapterCallItem!!)
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(recCallItem)
        // Loading ends in setCallItem, which hides the loader and shows the layout, so setData's
        // fields stay hidden until this answer arrives.
        presenter!!.getCallItem()
    }

    /************************* Interface ************************/

    override fun getDataError() {
        // Tags the failure so that retry reloads the advertisement.
        error = "data"
        loader.visibility = View.GONE
        CustomSnackBar.show(mainLayout, this)
    }

    /**
     * Called from the snack bar. It repeats only the request that failed last, with the same
     * arguments as the original call; any other tag does nothing.
     */
    override fun retry() {
        when (error) {
            "data" -> {
                loader.visibility = View.VISIBLE
                presenter?.getData(intent.getIntExtra("id", 0))
            }
            "edit" -> {
                // Restores the sending state of the send button before resubmitting.
                loaderSend.visibility = View.VISIBLE
                txtBtnSendAdvertising.visibility = View.GONE
                presenter?.sendRequest(id_2, title, subJobCategoryID, workExperienceID, selectedCooperationList, genderID, minAge, maxAge, maritalID, educationID,
                    militaryID, minSalary, maxSalary, selectedFacilityList, description, mobile, cityID, provinceID, db.price[0].value!!, adapterCallItem!!.list)
            }
        }
    }

    /**
     * Removes the first item with a matching id and returns at once, so the loop never reads past
     * the shifted list; an id with no match changes nothing.
     */
    override fun onClickRemoveCooperation(id: Int) {
        for (i in 0 until selectedCooperationList.size) {
            if (selectedCooperationList[i].id != null && selectedCooperationList[i].id == id) {
                selectedCooperationList.removeAt(i)
                return
            }
        }
    }

    /**
     * The number change was accepted: the send button is re-enabled and the view moves from number
     * entry to code entry.
     */
    override fun changePhoneSuccess() {
        btnOkPhone.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        btnOkPhone.isEnabled = true
        loaderBtnOkPhone.visibility = View.GONE
        linPhone.visibility = View.GONE
        linVerificationCode.visibility = View.VISIBLE
    }

    /**
     * Shows the server message and re-enables the button so that the user can try again.
     */
    override fun changePhoneError(message: String) {
        CustomToast.show(message)
        btnOkPhone.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        btnOkPhone.isEnabled = true
        loaderBtnOkPhone.visibility = View.GONE
    }

    /**
     * The code was confirmed, so the new number becomes the contact number and the screen jumps to
     * the summary stage, filling it the same way as btnNextStep.
     */
    override fun confirmCodeSuccess() {
        linPhone.visibility = View.VISIBLE
        linVerificationCode.visibility = View.GONE
        // Must run before the field is cleared below, or mobile would be empty.
        mobile = edtGetPhone.text.toString()
        edtGetPhone.setText("")
        edtGetCode.setText("")
        btnOkVerificationCode.isEnabled = true
        btnOkVerificationCode.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        loaderBtnOkConfirmCode.visibility = View.GONE
        // Stage 3 must match stepCount so that onBackPressed returns to the mobile stage.
        MyApp.nextStep(stepBar, 3)
        linMobileEntry.visibility = View.GONE
        linShowStatusPayment.visibility = View.VISIBLE
        stepCount = 3

        /////////// Status /////////

        title_.text = title
        txtCategory.text = subJobCategoryTitle

        var cooperationType = ""
        for (i in 0 until selectedCooperationList.size) {
            cooperationType += selectedCooperationList[i].name
            if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) cooperationType += " - "
        }

        txtCooperationType.text = cooperationType
        txtGender.text  = genderTitle
        txtAge_.text  = "بین $minAge سال تا $maxAge سال"
        txtMarital.text  = maritalTitle
        txtEducation.text  = educationTitle
        txtMilitary.text  = militaryTitle
        // Salaries are shown as full amounts; index 5 becomes separateAmount(500000).
        txtSalary.text  = "بین ${separateAmount(minSalary!! * 100000)} تومان ${separateAmount(maxSalary!! * 100000)} تومان"

        var facility = ""
        for (i in 0 until selectedFacilityList.size) {
            facility += selectedFacilityList[i].name
            if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) facility += " - "
        }

        // With no facilities the summary shows the same placeholder text as setData.
        if (selectedFacilityList.isEmpty()) facility = "فاقد تسهیلات و مزایا"

        txtFacility.text = facility
        // An empty description hides the description row of the summary.
        if (description.isEmpty()) linDescription.visibility = View.GONE
        else {
            txtDescription.text  = description
            if (description.isEmpty()) txtDescription.text = "توضیحاتی وارد نکرده اید"
        }
    }

    override fun confirmCodeError(message: String) {
        CustomToast.show(message)
        btnOkVerificationCode.isEnabled = true
        btnOkVerificationCode.setCardBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
        loaderBtnOkConfirmCode.visibility = View.GONE
    }

    /**
     * Final step of loading: reveals the form and keeps the options for DialogAddItemCall.
     */
    override fun setCallItem(data: MutableList<CallItem>) {
        loader.visibility = View.GONE
        mainLayout.visibility = View.VISIBLE
        linDataEntry.visibility = View.VISIBLE
        callItem = data
    }

    /**
     * Same first-match removal as onClickRemoveCooperation, applied to the facility list that is
     * sent.
     */
    override fun onClickRemoveFacility(id: Int) {
        for (i in 0 until selectedFacilityList.size) {
            if (selectedFacilityList[i].id != null && selectedFacilityList[i].id == id) {
                selectedFacilityList.removeAt(i)
                return
            }
        }
    }

    ////////////////////////////////////////////////// Interface_ //////////////////////////////////////////////////////

    //region AdapterMarital Interface

    override fun onClickMarital(model: Marital) {
        // Each single-choice callback stores the id for sending, the name for the summary and the
        // label text, then opens the next panel.
        edited = true
        maritalID = model.id
        maritalTitle = model.name
        marital.text = model.name
        // Opens step16, the panel after the marital panel, so the form moves on by itself.
        openView(step16)
    }

    /**
     * The gender pick moves the form on to step12.
     */
    override fun onClickGender(model: Gender) {
        edited = true
        genderID = model.id
        genderTitle = model.name
        gender.text = model.name
        openView(step12)
    }

    /**
     * Updates only the cooperation id, title and label; the list sent with the advertisement,
     * selectedCooperationList, is not changed here, and no panel is opened.
     */
    override fun onClickCooperation(model: Cooperation) {
        edited = true
        cooperationID = model.id
        cooperationTitle = model.name
        txtCooperation.text = model.name
    }

    //endregion

    //region AdapterEducation Interface

    override fun onClickItemEducation(model: Education) {
        // The education pick moves the form on to step18.
        edited = true
        educationID = model.id
        educationTitle = model.name
        education.text = model.name
        openView(step18)
    }

    //endregion

    //region AdapterMilitaryService Interface

    override fun onClickItemMilitaryService(model: Military) {
        // The military service pick moves the form on to step20.
        edited = true
        militaryID = model.id
        militaryTitle = model.name
        txtOkMilitary.text = model.name
        openView(step20)
    }

    //endregion

    //region BottomSheet Interface

    override fun onClickJobCategory(value: String, jobCategory: String, subJobCategoryID: Int, workExperienceID: Int) {
        // The combined text from the bottom sheet becomes both the label and subJobCategoryTitle,
        // so the summary shows it instead of the bare sub-category name.
        category.text = value
        category.isSelected = true
        edited = true
        subJobCategoryTitle = value
        this.subJobCategoryID = subJobCategoryID
        this.workExperienceID = workExperienceID
        txtBtnJobCategory.text = resources.getString(R.string.edit)
        txtJobCategory.visibility = View.VISIBLE
        txtJobCategory.text = value
        openView(step8)
    }

    /**
     * The !! on both ids throws when the sheet returns a province or city without an id.
     */
    override fun onClickSelectCity(province: Province, city: Province) {
        edited = true
        cityID = city.id!!
        provinceID = province.id!!
        cityTitle = city.name
        // provinceTitle is set only here, so the summary keeps the earlier province label unless a
        // city was picked in this session.
        provinceTitle = "${province.name}، ${city.name}"
        txtBtnSelectCity.text = resources.getString(R.string.edit)
        txtCity.visibility = View.VISIBLE
        txtCity.text = "${province.name}، ${city.name}"
        txtProvince.text = "${province.name} - ${city.name}"
        openView(step6)
    }

    /**
     * Stores the range picked in BottomSheetAge, which also opens with the current minAge and
     * maxAge.
     */
    override fun onClickAge(minAge: Int, maxAge: Int) {
        edited = true
        this.minAge = minAge
        this.maxAge = maxAge
        txtAge.text = "حداقل $minAge سال - حداکثر  $maxAge سال"
        age.text = "حداقل $minAge سال - حداکثر  $maxAge سال"
        txtAge.background = null
        openView(step14)
    }

    //endregion

    //region Range Seek Bar Interface

    override fun onIndexChange(seekBar: RangeSeekBar, leftIndex: Int, rightIndex: Int) {
        // Keeps the raw indices and formats the amounts; dragging to 3 and 8 stores 3 and 8 and
        // shows 300000 and 800000.
        txtMinSalary.text = setMinSalary(leftIndex * 100000)
        txtMaxSalary.text = setMaxSalary(rightIndex * 100000)
        minSalary = leftIndex
        maxSalary = rightIndex
    }

    //endregion

    //region Edit Advertising Interface

    override fun editAdvertisingSuccess(advertisingID: Int) {
        // Returns RESULT_OK to the caller and closes the screen.
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * Restores the send button and tags the failure so that retry resends the same request.
     */
    override fun editAdvertisingUnSuccess() {
        loaderSend.visibility = View.GONE
        txtBtnSendAdvertising.visibility = View.VISIBLE
        error = "edit"
        CustomSnackBar.show(mainLayout, this)
    }

    /**
     * Step headers open the panel that follows them; OK buttons check and save their panel and
     * then open the next one.
     */
    override fun onClick(v: View) {
        when (v.id) {
            /* سکشن 1 : عنوان آگهی */
            R.id.step1 -> openView(step2)
            R.id.btnOkTitle -> {
                // Titles made only of spaces are rejected; otherwise the untrimmed text is saved.
                if (edtTitle.text.toString().trim().isEmpty()) {
                    CustomToast.show("لطفا عنوان آگهی را وارد کنید")
                } else {
                    edited = true
                    title = edtTitle.text.toString()
                    MyApp.hideKeyboard(this)
                    txtTitle.text = edtTitle.text.toString()
                    txtTitle.isSelected = true
                    openView(step4)
                }
            }
            /* سکشن 2 : گروه شغلی */
            R.id.step3 -> openView(step4)
            R.id.btnJobCategory -> {
                // The job category stays locked while the advertisement's status id is 14 or 12;
                // model!! requires setData to have run.
                if (model!!.status!!.id == 14 || model!!.status!!.id == 12) {
                    CustomToast.show("امکان تغییر گروه شغلی وجود ندارد")
                } else {
                    JobCategoryBottomSheet(this).show(supportFragmentManager, "dialog")
                }
            }
            /* سکشن 3 : استان و شهر محل کار */
            R.id.step5 -> openView(step6)
            R.id.btnSelectCity -> {
                if (model!!.status!!.id == 14 || model!!.status!!.id == 12) {
                    CustomToast.show("امکان تغیر استان/شهر وجود ندارد")
                } else {
                    SelectCityBottomSheet(this).show(supportFragmentManager, "dialog")
                }
            }
            /* سکشن 4 : نوع همکاری */
            R.id.step7 -> openView(step8)
            R.id.btnOkCooperation -> {
                // At least one cooperation type must be selected before moving on.
                if (selectedCooperationList.isEmpty()) {
                    CustomToast.show("لطفا یه گزینه رو انتخاب کنید")
                } else {
                    var list = JSONArray()
                    var cooperationList = ""
                    // Builds the cooperation label with the same " - " joining used in setData.
                    for (i in 0 until selectedCooperationList.size) {
                        list.put(selectedCooperationList[i].id)
                        cooperationList += selectedCooperationList[i].name
                        if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) cooperationList += " - "
                    }
                    txtCooperation.text = cooperationList
                    txtCooperation.isSelected = true
                    openView(step10)
                }
            }
            /* سکشن 5 : جنسیت */
            R.id.step9 -> openView(step10)
            R.id.step11 -> openView(step12)
            /* سکشن 6 : سن */
            R.id.txtAge -> {
                // Throws if the ages are still null, which is the case until setData has filled
                // them.
                BottomSheetAge(this, minAge!!, maxAge!!).show(supportFragmentManager, "dialog")
            }
            /* سکشن 7 : وضعیت تاهل */
            R.id.step13 -> openView(step14)
            R.id.step15 -> openView(step16)
            /* سکشن 8 : مقطع تحصیلی */
            R.id.step17 -> openView(step18)
            /* سکشن 9 : وضعیت نظام وظیفه */
            R.id.step19 -> openView(step20)
            /* سکشن 10 : تسهیلات و مزایا */
            R.id.step21 -> openView(step22)
            // Closing the facility panel also reveals the salary header, step23.
            R.id.btnOkFacility -> {
                openView(step22)
                step23.visibility = View.VISIBLE
                var list = JSONArray()
                var facilityList = ""
                for (i in 0 until selectedFacilityList.size) {
                    list.put(selectedFacilityList[i].id)
                    facilityList += selectedFacilityList[i].name
                    if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) facilityList += " - "
                }
                if (selectedFacilityList.isEmpty()) facilityList = "فاقد تسهیلات و مزایا"
                txtOkFacility.text = facilityList
                txtOkFacility.isSelected = true
            }
            /* سکشن 11 : حقوق */
            R.id.step23 -> {
                // Opening the salary panel also reveals step25.
                openView(step24)
                step25.visibility = View.VISIBLE
            }
            // Turns the stored indices into amounts for the label.
            R.id.btnOkSalary -> {
                edited = true
                salary.text = "از ${setMinSalary(minSalary!! * 100000)} تا ${setMaxSalary(maxSalary!! * 100000)}"
                openView(step24)
                step25.visibility = View.VISIBLE
            }

            /* سکشن 11 : توضیحات */
            R.id.btnOkDescription, R.id.btnOkFinal -> {
                // Both buttons save the description and move from stage 1 to stage 2, the mobile
                // entry.
                edited = true
                MyApp.hideKeyboard(this)
                description = edtDescription.text.toString()
                // Rebuilds the province label by looking up provinceID and cityID in the database.
                txtProvinceStatus.text = "${db.getProvinceParent(provinceID).name}، ${db.getProvinceParent(cityID).name}"
                txtOkDescription.text = edtDescription.text.toString()
                txtOkDescription.isSelected = true
                MyApp.nextStep(stepBar, 2)
                linDataEntry.visibility = View.GONE
                linMobileEntry.visibility = View.VISIBLE
                stepCount = 2
            }

            /* سکشن 11 : راه ارتباطی */
            R.id.radioPhone, R.id.linRadioPhone -> {
                    // Tapping the row or the button has the same effect as checking the radio
                    // button directly.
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

            // Returns from code entry to number entry so that another number can be typed.
            R.id.btnEditPhone -> {
                linPhone.visibility = View.VISIBLE
                linVerificationCode.visibility = View.GONE
            }

            /* بروزرسانی آگهی */
            R.id.btnNextStep -> {
                // At least one contact method is required before the summary opens.
                if (adapterCallItem!!.list.isEmpty()) {
                   CustomToast.show("حداقل باید یک راه ارتباطی اضافه کنید")
                } else {
                    MyApp.nextStep(stepBar, 3)
                    linMobileEntry.visibility = View.GONE
                    linShowStatusPayment.visibility = View.VISIBLE
                    stepCount = 3

                    /////////// Status /////////

                    title_.text = title
                    txtCategory.text = subJobCategoryTitle

                    var cooperationType = ""
                    for (i in 0 until selectedCooperationList.size) {
                        cooperationType += selectedCooperationList[i].name
                        if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) cooperationType += " - "
                    }

                    txtCooperationType.text = cooperationType
                    txtGender.text  = genderTitle
                    txtAge_.text  = "بین $minAge سال تا $maxAge سال"
                    txtMarital.text  = maritalTitle
                    txtEducation.text  = educationTitle
                    txtMilitary.text  = militaryTitle
                    txtSalary.text  = "بین ${separateAmount(minSalary!! * 100000)} تومان ${separateAmount(maxSalary!! * 100000)} تومان"

                    var facility = ""
                    for (i in 0 until selectedFacilityList.size) {
                        facility += selectedFacilityList[i].name
                        if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) facility += " - "
                    }

                    if (selectedFacilityList.isEmpty()) facility = "فاقد تسهیلات و مزایا"

                    txtFacility.text = facility
                    // The description row is shown again when there is text, since an earlier
                    // visit may have hidden it.
                    if (description.isEmpty()) linDescription.visibility = View.GONE
                    else {
                        linDescription.visibility = View.VISIBLE
                        txtDescription.text  = description
                        provinceTitle?.let { txtProvinceStatus.text = it }
                    }
                }
            }

            // The button stays disabled while the number change is pending. changePhoneSuccess
            // or changePhoneError re-enables it.
            R.id.btnOkPhone -> {
                btnOkPhone.setCardBackgroundColor(Color.WHITE)
                btnOkPhone.isEnabled = false
                loaderBtnOkPhone.visibility = View.VISIBLE
                presenter?.changePhone(edtGetPhone.text.toString())
            }

            // Disabled until confirmCodeSuccess or confirmCodeError re-enables it; the number and
            // the code are sent together.
            R.id.btnOkVerificationCode -> {
                btnOkVerificationCode.isEnabled = false
                btnOkVerificationCode.setCardBackgroundColor(Color.WHITE)
                loaderBtnOkConfirmCode.visibility = View.VISIBLE
                MyApp.hideKeyboard(this)
                presenter?.confirmCode(edtGetPhone.text.toString(), edtGetCode.text.toString())
            }
            /* دکمه ارسال */
            R.id.btnSendAdvertising -> {
                // Sends every stored field with the first price entry from the database; that
                // entry must exist and have a value, or the call throws.
                loaderSend.visibility = View.VISIBLE
                txtBtnSendAdvertising.visibility = View.GONE
                presenter?.sendRequest(id_2, title, subJobCategoryID, workExperienceID, selectedCooperationList, genderID, minAge, maxAge, maritalID, educationID,
                    militaryID, minSalary, maxSalary, selectedFacilityList, description, mobile, cityID, provinceID, db.price[0].value!!, adapterCallItem!!.list)
            }

            // Needs the options from setCallItem; a chosen item comes back through
            // onListenerCallItem.
            R.id.btnAddItemCall -> DialogAddItemCall(this, callItem!!, this).show(supportFragmentManager, "")
        }
    }

    //endregion

    override fun onBackPressed() {
        // Each back press moves back one stage; only stage 1 leaves the screen.
        when (stepCount) {
            1 -> {
                super.onBackPressed()
                setResult(Activity.RESULT_CANCELED)
            }
            2 -> {
                // Restores stage 1 both on the step bar and in the layout.
                MyApp.previousStep(stepBar, 1)
                linDataEntry.visibility = View.VISIBLE
                linMobileEntry.visibility = View.GONE
                stepCount = 1
            }
            3 -> {
                // Restores stage 2 on the step bar and shows the mobile entry again.
                MyApp.previousStep(stepBar, 2)
                linMobileEntry.visibility = View.VISIBLE
                linShowStatusPayment.visibility = View.GONE
                stepCount = 2

            }
        }
    }

    /**
     * Adds the item picked in the dialog to the list that is sent with the advertisement.
     */
    override fun onListenerCallItem(model: CallItem) {
        adapterCallItem!!.addItem(model)
    }

    /**
     * Starts a drag for the row that asked for it, using the helper attached in setData.
     */
    override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
        touchHelper!!.startDrag(viewHolder)
    }

    /************************* Methods ************************/

    private fun checkedRadioButton(radioOne: RadioButton, radioTwo: RadioButton) {
        // Keeps the two radio buttons exclusive, since each one is driven by a separate listener.
        radioOne.isChecked = true
        radioTwo.isChecked = false
    }

    /**
     * Hides every panel and then shows the one given, so only one listed panel is open at a time.
     * Passing the panel that is already open keeps it open instead of closing it.
     */
    private fun openView(view: View) {
        /* سکشن 1 : عنوان آگهی */
        step2.visibility = View.GONE
        step4.visibility = View.GONE
        /* سکشن 3 : استان و شهر محل کار */
        step6.visibility = View.GONE
        /* سکشن 4 : نوع همکاری */
        step8.visibility = View.GONE
        /* سکشن 5 : جنسیت */
        step10.visibility = View.GONE
        /* سکشن 6 : سن */
        step12.visibility = View.GONE
        /* سکشن 7 : وضعیت تاهل */
        step14.visibility = View.GONE
        /* سکشن 8 : مقطع تحصیلی */
        step16.visibility = View.GONE
        /* سکشن 9 : وضعیت نظام وظیفه */
        step18.visibility = View.GONE
        /* سکشن 10 : تسهیلات و مزایا */
        step20.visibility = View.GONE
        step22.visibility = View.GONE
        step24.visibility = View.GONE
        /* سکشن 10 : حقوق */
        step25.visibility = View.GONE

        view.visibility = View.VISIBLE
    }
}

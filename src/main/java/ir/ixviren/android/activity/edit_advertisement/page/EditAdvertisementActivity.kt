/*
 * Lets a user edit an existing job advertisement in three stages: data entry, contact details, and
 * a summary with a send button. stepCount and the step bar track the current stage. onCreate wires
 * the listeners and asks the presenter for the advertisement named by the intent's "id" extra. The
 * presenter answers through setData, which fills fields, labels and option adapters and then
 * requests call items; setCallItem then hides the loader and shows the form. Pickers, adapters and
 * dialogs report choices back through listener methods that update the private fields, which
 * btnSendAdvertising and retry pass to presenter.sendRequest.
 */
package ir.ixviren.android.activity.edit_advertisement.page

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendano.rangeseekbar.RangeSeekBar
import org.json.JSONArray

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
 * Acts as the view for EditAdvertisementModel and as the callback target for every picker, adapter
 * and dialog it opens, so each selection lands in the fields below. Most handlers set edited,
 * store the chosen id and name, update a label and open the next accordion panel through openView.
 */
class EditAdvertisementActivity : AppCompatActivity(), View.OnClickListener, JobCategoryBottomSheet.OnClickItem,
    BottomSheetAge.OnClickItem, RangeSeekBar.OnRangeSeekBarChangerListener, EditAdvertisementView,
    CustomSnackBar.SnackBarView, AdapterEducation.OnClickItem, AdapterMilitaryService.OnClickItem,
    AdapterCooperation.OnClickItem, AdapterMarital.OnClickItem, SelectCityBottomSheet.OnClickOkBottomSheet,
    AdapterGender.OnClickItem, AdapterFacilityRegister.OnClickItem, AdapterCooperationRegister.OnClickItem,
    DialogAddItemCall.OnListener, AdapterCallItem.OnListener, AdapterHourWorkCV.OnClickItem, HourWorkBottomSheet.OnClickOk {
    /**
     * Advertisement id copied from the loaded model in setData and passed unchanged as the first
     * argument of every edit request.
     */
    private var id: Int? = null
    private lateinit var binding: FragmentAdvertisementRegistrationBinding
    /**
     * Set by loadFragment when a fragment is added on top of the form; while it is true, back
     * finishes the activity instead of moving between stages.
     */
    private var isLoadMoreFragment: Boolean = false
    /**
     * Current stage: 1 is data entry, 2 is contact entry, 3 is the summary. onBackPressed reads it
     * to choose which stage to return to.
     */
    private var stepCount = 1
    private var subJobCategoryID: Int? = null
    private var title: String? = null
    private var subJobCategoryTitle: String? = null
    /**
     * City and province ids start at zero and are filled from the loaded model or from the city
     * picker; both go into the edit request and into the database name lookups in onClick.
     */
    private var cityID: Int = 0
    private var cityTitle: String? = null
    private var provinceID: Int = 0
    private var provinceTitle: String? = null
    private val db = DbHelper()
    private var minAge: Int? = null
    private var maxAge: Int? = null
    /**
     * Salary bounds are kept in units of 100000, the same scale as the model's salary fields;
     * every display multiplies them by 100000 again.
     */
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
    /**
     * These text fields are non-null Strings that default to empty, so the summaries and the
     * request read them without null checks.
     */
    private var description = ""
    private var hoursWork = ""
    private var mobile = ""
    /**
     * Names the request that failed last, "data" for loading and "edit" for sending. retry
     * branches on it and does nothing for any other value.
     */
    private var error = ""
    private var cooperationID: Int? = null
    private var cooperationTitle: String? = null
    private var facilityID: Int? = null
    private var presenter: EditAdvertisementModel? = null
    /**
     * The loaded advertisement. Clicks that dereference it with !!, such as the job category and
     * city buttons, must come after setData.
     */
    private var model: Advertising? = null
    private var edited = false
    /**
     * Chooses where the workplace comes from: when true, the free-text range field; when false,
     * the district list or the model's stored workplace.
     */
    private var userInputDistrictInEditText: Boolean = false
    /**
     * Districts of the current province or city, replaced by setData and by onClickSelectCity;
     * they drive both the displayed and the sent workplace.
     */
    private var districts: ArrayList<District>? = null
    /**
     * The facility and cooperation adapters receive these list objects, and the summaries and the
     * request read them. setData replaces both with the model's own lists.
     */
    private var selectedCooperationList = ArrayList<Cooperation>()
    private var selectedFacilityList = ArrayList<Facility>()
    private var adapterCallItem: AdapterCallItem? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    /**
     * Contact types received in setCallItem. The add-contact dialog is built from them, so
     * btnAddItemCall fails on !! until they have arrived.
     */
    private var callItem: List<CallItem>? = null
    /**
     * Created in setData and attached to the contact list so that rows can be reordered by
     * dragging; onSelectListener starts the drag.
     */
    private var touchHelper: ItemTouchHelper? = null


    /**
     * Forwards to the interface's default implementation and keeps no state of its own.
     */
    override fun onClickCooperation(list: List<Cooperation>) {
        super.onClickCooperation(list)
    }

    /**
     * Sets up the salary range from session values, the list layouts, the click listeners and the
     * text counters, then starts the load. setCallItem later hides the loader and shows the form.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this@EditAdvertisementActivity,
            R.layout.fragment_advertisement_registration
        )
        // The presenter is created before getData is called, and it reports back into this
        // activity as EditAdvertisementView.
        presenter = EditAdvertisementModel(this@EditAdvertisementActivity)

        // The session values "minSalary" and "maxSalary" are read as strings and must parse as
        // integers, or toInt throws here before the rest of the setup runs. The tick count spans
        // max minus min plus a fixed 300000.
        binding.linDataEntry.seekBarSalary
            .setTickCount(
                ((((SessionManager.getInstance().getString("maxSalary"))).toInt()) -
                        (SessionManager.getInstance().getString("minSalary")).toInt() + 300000)
            )
        binding.linDataEntry.txtMinSalary
            .text = App.setMinSalary(((SessionManager.getInstance().getString("minSalary").toInt())))
        binding.linDataEntry.txtMaxSalary
            .text = App.setMinSalary(((SessionManager.getInstance().getString("maxSalary").toInt())))
        // Seek bar indexes are offsets from minSalary, so the left thumb starts at zero and the
        // right one at max − min. For example, min 2,000,000 and max 30,000,000 give indexes 0 and
        // 28,000,000. setData later moves both thumbs to the model's salary.
        binding.linDataEntry.seekBarSalary
            .leftIndex = (((SessionManager.getInstance().getString("minSalary").toInt()) -
                    (SessionManager.getInstance().getString("minSalary")).toInt()))
        binding.linDataEntry.seekBarSalary
            .rightIndex = (((SessionManager.getInstance().getString("maxSalary").toInt())) -
                (SessionManager.getInstance().getString("minSalary")).toInt())

        // The option lists use MyGrid with the column count given as the second argument. The
        // work-hours list is horizontal with reversed layout.
        binding.linDataEntry.recEducation.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.recMilitaryService.layoutManager = MyGrid(this@EditAdvertisementActivity, 2)
        binding.linDataEntry.recMaritalStatus.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.hoursWorkList.layoutManager = LinearLayoutManager(this@EditAdvertisementActivity, LinearLayoutManager.HORIZONTAL, true)
        binding.linDataEntry.recFacility.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.recCooperation.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        binding.linDataEntry.recGender.layoutManager = MyGrid(this@EditAdvertisementActivity, 3)
        // The phone field starts with the mobile number from the resume in the local database.
        binding.linMobileEntry.txtMobile.setText(db.userResume.mobile)
        binding.linDataEntry.btnOkFinal.visibility = View.VISIBLE

        //bind data edit
        presenter?.getData(intent.getIntExtra("id", 0))


        // Only odd-numbered step headers get click listeners. onClick maps each of them to the
        // even-numbered panel that follows it, through openView.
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
        // Every view registered below shares onClick, which branches on the view id.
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
                // Pressing on the seek bar turns off page scrolling, and lifting the finger turns
                // it back on.
                MotionEvent.ACTION_DOWN -> {
                    binding.mainLayout.setScrolling(false)
                }
                MotionEvent.ACTION_UP -> {
                    binding.mainLayout.setScrolling(true)
                }
            }
            // Returning the view's own onTouchEvent result lets the seek bar still move its
            // thumbs; true is returned only when the view is null.
            v?.onTouchEvent(event) ?: true
        }


        // The counter beside the title shows the characters left out of 40 and turns red beyond
        // 31. For example, 35 characters show "5/40" in red.
        binding.linDataEntry.edtTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length
                // The colour depends only on the length: 31 or fewer characters use the accent
                // colour, and more use red.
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

        // The same counter rule applies to the workplace range field, with the same thresholds of
        // 31 and 40.
        binding.linDataEntry.edtWorkplaceRange.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val length = s.toString().length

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


        // Both radio buttons get the same listener body, and each branch runs only for the button
        // whose id it names. Choosing the resume's phone copies its mobile into mobile, shows
        // btnOk and hides the new-number panel. Choosing a new number hides btnOk and shows that
        // panel. checkedRadioButton keeps the two buttons exclusive.
        binding.linMobileEntry.radioChangePhone
            .setOnCheckedChangeListener { buttonView, isChecked ->
                if (isChecked) {
                    when (buttonView.id) {
                        R.id.radioPhone -> {
                            binding.linMobileEntry.radioChangePhone.isChecked = false
                            // The !! throws if the stored resume has no mobile.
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
        // The radioPhone listener repeats the radioChangePhone body, so whichever button is
        // checked applies the same branch.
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

    /**
     * Called by the presenter with the loaded advertisement. It fills the summary labels, the
     * editors, the option adapters and the editable ids, places the salary thumbs, builds the
     * contact list with drag support and finally requests call items. Many values are unwrapped
     * with !!, so the model must carry cooperation types, facilities, a province with a city,
     * salary, description, call items, and education, military, marital and gender entries with
     * ids.
     */
    override fun setData(model: Advertising) {

        this.model = model
        // Plain assignment shares the model's list objects, so later removals from these fields
        // also change the lists inside the model.
        selectedCooperationList = model.cooperationType!!
        selectedFacilityList = model.facility!!


        // قسمت مشخصات تبلیغ
        binding.linDataEntry.txtTitle.text = model.title
        binding.linDataEntry.category.text =
            model.category?.parent?.name + " - " + model.category?.name

        districts = model.province?.districts

        // In the false branch the model's workPlace is blanked, so getWorkPlaceText falls back to
        // the districts assigned just above, or to an empty string.
        if (userInputDistrictInEditText) {
            binding.linDataEntry.enterWorkplaceRange.visibility = View.VISIBLE
            binding.linDataEntry.edtWorkplaceRange.setText(model.workPlace)
        } else {
            binding.linDataEntry.enterWorkplaceRange.visibility = View.GONE
            binding.linDataEntry.edtWorkplaceRange.setText("")
            model.workPlace = ""
        }

        // The province label combines province, city and getWorkPlaceText, which reads the
        // districts field, so the districts assignment above must come first.
        binding.linDataEntry.txtProvince.text =
            "${model.province?.name}، ${model.province?.city?.name} ${getWorkPlaceText()}"
        binding.linDataEntry.txtProvince.isSelected = true
        // Joins the names with " - " between items and nothing after the last one: [A, B, C] gives
        // "A - B - C", and a single item gives just its name.
        var textCooperationMulti = ""
        for (i in 0 until model.cooperationType.size) {
            textCooperationMulti += model.cooperationType[i].name
            if (model.cooperationType.size > 1 && i != model.cooperationType.size - 1) {
                textCooperationMulti += " - "
            }
        }
        binding.linShowStatusPayment.txtProvinceStatus.text =
            "${model.province!!.name}، ${model.province.city!!.name}${getWorkPlaceText()}"
        binding.linDataEntry.txtCooperation.text = "$textCooperationMulti"
        binding.linDataEntry.txtCooperation.isSelected = true

        binding.linDataEntry.gender.text = "${model.gender?.name}"
        binding.linDataEntry.gender.isSelected = true
        // سن
        binding.linDataEntry.age.text =
            "${model.age?.minimum_age} تا ${model.age?.maximum_age} سال"
        binding.linDataEntry.age.isSelected = true
        // وضعیت تاهل
        binding.linDataEntry.marital.text = "${model.marital?.name}"
        binding.linDataEntry.marital.isSelected = true
        // وضعیت تحصیلات
        binding.linDataEntry.education.text = "${model.educationStatus?.name}"
        binding.linDataEntry.education.isSelected = true
        // وضعیت سربازی
        binding.linDataEntry.txtOkMilitary.text = "${model.militaryService?.name}"
        binding.linDataEntry.txtOkMilitary.isSelected = true
        // مزایا
        var textMulti = ""
        for (i in 0 until model.facility.size) {
            textMulti += model.facility[i].name
            if (model.facility.size > 1 && i != model.facility.size - 1) {
                textMulti += " - "
            }
        }
        // An empty facility list replaces the joined text with a fixed fallback label.
        if (model.facility.isEmpty())
            textMulti = "فاقد تسهیلات و مزایا"
        binding.linDataEntry.txtOkFacility.text = "$textMulti"
        binding.linDataEntry.txtOkFacility.isSelected = true
        // توضیحات
        binding.linDataEntry.txtOkDescription.text = "${model.description}"

        // Copies the model into the editable fields that sendRequest reads, so an untouched form
        // sends back the values that were loaded.
        id = model.id
        title = model.title
        subJobCategoryID = model.category?.id
        subJobCategoryTitle = model.category?.name
        cityID = model.province.city?.id!!
        provinceID = model.province.id!!
        workExperienceID = model.work_experience_year
        educationID = model.educationStatus?.id
        educationTitle = model.educationStatus?.name
        militaryID = model.militaryService?.id
        militaryTitle = model.militaryService?.name
        maritalID = model.marital?.id
        maritalTitle = model.marital?.name
        genderID = model.gender?.id
        genderTitle = model.gender?.name
        minSalary = model.salary!!.minimum_salary
        maxSalary = model.salary.maximum_salary
        minAge = model.age?.minimum_age
        maxAge = model.age?.maximum_age
        description = model.description!!
        provinceTitle = "${model.province.name}، ${model.province.city!!.name}"


        // قسمت دستمزد
        if (model.salary.minimum_salary!! < 20)
            model.salary.minimum_salary = 20
        // Thumb index = model salary × 100000 − session minSalary. With minimum_salary 25 and
        // minSalary 2,000,000, the left index is 500,000. The labels below add minSalary back to
        // show the amount.
        binding.linDataEntry.seekBarSalary.setLeftIndex(
            (model.salary.minimum_salary!! * 100000) - SessionManager.getInstance().getString(
                "minSalary"
            ).toInt()
        )
        binding.linDataEntry.seekBarSalary.setRightIndex(
            (model.salary.maximum_salary!! * 100000) - SessionManager.getInstance().getString(
                "minSalary"
            ).toInt()
        )
        binding.linDataEntry.txtMaxSalary.text =
            App.setMinSalary(binding.linDataEntry.seekBarSalary.getRightIndex() + SessionManager.getInstance()
                .getString("minSalary").toInt())
        binding.linDataEntry.txtMinSalary.text =
            App.setMinSalary(binding.linDataEntry.seekBarSalary.getLeftIndex() + SessionManager.getInstance()
                .getString("minSalary").toInt())
        // The salary summary uses the model's values scaled by 100000 directly, not the thumb
        // positions.
        binding.linDataEntry.salary.text =
            "${App.setMinSalary(model.salary.minimum_salary!! * 100000)} تا " +
                    App.setMinSalary(model.salary.maximum_salary * 100000)
        binding.linDataEntry.salary.isSelected = true

        binding.linDataEntry.edtTitle.setText(model.title)
        // Experience years 0 and 11 each get their own fixed label; any other value is shown as a
        // count of years in parentheses.
        val text = "${model.category?.parent?.name} - ${model.category?.name} " + when {
            model.work_experience_year == 0 -> "(بدون سابقه)"
            model.work_experience_year == 11 -> "(بالای 10 سال سابقه)"
            else -> "(${model.work_experience_year} سال سابقه)"
        }
        binding.linDataEntry.txtJobCategory.text = text
        binding.linDataEntry.txtJobCategory.visibility = View.VISIBLE
        binding.linDataEntry.txtCity.visibility = View.VISIBLE
        binding.linDataEntry.txtCity.text = "${model.province.name}، ${model.province.city?.name}"
        binding.linDataEntry.txtAge.text = "حداقل ${model.age?.minimum_age} سال - " +
                "حداکثر ${model.age?.maximum_age} سال"
        binding.linDataEntry.txtAge.background =
            ContextCompat.getDrawable(this, R.drawable.bg_border_accent)
        binding.linDataEntry.txtAge.gravity = Gravity.CENTER
        binding.linDataEntry.txtAge.setPadding(0, 10, 0, 10)

        binding.linDataEntry.edtDescription.setText(model.description)

        // hoursWork joins each "start تا end" range with " - ". For example, ranges 8–12 and 14–18
        // give "8 تا 12 - 14 تا 18". An empty list gives a fixed placeholder instead.
        adapterHourWork = AdapterHourWorkCV(this, model.userHourWorks, this)
        binding.linDataEntry.hoursWorkList.adapter = adapterHourWork
        hoursWork = ""
        if (adapterHourWork!!.listData.isNotEmpty()) {
            for (i in 0 until adapterHourWork!!.listData.size) {
                hoursWork += adapterHourWork!!.listData[i].startHour + " تا " +
                        adapterHourWork!!.listData[i].endHour
                if (adapterHourWork!!.listData.size > 1 && i != (adapterHourWork!!.listData.size - 1))
                    hoursWork += " - "
            }
        } else
            hoursWork = "انتخاب نشده"
        binding.linDataEntry.txtHourWorkAd.text = hoursWork
        binding.linDataEntry.txtHourWorkAd.isSelected = true

        // وضعیت تحصیلی
        binding.linDataEntry.recEducation.adapter = AdapterEducation(
            this, db.getEducation(), model.educationStatus?.id!!, this
        )

        // وضعیت سربازی
        val listMilitary = db.getMilitaryService()
        // Walks the list backwards so that removing an entry does not shift the indexes still to
        // be visited. Entries with ids 13, 36 and 37 are dropped from the list shown.
        for (i in listMilitary.size - 1 downTo 0) {
            if (
                listMilitary[i].id == 13 ||
                listMilitary[i].id == 36 ||
                listMilitary[i].id == 37
            ) {
                listMilitary.removeAt(i)
            }
        }

        // Each single-choice adapter receives the model's current id, unwrapped with !!, to mark
        // the preselected option.
        binding.linDataEntry.recMilitaryService.adapter = AdapterMilitaryService(
            this, listMilitary, model.militaryService?.id!!, this
        )

        // مزایا و تسهیلات ارائه شده
        binding.linDataEntry.recFacility.adapter =
            AdapterFacilityRegister(
                this, db.getFacility(), selectedFacilityList, this
            )

        // مدل همکاری
        binding.linDataEntry.recCooperation.adapter =
            AdapterCooperationRegister(
                this, db.getCooperation(), selectedCooperationList, this
            )

        // وضعیت تاهل
        binding.linDataEntry.recMaritalStatus.adapter =
            AdapterMarital(
                this, db.getMarital(), model.marital?.id!!, this
            )
        // جنسیت
        binding.linDataEntry.recGender.adapter =
            AdapterGender(
                this, db.getGender(), model.gender?.id!!, this
            )


        // The contact adapter is built from the model's call items, and the adapter's list is what
        // btnNextStep checks and sendRequest sends.
        adapterCallItem = AdapterCallItem(this, model.callItemList!!, this)
        binding.linMobileEntry.recCallItem.adapter = adapterCallItem


        // ItemMoveCallback and the ItemTouchHelper let the contact rows be reordered by dragging
        // the rows of recCallItem.
        val callback = ItemMoveCallback(adapterCallItem)
        touchHelper = ItemTouchHelper(callback)
        touchHelper!!.attachToRecyclerView(binding.linMobileEntry.recCallItem)

        // Last step of setData: the call-item reply in setCallItem reveals the form, so the loader
        // stays up until both loads have finished.
        presenter!!.getCallItem()

    }

    /**
     * Records "data" so that retry reloads the advertisement, hides the loader and shows the snack
     * bar, with this activity as its SnackBarView.
     */
    override fun getDataError() {

        this.error = "data"

        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    /**
     * Repeats the failed request chosen by error. "edit" shows the send loader and resends the
     * same arguments as btnSendAdvertising; "data" shows the page loader and reloads by the intent
     * id. This argument list must be kept in step with the one in onClick.
     */
    override fun retry() {
        if (error == "edit") {
            binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
            binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE
            presenter?.sendRequest(
                id,
                title,
                subJobCategoryID,
                workExperienceID,
                selectedCooperationList,
                genderID,
                minAge,
                maxAge,
                maritalID,
                educationID,
                militaryID,
                minSalary,
                maxSalary,
                selectedFacilityList,
                description,
                mobile,
                cityID,
                provinceID,
                db.getPrice()[0].value!!,
                adapterCallItem!!.list,
                adapterHourWork!!.listData,
                getWorkPlaceValue()
            )

        } else if (error == "data") {
            binding.loaderLottie.visibility = View.VISIBLE
            presenter?.getData(intent.getIntExtra("id", 0))
        }
    }

    /**
     * Removes only the first entry with that id. The break also stops the loop before the index
     * can run past the shortened list.
     */
    override fun onClickRemoveCooperation(id: Int) {
        for (i in 0 until selectedCooperationList.size) {
            if (selectedCooperationList[i].id != null && selectedCooperationList[i].id == id) {
                selectedCooperationList.removeAt(i)
                break
            }
        }
    }

    /**
     * Number accepted: the phone button is restored and the phone panel is swapped for the
     * code-entry panel.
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
     * Undoes what btnOkPhone set before calling changePhone: accent background, button enabled,
     * loader hidden.
     */
    private fun restorePhoneButton() {
        binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.linMobileEntry.btnOkPhone.isEnabled = true
        binding.linMobileEntry.loaderBtnOkPhone.visibility = View.GONE
    }

    /**
     * Code confirmed: the typed number is copied into mobile before both inputs are cleared, which
     * is why that read comes first. The verify button is then restored, the activity moves to
     * stage 3, and the summary is filled from the current fields in much the same way as
     * btnNextStep does.
     */
    override fun confirmCodeSuccess() {
        binding.linMobileEntry.linPhone.visibility = View.VISIBLE
        binding.linMobileEntry.linVerificationCode.visibility = View.GONE
        mobile = binding.linMobileEntry.edtGetPhone.text.toString()
        binding.linMobileEntry.edtGetPhone.setText("")
        binding.linMobileEntry.edtGetCode.setText("")
        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE

        // Advances the step bar, swaps the contact panel for the summary panel and sets stepCount
        // to 3, so back returns to contact entry.
        App.nextStep(binding.stepBar, 3)
        binding.linMobileEntry.root.visibility = View.GONE
        binding.linShowStatusPayment.root.visibility = View.VISIBLE
        stepCount = 3

        binding.linShowStatusPayment.title.text = title
        binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle

        var cooperationType = ""
        for (i in 0 until selectedCooperationList.size) {
            cooperationType += selectedCooperationList[i].name
            if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) {
                cooperationType += " - "
            }
        }
        binding.linShowStatusPayment.txtCooperationType.text = cooperationType

        binding.linShowStatusPayment.txtGender.text = genderTitle
        binding.linShowStatusPayment.txtAge.text = "بین $minAge سال تا $maxAge سال"
        binding.linShowStatusPayment.txtMarital.text = maritalTitle
        binding.linShowStatusPayment.txtEducation.text = educationTitle
        binding.linShowStatusPayment.txtMilitary.text = militaryTitle
        // The salary fields are in units of 100000, so 25 and 40 become 2,500,000 and 4,000,000
        // before App.separateAmount formats them. Both values must be set or the !! throws.
        binding.linShowStatusPayment.txtSalary.text =
            "بین " + App.separateAmount(minSalary!! * 100000) + " تومان تا " + App.separateAmount(
                maxSalary!! * 100000
            ) + " تومان"

        var facility = ""
        for (i in 0 until selectedFacilityList.size) {
            facility += selectedFacilityList[i].name
            if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) {
                facility += " - "
            }
        }
        if (selectedFacilityList.isEmpty()) {
            facility = "فاقد تسهیلات و مزایا"
        }
        binding.linShowStatusPayment.txtFacility.text = facility

        // An empty description hides the description row; otherwise the row shows the text.
        if (description == null || description.isEmpty()) {
            binding.linShowStatusPayment.linDescription.visibility = View.GONE
        } else {
            binding.linShowStatusPayment.txtDescription.text = description

            if (description == "") {
                binding.linShowStatusPayment.txtDescription.text =
                    "توضیحاتی وارد نکرده اید"
            }
        }
    }

    /**
     * Shows the message and restores the verify button so the code can be sent again.
     */
    override fun confirmCodeError(message: String) {
        CustomToast.show(message)
        binding.linMobileEntry.btnOkVerificationCode.isEnabled = true
        binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.GONE
    }

    /**
     * Final callback of the load: hides the loader, shows the layout and the data-entry stage, and
     * keeps the contact types for DialogAddItemCall.
     */
    override fun setCallItem(data: List<CallItem>) {

        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linDataEntry.root.visibility = View.VISIBLE

        this.callItem = data


    }


    /**
     * Removes the first facility with the given id from the selected list.
     */
    override fun onClickRemoveFacility(id: Int) {
        for (i in 0 until selectedFacilityList.size) {
            if (selectedFacilityList[i].id == id) {
                selectedFacilityList.removeAt(i)
                break
            }
        }

    }


    /**
     * Option handlers like this one store the chosen id and name, show the name, and open the
     * panel that follows the option list.
     */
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

    /**
     * Handles the city picker result: stores the ids, the names and the districts, so the
     * workplace text and value now come from these districts. When free text is off, the model's
     * workPlace is cleared and panel 6 opens. model!! requires setData to have run, and
     * isSelectAllCity is not read here.
     */
    override fun onClickSelectCity(
        province: Province,
        city: Province,
        districts: ArrayList<District>?,
        isSelectAllCity: Boolean
    ) {
        App.hideKeyboard(this)
        edited = true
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
            model!!.workPlace = ""
            openView(binding.linDataEntry.step6)
        }
        // Built after the districts and workPlace updates above, so getWorkPlaceText reflects the
        // newly chosen city.
        binding.linDataEntry.txtProvince.setText("${province.name} - ${city.name}${getWorkPlaceText()}")
    }


    /**
     * Single-choice cooperation callback. It stores one id and name; the selected list used by
     * btnOkCooperation and by the request is left unchanged.
     */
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
     * Converts the thumb indexes back to amounts by adding the session offsets, shows them, and
     * stores the salary in units of 100000 using integer division. For example, a left index of
     * 500,000 with minSalary 2,000,000 gives 2,500,000, so minSalary becomes 25.
     */
    override fun onIndexChange(seekBar: RangeSeekBar?, leftIndex: Int, rightIndex: Int) {
        val min = SessionManager.getInstance().getString("minSalary")!!.toInt()
        val max = SessionManager.getInstance().getString("minSalary")!!.toInt()

        val minSalaryAmount = leftIndex + min
        val maxSalaryAmount = rightIndex + max


        binding.linDataEntry.txtMinSalary.text = App.setMinSalary(minSalaryAmount)
        binding.linDataEntry.txtMaxSalary.text = App.setMinSalary(maxSalaryAmount)

        // Integer division drops any remainder below 100000, so 2,550,000 is stored as 25.
        minSalary = minSalaryAmount / 100000


        // The upper value is capped at the configured maximum salary
        if (maxSalaryAmount > SessionManager.getInstance().getString("maxSalary")!!
                .toInt()
        ) maxSalary = SessionManager.getInstance().getString("maxSalary")!!
            .toInt() / 100000 else maxSalary = maxSalaryAmount / 100000


    }

    /**
     * Central click handler for every view registered in onCreate, dispatched on the view id.
     */
    override fun onClick(v: View) {
        when (v.id) {

            // Changing the job category is refused when the loaded model's status id is 14 or 12.
            // model!! means this click must come after setData.
            R.id.btnJobCategory ->
                if (model!!.status!!.id != 14 && model!!.status!!.id != 12)
                    JobCategoryBottomSheet(this).show(supportFragmentManager, "dialog")
                else CustomToast.show("امکان تغییر گروه شغلی وجود ندارد")


            R.id.step1 ->
                openView(binding.linDataEntry.step2)
            // Blank or whitespace-only titles are rejected. The stored title keeps the untrimmed
            // text.
            R.id.btnOkTitle -> {
                if (binding.linDataEntry.edtTitle.text.toString().trim().isEmpty()) {
                    CustomToast.show("لطفا عنوان آگهی را وارد کنید")
                    return
                }
                edited = true
                title = binding.linDataEntry.edtTitle.text.toString()
                App.hideKeyboard(this@EditAdvertisementActivity)
                binding.linDataEntry.txtTitle.text = binding.linDataEntry.edtTitle.text.toString()
                binding.linDataEntry.txtTitle.isSelected = true
                openView(binding.linDataEntry.step4)
            }
            // With free text on, an empty range is rejected. Otherwise the keyboard is hidden,
            // panel 6 opens and the label becomes provinceTitle plus the workplace text.
            R.id.btnOkWorkPlace -> {
                if (userInputDistrictInEditText) {
                    if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isEmpty()){
                        CustomToast.show("محدوده محل کار را وارد کنید")
                        return
                    }
                }

                App.hideKeyboard(this@EditAdvertisementActivity)
                openView(binding.linDataEntry.step6)
                binding.linDataEntry.txtProvince.text =
                    provinceTitle + getWorkPlaceText()

            }
            R.id.step3 ->
                openView(binding.linDataEntry.step4)
            R.id.step5 ->
                openView(binding.linDataEntry.step6)
            R.id.step7 ->
                openView(binding.linDataEntry.step8)
            R.id.step9 ->
                openView(binding.linDataEntry.step10)
            R.id.step11 ->
                openView(binding.linDataEntry.step12)
            R.id.step13 ->
                openView(binding.linDataEntry.step14)
            R.id.step15 ->
                openView(binding.linDataEntry.step16)
            R.id.step17 ->
                openView(binding.linDataEntry.step18)
            R.id.step19 ->
                openView(binding.linDataEntry.step20)
            R.id.step21 ->
                openView(binding.linDataEntry.step22)
            // Opening panel 24 or panel 26 also makes header 25 visible.
            R.id.step23 -> {
                openView(binding.linDataEntry.step24)
                binding.linDataEntry.step25.setVisibility(View.VISIBLE)
            }
            R.id.step25 -> {
                openView(binding.linDataEntry.step26)
                binding.linDataEntry.step25.setVisibility(View.VISIBLE)
            }

            // The age sheet opens with the current bounds; the !! throws if minAge or maxAge was
            // never set.
            R.id.txtAge ->
                BottomSheetAge(
                    this@EditAdvertisementActivity,
                    minAge!!,
                    maxAge!!
                ).show(supportFragmentManager, "dialog")

            // Follows the same status rule as the job category. The city sheet is added as a
            // fragment through loadFragment, which sets isLoadMoreFragment.
            R.id.btnSelectCity -> {
                if (model!!.status!!.id != 14 && model!!.status!!.id != 12)
                    loadFragment(SelectCityBottomSheet(this))
                else
                    CustomToast.show("امکان تغیر استان/شهر وجود ندارد")

            }
            // Requires at least one selected cooperation type, then shows the selected names
            // joined with " - " and opens panel 10.
            R.id.btnOkCooperation -> {
                if (selectedCooperationList.isEmpty()) {
                    CustomToast.show("لطفا یه گزینه رو انتخاب کنید")
                    return
                }
                val array = JSONArray()
                var infoSelectedCooperationTypes = ""
                for (i in selectedCooperationList.indices) {
                    array.put(selectedCooperationList[i].id)
                    infoSelectedCooperationTypes += selectedCooperationList[i].name
                    if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) {
                        infoSelectedCooperationTypes += " - "
                    }
                }
                binding.linDataEntry.txtCooperation.text =
                    infoSelectedCooperationTypes
                binding.linDataEntry.txtCooperation.isSelected = true
                openView(binding.linDataEntry.step10)
            }

            // Finish data entry and move on to the contact step
            R.id.btnOkDescription, R.id.btnOkFinal -> {
                // Moves to stage 2. The province and city names for the summary are looked up in
                // the local database by provinceID and cityID.
                edited = true
                App.hideKeyboard(this@EditAdvertisementActivity)
                description = binding.linDataEntry.edtDescription.text.toString()
                binding.linShowStatusPayment.txtProvinceStatus.text =
                    db.getProvinceParent(provinceID).name + "، " +
                            db.getProvinceParent(cityID).name + getWorkPlaceText()
                binding.linDataEntry.txtOkDescription.text =
                    binding.linDataEntry.edtDescription.text.toString()
                binding.linDataEntry.txtOkDescription.isSelected = true

                App.nextStep(binding.stepBar, 2)

                binding.linDataEntry.root.visibility = View.GONE
                binding.linMobileEntry.root.visibility = View.VISIBLE

                stepCount = 2
            }

            // Returns from code entry to phone entry so that another number can be sent.
            R.id.btnEditPhone -> {
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                binding.linMobileEntry.linVerificationCode.visibility = View.GONE

            }
            // Requires at least one contact item, then moves to stage 3 and fills the summary from
            // the current fields. An empty hoursWork shows a placeholder, and an empty description
            // hides its row.
            R.id.btnNextStep -> {

                if (adapterCallItem!!.list.isEmpty()){
                    CustomToast.show("حداقل باید یک راه ارتباطی اضافه کنید")
                    return
                }

                App.nextStep(binding.stepBar, 3)

                binding.linMobileEntry.root.visibility = View.GONE
                binding.linShowStatusPayment.root.visibility = View.VISIBLE
                stepCount = 3


                binding.linShowStatusPayment.title.text = title
                binding.linShowStatusPayment.txtCategory.text = subJobCategoryTitle
                var infoSelectedCooperationTypes = ""
                for (i in selectedCooperationList.indices) {
                    infoSelectedCooperationTypes += selectedCooperationList[i].name
                    if (selectedCooperationList.size > 1 && i != selectedCooperationList.size - 1) {
                        infoSelectedCooperationTypes += " - "
                    }
                }
                binding.linShowStatusPayment.txtCooperationType.text =
                    infoSelectedCooperationTypes
                binding.linShowStatusPayment.txtGender.text = genderTitle
                binding.linShowStatusPayment.txtAge.text =
                    "بین $minAge سال تا $maxAge سال"
                binding.linShowStatusPayment.txtMarital.text = maritalTitle
                binding.linShowStatusPayment.txtEducation.text = educationTitle
                binding.linShowStatusPayment.txtMilitary.text = militaryTitle
                binding.linShowStatusPayment.txtSalary.text =
                    "بین " + App.separateAmount(minSalary!! * 100000) + " تومان تا " +
                            App.separateAmount(maxSalary!! * 100000) + " تومان"


                var infoSelectedFacilityTypes = ""
                for (i in selectedFacilityList.indices) {
                    infoSelectedFacilityTypes += selectedFacilityList[i].name
                    if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) {
                        infoSelectedFacilityTypes += " - "
                    }
                }
                if (selectedFacilityList.isEmpty())
                    infoSelectedFacilityTypes = "فاقد تسهیلات و مزایا"
                binding.linShowStatusPayment.txtHoursWorkType.text = hoursWork
                if (hoursWork.isNullOrEmpty())
                    binding.linShowStatusPayment.txtHoursWorkType.text = "ساعت کاری وارد نکرده اید"

                binding.linShowStatusPayment.txtFacility.text = infoSelectedFacilityTypes
                if (description.isNullOrEmpty())
                    binding.linShowStatusPayment.linDescription.visibility = View.GONE
                else {
                    binding.linShowStatusPayment.txtDescription.text =
                        description

                    binding.linShowStatusPayment.txtProvinceStatus.text =
                        provinceTitle + getWorkPlaceText()
                }
            }

            // Disables the button, turns it white and shows the loader. changePhoneSuccess or
            // changePhoneError undoes this through restorePhoneButton.
            R.id.btnOkPhone -> {
                binding.linMobileEntry.btnOkPhone.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.btnOkPhone.isEnabled = false
                binding.linMobileEntry.loaderBtnOkPhone.visibility = View.VISIBLE
                presenter?.changePhone(binding.linMobileEntry.edtGetPhone.text.toString())
            }

            // Unlike cooperation, the facility list may be empty, in which case the fallback label
            // is shown. Opens panel 22 and reveals header 23.
            R.id.btnOkFacility -> {

                openView(binding.linDataEntry.step22)
                binding.linDataEntry.step23.visibility = View.VISIBLE

                var infoSelectedFacilityTypes = ""
                val array = JSONArray()

                for (i in selectedFacilityList.indices) {
                    array.put(selectedFacilityList[i].id)
                    infoSelectedFacilityTypes += selectedFacilityList[i].name
                    if (selectedFacilityList.size > 1 && i != selectedFacilityList.size - 1) {
                        infoSelectedFacilityTypes += " - "
                    }
                }

                if (selectedFacilityList.isEmpty())
                    infoSelectedFacilityTypes = "فاقد تسهیلات و مزایا"

                binding.linDataEntry.txtOkFacility.text = infoSelectedFacilityTypes
                binding.linDataEntry.txtOkFacility.isSelected = true
            }
            // Requires at least one work-hours range. Rebuilds hoursWork in the same format as
            // setData, then opens panel 26 and reveals panel 27.
            R.id.btnOkHoursWork -> {
                hoursWork = ""
                if (adapterHourWork!!.listData.isNotEmpty()) {
                    for (i in adapterHourWork!!.listData.indices) {
                        hoursWork = hoursWork + adapterHourWork!!.listData[i].startHour + " تا " +
                                adapterHourWork!!.listData[i].endHour
                        if (adapterHourWork!!.listData.size > 1 && i != adapterHourWork!!.listData.size - 1) {
                            hoursWork = hoursWork + " - "
                        }
                    }
                    binding.linDataEntry.txtHourWorkAd.text = hoursWork
                    binding.linDataEntry.txtHourWorkAd.isSelected = true
                    openView(binding.linDataEntry.step26)
                    binding.linDataEntry.step27.visibility = View.VISIBLE
                } else
                    CustomToast.show("حداقل یک ساعات کاری را وارد کنید")
            }
            // Only refreshes the salary label. minSalary and maxSalary were already set by setData
            // or onIndexChange, and !! needs both.
            R.id.btnOkSalary -> {
                edited = true
                binding.linDataEntry.salary.text =
                    "از " + App.setMinSalary(minSalary!! * 100000) + " تا " +
                            App.setMinSalary(maxSalary!! * 100000)

                openView(binding.linDataEntry.step24)
                binding.linDataEntry.step25.visibility = View.VISIBLE
            }
            // Both the radio and its surrounding layout switch the choice; choosing the resume's
            // phone restores its mobile as the number to send.
            R.id.radioChangePhone, R.id.linRadioChangePhone -> {
                binding.linMobileEntry.btnOk.visibility = View.GONE
                binding.linMobileEntry.linPhone.visibility = View.VISIBLE
                checkedRadioButton(
                    binding.linMobileEntry.radioChangePhone,
                    binding.linMobileEntry.radioPhone
                )
            }
            R.id.radioPhone, R.id.linRadioPhone -> {
                mobile = db.getUserResume().mobile!!
                binding.linMobileEntry.btnOk.visibility = View.VISIBLE
                binding.linMobileEntry.linPhone.visibility = View.GONE
                checkedRadioButton(
                    binding.linMobileEntry.radioPhone,
                    binding.linMobileEntry.radioChangePhone
                )
            }
            // Locks the verify button until confirmCodeSuccess or confirmCodeError restores it,
            // and sends the typed phone together with the code.
            R.id.btnOkVerificationCode -> {
                binding.linMobileEntry.btnOkVerificationCode.isEnabled = false
                binding.linMobileEntry.btnOkVerificationCode.setCardBackgroundColor(Color.WHITE)
                binding.linMobileEntry.loaderBtnOkConfirmCode.visibility = View.VISIBLE
                App.hideKeyboard(this@EditAdvertisementActivity)
                presenter?.confirmCode(
                    binding.linMobileEntry.edtGetPhone.text.toString(),
                    binding.linMobileEntry.edtGetCode.text.toString()
                )
            }
            // callItem!! needs setCallItem to have run. The dialog reports a new item through
            // onListenerCallItem.
            R.id.btnAddItemCall -> DialogAddItemCall(
                this@EditAdvertisementActivity,
                callItem!!,
                this
            ).show(supportFragmentManager, "")
            // Sends the edit with the loader shown, passing the first price entry from the
            // database. The result arrives in editAdvertisingSuccess or editAdvertisingUnSuccess.
            R.id.btnSendAdvertising -> {

                if (userInputDistrictInEditText) {
                    if (binding.linDataEntry.edtWorkplaceRange.text.toString().trim().isEmpty()) {
                        CustomToast.show("محدوده محل کار را وارد کنید")
                        return
                    }
                }

                binding.linShowStatusPayment.loaderSend.visibility = View.VISIBLE
                binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.GONE
                presenter?.sendRequest(
                    id,
                    title,
                    subJobCategoryID,
                    workExperienceID,
                    selectedCooperationList,
                    genderID,
                    minAge,
                    maxAge,
                    maritalID,
                    educationID,
                    militaryID,
                    minSalary,
                    maxSalary,
                    selectedFacilityList,
                    description,
                    mobile,
                    cityID,
                    provinceID,
                    db.getPrice()[0].value!!,
                    adapterCallItem!!.list,
                    adapterHourWork!!.listData,
                    getWorkPlaceValue()
                )
            }

            R.id.btnHelp -> {
                // The dialog's button is hidden, so the listener does nothing
                val help = object : ConfirmMessageDialog.OnListener {
                    override fun onClickOk() {
                    }
                }
                val confirmMessageDialog = ConfirmMessageDialog(
                    "درآمد ماهیانه",
                    "دقت فرمایید در مشاغلی که کل یا بخشی از درآمد (حقوق) بصورت پورسانت است،\n" +
                            "حداکثر درآمد را مجموع حقوق ثابت و پورسانت که یک شخص می تواند بطور متوسط در این کار کسب نماید، وارد نمایید.",
                    help
                )
                // The dialog's button is hidden before the dialog is shown, so it only displays
                // the text.
                confirmMessageDialog.invisibleBtn()
                confirmMessageDialog.show(supportFragmentManager, "")
            }

            // New ranges from the sheet come back through onClickHourWork.
            R.id.addHourWork -> HourWorkBottomSheet(this@EditAdvertisementActivity).show(supportFragmentManager,"dialog")

        }
    }

 /**
  * Returns the workplace value for the request: the trimmed free text when enabled, otherwise the
  * district ids, otherwise the model's workPlaceIds as "[3,5]", and otherwise an empty string.
  */
 private fun getWorkPlaceValue(): String {
  if (userInputDistrictInEditText) return binding.linDataEntry.edtWorkplaceRange.text.toString().trim()
  else {
   if (!districts.isNullOrEmpty()) return getWorkPlaceValue(districts!!)
   else if (model != null)
    return model!!.workPlaceIds?.takeIf { it.isNotEmpty() }?.joinToString(",", "[", "]") ?: ""
  }
  return ""
 }

 /**
  * The caller passes a non-empty list, since substring(1) on an empty string would throw. For ids
  * 4 and 7, ",4,7" becomes "4,7" and then "[4,7]".
  */
 private fun getWorkPlaceValue(districts: ArrayList<District>): String {
  var value = ""
  for (i in districts) value += ",${i.id}"
  value = value.substring(1)
  return "[$value]"
 }

 /**
  * Display counterpart of getWorkPlaceValue with the same priority: the trimmed free text in
  * parentheses, then the district names, then the model's stored workPlace, then an empty string.
  */
 private fun getWorkPlaceText(): String {
  if (userInputDistrictInEditText) return "(" + binding.linDataEntry.edtWorkplaceRange.text.toString()
   .trim() + ")"
  else {
   if (!districts.isNullOrEmpty()) return getWorkPlaceText(districts)
   else if (model != null && model!!.workPlace != null)
    return model!!.workPlace!!
  }
  return ""
 }

 /**
  * Each name is put in front of the previous text, so the output is in reverse order. Districts A
  * then B give ", B , A ", and dropping the first character and wrapping gives "( B , A )". A null
  * or empty list returns an empty string.
  */
 private fun getWorkPlaceText(districts: ArrayList<District>?): String {
  var value = ""
  if (districts != null) {
   for (i in districts) value = ", ${i.districtName} $value"
   if (value.isNotEmpty()) {
    value = value.substring(1)
    value = "($value)"
   }
  }
  return value
 }

 /**
  * Age picker result: stores the bounds, updates both labels, removes the border that setData gave
  * txtAge and opens panel 14.
  */
 override fun onClickAge(min: Int, max: Int) {
  edited = true
  minAge = min
  maxAge = max

  binding.linDataEntry.txtAge.text = "حداقل $min سال - حداکثر  $max سال"

  binding.linDataEntry.age.text = "حداقل $min سال - حداکثر  $max سال"

  binding.linDataEntry.txtAge.background = null
  openView(binding.linDataEntry.step14)
 }

 /**
  * Checks the first button and unchecks the second.
  */
 private fun checkedRadioButton(radioOne: RadioButton, radioTwo: RadioButton) {
  radioOne.isChecked = true
  radioTwo.isChecked = false
 }

 /**
  * Accordion behaviour: hides every content panel (the even steps 2 to 26, plus 27) and then shows
  * the given view, so these panels open one at a time.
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
  * Job category result: stores the sub-category id and the experience years sent by the request,
  * shows the label in two places and opens panel 8.
  */
 override fun onClickJobCategory(value: String, jobCategory: String, subJobCategoryID: Int,workExperienceID: Int) {
  binding.linDataEntry.category.text = value
  binding.linDataEntry.category.isSelected = true
  edited = true
  subJobCategoryTitle = value
  this.subJobCategoryID = subJobCategoryID
  this.workExperienceID = workExperienceID
  binding.linDataEntry.txtBtnJobCategory.text = resources.getString(R.string.edit)
  binding.linDataEntry.txtJobCategory.visibility = View.VISIBLE
  binding.linDataEntry.txtJobCategory.text = value

  openView(binding.linDataEntry.step8)
 }

 /**
  * Edit saved: reports RESULT_OK to the caller and closes.
  */
 override fun editAdvertisingSuccess(id: Int) {
  setResult(RESULT_OK)
  this.finish()
 }

 /**
  * Restores the send button, records "edit" so that retry resends, and shows the snack bar.
  */
 override fun editAdvertisingUnSuccess() {
  binding.linShowStatusPayment.loaderSend.visibility = View.GONE
  binding.linShowStatusPayment.txtBtnSendAdvertising.visibility = View.VISIBLE

  error = "edit"
  CustomSnackBar.show(binding.mainLayout, this)
 }

 /**
  * Back moves through the stages: from 2 back to data entry and from 3 back to contact entry,
  * while stage 1 calls finish and setResult(RESULT_CANCELED). When loadFragment has added a
  * fragment, back clears the flag and finishes the activity.
  */
 override fun onBackPressed() {
  if (!isLoadMoreFragment)
   when (stepCount) {
    1 -> {
     finish()
     setResult(RESULT_CANCELED)
    }
    2 -> {
     App.previousStep(binding.stepBar, 1)
     binding.linDataEntry.root.visibility = View.VISIBLE
     binding.linMobileEntry.root.visibility = View.GONE
     stepCount = 1
    }
    3 -> {
     App.previousStep(binding.stepBar, 2)
     binding.linMobileEntry.root.visibility = View.VISIBLE
     binding.linShowStatusPayment.root.visibility = View.GONE
     stepCount = 2
    }
   }
  else {
   isLoadMoreFragment = false
   finish()
  }

 }

 /**
  * Appends the new contact item to the adapter, whose list is checked by btnNextStep and sent with
  * the request.
  */
 override fun onListenerCallItem(callItem: CallItem) {
  adapterCallItem!!.addItem(callItem)
 }

 /**
  * Called by the contact adapter to start dragging a row; it needs the touchHelper created in
  * setData.
  */
 override fun onSelectListener(viewHolder: RecyclerView.ViewHolder) {
  touchHelper!!.startDrag(viewHolder)
 }

 /**
  * Removes the range from the adapter only; txtBtn and btnLoader are not used here.
  */
 override fun onClickDeleteHourWork(model: HourWorkItem, txtBtn: View, btnLoader: View) {
  adapterHourWork!!.removeItem(model)
 }

 override fun onClickHourWork(hourWork: HourWorkItem) {
  adapterHourWork!!.addHourWork(hourWork)
 }

 /**
  * Adds the fragment into mainLayoutWorker on the back stack and sets isLoadMoreFragment, so the
  * next back press finishes the activity.
  */
 fun loadFragment(fragment: Fragment) {
  val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
  transaction.add(R.id.mainLayoutWorker, fragment)
  transaction.addToBackStack("")
  isLoadMoreFragment = true
  transaction.commit()
 }
}

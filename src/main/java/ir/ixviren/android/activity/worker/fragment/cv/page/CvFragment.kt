/*
 * Edits a worker's resume on one screen. onViewCreated reads the stored resume, city, category,
 * work-experience, education and cooperation rows from DbHelper, fills the inputs and list
 * adapters, then wires every button and seek bar back to this fragment. A user change greys its
 * card or disables its button, shows a loader and hands the value to the CvModel presenter. The
 * presenter answers through the CvView methods, an updatedX on success or an updateXError on
 * failure, which restore the controls. Most success paths then run App.checkCv, the host's
 * setPercentageCV and checkRequiredItem, while the two LabeledSwitch toggles call ApiClient
 * directly and the experience and education lists return through onActivityResult.
 */
package ir.ixviren.android.activity.worker.fragment.cv.page

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.github.angads25.toggle.widget.LabeledSwitch

import ir.ixviren.android.R
import ir.ixviren.android.activity.education_records.page.EducationRecordsActivity
import ir.ixviren.android.activity.work_experience.page.WorkExperienceActivity
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.EducationBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.LifeCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.ShareCvBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.WorkCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.YourSkillsBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.mvp.CvModel
import ir.ixviren.android.activity.worker.fragment.cv.mvp.CvView
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.adapter.AdapterCooperationCV
import ir.ixviren.android.adapter.AdapterGenderCV
import ir.ixviren.android.adapter.AdapterHourWorkCV
import ir.ixviren.android.adapter.AdapterMaritalCV
import ir.ixviren.android.adapter.AdapterMilitaryCV
import ir.ixviren.android.adapter.AdapterSkill
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.api_model.MilitaryService
import ir.ixviren.android.databinding.FragmentCvBinding
import ir.ixviren.android.dialog.AddSkillDialog
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CatchErrorApi
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.UserResume
import ir.ixviren.android.model.UserSkill
import ir.ixviren.android.model.WorkExperience
import ir.ixviren.android.widget.MyGrid

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements every callback interface itself, so the bottom sheets, adapters, the skill dialog and
 * the presenter all report back to this one instance. The views those callbacks touch come from
 * binding, which exists only once onCreateView has run.
 */
class CvFragment : Fragment, WorkCityBottomSheet.OnClickItem,
    YourSkillsBottomSheet.OnClickItem, EducationBottomSheet.OnClickItem, View.OnClickListener,
    JobCategoryBottomSheet.OnClickOk, CvView, SeekBar.OnSeekBarChangeListener,
    AdapterGenderCV.OnClickItem, AdapterCooperationCV.OnClickListener,
    AdapterMaritalCV.OnClickItem, AdapterMilitaryCV.OnClickItem,LifeCityBottomSheet.OnClickItem,
    HourWorkBottomSheet.OnClickOk, AdapterHourWorkCV.OnClickItem,
    ShareCvBottomSheet.ShareCvListener , AdapterSkill.OnClickItem {

    /**
     * Host activity. It serves as the Context for adapters, drawables and strings, and as the
     * owner of the FragmentManager used for the bottom sheets. It is dereferenced with !!
     * throughout, so it comes from the two-argument constructor.
     */
    private var activity: WorkerMainActivity? = null
    /**
     * Host callback asked to recompute the completion percentage after each saved change. Every
     * call goes through ?., so with no callback nothing is refreshed.
     */
    private var percentageCV: PercentageCV? = null
    /**
     * Assigned in onCreateView, which runs before onViewCreated and every callback reads it.
     */
    lateinit var binding: FragmentCvBinding
    /**
     * Snapshots read once in onViewCreated to render the stored lists on first display.
     */
    private var userWorkExperience: ArrayList<WorkExperience>? = null
    private var userCategory: ArrayList<CategoryResume>? = null
    private var userEducationRecords: ArrayList<EducationRecords>? = null
    /**
     * Reassigned by checkRequiredItem on each call, so after a save it follows the stored row
     * rather than the values loaded at startup.
     */
    private var userResume: UserResume? = null
    private val db = DbHelper()
    private var adapterMarital: AdapterMaritalCV? = null
    private var adapterGender: AdapterGenderCV? = null
    private var adapterHourWork: AdapterHourWorkCV? = null
    private var adapterMilitary: AdapterMilitaryCV? = null
    private var adapterCooperationCV: AdapterCooperationCV? = null
    /**
     * Working copy of the chosen cooperation types. It is seeded from the database, handed to
     * AdapterCooperationCV, trimmed by onRemoveItem and sent as it stands by the OK button. The
     * database rows are rewritten from it only when the presenter reports success.
     */
    private val selectedCooperation = ArrayList<Cooperation>()
    /**
     * True when the chosen gender id is 22. It hides the military card, forces the stored military
     * value to 0, is passed to AdapterMilitaryCV, and lets checkRequiredItem accept a military
     * value of 0.
     */
    private var hasWomen: Boolean = false
    private val cvFileName = "myCvIxviren.pdf"
    /**
     * Replaced with the latest list by onClickItemJobWorkExperience and
     * onClickItemEducationRecords.
     */
    private var workExperiences: ArrayList<WorkExperience> = arrayListOf()
    private var educationRecords: ArrayList<EducationRecords> = arrayListOf()
    /**
     * Kept in a field so the dialog's OK listener can dismiss it after a skill is accepted.
     */
    private var skillDialog: AddSkillDialog? = null
    private var adapterSkill: AdapterSkill? = null

    /**
     * Supplies the host activity and the percentage callback that the rest of the class relies on.
     */
    constructor(activity: WorkerMainActivity, percentageCV: PercentageCV) {
        this.activity = activity
        this.percentageCV = percentageCV
    }

    /**
     * Leaves activity and percentageCV null.
     */
    constructor() {

    }

    /**
     * Created in onViewCreated before the first list callbacks run. Those callbacks reach it
     * through ?. and would skip building their tables if it were still null.
     */
    private var presenter: CvModel? = null

    /**
     * Salary step chosen on seekBarSalary: progress divided by minSalary, rounded down by integer
     * division. The wage button sends minWage + 1. It stays 0 until the bar fires
     * onProgressChanged.
     */
    private var minWage: Int = 0
    /**
     * Age picked on seekBarAge, equal to 18 plus its progress. The age button sends this value.
     */
    private var age: Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentCvBinding.inflate(inflater,container,false)
        return binding.root
    }

    /**
     * Setup order matters here. The presenter must exist before the stored lists are rendered, and
     * hasWomen must be set before the military adapter is built. The seek-bar listeners are
     * attached last, and checkRequiredItem runs after everything else.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        App.checkCv()
        // The salary bar counts money above the minimum: max is maxSalary minus minSalary from the
        // session, so 500 and 100 give a range of 0..400. Both are stored as strings, and
        // String.toInt throws NumberFormatException if either is not an integer.
        binding.seekBarSalary.max = SessionManager.getInstance().getString("maxSalary").toInt() - SessionManager.getInstance().getString("minSalary").toInt()
        binding.txtMinSalary.text = App.setMinSalary(SessionManager.getInstance().getString("minSalary").toInt())

        percentageCV?.setPercentageCV()

        // The toolbar include is nullable in the binding, so every access to it is null-safe.
        binding.toolbar?.txtTitleToolbar?.text = activity!!.resources.getString(R.string.cv)

        presenter = CvModel(this, activity!!)

        // Copies the saved cooperation types into the working list before the adapter is given
        // that list.
        selectedCooperation.addAll(db.getUserCooperation())

        binding.txtMinSalary.isSelected = true


        binding.toolbar?.btnShareCv?.visibility = View.VISIBLE
        // The hour-work list uses reverseLayout, so the adapter's first item is drawn at the
        // bottom.
        binding.recHourWork.layoutManager =  LinearLayoutManager(activity!! , LinearLayoutManager.VERTICAL , true)
        binding.recSkill.layoutManager =  LinearLayoutManager(activity!! , LinearLayoutManager.VERTICAL , false)
        binding.recGender.layoutManager = MyGrid(activity!!, 2)
        binding.recMarital.layoutManager = MyGrid(activity!!, 2)
        binding.recMilitary.layoutManager = MyGrid(activity!!, 2)
        binding.recCooperation.layoutManager = MyGrid(activity!!, 2)
        binding.showResume.setLabelOn("نمایش")
        binding.showResume.setLabelOff("عدم نمایش")
        binding.sendSms.setLabelOn("ارسال")
        binding.sendSms.setLabelOff("عدم ارسال")
        binding.showResume.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/IRANSansMobile.ttf")
        binding.sendSms.typeface = Typeface.createFromAsset(requireContext().assets, "fonts/IRANSansMobile.ttf")
        // A stored flag of 1 means hidden (or not sending). Any other value starts the switch in
        // the on state.
        binding.showResume.isOn = SessionManager.getInstance().getInt("hideResume") != 1
        binding.sendSms.isOn = SessionManager.getInstance().getInt("sendSms") != 1

        // Colours follow the initial state only; the toggle listeners below do not call this
        // again.
        setColorShowResume(binding.showResume)
        setColorShowResume(binding.sendSms)

        binding.showResume.setOnToggledListener { _, isOn ->
            binding.showResume.isEnabled = false
            // Sends 1 when the switch is turned off and 0 when it is turned on, matching the flag
            // read above. The switch stays disabled until the call returns, so a second toggle
            // cannot start an overlapping request.
            ApiClient.getClient().hideResume(if (!isOn) 1 else 0).enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                    // Only HTTP 200 counts as success. Any other code re-enables the switch and
                    // shows a network-error toast without storing the new flag.
                    if (response.code() != 200) {
                        binding.showResume.isEnabled = true
                        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                        return
                    }
                    binding.showResume.isEnabled = true
                    // The flag is saved locally only after the server accepted it, so the next
                    // screen setup reads the confirmed value.
                    SessionManager.getInstance().putExtra("hideResume", if (!isOn) 1 else 0)

                }

                // Transport failures also re-enable the switch, and the error is handed to
                // CatchErrorApi with no response.
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    binding.showResume.isEnabled = true
                    CatchErrorApi(null, t)
                }

            })
        }

        binding.sendSms.setOnToggledListener { _, isOn ->
            binding.sendSms.isEnabled = false
            // Same request pattern as the resume switch, for the SMS flag: it sends 1 when turned
            // off, stores the flag only on HTTP 200 and re-enables the switch on every outcome.
            ApiClient.getClient().sendSms(if (!isOn) 1 else 0).enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                    if (response.code() != 200) {
                        binding.sendSms.isEnabled = true
                        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                        return
                    }
                    binding.sendSms.isEnabled = true
                    SessionManager.getInstance().putExtra("sendSms", if (!isOn) 1 else 0)

                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    binding.sendSms.isEnabled = true
                    CatchErrorApi(null, t)
                }

            })
        }

        // Reads the stored resume, lists and work cities once for display. The !! checks below
        // require the resume row and its string fields to be non-null.
        userResume = db.getUserResume()
        userCategory = db.userCategory
        userWorkExperience = db.getNewWorkExperience()
        userEducationRecords = db.getEducationRecords()
        val userCity = db.getUserCity()

        // Both name fields are filled when either part is stored, so a lone last name still shows.
        if (userResume!!.name!!.isNotEmpty() || userResume!!.lastName!!.isNotEmpty()) {
            binding.edtName.setText(userResume!!.name)
            binding.edtLastName.setText(userResume!!.lastName)
        }
        if (userResume!!.email!!.isNotEmpty()) {
            binding.edtEmail.setText(userResume!!.email)
        }

        // Reuses the selection callbacks with isAdd false to render the stored lists, so the
        // startup display goes through the same code as a user's own choice.
        if (userCategory!!.isNotEmpty())
            onClickItemJobCategory(userCategory!!,false)

        if (userWorkExperience!!.isNotEmpty())
            onClickItemJobWorkExperience(userWorkExperience!!, false)

        if (userEducationRecords!!.isNotEmpty())
            onClickItemEducationRecords(userEducationRecords!!, false)

        // An education value of -1 means none stored. Any other value shows its title and switches
        // the button to the edit label.
        if (userResume?.education != -1) {
            binding.txtEducation.text = userResume?.educationTitle
            changeButtonText(binding.btnDegreeOfEducation)
        }

        if (userResume?.address != null && userResume!!.address!!.isNotEmpty()) {
            binding.txtCity.text = userResume!!.address
            changeButtonText(binding.btnCity)
        }

        if (userResume?.minWage != 0) {
            // The inverse of the save: the server holds progress / minSalary + 1, so minWage 3 puts
            // the bar at two minSalary steps and the label, as in onProgressChanged, at minSalary
            // plus that progress. SeekBar clamps anything outside 0..max.
            val minSalary = SessionManager.getInstance().getString("minSalary").toInt()
            binding.seekBarSalary.progress = (userResume!!.minWage!! - 1) * minSalary
            binding.txtMinSalary.text = App.setMinSalary(userResume!!.minWage!! * minSalary)
        }

        // A stored bio opens the card in read mode: the text view and edit button are shown and
        // the editor is hidden.
        if (userResume!!.bio!!.isNotEmpty()) {
            binding.txtBtnBio.text = "ذخیره"
            binding.edtDescription.visibility = View.GONE
            binding.layoutEdtBio.visibility = View.GONE
            binding.btnOkDescription.visibility = View.GONE
            binding.txtBio.visibility = View.VISIBLE
            binding.txtBio.text = userResume!!.bio
            binding.btnEditBio.visibility = View.VISIBLE
        }

        if (userCity!!.isNotEmpty())
            onClickItemCity(userCity)

        // The age bar is offset by 18, so a stored age of 30 sets progress 12.
        if (userResume!!.age != -1) {
            binding.seekBarAge.progress = userResume!!.age!! - 18
            binding.txtAge.text = "${userResume!!.age} سال"
        }

        adapterGender = AdapterGenderCV(activity!!, db.getGenderWithoutNomatter(),
           userResume!!.gender!!,this)
        binding.recGender.adapter = adapterGender
       // Checked before AdapterMilitaryCV is built, since hasWomen is passed to it. For id 22 the
       // stored military value is reset to 0, and updatedMilitary(0) rebuilds the military list
       // with nothing selected.
       if (db.getUserResume().gender != null && db.getUserResume().gender == 22) {
            hasWomen = true

            db.updateUserResume("user_military",0)
            updatedMilitary(0)
        }

        adapterMarital = AdapterMaritalCV(activity!!, db.getMaritalWithoutNomatter(),
            userResume!!.marital!!,this)
        binding.recMarital.adapter = adapterMarital

        // The adapter receives the resume's hoursWork list. onClickHourWork and
        // onClickDeleteHourWork change it through the adapter, and the presenter receives the
        // returned list.
        adapterHourWork = AdapterHourWorkCV(activity!!,userResume?.hoursWork,this)
        binding.recHourWork.adapter = adapterHourWork

        adapterSkill = AdapterSkill(activity!!,userResume?.skills,this)
        binding.recSkill.adapter = adapterSkill

        // The empty-skills hint is hidden when stored skills exist. updatedSkill, updateSkill and
        // onClickDeleteSkill keep it in step with the adapter afterwards.
        userResume?.skills?.let {
           if (it.isNotEmpty()) binding.txtTitleSkill.visibility = View.GONE
        }

        adapterMilitary = AdapterMilitaryCV(activity!!, db.getMilitaryWithoutNomatter(),
                userResume!!.military!!,hasWomen,this)
        binding.recMilitary.adapter = adapterMilitary

        adapterCooperationCV = AdapterCooperationCV(activity!!, db.getCooperation(), selectedCooperation,this)
        binding.recCooperation.adapter = adapterCooperationCV

        // The seek-bar listeners are attached only after the stored progress was set above.
        // Restoring those values therefore does not fire onProgressChanged, which leaves the save
        // buttons hidden and minWage and age at 0.
        binding.btnSelectCity.setOnClickListener(this)
        binding.btnHourWork.setOnClickListener(this)
        binding.btnSelectJobCategory.setOnClickListener(this)
        binding.btnDegreeOfEducation.setOnClickListener(this)
        binding.btnCity.setOnClickListener(this)
        binding.btnEditName.setOnClickListener(this)
        binding.btnEditEmail.setOnClickListener(this)
        binding.btnSelectWage.setOnClickListener(this)
        binding.btnSelectAge.setOnClickListener(this)
        binding.btnOkDescription.setOnClickListener(this)
        binding.btnEditBio.setOnClickListener(this)
        binding.seekBarSalary.setOnSeekBarChangeListener(this)
        binding.seekBarAge.setOnSeekBarChangeListener(this)
        binding.btnOkCooperation.setOnClickListener(this)
        binding.btnSelectWorkExperience.setOnClickListener(this)
        binding.btnSelectEducation.setOnClickListener(this)
        binding.toolbar?.btnShareCv?.setOnClickListener(this)
        binding.btnAddSkill.setOnClickListener(this)

        // Runs last so the red borders reflect the loaded data and any military reset made above.
        checkRequiredItem()
    }

    /**
     * Re-reads the resume row so it sees values the presenter has just saved. txtRequired is
     * hidden only when every listed item is filled: gender, marital, address, work cities, job
     * categories, education, military (or hasWomen), age, cooperation types, wage and hours. A
     * zero or an empty list counts as missing.
     */
    private fun checkRequiredItem() {
        userResume = db.getUserResume()
        if (userResume!!.gender != 0 &&
                userResume!!.marital != 0 &&
                userResume!!.address!!.isNotEmpty() &&
                db.getUserCity().isNotEmpty() &&
                db.getUserCategory().isNotEmpty() &&
                userResume!!.education != 0 &&
                (userResume!!.military != 0 || hasWomen) &&
                userResume!!.age != 0 &&
                db.getUserCooperation().isNotEmpty() &&
                userResume!!.minWage != 0 &&
                userResume!!.hoursWork!!.isNotEmpty()
        ) {
            binding.txtRequired.visibility = View.GONE
        } else {
            binding.txtRequired.visibility = View.VISIBLE
        }
        // Each bg view gets the red border when its own item is missing and none otherwise, so one
        // border clears as soon as that item is saved.
        if (userResume!!.gender != 0) {
            binding.bg1.background = null
        } else binding.bg1.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.marital != 0) {
            binding.bg2.background = null
        } else binding.bg2.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.address!!.isNotEmpty()) {
            binding.bg3.background = null
        } else binding.bg3.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (db.getUserCity().isNotEmpty()) {
            binding.bg4.background = null
        } else binding.bg4.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (db.getUserCategory().isNotEmpty()) {
            binding.bg5.background = null
        } else binding.bg5.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.education != 0) {
            binding.bg6.background = null
        } else binding.bg6.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.hoursWork!!.isNotEmpty()) {
            binding.bg7.background = null
        } else binding.bg7.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.military != 0) {
            binding.bg9.background = null
        } else binding.bg9.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.age != 0) {
            binding.bg10.background = null
        } else binding.bg10.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (db.getUserCooperation().isNotEmpty()) {
            binding.bg11.background = null
        } else binding.bg11.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
        if (userResume!!.minWage != 0) {
            binding.bg12.background = null
        } else binding.bg12.background = ContextCompat.getDrawable(activity!!,R.drawable.bg_border_red_2)
    }

    /**
     * Uses the accent colour for border and on-colour when the switch is on, and gray when it is
     * off.
     */
    internal fun setColorShowResume(showResume: LabeledSwitch) {
        if (showResume.isOn) {
            showResume.setColorBorder(ContextCompat.getColor(activity!!, R.color.colorAccent))
            showResume.setColorOn(ContextCompat.getColor(activity!!, R.color.colorAccent))
        } else {
            showResume.setColorBorder(ContextCompat.getColor(activity!!, R.color.gray))
            showResume.setColorOn(ContextCompat.getColor(activity!!, R.color.gray))
        }
    }

    /**
     * Applies the gender's effect on the military section at once, before the server answers.
     * hasWomen and the card's visibility change, id 22 resets the stored military value, and
     * updatedMilitary(0) rebuilds the military list unselected. The gender list stays locked and
     * its card greyed until updatedGender or updateGenderError.
     */
    override fun onClickGender(model: Gender,txtBtn: View, btnLoader: View) {

        hasWomen = model.id == 22
        initShowMilitary()
        if (hasWomen) {
            db.updateUserResume("user_military",0)
            binding.cardMilitary.visibility = View.GONE
        } else {
            binding.cardMilitary.visibility = View.VISIBLE
        }

        adapterGender?.clickable = false
        disableCard(binding.card3)
        updatedMilitary(0)
        presenter?.updateGender(model.id.toString(), txtBtn, btnLoader)

    }

    private fun initShowMilitary() {
        binding.cardMilitary.visibility = if (hasWomen) View.GONE else View.VISIBLE
    }

    /**
     * Locks the marital list and greys its card until updatedMarital or updateMaritalError
     * restores them.
     */
    override fun onClickMarital(model: Marital, txtBtn: View, btnLoader: View) {

        adapterMarital?.clickable = false
        disableCard(binding.cardMarital)
        presenter?.updateMarital(model.id.toString(), txtBtn, btnLoader)

    }

    /**
     * Same lock-then-send pattern for the military choice, released by updatedMilitary or
     * updateMilitaryError.
     */
    override fun onClickMilitary(model: MilitaryService,txtBtn: View, btnLoader: View) {

        adapterMilitary?.clickable = false
        disableCard(binding.cardMilitary)
        presenter?.updateMilitary(model.id.toString(), txtBtn, btnLoader)

    }

    /**
     * Undoes every change the name button made before sending, then refreshes completion and
     * confirms with a toast.
     */
    override fun updatedUserName() {
        binding.txtBtnEditName.visibility = View.VISIBLE
        binding.userNameLoader.visibility = View.GONE
        binding.edtName.isEnabled = true
        binding.edtLastName.isEnabled = true
        binding.btnEditName.isEnabled = true
        enableCard(binding.card1)
        App.checkCv()
        percentageCV?.setPercentageCV()

        CustomToast.show("تغییرات با موفقیت انجام شد")
    }

    /**
     * Undoes what the email button disabled, then refreshes completion and confirms with a toast.
     */
    override fun updatedEmail() {
        binding.txtBtnEditEmail.visibility = View.VISIBLE
        binding.userEmailLoader.visibility = View.GONE
        binding.edtEmail.isEnabled = true
        binding.btnEditEmail.isEnabled = true
        enableCard(binding.card2)
        App.checkCv()
        percentageCV?.setPercentageCV()

        CustomToast.show("تغییرات با موفقیت انجام شد")
    }

    /**
     * Rebuilds the list from the database with the saved id selected, instead of changing the
     * existing adapter, then rechecks the required items.
     */
    override fun updatedGender(id: Int) {
        enableCard(binding.card3)
        binding.recGender.adapter = AdapterGenderCV(activity!!, db.getGenderWithoutNomatter(),
                id,this)
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
    }

    /**
     * Rebuilds the marital list with the saved id selected and rechecks the required items.
     */
    override fun updatedMarital(id: Int) {
        enableCard(binding.cardMarital)
        binding.recMarital.adapter = AdapterMaritalCV(activity!!, db.getMaritalWithoutNomatter(),
                id,this)
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
    }

    /**
     * Also called locally with 0 to clear the selection after a gender change. Only a non-zero id
     * refreshes completion; the required-item check always runs.
     */
    override fun updatedMilitary(id: Int) {

        enableCard(binding.cardMilitary)
        binding.recMilitary.adapter = AdapterMilitaryCV(activity!!, db.getMilitaryWithoutNomatter(),id,hasWomen,this)
        if (id != 0) {
            App.checkCv()
            percentageCV?.setPercentageCV()
        }
        checkRequiredItem()
    }

    /**
     * Mirrors the accepted selection into the local table: it deletes all user_cooperationType
     * rows and inserts a copy of each entry holding only id and name. It then restores the OK
     * button and hides it until the selection changes again.
     */
    override fun updatedCooperation() {

        db.deleteTable("user_cooperationType")
        for (i in selectedCooperation.indices) {
            val model = Cooperation()
            model.id = selectedCooperation[i].id
            model.name = selectedCooperation[i].name
            db.insertUserCooperationType(model)

        }
        binding.btnOkCooperation.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.redLight))
        binding.btnOkCooperation.isEnabled = true
        binding.txtBtnOkCooperation.visibility = View.VISIBLE
        binding.cooperationLoader.visibility = View.GONE
        App.checkCv()
        percentageCV?.setPercentageCV()
        binding.btnOkCooperation.visibility = View.GONE
        checkRequiredItem()

    }

    /**
     * A non-empty result rebuilds the city table from the database rather than from data. An empty
     * one restores the prompt text and clears the table.
     */
    override fun onClickItemCity(data: List<Province>) {
        if (data.isNotEmpty()) {
            changeButtonText(binding.btnSelectCity)
            binding.txtTitleUserCity.visibility = View.GONE
            presenter?.createTableUserCity(activity!!, db, binding.tableUserCity)
        } else {
            binding.btnSelectCity.text = "انتخاب کنید"
            binding.txtTitleUserCity.visibility = View.VISIBLE
            binding.tableUserCity.removeAllViews()
        }
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()

    }

    /**
     * Re-enables the salary controls and hides the save button until the bar is moved again.
     */
    override fun updatedSalary() {
        enableCard(binding.card9)
        binding.txtBtnWage.visibility = View.VISIBLE
        binding.wageLoader.visibility = View.GONE
        binding.btnSelectWage.visibility = View.GONE
        binding.btnSelectWage.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.redLight))
        binding.btnSelectWage.isEnabled = true
        binding.seekBarSalary.isEnabled = true
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()

    }

    /**
     * Re-enables the age controls and hides the save button until the bar is moved again.
     */
    override fun updatedAge() {
        enableCard(binding.cardAge)
        binding.txtBtnAge.visibility = View.VISIBLE
        binding.ageLoader.visibility = View.GONE
        binding.btnSelectAge.visibility = View.GONE
        binding.btnSelectAge.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.redLight))
        binding.btnSelectAge.isEnabled = true
        binding.seekBarAge.isEnabled = true
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
    }

    /**
     * Returns the bio card to read mode, copying the submitted text into txtBio and restoring the
     * controls the OK button disabled.
     */
    override fun updatedDescription() {
        binding.txtBtnBio.visibility = View.VISIBLE
        binding.bioLoader.visibility = View.GONE
        binding.btnOkDescription.isEnabled = true
        binding.btnOkDescription.visibility = View.GONE
        binding.edtDescription.isEnabled = true
        enableCard(binding.card10)
        binding.txtBio.text = binding.edtDescription.text.toString()
        binding.txtBio.visibility = View.VISIBLE
        binding.edtDescription.visibility = View.GONE
        binding.layoutEdtBio.visibility = View.GONE
        binding.btnEditBio.visibility = View.VISIBLE
        binding.txtBtnBio.text = "ذخیره"
        App.checkCv()
        percentageCV?.setPercentageCV()
    }

    /**
     * Restores the name controls as updatedUserName does, but leaves completion untouched and
     * shows a snackbar.
     */
    override fun updateUserNameError() {
        CustomSnackBar.customShow(binding.mainLayout)
        binding.txtBtnEditName.visibility = View.VISIBLE
        binding.userNameLoader.visibility = View.GONE
        binding.edtName.isEnabled = true
        binding.edtLastName.isEnabled = true
        binding.btnEditName.isEnabled = true
        enableCard(binding.card1)
    }

    /**
     * Restores the email controls without refreshing completion.
     */
    override fun updateEmailError() {
        CustomSnackBar.customShow(binding.mainLayout)
        binding.txtBtnEditEmail.visibility = View.VISIBLE
        binding.userEmailLoader.visibility = View.GONE
        binding.edtEmail.isEnabled = true
        binding.btnEditEmail.isEnabled = true
        enableCard(binding.card2)
    }

    /**
     * Unlocks the gender list so another choice can be sent. The military changes already made in
     * onClickGender are not reverted here.
     */
    override fun updateGenderError() {
        adapterGender?.clickable = true
        enableCard(binding.card3)
        CustomSnackBar.customShow(binding.mainLayout)

    }

    /**
     * Unlocks the marital list and its card so the choice can be retried.
     */
    override fun updateMaritalError() {
        adapterMarital?.clickable = true
        enableCard(binding.cardMarital)
        CustomSnackBar.customShow(binding.mainLayout)
    }

    /**
     * Unlocks the military list and its card so the choice can be retried.
     */
    override fun updateMilitaryError() {
        adapterMilitary?.clickable = true
        enableCard(binding.cardMilitary)
        CustomSnackBar.customShow(binding.mainLayout)
    }

    /**
     * Unlike the success path, this leaves the OK button visible, so the same selection can be
     * sent again.
     */
    override fun updateCooperationError() {
        binding.txtBtnOkCooperation.visibility = View.VISIBLE
        binding.btnOkCooperation.isEnabled = true
        binding.cooperationLoader.visibility = View.GONE
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
    }

    /**
     * Re-enables the salary bar and button but keeps the button visible, so the same minWage can
     * be resent.
     */
    override fun updateSalaryError() {
        CustomSnackBar.customShow(binding.mainLayout)
        enableCard(binding.card9)
        binding.txtBtnWage.visibility = View.VISIBLE
        binding.wageLoader.visibility = View.GONE
        binding.btnSelectWage.isEnabled = true
        binding.seekBarSalary.isEnabled = true
    }

    /**
     * Re-enables the age bar and button, keeping the button visible for a retry.
     */
    override fun updateAgeError() {
        CustomSnackBar.customShow(binding.mainLayout)
        enableCard(binding.cardAge)
        binding.txtBtnAge.visibility = View.VISIBLE
        binding.ageLoader.visibility = View.GONE
        binding.btnSelectAge.isEnabled = true
        binding.seekBarAge.isEnabled = true
    }

    /**
     * The hour list was already changed in the adapter when the request was sent, so success only
     * refreshes completion and the required-item check.
     */
    override fun updatedHour() {
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
    }

    /**
     * Releases the skill card and add button locked in the dialog's OK handler. It shows the
     * empty-list hint only when the adapter's list is empty.
     */
    override fun updatedSkill() {
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
        enableCard(binding.cardSkill)
        binding.btnAddSkill.isEnabled = true
        binding.skillLoader.visibility = View.GONE
        if (adapterSkill?.listData?.isEmpty() == true) binding.txtTitleSkill.visibility = View.VISIBLE
        else binding.txtTitleSkill.visibility = View.GONE
    }

    /**
     * The flag chooses whether removeItem or addHourWork is applied to the adapter before the
     * snackbar. Which one undoes the failed change depends on what the presenter passes.
     */
    override fun updateHourError(model: HourWorkItem, isRemove: Boolean) {
       if (isRemove) adapterHourWork!!.removeItem(model) else adapterHourWork!!.addHourWork(model)
        CustomSnackBar.customShow(binding.mainLayout)
    }

    /**
     * Same pattern for skills: the flag chooses removeItem or addSkill on the adapter, then the
     * hint is matched to whether the list is now empty.
     */
    override fun updateSkill(model: String, isRemove: Boolean) {
        if (isRemove) adapterSkill!!.removeItem(model) else adapterSkill!!.addSkill(model)
        CustomSnackBar.customShow(binding.mainLayout)
        if (adapterSkill?.listData?.isEmpty() == true) binding.txtTitleSkill.visibility = View.VISIBLE
        else binding.txtTitleSkill.visibility = View.GONE
    }

    /**
     * Returns to read mode like the success path, with txtBio showing the unsent text. btnEditBio
     * reloads the editor from the stored bio, not from this text.
     */
    override fun updateDescriptionError() {
        CustomSnackBar.customShow(binding.mainLayout)
        binding.txtBtnBio.visibility = View.VISIBLE
        binding.bioLoader.visibility = View.GONE
        binding.btnOkDescription.isEnabled = true
        binding.edtDescription.isEnabled = true
        enableCard(binding.card10)
        binding.txtBio.text = binding.edtDescription.text.toString()
        binding.txtBio.visibility = View.VISIBLE
        binding.edtDescription.visibility = View.GONE
        binding.layoutEdtBio.visibility = View.GONE
        binding.btnEditBio.visibility = View.VISIBLE
    }

    /**
     * The position indexes selectedCooperation, so it must follow that list's order. removeAt
     * throws IndexOutOfBoundsException outside 0 until its size.
     */
    override fun onRemoveItem(position: Int) {
        selectedCooperation.removeAt(position)
    }

    /**
     * Any cooperation change reveals the OK button; updatedCooperation hides it again after a
     * save.
     */
    override fun onClickItem() {
        binding.btnOkCooperation.visibility = View.VISIBLE
    }

    /**
     * Dispatches on the view id; every control registered in onViewCreated with this as its
     * listener lands here.
     */
    override fun onClick(view: View) {
        when(view.id){
            R.id.btnAddSkill -> {
                // Rejects text already in the adapter's list; contains compares strings exactly,
                // so case matters. Otherwise it adds the skill to the adapter first and sends the
                // returned list to the presenter. The skill therefore shows before the server
                // confirms.
                val listenerSkill = object :AddSkillDialog.OnListener {
                    override fun onClickOk(text: String) {

                        if (adapterSkill!!.listData?.contains(text) == true) {
                            CustomToast.show("این مهارت قبلا اضافه شده است" )
                            return
                        }
                        disableCard(binding.cardSkill)
                        binding.btnAddSkill.isEnabled = false
                        binding.skillLoader.visibility = View.VISIBLE
                        val data = adapterSkill!!.addSkill(text)
                        presenter!!.updateSkill(data,text,false)
                        skillDialog?.dismiss()
                    }

                }
                skillDialog = AddSkillDialog(listenerSkill)
                activity?.let { skillDialog!!.show(it.supportFragmentManager,"") }
            }
            // The home-city sheet is loaded through the host's loadFragment, while most other
            // pickers are shown as dialogs.
            R.id.btnCity -> {
                val bottomSheet = LifeCityBottomSheet(this)
                activity!!.loadFragment(bottomSheet)
            }
            R.id.btnDegreeOfEducation -> {
                val bottomSheet = EducationBottomSheet(db,this)
                bottomSheet.show(activity!!.supportFragmentManager, "dialog")
            }
            // Switches the bio card to edit mode and refills the editor from the stored bio, so
            // unsaved text from a failed attempt is replaced.
            R.id.btnEditBio -> {
                binding.btnOkDescription.visibility = View.VISIBLE
                binding.btnEditBio.visibility = View.GONE
                binding.txtBio.visibility = View.GONE
                binding.edtDescription.visibility = View.VISIBLE
                binding.layoutEdtBio.visibility = View.VISIBLE
                val resume = db.getUserResume()
                binding.edtDescription.setText(resume?.bio)
            }
            // Only an empty email is rejected; the text is otherwise sent as typed.
            R.id.btnEditEmail -> {
                if (binding.edtEmail.text.toString() .isEmpty()) {
                    CustomToast.show("لطفا ایمیل خود را وارد کنید")
                    return
                }
                App.hideKeyboard(activity!!)
                binding.txtBtnEditEmail.visibility = View.GONE
                binding.userEmailLoader.visibility = View.VISIBLE
                binding.edtEmail.isEnabled = false
                binding.btnEditEmail.isEnabled = false
                disableCard(binding.card2)
                presenter?.updateEmail(binding.edtEmail.text.toString())
            }
            // Both name parts must be non-empty; the first empty one stops the send with its own
            // toast.
            R.id.btnEditName -> {
                if (binding.edtName.text.toString().isEmpty()) {
                    CustomToast.show("لطفا نام خود را وارد کنید")
                    return
                }
                if (binding.edtLastName.text.toString().isEmpty()) {
                    CustomToast.show("لطفا نام خانوادگی خود را وارد کنید")
                    return
                }
                App.hideKeyboard(activity!!)
                binding.txtBtnEditName.visibility = View.GONE
                binding.userNameLoader.visibility = View.VISIBLE
                binding.edtName.isEnabled = false
                binding.edtLastName.isEnabled = false
                binding.btnEditName.isEnabled = false
                disableCard(binding.card1)
                presenter?.updateUserName(binding.edtName.text.toString(), binding.edtLastName.text.toString())
            }
            R.id.btnHourWork -> {
                val bottomSheet = HourWorkBottomSheet(this)
                bottomSheet.show(activity!!.supportFragmentManager, "dialog")
            }

            // Sends the working selection as it stands. The local table is rewritten only in
            // updatedCooperation.
            R.id.btnOkCooperation -> {
                binding.btnOkCooperation.setCardBackgroundColor(Color.WHITE)
                binding.btnOkCooperation.isEnabled = false
                binding.cooperationLoader.visibility = View.VISIBLE
                presenter?.updateCooperation(selectedCooperation)
            }
            R.id.btnOkDescription -> {
                if (binding.edtDescription.text.toString().isEmpty()) {
                    CustomToast.show("توضیحات نمیتواند خالی باشد")
                    return
                }
                App.hideKeyboard(activity!!)
                binding.txtBtnBio.visibility = View.GONE
                binding.bioLoader.visibility = View.VISIBLE
                binding.btnOkDescription.isEnabled = false
                binding.edtDescription.isEnabled = false
                disableCard(binding.card10)
                presenter?.updateDescription(binding.edtDescription.text.toString())
            }
            // Sends the age computed by onProgressChanged and locks the bar until updatedAge or
            // updateAgeError.
            R.id.btnSelectAge -> {
                binding.txtBtnAge.visibility = View.GONE
                binding.ageLoader.visibility = View.VISIBLE
                binding.btnSelectAge.isEnabled = false
                binding.btnSelectAge.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.disable))
                binding.seekBarAge.isEnabled = false
                disableCard(binding.cardAge)
                presenter?.updateAge(age)
            }
            R.id.btnSelectCity -> {
                val bottomSheet = WorkCityBottomSheet(this)
                activity!!.loadFragment(bottomSheet)
            }
            R.id.btnSelectEducation -> {
                // Request code 1030 must match the education branch in onActivityResult.
                startActivityForResult(Intent(activity!!, EducationRecordsActivity::class.java),1030)
            }
            R.id.btnSelectJobCategory -> {
                val bottomSheet = JobCategoryBottomSheet(this)
                bottomSheet.show(activity!!.supportFragmentManager, "dialog")
            }
            // Sends the step plus one: progress 250 with minSalary 100 gives minWage 2, so 3 is
            // sent. The bar stays locked until the presenter answers.
            R.id.btnSelectWage -> {
                binding.txtBtnWage.visibility = View.GONE
                binding.wageLoader.visibility = View.VISIBLE
                binding.btnSelectWage.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.disable))
                binding.btnSelectWage.isEnabled = false
                binding.seekBarSalary.isEnabled = false
                disableCard(binding.card9)
                presenter?.updateSalary(minWage+1)
            }
            R.id.btnSelectWorkExperience -> {
                // Request code 1020 must match the work-experience branch in onActivityResult.
                startActivityForResult(Intent(activity!!, WorkExperienceActivity::class.java),1020)
            }
            R.id.btnShareCv -> {
                val bottomSheet = ShareCvBottomSheet(this)
                bottomSheet.show(activity!!.supportFragmentManager, "")
            }
        }
    }

    /**
     * Joins the titles with a comma and space between entries and none after the last, so three
     * titles give "A, B, C".
     */
    override fun onClickItemUserSkills(data: List<UserSkill>) {
        var type = ""
        data.indices.forEach { i ->
            type += data[i].title
            if (i != data.size - 1) type += ", "
        }

    }

    /**
     * An empty list resets the button and clears the table. Otherwise the table is built from
     * db.userCategory rather than from data, and isAdd is ignored. Both branches recheck the
     * required items.
     */
    override fun onClickItemJobCategory(data: ArrayList<CategoryResume>, isAdd: Boolean) {
        App.checkCv()
        if (data.isEmpty()) {
            binding.txtTitleJobCategory.visibility = View.VISIBLE
            binding.btnSelectJobCategory.text = activity!!.getString(R.string.select)
            binding.tableJobCategory.removeAllViews()
            percentageCV?.setPercentageCV()
            checkRequiredItem()
        } else {
            changeButtonText(binding.btnSelectJobCategory)
            percentageCV?.setPercentageCV()
            binding.txtTitleJobCategory.visibility = View.GONE
            presenter?.createTable(activity!!, db.userCategory, binding.tableJobCategory)
            checkRequiredItem()
        }

    }

    /**
     * Called back after the category table is built, making it visible.
     */
    override fun setTableJobCategory() {
        binding.tableJobCategory.visibility = View.VISIBLE
    }

    /**
     * Unlike the category and education paths, this builds the table from the passed list. The
     * table is hidden while empty and shown again by setTableWorkExperience.
     */
    override fun onClickItemJobWorkExperience(data: ArrayList<WorkExperience>, isAdd: Boolean) {
        workExperiences = data
        App.checkCv()
        if (data.isEmpty()) {
            binding.txtTitleWorkExperience.visibility = View.VISIBLE
            binding.tableWorkExperience.visibility = View.GONE
            binding.btnSelectWorkExperience.text = activity!!.getString(R.string.select)
            binding.tableWorkExperience.removeAllViews()
            percentageCV?.setPercentageCV()
        } else {
            changeButtonText(binding.btnSelectWorkExperience)
            percentageCV?.setPercentageCV()
            binding.txtTitleWorkExperience.visibility = View.GONE
            presenter?.createTableWorkExperience(activity!!, data, binding.tableWorkExperience)
        }
    }

    override fun setTableWorkExperience() {
        binding.tableWorkExperience.visibility = View.VISIBLE
        App.checkCv()
        percentageCV?.setPercentageCV()
    }

    /**
     * Stores the passed list but builds the table from db.getEducationRecords(), so the table
     * follows the database.
     */
    override fun onClickItemEducationRecords(data: ArrayList<EducationRecords>, isAdd: Boolean) {
        educationRecords = data
        App.checkCv()
        if (data.isEmpty()) {
            binding.txtTitleEducation.visibility = View.VISIBLE
            binding.tableEducation.visibility = View.GONE
            binding.btnSelectEducation.text = activity!!.getString(R.string.select)
            binding.tableEducation.removeAllViews()
            percentageCV?.setPercentageCV()
        } else {
            changeButtonText(binding.btnSelectEducation)
            percentageCV?.setPercentageCV()
            binding.txtTitleEducation.visibility = View.GONE
            presenter?.createTableEducationRecords(activity!!, db.getEducationRecords(), binding.tableEducation)
        }
    }

    /**
     * Only the education table's callback also reruns the required-item check.
     */
    override fun setTableEducationRecords() {
        binding.tableEducation.visibility = View.VISIBLE
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
    }

    /**
     * Called back after the city table is built, making it visible.
     */
    override fun setTableUserCity() {
        binding.tableUserCity.visibility = View.VISIBLE
    }

    /**
     * Shows the chosen degree title. The required-item borders are not refreshed here.
     */
    override fun onClickItemDegreeOfEducation(text: String) {
        changeButtonText(binding.btnDegreeOfEducation)
        binding.txtEducation.text = text
        App.checkCv()
        percentageCV?.setPercentageCV()
    }

    /**
     * Handles both bars, whether moved by the user or by code after the listeners are set. For
     * salary the label is minSalary plus progress, but minWage rounds down: with minSalary 100,
     * progress 250 shows 350 yet stores step 2, and that reloads as progress 200 with label 300.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null) {
            if (seekBar.id == R.id.seekBarSalary) {
                binding.btnSelectWage.visibility = View.VISIBLE
                binding.txtMinSalary.text = App.setMinSalary(SessionManager.getInstance().getString("minSalary").toInt() + progress)
                minWage = progress / SessionManager.getInstance().getString("minSalary").toInt()
            } else if (seekBar.id == R.id.seekBarAge) {
                binding.btnSelectAge.visibility = View.VISIBLE
                // the age bar starts at 18
                binding.txtAge.text = (18 + progress).toString() + " سال"
                age = 18 + progress
            }
        }
    }

    /**
     * Required by the listener interface; dragging needs no start or stop handling.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * Only changes the colour. Input is blocked separately, through adapter clickable flags or
     * isEnabled.
     */
    private fun disableCard(card: CardView) {
        card.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.disable))
    }

    /**
     * Restores the normal card colour; it does not re-enable any input.
     */
    private fun enableCard(card: CardView) {
        card.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.cardView))
    }

    /**
     * Sets the edit label; callers use it once a value is stored.
     */
    private fun changeButtonText(btn: TextView) {
        btn.text = activity!!.getString(R.string.edit)
    }

    /**
     * Refills name and email from the database on each call. The name button always gets the edit
     * label, and the email button only when an email is stored.
     */
    fun setUserInfo() {

        binding.edtName.setText(db.getUserResume().name!!)
        binding.edtLastName.setText(db.getUserResume().lastName!!)
        binding.edtEmail.setText(db.getUserResume().email!!)
        changeButtonText(binding.txtBtnEditName)
        if (db.getUserResume().email!!.isNotEmpty()) changeButtonText(binding.txtBtnEditEmail)
    }

    /**
     * Reloads the lists from the database instead of reading the result Intent. Other request
     * codes and any non-OK result are ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1020 && resultCode == Activity.RESULT_OK) {
            val workExperienceList = db.getNewWorkExperience()
            onClickItemJobWorkExperience(workExperienceList,true)
        }
        if (requestCode == 1030 && resultCode == Activity.RESULT_OK) {
            val educationRecordList = db.getEducationRecords()
            onClickItemEducationRecords(educationRecordList,true)
        }

    }

    /**
     * Shows the chosen city name and refreshes completion and the required-item borders.
     */
    override fun onClickItemLifeCity(model: Province) {
        changeButtonText(binding.btnCity)
        binding.txtCity.text = model.name
        App.checkCv()
        percentageCV?.setPercentageCV()
        checkRequiredItem()
    }

    /**
     * Adds the item to the adapter first and sends the full returned list to the presenter, so the
     * row appears before the server confirms.
     */
    override fun onClickHourWork(model: HourWorkItem) {
       val data = adapterHourWork!!.addHourWork(model)
        presenter!!.updateHourWork(data,model,false)
    }

    /**
     * Removes the row at once and sends the remaining list.
     */
    override fun onClickDeleteHourWork(model: HourWorkItem, txtBtn: View, btnLoader: View) {
        val data = adapterHourWork!!.removeItem(model)
        presenter?.updateHourWork(data, model,true)
    }

    /**
     * Opens a share chooser with the link stored in the session. Any exception, such as failing to
     * start the chooser, is swallowed.
     */
    override fun shareLink() {
        try {
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.type = "text/plain"
            sendIntent.putExtra(Intent.EXTRA_SUBJECT, "اشتراک گذاری")
            sendIntent.putExtra(Intent.EXTRA_TEXT,  SessionManager.getInstance().getString("shareLink"))
            startActivity(Intent.createChooser(sendIntent, "ارسال با"))
        }catch (e:Exception){}
    }

    /**
     * Opens the session's downloadPdf address with ACTION_VIEW, so another app handles the
     * download. The toast explains this first.
     */
    override fun shareFile() {
        CustomToast.show("در حال انتقال برای دانلود...\nبعد از دانلود رزومه خود میتوانید آن را به اشتراک بگذارید")
        val uri = Uri.parse(SessionManager.getInstance().getString("downloadPdf"))
        startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /**
     * Removes the skill at once, sends the remaining list and matches the hint to the new list
     * size.
     */
    override fun onClickDeleteSkill(model: String, txtBtn: View, btnLoader: View) {
        val data = adapterSkill!!.removeItem(model)
        presenter?.updateSkill(data, model,true)
        if (adapterSkill?.listData?.isEmpty() == true) binding.txtTitleSkill.visibility = View.VISIBLE
        else binding.txtTitleSkill.visibility = View.GONE
    }

    /**
     * Implemented by the host so the fragment can ask it to redraw the completion percentage.
     */
    interface PercentageCV {
        fun setPercentageCV()
    }
}

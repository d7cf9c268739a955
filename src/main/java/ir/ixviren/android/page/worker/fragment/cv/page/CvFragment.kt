/*
 * Shows the signed-in worker's resume as a form of cards and lets each card be edited and saved on
 * its own. On view creation it reads a snapshot of the resume from the local DbHelper and fills
 * the cards. An edit locks its card, shows a loader and passes the value to the CvModel presenter.
 * The presenter answers through the CvView callbacks: the updatedX methods unlock the card and
 * refresh the completion figure, and the updateXError methods unlock it and show a snack bar or
 * toast. Bottom sheets, grid adapters and the two child activities report picks back through
 * listener interfaces and onActivityResult. Both activity and percentageCV must be set, by the
 * constructor or by onAttach, before onViewCreated runs.
 */
package ir.ixviren.android.page.worker.fragment.cv.page

import android.app.Activity.RESULT_OK
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.TableLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import ir.ixviren.android.R
import ir.ixviren.android.adapter.AdapterCooperationCV
import ir.ixviren.android.adapter.AdapterGenderCV
import ir.ixviren.android.adapter.AdapterMaritalCV
import ir.ixviren.android.adapter.AdapterMilitaryCV
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.api_model.MilitaryService
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.UserResume
import ir.ixviren.android.model.UserSkill
import ir.ixviren.android.model.WorkExperience
import ir.ixviren.android.page.education_records.page.EducationRecordsActivity
import ir.ixviren.android.page.work_experience.page.WorkExperienceActivity
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page.EducationBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page.LifeCityBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page.WorkCityBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.bottom_sheet.page.YourSkillsBottomSheet
import ir.ixviren.android.page.worker.fragment.cv.mvp.CvModel
import ir.ixviren.android.page.worker.fragment.cv.mvp.CvView
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyGrid
import ir.ixviren.android.widget.MyTextViewBold

import kotlinx.android.synthetic.main.fragment_cv.*

import java.util.ArrayList

/**
 * Implements every listener it registers, so one instance is the callback for the bottom sheets,
 * the four grid adapters, both seek bars and all buttons. Button clicks are told apart by view id
 * in onClick.
 */
class CvFragment() : Fragment(),
    WorkCityBottomSheet.OnClickItem,
    YourSkillsBottomSheet.OnClickItem,
    EducationBottomSheet.OnClickItem,
    View.OnClickListener,
    JobCategoryBottomSheet.OnClickOk, CvView, SeekBar.OnSeekBarChangeListener, AdapterGenderCV.OnClickItem, AdapterCooperationCV.OnClickListener, AdapterMaritalCV.OnClickItem, AdapterMilitaryCV.OnClickItem, LifeCityBottomSheet.OnClickItem {

    /**
     * Host activity, used for resources, colours, adapters and the support fragment manager.
     * Nearly every use goes through !!, so it must be set before the view is created.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Host hook for redrawing the resume completion figure. Each caller runs MyApp.checkCv first
     * and then calls this.
     */
    private var percentageCV: PercentageCV? = null

    /**
     * Local store that is read for every saved resume field and rewritten by the cooperation and
     * gender paths.
     */
    private val db = DbHelper()
    /**
     * Created in onViewCreated. Calls through ?. before then do nothing.
     */
    private var presenter: CvModel? = null
    private var userResume: UserResume? = null
    private var userCategory: ArrayList<CategoryResume>? = null
    private var userWorkExperience: ArrayList<WorkExperience>? = null
    private var userEducationRecords: ArrayList<EducationRecords>? = null
    /**
     * One list instance that is shared with the cooperation adapter. It is seeded from the DB,
     * trimmed by onRemoveItem, sent to the presenter on save and written back to the DB in
     * updatedCooperation.
     */
    private val selectedCooperation: ArrayList<Cooperation> = ArrayList()
    private var adapterGender: AdapterGenderCV? = null
    private var adapterMilitary: AdapterMilitaryCV? = null
    private var adapterMarital: AdapterMaritalCV? = null
    private var adapterCooperationCV: AdapterCooperationCV? = null
    /**
     * True while the chosen gender id is 22. It is passed to each military adapter this class
     * builds.
     */
    private var hasWomen = false

    /**
     * Sets activity and percentageCV. The no-argument constructor, which the system uses after a
     * rotation, leaves both null, and onAttach then takes them from the host, which is both.
     */
    constructor(activity: AppCompatActivity, percentageCV: PercentageCV) : this() {
        this.activity = activity
        this.percentageCV = percentageCV
    }

    /**
     * Fills in only the fields the constructor left null. The casts throw ClassCastException if
     * the host is not an AppCompatActivity that also implements PercentageCV.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity == null) activity = context as AppCompatActivity
        if (percentageCV == null) percentageCV = context as PercentageCV
    }

    /**
     * Implemented by the host. It is called after every MyApp.checkCv so the host can redraw how
     * complete the resume is.
     */
    interface PercentageCV {
        fun setPercentageCV()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_cv, container, false)
    }

    /**
     * Builds the whole form from local data: the presenter, grid layouts and visibility switch,
     * then the text fields, the list tables, the seek bars and the choice adapters, and finally
     * the click and seek bar listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // checkCv runs first so the host reads an up-to-date figure when setPercentageCV follows.
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()

        view.findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = activity!!.resources.getString(R.string.cv)

        presenter = CvModel(this, activity!!)
        // Copied before the cooperation adapter is built, so the adapter starts with the saved
        // picks selected.
        selectedCooperation.addAll(db.userCooperation)


        // Each choice list is a two-column grid.
        recGender.layoutManager = MyGrid(activity!!, 2)
        recMarital.layoutManager = MyGrid(activity!!, 2)
        recMilitary.layoutManager = MyGrid(activity!!, 2)
        recCooperation.layoutManager = MyGrid(activity!!, 2)


        showResume.setLabelOn("\u0646\u0645\u0627\u06cc\u0634")
        showResume.setLabelOff("\u0639\u062f\u0645 \u0646\u0645\u0627\u06cc\u0634")
        showResume.typeface = Typeface.createFromAsset(context!!.assets, "fonts/IRANSansMobile.ttf")
        // Only a stored hideResume of 1 shows the switch off. Any other value shows it on.
        showResume.setOn(SessionManager.getInstance().getInt("hideResume") != 1)
        // Forwards the new switch state to the presenter. Unlike the card edits, this one does not
        // lock a card while the request runs.
        showResume.setOnToggledListener { _, isOn ->
            presenter!!.hideUserResume(isOn)
        }

        // Snapshot of the saved resume and its lists. Later code in this method reads these fields
        // rather than the DB, except for the gender check below.
        userResume = db.userResume
        userCategory = db.userCategory
        userWorkExperience = db.newWorkExperience
        userEducationRecords = db.educationRecords

        val userCity = db.userCity

        // The !! calls throw if name or lastName is null. Both fields are filled when either one
        // is non-empty.
        if (userResume?.name!!.isNotEmpty() || userResume?.lastName!!.isNotEmpty()) {
            view.findViewById<MyEditText>(R.id.edtName).setText(userResume?.name)
            view.findViewById<MyEditText>(R.id.edtLastName).setText(userResume?.lastName)
        }

        if (userResume?.email!!.isNotEmpty()) {
            view.findViewById<MyEditText>(R.id.edtEmail).setText(userResume?.email)
        }

        // Reuses the selection callbacks to draw saved lists. None of these callbacks reads the
        // changeValue flag.
        if (userCategory!!.isNotEmpty())
            onClickItemJobCategory(userCategory!!, false)


        if (userWorkExperience!!.isNotEmpty())
            onClickItemJobWorkExperience(userWorkExperience!!, false)

        if (userEducationRecords!!.isNotEmpty())
            onClickItemEducationRecords(userEducationRecords!!, false)

        // An education value of -1 means none has been chosen, so the default label stays.
        if (userResume?.education != -1) {
            txtEducation.text = userResume?.educationTitle
            changeButtonText(btnDegreeOfEducation)
        }

        if (!userResume?.address.isNullOrEmpty()) {
            txtCity.text = userResume?.address
            changeButtonText(btnCity)
        }

        // The inverse of the save: the server holds the shown amount plus one, and one seek bar
        // step is 100000, so a stored 500001 sets progress 5 and shows 500000.
        if (userResume?.minWage != 0) {
            seekBarSalary.progress = (userResume!!.minWage!! - 1) / 100000
            txtMinSalary.text = MyApp.setMinSalary(userResume!!.minWage!! - 1)
        }

        // A saved bio opens the card in read mode: the text view and edit button are shown, and
        // the editor and its OK button are hidden.
        if (userResume?.bio!!.isNotEmpty()) {

            txtBtnBio.text = "\u0630\u062e\u06cc\u0631\u0647"
            edtDescription.visibility = View.GONE
            btnOkDescription.visibility = View.GONE
            txtBio.visibility = View.VISIBLE
            txtBio.text = userResume?.bio
            btnEditBio.visibility = View.VISIBLE
        }


        // onClickItemCity only checks whether the list is empty. The table it builds comes from
        // the DB.
        if (userCity.isNotEmpty())
            onClickItemCity(userCity)

        // An age of -1 means unset. The seek bar starts at 18, so a stored age of 30 sets progress
        // 12.
        if (userResume!!.age != -1) {
            seekBarAge.progress = userResume!!.age!! - 18
            txtAge.text = userResume!!.age.toString() + " \u0633\u0627\u0644"
        }

        // Preselects the saved gender id. The !! throws if the snapshot's gender is null.
        adapterGender = AdapterGenderCV(
            activity!!,
            db.genderWithoutNomatter,
            userResume?.gender!!,
            this
        )
        recGender.adapter = adapterGender

        // Reads the DB again rather than the snapshot. For gender 22 it stores military 0 locally
        // and calls updatedMilitary(0), which skips the completion refresh because the value is 0.
        if (db.userResume.gender == 22) {
            hasWomen = true
            db.updateUserResume("user_military", 0)
            updatedMilitary(0)
        }

        adapterMarital = AdapterMaritalCV(
            activity!!,
            db.maritalWithoutNomatter,
            userResume?.marital!!,
            this
        )
        recMarital.adapter = adapterMarital

        // Built after hasWomen has been worked out above, so the flag reaches this adapter.
        adapterMilitary = AdapterMilitaryCV(
            activity!!,
            db.militaryWithoutNomatter,
            userResume?.military!!, hasWomen,
            this
        )
        recMilitary.adapter = adapterMilitary


        // Receives selectedCooperation itself, so changes the adapter makes to that list and
        // changes made here are seen on both sides.
        adapterCooperationCV = AdapterCooperationCV(
            activity!!,
            db.cooperation,
            selectedCooperation,
            this
        )
        recCooperation.adapter = adapterCooperationCV



        // Listeners are attached last. The setProgress calls above therefore do not reach
        // onProgressChanged, and minSalary and age stay 0 until the user moves a bar.
        btnSelectCity.setOnClickListener(this)
        btnSelectJobCategory.setOnClickListener(this)
        btnDegreeOfEducation.setOnClickListener(this)
        btnCity.setOnClickListener(this)
        btnEditName.setOnClickListener(this)
        btnEditEmail.setOnClickListener(this)
        btnSelectWage.setOnClickListener(this)
        btnSelectAge.setOnClickListener(this)
        btnOkDescription.setOnClickListener(this)
        btnEditBio.setOnClickListener(this)
        seekBarSalary.setOnSeekBarChangeListener(this)
        seekBarAge.setOnSeekBarChangeListener(this)
        btnOkCooperation.setOnClickListener(this)
        btnSelectWorkExperience.setOnClickListener(this)
        btnSelectEducation.setOnClickListener(this)

    }

    /**
     * Locks the gender grid and card3, then resets the military grid to 0 before the request is
     * sent. The presenter answers through updatedGender or updateGenderError.
     */
    override fun onClickGender(model: Gender, txtBtn: View, btnLoader: View) {

        // For id 22, military is also reset to 0 in the local DB. Other ids leave the stored
        // military value as it is.
        hasWomen = model.id == 22

        if (hasWomen) {
            db.updateUserResume("user_military", 0)
        }

        adapterGender?.setClickable(false)

        disableCard(card3)
        // Rebuilds the military grid with no selection and with the new hasWomen flag. It also
        // re-enables cardMilitary.
        updatedMilitary(0)
        presenter?.updateGender(model.id.toString(), txtBtn, btnLoader)
    }

    /**
     * Same lock-then-request pattern as gender. The answer comes back through updatedMarital or
     * updateMaritalError.
     */
    override fun onClickMarital(model: Marital, txtBtn: View, btnLoader: View) {
        adapterMarital?.setClickable(false)
        disableCard(cardMarital)
        presenter?.updateMarital(model.id.toString(), txtBtn, btnLoader)
    }

    /**
     * The answer comes back through updatedMilitary or updateMilitaryError.
     */
    override fun onClickMilitary(model: MilitaryService, txtBtn: View, btnLoader: View) {
        adapterMilitary?.setClickable(false)
        disableCard(cardMilitary)
        presenter?.updateMilitary(model.id.toString(), txtBtn, btnLoader)
    }

    /**
     * Undoes the lock that the btnEditName branch of onClick applied, then refreshes the
     * completion figure and shows a success toast.
     */
    override fun updatedUserName() {
        txtBtnEditName.visibility = View.VISIBLE
        userNameLoader.visibility = View.GONE
        edtName.isEnabled = true
        edtLastName.isEnabled = true
        btnEditName.isEnabled = true
        enableCard(card1)
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
        CustomToast.show("\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f")
    }

    /**
     * Undoes the lock that the btnEditEmail branch applied, then refreshes the completion figure
     * and shows a success toast.
     */
    override fun updatedEmail() {
        txtBtnEditEmail.visibility = View.VISIBLE
        userEmailLoader.visibility = View.GONE
        edtEmail.isEnabled = true
        btnEditEmail.isEnabled = true
        enableCard(card2)
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
        CustomToast.show("\u062a\u063a\u06cc\u06cc\u0631\u0627\u062a \u0628\u0627 \u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f")
    }

    /**
     * Installs a fresh adapter with the saved id selected and keeps it in adapterGender.
     */
    override fun updatedGender(i: Int) {
        enableCard(card3)
        adapterGender = AdapterGenderCV(
            activity!!,
            db.genderWithoutNomatter,
            i,
            this
        )
        recGender.adapter = adapterGender
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    /**
     * Installs a new marital grid with id i selected and re-enables its card.
     */
    override fun updatedMarital(i: Int) {
        enableCard(cardMarital)
        recMarital.adapter = AdapterMaritalCV(
            activity!!,
            db.maritalWithoutNomatter,
            i,
            this
        )
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    /**
     * Rebuilds the military grid with id i selected. A value of 0, used by the gender reset paths,
     * skips the completion refresh.
     */
    override fun updatedMilitary(i: Int) {
        enableCard(cardMilitary)
        recMilitary.adapter =
            AdapterMilitaryCV(activity!!, db.militaryWithoutNomatter, i, hasWomen, this)
        if (i != 0) {
            MyApp.checkCv()
            percentageCV!!.setPercentageCV()
        }
    }

    /**
     * Replaces the whole user_cooperationType table: it clears the table, then inserts a copy of
     * each selected item carrying only id and name. The OK button is hidden until onClickItem
     * shows it again.
     */
    override fun updatedCooperation() {
        db.deleteTable("user_cooperationType")
        for (i in selectedCooperation.indices) {
            val obj = Cooperation()
            obj.id = selectedCooperation[i].id
            obj.name = selectedCooperation[i].name
            db.insertUserCooperationType(obj)
        }

        btnOkCooperation.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.redLight))
        btnOkCooperation.isEnabled = true
        txtBtnOkCooperation.visibility = View.VISIBLE
        cooperationLoader.visibility = View.GONE
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
        btnOkCooperation.visibility = View.GONE
    }

    /**
     * A non-empty list makes the presenter draw tableUserCity from the DB. An empty list restores
     * the default button text and clears the table.
     */
    override fun onClickItemCity(list: List<Province>) {

        if (list.isNotEmpty()) {
            changeButtonText(btnSelectCity)
            txtTitleUserCity.visibility = View.GONE
            presenter?.createTableUserCity(
                activity!!,
                db,
                view!!.findViewById(R.id.tableUserCity)
            )
        } else {
            btnSelectCity.text = "\u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f"
            txtTitleUserCity.visibility = View.VISIBLE
            view!!.findViewById<TableLayout>(R.id.tableUserCity).removeAllViews()
        }
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    /**
     * Hides the wage confirm button after a successful save. Moving the seek bar makes it visible
     * again through onProgressChanged.
     */
    override fun updatedSalary() {
        enableCard(card9)
        txtBtnWage.visibility = View.VISIBLE
        wageLoader.visibility = View.GONE
        btnSelectWage.visibility = View.GONE
        btnSelectWage.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.redLight))
        btnSelectWage.isEnabled = true
        seekBarSalary.isEnabled = true
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    override fun updatedAge() {
        enableCard(cardAge)
        txtBtnAge.visibility = View.VISIBLE
        ageLoader.visibility = View.GONE
        btnSelectAge.visibility = View.GONE
        btnSelectAge.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.redLight))
        btnSelectAge.isEnabled = true
        seekBarAge.isEnabled = true
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    /**
     * Copies the submitted text into txtBio and switches the card back to read mode.
     */
    override fun updatedDescription() {
        txtBtnBio.visibility = View.VISIBLE
        bioLoader.visibility = View.GONE
        btnOkDescription.isEnabled = true
        btnOkDescription.visibility = View.GONE
        edtDescription.isEnabled = true
        enableCard(card10)
        txtBio.text = edtDescription.text.toString()
        txtBio.visibility = View.VISIBLE
        edtDescription.visibility = View.GONE
        btnEditBio.visibility = View.VISIBLE
        txtBtnBio.text = "\u0630\u062e\u06cc\u0631\u0647"
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    /**
     * The error callbacks restore the controls their onClick branch locked and report the failure.
     * They never refresh the completion figure.
     */
    override fun updateUserNameError() {
        CustomSnackBar.customShow(mainLayout)
        txtBtnEditName.visibility = View.VISIBLE
        userNameLoader.visibility = View.GONE
        edtName.isEnabled = true
        edtLastName.isEnabled = true
        btnEditName.isEnabled = true
        enableCard(card1)
    }

    override fun updateEmailError() {
        CustomSnackBar.customShow(mainLayout)
        txtBtnEditEmail.visibility = View.VISIBLE
        userEmailLoader.visibility = View.GONE
        edtEmail.isEnabled = true
        btnEditEmail.isEnabled = true
        enableCard(card2)
    }

    override fun updateGenderError() {
        adapterGender?.setClickable(true)
        enableCard(card3)
        CustomSnackBar.customShow(mainLayout)
    }

    override fun updateMaritalError() {
        adapterMarital?.setClickable(true)
        enableCard(cardMarital)
        CustomSnackBar.customShow(mainLayout)
    }

    override fun updateMilitaryError() {
        adapterMilitary?.setClickable(true)
        enableCard(cardMilitary)
        CustomSnackBar.customShow(mainLayout)
    }

    /**
     * Shows a toast instead of a snack bar and leaves the OK button visible so the save can be
     * retried.
     */
    override fun updateCooperationError() {
        txtBtnOkCooperation.visibility = View.VISIBLE
        btnOkCooperation.isEnabled = true
        cooperationLoader.visibility = View.GONE
        CustomToast.show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
    }

    override fun updateSalaryError() {
        CustomSnackBar.customShow(mainLayout)
        enableCard(card9)
        txtBtnWage.visibility = View.VISIBLE
        wageLoader.visibility = View.GONE
        btnSelectWage.isEnabled = true
        seekBarSalary.isEnabled = true
    }

    override fun updateAgeError() {
        CustomSnackBar.customShow(mainLayout)
        enableCard(cardAge)
        txtBtnAge.visibility = View.VISIBLE
        ageLoader.visibility = View.GONE
        btnSelectAge.isEnabled = true
        seekBarAge.isEnabled = true
    }

    /**
     * Puts the stored bio back into txtBio but keeps the card in edit mode, so the text the user
     * typed in edtDescription is not lost.
     */
    override fun updateDescriptionError() {
        CustomSnackBar.customShow(mainLayout)
        txtBtnBio.visibility = View.VISIBLE
        bioLoader.visibility = View.GONE
        btnOkDescription.isEnabled = true
        edtDescription.isEnabled = true
        enableCard(card10)
        txtBio.text = db.userResume?.bio
        txtBio.visibility = View.GONE
        edtDescription.visibility = View.VISIBLE
        btnEditBio.visibility = View.GONE
    }

    /**
     * Removes by index from the shared list. An index outside the list throws
     * IndexOutOfBoundsException.
     */
    override fun onRemoveItem(position: Int) {
        selectedCooperation.removeAt(position)

    }

    /**
     * Any change to the cooperation picks shows the OK button so the new set can be saved.
     */
    override fun onClickItem() {
        btnOkCooperation.visibility = View.VISIBLE
    }


    /**
     * Sheets are shown on the host's fragment manager with the tag "dialog". Save buttons validate
     * their input, lock their card and call the presenter, which answers through the matching
     * updated or error callback.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnSelectJobCategory -> {
                val sheet = JobCategoryBottomSheet(this)
                sheet.show(activity!!.supportFragmentManager, "dialog")
            }
            R.id.btnSelectCity -> {
                val sheet = WorkCityBottomSheet(this)
                sheet.show(activity!!.supportFragmentManager, "dialog")
            }
            R.id.btnDegreeOfEducation -> {
                val sheet = EducationBottomSheet(db, this)
                sheet.show(activity!!.supportFragmentManager, "dialog")

            }
            R.id.btnCity -> {
                val sheet = LifeCityBottomSheet(this)
                sheet.show(activity!!.supportFragmentManager, "dialog")
            }
            R.id.btnEditName -> {

                // Empty input returns before anything is locked, so no loader is left spinning.
                if (edtName.text.toString().isEmpty()) {
                    CustomToast.show("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                    return
                }

                if (edtLastName.text.toString().isEmpty()) {
                    CustomToast.show("\u0644\u0637\u0641\u0627 \u0646\u0627\u0645 \u062e\u0627\u0646\u0648\u0627\u062f\u06af\u06cc \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                    return
                }

                MyApp.hideKeyboard(activity!!)
                txtBtnEditName.visibility = View.GONE
                userNameLoader.visibility = View.VISIBLE
                edtName.isEnabled = false
                edtLastName.isEnabled = false
                btnEditName.isEnabled = false
                disableCard(card1)
                presenter?.updateUserName(
                    edtName.text.toString(),
                    edtLastName.text.toString()
                )
            }

            R.id.btnEditEmail -> {

                if (edtEmail.text.toString().isEmpty()) {
                    CustomToast.show("\u0644\u0637\u0641\u0627 \u0627\u06cc\u0645\u06cc\u0644 \u062e\u0648\u062f \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f")
                    return
                }

                MyApp.hideKeyboard(activity!!)
                txtBtnEditEmail.visibility = View.GONE
                userEmailLoader.visibility = View.VISIBLE
                edtEmail.isEnabled = false
                btnEditEmail.isEnabled = false
                disableCard(card2)
                presenter?.updateEmail(
                    edtEmail.text.toString()
                )
            }

            R.id.btnSelectWage -> {
                txtBtnWage.visibility = View.GONE
                wageLoader.visibility = View.VISIBLE
                btnSelectWage.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.disable))
                btnSelectWage.isEnabled = false
                seekBarSalary.isEnabled = false
                disableCard(card9)
                // Adds one to match the stored form described in onViewCreated. Progress 5 gives
                // minSalary 500000, so 500001 is sent.
                presenter?.updateSalary(minSalary + 1)
            }

            R.id.btnSelectAge -> {
                txtBtnAge.visibility = View.GONE
                ageLoader.visibility = View.VISIBLE
                btnSelectAge.isEnabled = false
                btnSelectAge.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.disable))
                seekBarAge.isEnabled = false
                disableCard(cardAge)
                // Sends the last age shown by the seek bar, which is progress + 18.
                presenter?.updateAge(age)
            }

            R.id.btnOkDescription -> {

                if (edtDescription.text.toString().isEmpty()) {
                    CustomToast.show("\u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0646\u0645\u06cc\u062a\u0648\u0627\u0646\u062f \u062e\u0627\u0644\u06cc \u0628\u0627\u0634\u062f")
                    return
                }

                MyApp.hideKeyboard(activity!!)
                txtBtnBio.visibility = View.GONE
                bioLoader.visibility = View.VISIBLE
                btnOkDescription.isEnabled = false
                edtDescription.isEnabled = false
                disableCard(card10)
                presenter?.updateDescription(
                    edtDescription.text.toString()
                )
            }

            // Switches the bio card to edit mode and fills the editor from the DB, not from
            // txtBio.
            R.id.btnEditBio -> {
                btnOkDescription.visibility = View.VISIBLE
                btnEditBio.visibility = View.GONE
                txtBio.visibility = View.GONE
                edtDescription.visibility = View.VISIBLE
                edtDescription.setText(db.userResume?.bio)
            }

            // Sends the whole current selection list, not just the changes.
            R.id.btnOkCooperation -> {
                btnOkCooperation.setCardBackgroundColor(Color.WHITE)
                btnOkCooperation.isEnabled = false
                cooperationLoader.visibility = View.VISIBLE
                presenter?.updateCooperation(selectedCooperation)
            }

            // Request codes 1020 and 1030 are matched in onActivityResult, which reloads the
            // matching list from the DB.
            R.id.btnSelectWorkExperience -> {
                startActivityForResult(
                    Intent(activity!!, WorkExperienceActivity::class.java),
                    1020
                )
            }

            R.id.btnSelectEducation -> {
                startActivityForResult(
                    Intent(activity!!, EducationRecordsActivity::class.java),
                    1030
                )
            }
        }
    }

    /**
     * Joins the skill titles with ", " and adds no separator after the last one. For example, A
     * and B give "A, B".
     */
    override fun onClickItemUserSkills(list: List<UserSkill>) {
        var skill = ""
        for (i in list.indices) {
            skill += list[i].title
            if (i != list.size - 1)
                skill += ", "
        }
    }

    /**
     * The list only chooses the branch. The table is drawn from db.userCategory, and changeValue
     * is not read.
     */
    override fun onClickItemJobCategory(list: ArrayList<CategoryResume>, changeValue: Boolean) {

        MyApp.checkCv()

        if (list.isEmpty()) {
            txtTitleJobCategory.visibility = View.VISIBLE
            btnSelectJobCategory.text = activity!!.getString(R.string.select)
            view!!.findViewById<TableLayout>(R.id.tableJobCategory).removeAllViews()
            percentageCV!!.setPercentageCV()
        } else {
            changeButtonText(btnSelectJobCategory)
            percentageCV!!.setPercentageCV()
            txtTitleJobCategory.visibility = View.GONE
            presenter?.createTable(
                activity!!,
                db.userCategory,
                view!!.findViewById(R.id.tableJobCategory)
            )
        }

    }

    /**
     * Called through CvView to make tableJobCategory visible.
     */
    override fun setTableJobCategory() {
        view!!.findViewById<TableLayout>(R.id.tableJobCategory).visibility = View.VISIBLE

    }


    /**
     * Unlike the job and education callbacks, this one draws its table from the list it is given.
     */
    override fun onClickItemJobWorkExperience(list: ArrayList<WorkExperience>, changeValue: Boolean) {

        MyApp.checkCv()

        if (list.isEmpty()) {
            txtTitleWorkExperience.visibility = View.VISIBLE
            tableWorkExperience.visibility = View.GONE
            btnSelectWorkExperience.text = activity!!.getString(R.string.select)
            view!!.findViewById<TableLayout>(R.id.tableWorkExperience).removeAllViews()
            percentageCV!!.setPercentageCV()
        } else {
            changeButtonText(btnSelectWorkExperience)
            percentageCV!!.setPercentageCV()
            txtTitleWorkExperience.visibility = View.GONE
            presenter?.createTableWorkExperience(
                activity!!,
                list,
                view!!.findViewById(R.id.tableWorkExperience)
            )
        }

    }

    /**
     * Called through CvView. It shows the table and refreshes the completion figure.
     */
    override fun setTableWorkExperience() {
        view!!.findViewById<TableLayout>(R.id.tableWorkExperience).visibility = View.VISIBLE
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }


    /**
     * As with job categories, the table is drawn from db.educationRecords rather than from the
     * list.
     */
    override fun onClickItemEducationRecords(list: ArrayList<EducationRecords>, changeValue: Boolean) {

        MyApp.checkCv()

        if (list.isEmpty()) {
            txtTitleEducation.visibility = View.VISIBLE
            tableEducation.visibility = View.GONE
            btnSelectEducation.text = activity!!.getString(R.string.select)
            view!!.findViewById<TableLayout>(R.id.tableEducation).removeAllViews()
            percentageCV!!.setPercentageCV()
        } else {
            changeButtonText(btnSelectEducation)
            percentageCV!!.setPercentageCV()
            txtTitleEducation.visibility = View.GONE
            presenter?.createTableEducationRecords(
                activity!!,
                db.educationRecords,
                view!!.findViewById(R.id.tableEducation)
            )
        }

    }

    override fun setTableEducationRecords() {
        view!!.findViewById<TableLayout>(R.id.tableEducation).visibility = View.VISIBLE
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }


    override fun setTableUserCity() {
        tableUserCity.visibility = View.VISIBLE
    }

    /**
     * Shows the chosen degree name and refreshes the completion figure. Saving happens outside
     * this class.
     */
    override fun onClickItemDegreeOfEducation(value: String) {
        changeButtonText(btnDegreeOfEducation)
        txtEducation.text = value
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }

    override fun onStartTrackingTouch(seekBar: SeekBar) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {

    }

    /**
     * Each salary step is 100000, so progress 7 shows and stores 700000. The age bar is offset by
     * 18, so progress 12 means 30. Either change shows the matching confirm button. fromUser is
     * not checked.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (seekBar != null && seekBar.id == R.id.seekBarSalary) {
            btnSelectWage.visibility = View.VISIBLE
            txtMinSalary.text = MyApp.setMinSalary(progress * 100000)
            minSalary = progress * 100000
        } else if (seekBar != null && seekBar.id == R.id.seekBarAge) {
            btnSelectAge.visibility = View.VISIBLE
            txtAge.text = "${progress + 18} \u0633\u0627\u0644"
            age = progress + 18
        }
    }

    /**
     * The last values picked on the seek bars. They stay 0 until the first change after the
     * listeners are attached.
     */
    private var minSalary = 0
    private var age = 0

    /**
     * Changes only the card's colour. Input is blocked by the callers, which disable the controls
     * themselves.
     */
    private fun disableCard(card: CardView) {
        card.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.disable))
    }

    private fun enableCard(card: CardView) {
        card.setCardBackgroundColor(ContextCompat.getColor(activity!!, R.color.white))
    }

    /**
     * Once a value exists, the button switches from the select label to the edit label.
     */
    private fun changeButtonText(btn: TextView) {
        btn.text = activity!!.getString(R.string.edit)
    }

    /**
     * Refills the name and email fields from the DB. The !! calls throw if any of these fields is
     * null. The edit-email label changes only when an email is stored.
     */
    fun setUserInfo() {
        view!!.findViewById<MyEditText>(R.id.edtName).setText(db.userResume.name!!)
        view!!.findViewById<MyEditText>(R.id.edtLastName).setText(db.userResume.lastName!!)
        view!!.findViewById<MyEditText>(R.id.edtEmail).setText(db.userResume.email!!)

        changeButtonText(view!!.findViewById(R.id.txtBtnEditName))
        if (db.userResume.email!!.isNotEmpty()) changeButtonText(view!!.findViewById(R.id.txtBtnEditEmail))
    }

    /**
     * Results other than RESULT_OK are ignored. On success the list is read again from the DB,
     * since the child activity changes it there.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 1020 && resultCode == RESULT_OK)
            onClickItemJobWorkExperience(db.newWorkExperience!!, true)

        if (requestCode == 1030 && resultCode == RESULT_OK)
            onClickItemEducationRecords(db.educationRecords!!, true)
    }

    /**
     * Shows the chosen city name on the life-city card and refreshes the completion figure.
     */
    override fun onClickItemLifeCity(model: Province) {
        changeButtonText(btnCity)
        txtCity.text = model.name
        MyApp.checkCv()
        percentageCV!!.setPercentageCV()
    }


}

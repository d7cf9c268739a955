/*
 * Drives the worker's CV screens in Robolectric against a backend replacement started for each
 * test, then checks both the local DbHelper tables and the CV that the server hands back. Each
 * test starts in setUp (server, sign-in, seeded local CV row). Most tests reach the CV tab through
 * openCvTab, which replays Splash and then the worker home. They find dialog and sheet fragments
 * with shown, act on their views, and read the server's copy with storedCv. Several tests end the
 * home, clear local tables and reopen it, so values shown afterwards can only have come back from
 * the server through Splash.
 */
package ir.ixviren.android

import android.app.Application
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.github.angads25.toggle.widget.LabeledSwitch
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.ixviren.android.activity.education_records.bottom_sheet.BottomSheetDate
import ir.ixviren.android.activity.education_records.dialog.DialogAddEducationRecords
import ir.ixviren.android.activity.education_records.page.EducationRecordsActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.work_experience.dialog.DialogAddWorkExperience
import ir.ixviren.android.activity.work_experience.page.WorkExperienceActivity
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.EducationBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.LifeCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.ShareCvBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.WorkCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.page.CvFragment
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api_model.Resume
import ir.ixviren.android.dialog.AddSkillDialog
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The worker's CV tab and its parts, saved through resumes/add and read back from resumes/list. */
@RunWith(RobolectricTestRunner::class)
class CvJobsTest {
    /**
     * A new backend replacement is started in setUp and stopped in tearDown for every test;
     * storedCv and the screens under test talk to it.
     */
    private lateinit var server: BackendServer
    /**
     * The mobile number signed in as a worker in every test; each test's server starts with this
     * one account.
     */
    private val mobile = "09127000001"

    /**
     * Order matters: the sign-in has to exist before any screen is built, and the local CV row has
     * to exist before the CV tab or DbHelper.getUserResume reads it.
     */
    @Before
    fun setUp() {
        server = startBackend()
        signIn(server, mobile, "user")
        // The role choice on the way to login seeds the local CV row (SelectUserTypeActivity).
        DbHelper().insertUserResume()
    }

    /**
     * Stops the server even when a test fails, so the next test's startBackend does not meet a
     * running instance.
     */
    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Runs every task queued on the Robolectric main looper, so clicks that post work (showing a
     * dialog, refreshing a list) have taken effect before the next check.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /** Clicks the row of [rv] that shows [text] (its [target] view, else the row itself). */
    private fun clickRow(rv: RecyclerView, text: String, target: Int = R.id.recItem) {
        // first throws NoSuchElementException when no row shows the text, so a missing row fails
        // the test here, not at a later assertion.
        val row = rows(rv).first { text in texts(it) }
        (row.findViewById<View>(target) ?: row).performClick()
        // Drains the looper so the row click's effects, such as a list reload or a dialog, exist
        // before the caller looks for them.
        idle()
    }

    /** The program's start for a signed-in worker: Splash loads the CV into the DB, then the home with its CV tab. */
    private fun openCvTab(): Pair<ActivityController<WorkerMainActivity>, View> {
        // The Splash controller is not kept; only the activity it starts is used. Building it runs
        // the start-up path that reads the signed-in CV into the local DB.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so each poll drops one started intent
        // until the worker home turns up. Any intent started before it is thrown away.
        waitUntil { started = app.nextStartedActivity; started?.component?.className == WorkerMainActivity::class.java.name }
        // Built with the intent Splash sent, so the home receives whatever extras Splash put on
        // it.
        val home = Robolectric.buildActivity(WorkerMainActivity::class.java, started).setup()
        // Setting selectedItemId fires the navigation's item listener, the same path a tap takes
        // to show the CV tab.
        home.get().findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.navCv
        idle()
        // first() fails if the tab did not attach a CvFragment. The fragment's view is returned so
        // callers can find its buttons and tables.
        val cv = home.get().supportFragmentManager.fragments.filterIsInstance<CvFragment>().first()
        return home to cv.requireView()
    }

    /**
     * A blocking call that returns the CV the server holds now, independent of the local DB. Each
     * !! turns a missing body or data level into a NullPointerException.
     */
    private fun storedCv(): Resume = ApiClient.getClient().getResume().execute().body()!!.data!!.data!!

    /**
     * Reified, so filterIsInstance can match the dialog or sheet class the caller names.
     */
    private inline fun <reified T> shown(activity: FragmentActivity): T {
        var f: T? = null
        // lastOrNull takes the newest fragment of that type, so an older one still in the manager
        // is skipped once a newer one has been added.
        waitUntil { f = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); f != null }
        // Drains the looper after the fragment appears, so work it posted while opening has run
        // before the caller touches its view.
        idle()
        return f!!
    }

    @Test
    fun jobCategoryAndWorkCitySavedFromTheCvTabComeBackAfterARestart() {
        val (home, cv) = openCvTab()

        cv.findViewById<View>(R.id.btnSelectJobCategory).performClick()
        val sheet = shown<JobCategoryBottomSheet>(home.get())
        val cats = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(cats, "اداری و مالی")
        // The sub-level row only appears after the category click has loaded its children.
        waitUntil { rows(cats).any { "حسابدار" in texts(it) } }
        clickRow(cats, "حسابدار")
        // The test waits for the list to hold exactly 12 rows before picking the row at index 2.
        // The later assertion expects category id 11 to be stored.
        waitUntil { rows(cats).size == 12 }
        rows(cats)[2].findViewById<View>(R.id.recItem).performClick()
        sheet.requireView().findViewById<View>(R.id.btnOk).performClick()
        // OK is pressed twice, and no idle runs between the two presses.
        sheet.requireView().findViewById<View>(R.id.btnOk).performClick()
        // The local category table has to be non-empty before the next sheet opens, which marks
        // the first save as done.
        waitUntil { DbHelper().userCategory.isNotEmpty() }

        cv.findViewById<View>(R.id.btnSelectCity).performClick()
        val cities = shown<WorkCityBottomSheet>(home.get())
        val list = cities.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(list, "تهران")
        waitUntil { rows(list).any { "تمام شهر ها" in texts(it) } }
        clickRow(list, "تهران")
        waitUntil { rows(list).any { "کل شهر" in texts(it) } }
        // Three presses with an idle after each. The wait on userCity then marks the work-city
        // save as done.
        repeat(3) { cities.requireView().findViewById<View>(R.id.btnOk).performClick(); idle() }
        waitUntil { DbHelper().userCity.isNotEmpty() }

        val saved = storedCv()
        // The server has to hold exactly one category, with id 11, and one province entry whose
        // city id is 101.
        assertEquals(listOf(11), saved.category!!.map { it.id })
        assertEquals(listOf(101), saved.province!!.map { it.city!!.id })

        home.pause().stop().destroy()
        // With both local tables deleted, the category and city shown after reopening can only
        // come from the server by way of Splash.
        DbHelper().deleteTable("user_category")
        DbHelper().deleteTable("user_province")
        val (again, cv2) = openCvTab()
        assertTrue(DbHelper().userCategory.any { it.subID == 11 })
        assertTrue(texts(cv2.findViewById(R.id.tableJobCategory)).any { it.startsWith("حسابدار") })
        assertTrue(texts(cv2.findViewById(R.id.tableUserCity)).any { "تهران" in it })
        // isShown needs the table and every parent visible, so this also checks that the tab did
        // not leave the table hidden after the reload.
        assertTrue(cv2.findViewById<View>(R.id.tableJobCategory).isShown)
        again.pause().stop().destroy()
    }

    @Test
    fun nameAndEmailAreCheckedThenSaved() {
        val (_, cv) = openCvTab()
        cv.findViewById<EditText>(R.id.edtName).setText("")
        cv.findViewById<View>(R.id.btnEditName).performClick()
        assertEquals("لطفا نام خود را وارد کنید", lastToast())
        cv.findViewById<EditText>(R.id.edtName).setText("سارا")
        cv.findViewById<EditText>(R.id.edtLastName).setText("")
        cv.findViewById<View>(R.id.btnEditName).performClick()
        assertEquals("لطفا نام خانوادگی خود را وارد کنید", lastToast())
        cv.findViewById<EditText>(R.id.edtEmail).setText("")
        cv.findViewById<View>(R.id.btnEditEmail).performClick()
        assertEquals("لطفا ایمیل خود را وارد کنید", lastToast())

        // Once both names are filled in, the name save reaches the local CV row; the email is then
        // saved separately with its own button.
        cv.findViewById<EditText>(R.id.edtLastName).setText("محمدی")
        cv.findViewById<View>(R.id.btnEditName).performClick()
        waitUntil { DbHelper().getUserResume().lastName == "محمدی" }
        cv.findViewById<EditText>(R.id.edtEmail).setText("sara@mail.example")
        cv.findViewById<View>(R.id.btnEditEmail).performClick()
        waitUntil { DbHelper().getUserResume().email == "sara@mail.example" }
        // The success toast is the last one shown, after the email save.
        assertEquals("تغییرات با موفقیت انجام شد", lastToast())
    }

    @Test
    fun skillIsAddedAndRemovedAndAnEmptySkillIsRefused() {
        val (home, cv) = openCvTab()
        cv.findViewById<View>(R.id.btnAddSkill).performClick()
        val dialog = shown<AddSkillDialog>(home.get())
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("مهارت را وارد کنید", lastToast())
        dialog.requireView().findViewById<EditText>(R.id.edtSkill).setText("Kotlin")
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().getUserResume().skills == listOf("Kotlin") }
        assertEquals(listOf("Kotlin"), storedCv().skills)

        // View.NO_ID makes findViewById return null, so clickRow clicks the row itself, which
        // opens the confirm dialog.
        clickRow(cv.findViewById(R.id.recSkill), "Kotlin", View.NO_ID)
        shown<ConfirmMessageDialog>(home.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().getUserResume().skills!!.isEmpty() }
        assertTrue(storedCv().skills!!.isEmpty())
    }

    @Test
    fun educationRecordIsAddedThenDeleted() {
        // The activity is built directly rather than from the CV tab, so its result only shows in
        // resultCode and storedCv.
        val records = Robolectric.buildActivity(EducationRecordsActivity::class.java).setup().get()
        records.findViewById<View>(R.id.btnAddItem).performClick()
        val dialog = shown<DialogAddEducationRecords>(records).requireView()
        dialog.findViewById<EditText>(R.id.edtDegree).setText("کارشناسی")
        dialog.findViewById<EditText>(R.id.edtField).setText("حسابداری")
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // The place title is still empty, so the form is refused even though degree and field are
        // filled in.
        assertEquals("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید", lastToast())
        dialog.findViewById<EditText>(R.id.edtPlaceTitle).setText("دانشگاه تهران")
        // Checking the box is what makes the server record carry notFinished 1.
        dialog.findViewById<CheckBox>(R.id.checkBox).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        idle()
        // The activity's own OK sends the list and finishes with RESULT_OK. The dialog's OK only
        // adds the row to the screen.
        records.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { records.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(records).resultCode)
        val sent = storedCv().educationalRecords!!.single()
        assertEquals("دانشگاه تهران", sent.placeTitle)
        assertEquals(1, sent.notFinished)
        assertEquals(1, DbHelper().getEducationRecords().size)

        // A second instance lists the record again (it reads the local DB or the server); the
        // removal goes through btnRemove and a confirm dialog.
        val again = Robolectric.buildActivity(EducationRecordsActivity::class.java).setup().get()
        clickRow(again.findViewById(R.id.recyclerView), "دانشگاه تهران", R.id.btnRemove)
        shown<ConfirmMessageDialog>(again).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        // The removal only reaches the server and the local DB after the activity's OK.
        again.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { again.isFinishing }
        assertTrue(storedCv().educationalRecords!!.isEmpty())
        assertTrue(DbHelper().getEducationRecords().isEmpty())
    }

    @Test
    fun educationFormAndDateSheetOpenWhenTheScreenTurnsCloseAndOpenAgain() {
        // The controller is kept, so recreate can be called on it, like a configuration change
        // such as turning the screen.
        val records = Robolectric.buildActivity(EducationRecordsActivity::class.java).setup()
        records.get().findViewById<View>(R.id.btnAddItem).performClick()
        shown<DialogAddEducationRecords>(records.get()).requireView().findViewById<View>(R.id.txtEndDate).performClick()
        shown<BottomSheetDate>(records.get())
        records.recreate()
        idle()
        // After recreate, neither the form nor the date sheet has been restored by the fragment
        // manager.
        assertTrue(records.get().supportFragmentManager.fragments.none { it is DialogFragment })
        records.get().findViewById<View>(R.id.btnAddItem).performClick()
        val dialog = shown<DialogAddEducationRecords>(records.get()).requireView()
        dialog.findViewById<View>(R.id.txtEndDate).performClick()
        // Pressing OK in the date sheet without moving any picker still writes a date, which the
        // final check finds by its " - " separator.
        shown<BottomSheetDate>(records.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertTrue(dialog.findViewById<TextView>(R.id.txtEndDate).text.contains(" - "))
    }

    @Test
    fun workExperienceNotFinishedIsSentWithoutItsEndDate() {
        val work = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        work.findViewById<View>(R.id.btnAddItem).performClick()
        val dialog = shown<DialogAddWorkExperience>(work).requireView()
        dialog.findViewById<EditText>(R.id.edtTitle).setText("حسابدار")
        dialog.findViewById<EditText>(R.id.edtCompanyTitle).setText("شرکت نمونه")
        dialog.findViewById<View>(R.id.btnOk).performClick()
        // Title and company alone are not enough; the form is refused until a start date is
        // picked.
        assertEquals("لطفا اطلاعات سابقه شغلی خود را کامل کنید", lastToast())
        dialog.findViewById<View>(R.id.txtStartDate).performClick()
        shown<BottomSheetDate>(work).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        dialog.findViewById<CheckBox>(R.id.checkBox).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        idle()
        work.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { work.isFinishing }

        val sent = storedCv().workExperience!!.single()
        assertEquals("شرکت نمونه", sent.companyTitle)
        assertEquals(1, sent.notFinished)
        assertTrue(sent.startYear!! > 0)
        assertNull(sent.endYear)
        assertNull(sent.endMonth)
        // getNewWorkExperience must hold exactly one row after the save.
        assertEquals(1, DbHelper().getNewWorkExperience().size)
    }

    @Test
    fun workExperienceFormOpenWhenTheScreenTurnsClosesAndAddsTheJobWhenOpenedAgain() {
        val work = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup()
        work.get().findViewById<View>(R.id.btnAddItem).performClick()
        shown<DialogAddWorkExperience>(work.get())
        work.recreate()
        idle()
        assertTrue(work.get().supportFragmentManager.fragments.none { it is DialogFragment })
        work.get().findViewById<View>(R.id.btnAddItem).performClick()
        shown<DialogAddWorkExperience>(work.get()).requireView().apply {
            findViewById<EditText>(R.id.edtTitle).setText("حسابدار")
            findViewById<EditText>(R.id.edtCompanyTitle).setText("شرکت نمونه")
            findViewById<View>(R.id.txtStartDate).performClick()
            // shown is called inside apply, but it still uses the recreated activity from
            // work.get() for the lookup.
            shown<BottomSheetDate>(work.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
            idle()
            findViewById<CheckBox>(R.id.checkBox).performClick()
            findViewById<View>(R.id.btnOk).performClick()
        }
        idle()
        assertEquals(1, work.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun hideCvAndSmsSwitchesAreStored() {
        val (_, cv) = openCvTab()
        val hide = cv.findViewById<LabeledSwitch>(R.id.showResume)
        val sms = cv.findViewById<LabeledSwitch>(R.id.sendSms)
        assertTrue(hide.isOn)
        hide.performClick()
        // Both switches write to the SessionManager before the server values are read, so waiting
        // on the session marks each click as handled.
        waitUntil { SessionManager.getInstance().getInt("hideResume") == 1 }
        sms.performClick()
        waitUntil { SessionManager.getInstance().getInt("sendSms") == 1 }
        val saved = storedCv()
        assertEquals(1, saved.hideResume)
        assertEquals(1, saved.sendSms)
        assertFalse(hide.isOn)
    }

    @Test
    fun singleChoicesHoursSalaryAgeAndBioSavedFromTheCvTabComeBackAfterARestart() {
        val (home, cv) = openCvTab()
        clickRow(cv.findViewById(R.id.recGender), "آقا", View.NO_ID)
        // Each single-choice row is saved when clicked; the waits check the ids the test expects
        // locally (21, 24, 31).
        waitUntil { DbHelper().getUserResume().gender == 21 }
        clickRow(cv.findViewById(R.id.recMarital), "متاهل", View.NO_ID)
        waitUntil { DbHelper().getUserResume().marital == 24 }
        clickRow(cv.findViewById(R.id.recMilitary), "پایان خدمت", View.NO_ID)
        waitUntil { DbHelper().getUserResume().military == 31 }
        clickRow(cv.findViewById(R.id.recCooperation), "تمام وقت", View.NO_ID)
        // Two cooperation rows are picked before one OK. The server then holds the list [1, 3].
        clickRow(cv.findViewById(R.id.recCooperation), "دورکاری", View.NO_ID)
        cv.findViewById<View>(R.id.btnOkCooperation).performClick()
        waitUntil { DbHelper().getUserCooperation().size == 2 }

        // Setting progress in code does not save anything; the age is only saved by the button.
        // Progress 7 is expected to give a stored age of 25.
        cv.findViewById<SeekBar>(R.id.seekBarAge).progress = 7
        cv.findViewById<View>(R.id.btnSelectAge).performClick()
        waitUntil { DbHelper().getUserResume().age == 25 }
        // Progress 2500000 is expected to be stored locally as minWage 26, and the label text is
        // kept so it can be compared after the restart.
        cv.findViewById<SeekBar>(R.id.seekBarSalary).progress = 2500000
        cv.findViewById<View>(R.id.btnSelectWage).performClick()
        waitUntil { DbHelper().getUserResume().minWage == 26 }
        val wage = cv.findViewById<TextView>(R.id.txtMinSalary).text.toString()

        cv.findViewById<EditText>(R.id.edtDescription).setText("")
        cv.findViewById<View>(R.id.btnOkDescription).performClick()
        // An empty bio is refused with a toast and nothing is saved.
        assertEquals("توضیحات نمیتواند خالی باشد", lastToast())
        cv.findViewById<EditText>(R.id.edtDescription).setText("حسابدار با پنج سال سابقه")
        cv.findViewById<View>(R.id.btnOkDescription).performClick()
        waitUntil { DbHelper().getUserResume().bio == "حسابدار با پنج سال سابقه" }

        cv.findViewById<View>(R.id.btnHourWork).performClick()
        val hours = shown<HourWorkBottomSheet>(home.get()).requireView()
        hours.findViewById<NumberPicker>(R.id.hourStart).value = 8
        // Picker values 8 and 6 for the start and 17 for the end are expected to reach the server
        // as 08:30 to 17:00.
        hours.findViewById<NumberPicker>(R.id.minuteStart).value = 6
        hours.findViewById<NumberPicker>(R.id.hourEnd).value = 17
        hours.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().getUserResume().hoursWork!!.size == 1 }

        val saved = storedCv()
        assertEquals(21, saved.gender)
        assertEquals(24, saved.marital!!.id)
        assertEquals(31, saved.military!!.id)
        assertEquals(listOf(1, 3), saved.cooperationType)
        assertEquals(25, saved.age)
        assertEquals(26, saved.minimum_salary)
        assertEquals("حسابدار با پنج سال سابقه", saved.description)
        assertEquals("08:30" to "17:00", saved.userWorkHours!!.single().let { it.startHour to it.endHour })

        home.pause().stop().destroy()
        // The CV row is deleted and re-seeded blank, so the labels, seek bar and hour rows read
        // after reopening come only from the server through Splash.
        DbHelper().deleteTable("user_resume")
        DbHelper().insertUserResume()
        val (again, cv2) = openCvTab()
        assertEquals("25 سال", cv2.findViewById<TextView>(R.id.txtAge).text.toString())
        assertEquals(wage, cv2.findViewById<TextView>(R.id.txtMinSalary).text.toString())
        assertEquals(2500000, cv2.findViewById<SeekBar>(R.id.seekBarSalary).progress)
        assertEquals("حسابدار با پنج سال سابقه", cv2.findViewById<TextView>(R.id.txtBio).text.toString())
        assertTrue(rows(cv2.findViewById(R.id.recHourWork)).any { "08:30  تا 17:00" in texts(it) })
        // Each listed background has to be null after the reload.
        for (bg in listOf(R.id.bg1, R.id.bg2, R.id.bg7, R.id.bg9, R.id.bg10, R.id.bg11, R.id.bg12))
            assertNull(cv2.findViewById<View>(bg).background)

        // Clicking the hour row itself (View.NO_ID) asks for confirmation, and confirming deletes
        // the range locally and on the server.
        clickRow(cv2.findViewById(R.id.recHourWork), "08:30  تا 17:00", View.NO_ID)
        shown<ConfirmMessageDialog>(again.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().getUserResume().hoursWork!!.isEmpty() }
        assertTrue(storedCv().userWorkHours!!.isEmpty())

        clickRow(cv2.findViewById(R.id.recGender), "خانم", View.NO_ID)
        // The military card is hidden as soon as the other gender row is clicked, before the save
        // is awaited.
        assertEquals(View.GONE, cv2.findViewById<View>(R.id.cardMilitary).visibility)
        waitUntil { DbHelper().getUserResume().gender == 22 }
        assertEquals(22, storedCv().gender)
    }

    @Test
    fun cityOfResidenceAndDegreeAreChosenInTheirSheets() {
        val (home, cv) = openCvTab()
        cv.findViewById<View>(R.id.btnCity).performClick()
        val sheet = shown<LifeCityBottomSheet>(home.get())
        val list = sheet.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(list, "تهران")
        waitUntil { rows(list).any { "شهریار" in texts(it) } }
        sheet.requireView().findViewById<View>(R.id.btnOk).performClick()
        assertEquals("شهر خود را انتخاب کنید", lastToast())
        clickRow(list, "شهریار")
        sheet.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().getUserResume().address == "شهریار" }
        // Drains the looper so the tab's city label has been updated from the sheet before it is
        // read.
        idle()
        assertEquals("شهریار", cv.findViewById<TextView>(R.id.txtCity).text.toString())
        assertEquals("شهریار", storedCv().address)

        cv.findViewById<View>(R.id.btnDegreeOfEducation).performClick()
        val degrees = shown<EducationBottomSheet>(home.get()).requireView()
        clickRow(degrees.findViewById(R.id.recyclerView), "کارشناسی")
        degrees.findViewById<View>(R.id.btnOk).performClick()
        // The degree row is expected to be stored as education 4, and the server's degree has the
        // same id and title.
        waitUntil { DbHelper().getUserResume().education == 4 }
        assertEquals("کارشناسی", cv.findViewById<TextView>(R.id.txtEducation).text.toString())
        assertEquals(4, storedCv().degree!!.id)
        assertEquals("کارشناسی", storedCv().degree!!.title)
    }

    @Test
    fun degreeAndWorkCitySheetsGiveOkBackWhenTheServerCannotBeReached() {
        val (home, cv) = openCvTab()
        // Binding port 0 gets a free port, and use closes it straight away, so nothing listens
        // there and calls get their connection refused. This runs after openCvTab, so the tab
        // itself loaded normally.
        ApiClient.baseUrl = "http://localhost:${java.net.ServerSocket(0).use { it.localPort }}/"
        val accent = home.get().getColor(R.color.colorAccent)

        cv.findViewById<View>(R.id.btnDegreeOfEducation).performClick()
        val degrees = shown<EducationBottomSheet>(home.get()).requireView()
        clickRow(degrees.findViewById(R.id.recyclerView), "کارشناسی")
        val ok = degrees.findViewById<View>(R.id.btnOk)
        ok.performClick()
        waitUntil { ok.isEnabled }
        // The cast fails unless the background is a plain ColorDrawable.
        assertEquals(accent, (ok.background as ColorDrawable).color)

        // The work-city OK is pressed with nothing chosen, and its button has to come back the
        // same way.
        cv.findViewById<View>(R.id.btnSelectCity).performClick()
        val cityOk = shown<WorkCityBottomSheet>(home.get()).requireView().findViewById<View>(R.id.btnOk)
        cityOk.performClick()
        waitUntil { cityOk.isEnabled }
        assertEquals(accent, (cityOk.background as ColorDrawable).color)
    }

    @Test
    fun cityOfResidenceSheetGivesOkBackWhenTheServerRefusesTheSession() {
        // With a city chosen, the stored token is swapped for one the server refuses. After the
        // failed save, the OK button is enabled and its label is visible.
        val (home, cv) = openCvTab()
        cv.findViewById<View>(R.id.btnCity).performClick()
        val sheet = shown<LifeCityBottomSheet>(home.get()).requireView()
        val list = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(list, "تهران")
        waitUntil { rows(list).any { "شهریار" in texts(it) } }
        clickRow(list, "شهریار")
        SessionManager.getInstance().putExtra(Config.TOKEN, "expired")
        val ok = sheet.findViewById<View>(R.id.btnOk)
        ok.performClick()
        waitUntil { ok.isEnabled }
        assertTrue(sheet.findViewById<View>(R.id.txtBtnOk).isShown)
    }

    /** Opens [button]'s screen from the CV tab as the program does (startActivityForResult). */
    private fun <T : android.app.Activity> openFromTab(home: ActivityController<WorkerMainActivity>, cv: View, button: Int, cls: Class<T>): Pair<Intent, T> {
        // The click starts the screen through the home activity, so its intent is taken from the
        // home's shadow; the class is checked before building it.
        cv.findViewById<View>(button).performClick()
        val intent = shadowOf(home.get()).nextStartedActivity
        assertEquals(cls.name, intent.component!!.className)
        // The same intent is returned so the caller can hand the screen's result back to the home
        // through receiveResult.
        return intent to Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun educationRecordAndWorkExperienceAreEditedFromTheCvTab() {
        val first = Robolectric.buildActivity(EducationRecordsActivity::class.java).setup().get()
        first.findViewById<View>(R.id.btnAddItem).performClick()
        shown<DialogAddEducationRecords>(first).requireView().apply {
            findViewById<EditText>(R.id.edtDegree).setText("کارشناسی")
            findViewById<EditText>(R.id.edtField).setText("حسابداری")
            findViewById<EditText>(R.id.edtPlaceTitle).setText("دانشگاه تهران")
            findViewById<CheckBox>(R.id.checkBox).performClick()
            findViewById<View>(R.id.btnOk).performClick()
        }
        idle()
        first.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { first.isFinishing }
        val work = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        work.findViewById<View>(R.id.btnAddItem).performClick()
        shown<DialogAddWorkExperience>(work).requireView().apply {
            findViewById<EditText>(R.id.edtTitle).setText("حسابدار")
            findViewById<EditText>(R.id.edtCompanyTitle).setText("شرکت نمونه")
            findViewById<View>(R.id.txtStartDate).performClick()
            shown<BottomSheetDate>(work).requireView().findViewById<View>(R.id.btnOk).performClick()
            idle()
            findViewById<CheckBox>(R.id.checkBox).performClick()
            findViewById<View>(R.id.btnOk).performClick()
        }
        idle()
        work.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { work.isFinishing }

        val (home, cv) = openCvTab()
        val (eduIntent, records) = openFromTab(home, cv, R.id.btnSelectEducation, EducationRecordsActivity::class.java)
        clickRow(records.findViewById(R.id.recyclerView), "دانشگاه تهران", R.id.btnEdit)
        val edit = shown<DialogAddEducationRecords>(records).requireView()
        assertEquals("حسابداری", edit.findViewById<EditText>(R.id.edtField).text.toString())
        edit.findViewById<EditText>(R.id.edtField).setText("مدیریت")
        // The record was saved as not finished, so this click clears the box, and an end date
        // becomes required.
        edit.findViewById<CheckBox>(R.id.checkBox).performClick()
        edit.findViewById<View>(R.id.btnOk).performClick()
        // The edit is refused until an end date is picked.
        assertEquals("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید", lastToast())
        edit.findViewById<View>(R.id.txtEndDate).performClick()
        shown<BottomSheetDate>(records).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        edit.findViewById<View>(R.id.btnOk).performClick()
        idle()
        records.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { records.isFinishing }
        // Delivers the records screen's result code to the home, as the framework would after
        // startActivityForResult. That lets the tab refresh its education table.
        shadowOf(home.get()).receiveResult(eduIntent, shadowOf(records).resultCode, null)
        idle()
        val edu = storedCv().educationalRecords!!.single()
        assertEquals("مدیریت", edu.field)
        // Clearing the box sends notFinished 0 with an end year, and the tab's table shows the new
        // field.
        assertEquals(0, edu.notFinished)
        assertNotNull(edu.endYear)
        assertTrue(texts(cv.findViewById(R.id.tableEducation)).any { "مدیریت" in it })

        val (workIntent, jobs) = openFromTab(home, cv, R.id.btnSelectWorkExperience, WorkExperienceActivity::class.java)
        clickRow(jobs.findViewById(R.id.recyclerView), "شرکت نمونه", R.id.btnEdit)
        val job = shown<DialogAddWorkExperience>(jobs).requireView()
        job.findViewById<EditText>(R.id.edtCompanyTitle).setText("شرکت دیگر")
        // The box is cleared again, but no refusal is checked before the end date is picked.
        job.findViewById<CheckBox>(R.id.checkBox).performClick()
        job.findViewById<View>(R.id.txtEndDate).performClick()
        shown<BottomSheetDate>(jobs).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        job.findViewById<View>(R.id.btnOk).performClick()
        idle()
        jobs.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { jobs.isFinishing }
        shadowOf(home.get()).receiveResult(workIntent, shadowOf(jobs).resultCode, null)
        idle()
        val sent = storedCv().workExperience!!.single()
        assertEquals("شرکت دیگر", sent.companyTitle)
        assertEquals(0, sent.notFinished)
        assertNotNull(sent.endYear)
        // The table row has to start with the title, then the new company name.
        assertTrue(texts(cv.findViewById(R.id.tableWorkExperience)).any { it.startsWith("حسابدار / شرکت دیگر") })
    }

    @Test
    fun shareSheetSendsTheCvLinkAndOpensItsPdf() {
        val (home, cv) = openCvTab()
        val cvOnServer = storedCv()
        cv.findViewById<View>(R.id.btnShareCv).performClick()
        shown<ShareCvBottomSheet>(home.get()).requireView().findViewById<View>(R.id.btnShareLink).performClick()
        idle()
        // nextStartedActivity removes this intent, so the later read only sees what the file
        // button starts.
        val chooser = shadowOf(home.get()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals(cvOnServer.shareLink, send.getStringExtra(Intent.EXTRA_TEXT))

        cv.findViewById<View>(R.id.btnShareCv).performClick()
        // The wait needs exactly one share sheet in the manager before shown takes the newest one.
        waitUntil { home.get().supportFragmentManager.fragments.filterIsInstance<ShareCvBottomSheet>().size == 1 }
        shown<ShareCvBottomSheet>(home.get()).requireView().findViewById<View>(R.id.btnShareFile).performClick()
        idle()
        val view = shadowOf(home.get()).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The intent's data string has to equal downloadPdf exactly.
        assertEquals(cvOnServer.downloadPdf, view.dataString)
    }
}

package ir.ixviren.android

import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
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
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.WorkCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.page.CvFragment
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api_model.Resume
import ir.ixviren.android.dialog.AddSkillDialog
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** Issue 7: the worker's CV tab and its parts, saved through resumes/add and read back from resumes/list. */
@RunWith(RobolectricTestRunner::class)
class CvJobsTest {
    private lateinit var server: BackendServer
    private val mobile = "09127000001"

    @Before
    fun setUp() {
        server = startBackend()
        signIn(server, mobile, "user")
        // The role choice on the way to login seeds the local CV row (SelectUserTypeActivity).
        DbHelper().insertUserResume()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun lastToast(): String =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString() ?: ""

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun texts(v: View): List<String> {
        val out = ArrayList<String>()
        if (v is TextView) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) out.addAll(texts(v.getChildAt(i)))
        return out
    }

    private fun rows(rv: RecyclerView): List<View> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
        rv.layout(0, 0, 1080, rv.measuredHeight)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /** Clicks the row of [rv] that shows [text] (its [target] view, else the row itself). */
    private fun clickRow(rv: RecyclerView, text: String, target: Int = R.id.recItem) {
        val row = rows(rv).first { text in texts(it) }
        (row.findViewById<View>(target) ?: row).performClick()
        idle()
    }

    /** The program's start for a signed-in worker: Splash loads the CV into the DB, then the home with its CV tab. */
    private fun openCvTab(): Pair<ActivityController<WorkerMainActivity>, View> {
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        waitUntil { started = app.nextStartedActivity; started?.component?.className == WorkerMainActivity::class.java.name }
        val home = Robolectric.buildActivity(WorkerMainActivity::class.java, started).setup()
        home.get().findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.navCv
        idle()
        val cv = home.get().supportFragmentManager.fragments.filterIsInstance<CvFragment>().first()
        return home to cv.requireView()
    }

    private fun storedCv(): Resume = ApiClient.getClient().getResume().execute().body()!!.data!!.data!!

    private inline fun <reified T> shown(activity: FragmentActivity): T {
        var f: T? = null
        waitUntil { f = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); f != null }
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
        waitUntil { rows(cats).any { "حسابدار" in texts(it) } }
        clickRow(cats, "حسابدار")
        waitUntil { rows(cats).size == 12 }
        rows(cats)[2].findViewById<View>(R.id.recItem).performClick()
        sheet.requireView().findViewById<View>(R.id.btnOk).performClick()
        sheet.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().userCategory.isNotEmpty() }

        cv.findViewById<View>(R.id.btnSelectCity).performClick()
        val cities = shown<WorkCityBottomSheet>(home.get())
        val list = cities.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(list, "تهران")
        waitUntil { rows(list).any { "تمام شهر ها" in texts(it) } }
        clickRow(list, "تهران")
        waitUntil { rows(list).any { "کل شهر" in texts(it) } }
        repeat(3) { cities.requireView().findViewById<View>(R.id.btnOk).performClick(); idle() }
        waitUntil { DbHelper().userCity.isNotEmpty() }

        val saved = storedCv()
        assertEquals(listOf(11), saved.category!!.map { it.id })
        assertEquals(listOf(101), saved.province!!.map { it.city!!.id })

        home.pause().stop().destroy()
        DbHelper().deleteTable("user_category")
        DbHelper().deleteTable("user_province")
        val (again, cv2) = openCvTab()
        assertTrue(DbHelper().userCategory.any { it.subID == 11 })
        assertTrue(texts(cv2.findViewById(R.id.tableJobCategory)).any { it.startsWith("حسابدار") })
        assertTrue(texts(cv2.findViewById(R.id.tableUserCity)).any { "تهران" in it })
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

        cv.findViewById<EditText>(R.id.edtLastName).setText("محمدی")
        cv.findViewById<View>(R.id.btnEditName).performClick()
        waitUntil { DbHelper().getUserResume().lastName == "محمدی" }
        cv.findViewById<EditText>(R.id.edtEmail).setText("sara@mail.example")
        cv.findViewById<View>(R.id.btnEditEmail).performClick()
        waitUntil { DbHelper().getUserResume().email == "sara@mail.example" }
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

        clickRow(cv.findViewById(R.id.recSkill), "Kotlin", View.NO_ID)
        shown<ConfirmMessageDialog>(home.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { DbHelper().getUserResume().skills!!.isEmpty() }
        assertTrue(storedCv().skills!!.isEmpty())
    }

    @Test
    fun educationRecordIsAddedThenDeleted() {
        val records = Robolectric.buildActivity(EducationRecordsActivity::class.java).setup().get()
        records.findViewById<View>(R.id.btnAddItem).performClick()
        val dialog = shown<DialogAddEducationRecords>(records).requireView()
        dialog.findViewById<EditText>(R.id.edtDegree).setText("کارشناسی")
        dialog.findViewById<EditText>(R.id.edtField).setText("حسابداری")
        dialog.findViewById<View>(R.id.btnOk).performClick()
        assertEquals("لطفا اطلاعات سابقه تحصیلی/ آموزشی خود را کامل کنید", lastToast())
        dialog.findViewById<EditText>(R.id.edtPlaceTitle).setText("دانشگاه تهران")
        dialog.findViewById<CheckBox>(R.id.checkBox).performClick()
        dialog.findViewById<View>(R.id.btnOk).performClick()
        idle()
        records.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { records.isFinishing }
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(records).resultCode)
        val sent = storedCv().educationalRecords!!.single()
        assertEquals("دانشگاه تهران", sent.placeTitle)
        assertEquals(1, sent.notFinished)
        assertEquals(1, DbHelper().getEducationRecords().size)

        val again = Robolectric.buildActivity(EducationRecordsActivity::class.java).setup().get()
        clickRow(again.findViewById(R.id.recyclerView), "دانشگاه تهران", R.id.btnRemove)
        shown<ConfirmMessageDialog>(again).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        again.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { again.isFinishing }
        assertTrue(storedCv().educationalRecords!!.isEmpty())
        assertTrue(DbHelper().getEducationRecords().isEmpty())
    }

    @Test
    fun workExperienceNotFinishedIsSentWithoutItsEndDate() {
        val work = Robolectric.buildActivity(WorkExperienceActivity::class.java).setup().get()
        work.findViewById<View>(R.id.btnAddItem).performClick()
        val dialog = shown<DialogAddWorkExperience>(work).requireView()
        dialog.findViewById<EditText>(R.id.edtTitle).setText("حسابدار")
        dialog.findViewById<EditText>(R.id.edtCompanyTitle).setText("شرکت نمونه")
        dialog.findViewById<View>(R.id.btnOk).performClick()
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
        assertEquals(1, DbHelper().getNewWorkExperience().size)
    }

    @Test
    fun hideCvAndSmsSwitchesAreStored() {
        val (_, cv) = openCvTab()
        val hide = cv.findViewById<LabeledSwitch>(R.id.showResume)
        val sms = cv.findViewById<LabeledSwitch>(R.id.sendSms)
        assertTrue(hide.isOn)
        hide.performClick()
        waitUntil { SessionManager.getInstance().getInt("hideResume") == 1 }
        sms.performClick()
        waitUntil { SessionManager.getInstance().getInt("sendSms") == 1 }
        val saved = storedCv()
        assertEquals(1, saved.hideResume)
        assertEquals(1, saved.sendSms)
        assertFalse(hide.isOn)
    }
}

/*
 * Drives the employer side of the app end to end under Robolectric against a backend that each
 * test starts in setUp and stops in tearDown. Each test signs in as the seeded employer and
 * reaches a screen the way a user would: Splash, then the employer home, then My ads, the ad
 * manage screen, the edit screen, the new-ad form, or the related-CVs list. To do this, the
 * private helpers read the Intent the previous screen started and launch that activity with
 * Robolectric, so the helpers must run in that order. A network failure is simulated by pointing
 * ApiClient.baseUrl away from the server and then restoring server.baseUrl() before the retry.
 */
package ir.ixviren.android

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import android.widget.Spinner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import ir.ixviren.android.activity.charge_resume.page.ChargeResumeActivity
import ir.ixviren.android.activity.edit_advertisement.page.EditAdvertisementActivity
import ir.ixviren.android.activity.employer.fragment.my_ads.page.MyAdsFragment
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.resume_related.page.ResumeRelatedActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.adapter.AdapterCallItem
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.activity.add_user_content.AddUserContentActivity
import ir.ixviren.android.activity.bottom_sheet.page.JobCategoryBottomSheet
import ir.ixviren.android.activity.employer.fragment.advertisement_registration.bottom_sheet.SelectCityBottomSheet
import ir.ixviren.android.activity.worker.fragment.cv.bottom_sheet.page.HourWorkBottomSheet
import ir.ixviren.android.dialog.DialogAddItemCall
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.DbHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The employer's job ads — post, list in My ads, manage, edit, and read the related CVs. */
@RunWith(RobolectricTestRunner::class)
class EmployerAdJobsTest {
    /**
     * Assigned in setUp before every test and stopped in tearDown; being lateinit, any use before
     * setUp throws.
     */
    private lateinit var server: BackendServer
    /** The seeded employer: ad 1 is published and paid (programmer, Tehran), ad 2 waits for payment. */
    private val mobile = "09121111111"

    @Before
    fun setUp() {
        // The backend must be running before signIn, because signing in goes through it.
        server = startBackend()
        signIn(server, mobile, "admin")
        // As a finished login leaves it: the role choice seeds the local CV row, login stores the mobile.
        DbHelper().insertUserResume()
        // The row is inserted first so that this update has a local CV row to write the mobile
        // into.
        DbHelper().updateUserResume("user_mobile", mobile)
    }

    @After
    fun tearDown() {
        // JUnit runs @After even when the test failed, so the server is stopped after every test.
        server.stop()
    }

    /**
     * Runs the tasks queued on the main looper, so posted UI work and fragment transactions finish
     * before the next lookup or assertion.
     */
    private fun idle() = ShadowLooper.idleMainLooper()

    /**
     * Takes the first row whose texts contain text and throws if none does, so callers wait first
     * when the list may still be loading.
     */
    private fun row(rv: RecyclerView, text: String): View = rows(rv).first { text in texts(it) }

    /** Clicks the row of [rv] that shows [text] (its [target] view, else the row itself). */
    private fun clickRow(rv: RecyclerView, text: String, target: Int = R.id.recItem) {
        // Waiting here matters because row() would throw while the adapter is still filling from
        // the backend.
        waitUntil { rows(rv).any { text in texts(it) } }
        val found = row(rv, text)
        (found.findViewById<View>(target) ?: found).performClick()
        // Lets the click's follow-up work, such as opening a sub-list or selecting an item, run
        // before the caller checks the result.
        idle()
    }

    /**
     * Each read of nextStartedActivity takes one intent off the application's started-activity
     * queue. Every call therefore consumes exactly one intent, and two calls in a row return two
     * different launches.
     */
    private fun nextStarted(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        // Polls until an intent is queued. The !! below relies on waitUntil returning only after
        // the lambda saw a non-null value.
        waitUntil { started = app.nextStartedActivity; started != null }
        return started!!
    }

    /**
     * The reified T lets filterIsInstance pick fragments of the asked type. lastOrNull takes the
     * newest one, so a dialog opened a second time is the one returned.
     */
    private inline fun <reified T> shown(activity: FragmentActivity): T {
        var f: T? = null
        waitUntil { f = activity.supportFragmentManager.fragments.filterIsInstance<T>().lastOrNull(); f != null }
        // Idling after the fragment appears lets its view finish being created, so callers can use
        // requireView and click inside it.
        idle()
        return f!!
    }

    /** The program's start for the signed-in employer: Splash loads reference data, then the employer home. */
    private fun employerHome(): EmployerMainActivity {
        // Only built and set up; its started intents are read from the application queue rather
        // than from this controller.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var started: Intent? = null
        // Because each nextStarted call consumes an intent, any activity Splash starts before the
        // employer home is skipped until the class name matches.
        waitUntil { started = nextStarted(); started!!.component?.className == EmployerMainActivity::class.java.name }
        // The intent Splash actually started is passed on, so the home receives whatever extras
        // Splash put on it.
        return Robolectric.buildActivity(EmployerMainActivity::class.java, started).setup().get()
    }

    /** My ads tab of the home, once its list arrived. */
    private fun myAds(home: EmployerMainActivity): RecyclerView {
        // Setting selectedItemId selects the menu item as a tap would, which makes the home show
        // the My ads fragment.
        home.findViewById<BottomNavigationView>(R.id.nav).selectedItemId = R.id.navAdvertising
        // first() throws if the fragment is not attached yet; requireView throws if its view is
        // not created yet.
        val list = home.supportFragmentManager.fragments.filterIsInstance<MyAdsFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // Both conditions are needed, because the list can exist while hidden or while still empty
        // before its request returns.
        waitUntil { list.isShown && (list.adapter?.itemCount ?: 0) > 0 }
        return list
    }

    /** An ad's manage screen as the employer reaches it: home, My ads, a tap on the ad's row. */
    private fun openAd(title: String): MyAdvertisementViewActivity {
        // Builds a fresh home on each call, and the row tap's started intent opens the manage
        // screen.
        row(myAds(employerHome()), title).performClick()
        return viewAd(nextStarted())
    }

    private fun viewAd(intent: Intent): MyAdvertisementViewActivity {
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java, intent).setup().get()
        // The main layout becoming visible is treated as the point where the ad's data has loaded.
        waitUntil { view.findViewById<View>(R.id.mainLayout).isShown }
        return view
    }

    /**
     * Reads the status label as plain text, so assertions compare it with the backend's status
     * strings.
     */
    private fun statusOf(view: Activity) = view.findViewById<TextView>(R.id.txtTitleStatus).text.toString()

    @Test
    fun myAdsListsTheEmployersJobAdsWithTheirStatus() {
        // Both seeded ads must appear with their own status texts: one published, one awaiting
        // payment.
        val list = myAds(employerHome())
        val published = row(list, "استخدام برنامه نویس مسلط")
        assertTrue("منتشر شده" in texts(published))
        val unpaid = row(list, "استخدام نگهبان آقا یا خانم")
        assertTrue("در انتظار پرداخت" in texts(unpaid))

        unpaid.performClick()
        val started = nextStarted()
        assertEquals(MyAdvertisementViewActivity::class.java.name, started.component!!.className)
        // Passing 0 as the default makes a missing extra fail the assertion, since the seeded
        // unpaid ad is id 2.
        assertEquals(2, started.getIntExtra("id", 0))
    }

    @Test
    fun adViewShowsItsStatusAndDeleteAsksThenShowsDeleted() {
        val view = openAd("استخدام نگهبان آقا یا خانم")
        assertEquals("در انتظار پرداخت", statusOf(view))
        assertEquals("استخدام نگهبان آقا یا خانم", view.findViewById<TextView>(R.id.txtTitleToolbar).text.toString())
        // The edit button is expected to be visible for an ad that is still waiting for payment.
        assertTrue(view.findViewById<View>(R.id.btnEdit).isShown)

        view.findViewById<View>(R.id.delete).performClick()
        val ask = shown<ConfirmMessageDialog>(view)
        assertTrue("آیا شما میخواهید این آگهی را حذف کنید؟" in texts(ask.requireView()))
        ask.requireView().findViewById<View>(R.id.btnOk).performClick()
        // Waits for both the deleted status and the main layout being shown again, because the
        // screen reloads the ad after the delete call.
        waitUntil { statusOf(view) == "حذف شده" && view.findViewById<View>(R.id.mainLayout).isShown }
        // Once deleted, the bottom bar with the ad's actions is hidden.
        assertFalse(view.findViewById<View>(R.id.linBottom).isShown)

        // Opening a new manage screen with the same intent reloads the ad from the backend, which
        // proves the deletion was stored and not only shown.
        assertEquals("حذف شده", statusOf(viewAd(view.intent)))
    }

    @Test
    fun deleteQuestionOpenWhenTheAdViewTurnsClosesAndDeletesWhenAskedAgain() {
        row(myAds(employerHome()), "استخدام نگهبان آقا یا خانم").performClick()
        // Keeps the controller rather than the activity, so recreate() can replace the instance
        // afterwards.
        val view = Robolectric.buildActivity(MyAdvertisementViewActivity::class.java, nextStarted()).setup()
        waitUntil { view.get().findViewById<View>(R.id.mainLayout).isShown }
        view.get().findViewById<View>(R.id.delete).performClick()
        shown<ConfirmMessageDialog>(view.get())
        // Simulates a configuration change such as a rotation. Afterwards view.get() returns the
        // new instance, and older references would point at the destroyed one.
        view.recreate()
        idle()
        // The confirm dialog must not be restored onto the new instance; the user has to ask for
        // the delete again.
        assertTrue(view.get().supportFragmentManager.fragments.none { it is ConfirmMessageDialog })
        waitUntil { view.get().findViewById<View>(R.id.mainLayout).isShown }
        view.get().findViewById<View>(R.id.delete).performClick()
        shown<ConfirmMessageDialog>(view.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
        // The delete on the recreated instance must still reach the backend and show the deleted
        // status.
        waitUntil { statusOf(view.get()) == "حذف شده" && view.get().findViewById<View>(R.id.mainLayout).isShown }
    }

    @Test
    fun editedTitleIsPrefilledSavedAndShownInTheAdView() {
        val view = openAd("استخدام نگهبان آقا یا خانم")
        view.findViewById<View>(R.id.btnEdit).performClick()
        // Read from the manage screen's own shadow, because the edit screen is started for a
        // result that is fed back below.
        val editIntent = shadowOf(view).nextStartedActivityForResult
        assertEquals(EditAdvertisementActivity::class.java.name, editIntent.intent.component!!.className)

        val edit = Robolectric.buildActivity(EditAdvertisementActivity::class.java, editIntent.intent).setup().get()
        val title = edit.findViewById<EditText>(R.id.edtTitle)
        // The edit form fills in the ad's current title asynchronously, so the test waits for that
        // text before changing it.
        waitUntil { title.text.toString() == "استخدام نگهبان آقا یا خانم" }
        title.setText("")
        edit.findViewById<View>(R.id.btnOkTitle).performClick()
        // An empty title is refused with a toast, and the form stays on the title step.
        assertEquals("لطفا عنوان آگهی را وارد کنید", lastToast())
        title.setText("استخدام نگهبان شیفت شب")
        edit.findViewById<View>(R.id.btnOkTitle).performClick()
        // These presses walk the remaining edit stages in the order the form shows them, keeping
        // the current contact number.
        edit.findViewById<View>(R.id.btnOkFinal).performClick()
        edit.findViewById<View>(R.id.radioPhone).performClick()
        edit.findViewById<View>(R.id.btnNextStep).performClick()
        edit.findViewById<View>(R.id.btnSendAdvertising).performClick()
        waitUntil { edit.isFinishing }
        // The edit screen finishes with RESULT_OK only after the backend accepted the change.
        assertEquals(Activity.RESULT_OK, shadowOf(edit).resultCode)

        // Delivers that result to the manage screen, which reloads the ad and then shows the new
        // title in its toolbar.
        shadowOf(view).receiveResult(editIntent.intent, Activity.RESULT_OK, null)
        waitUntil { view.findViewById<View>(R.id.mainLayout).isShown }
        assertEquals("استخدام نگهبان شیفت شب", view.findViewById<TextView>(R.id.txtTitleToolbar).text.toString())
    }

    @Test
    fun editRefusedContactNumberShowsWhyAndCanBeSentAgain() {
        val view = openAd("استخدام نگهبان آقا یا خانم")
        view.findViewById<View>(R.id.btnEdit).performClick()
        val edit = Robolectric.buildActivity(EditAdvertisementActivity::class.java, shadowOf(view).nextStartedActivityForResult.intent).setup().get()
        waitUntil { edit.findViewById<EditText>(R.id.edtTitle).text.toString() == "استخدام نگهبان آقا یا خانم" }
        edit.findViewById<View>(R.id.btnOkTitle).performClick()
        edit.findViewById<View>(R.id.btnOkFinal).performClick()
        edit.findViewById<View>(R.id.radioChangePhone).performClick()
        // A four-digit number is too short, so the form answers with a toast that the mobile
        // number is not valid.
        edit.findViewById<EditText>(R.id.edtGetPhone).setText("0912")
        edit.findViewById<View>(R.id.btnOkPhone).performClick()
        waitUntil { lastToast() == "شماره موبایل صحیح نیست" }
        // The button is enabled again after the refusal, so the user can correct the number and
        // send it again.
        assertTrue(edit.findViewById<View>(R.id.btnOkPhone).isEnabled)
    }

    @Test
    fun hoursSheetOpenWhenTheEditScreenTurnsClosesAndAddsTheHoursWhenOpenedAgain() {
        val view = openAd("استخدام نگهبان آقا یا خانم")
        view.findViewById<View>(R.id.btnEdit).performClick()
        val edit = Robolectric.buildActivity(EditAdvertisementActivity::class.java, shadowOf(view).nextStartedActivityForResult.intent).setup()
        waitUntil { edit.get().findViewById<EditText>(R.id.edtTitle).text.toString() == "استخدام نگهبان آقا یا خانم" }
        // The hours sheet is opened, and the screen is then recreated while the sheet is still
        // showing.
        edit.get().findViewById<View>(R.id.addHourWork).performClick()
        idle()
        edit.recreate()
        idle()
        // The sheet is not restored with the new instance.
        assertTrue(edit.get().supportFragmentManager.fragments.none { it is HourWorkBottomSheet })
        val hours = edit.get().findViewById<RecyclerView>(R.id.hoursWorkList)
        waitUntil { hours.adapter != null }
        // Counts the hours before adding, so the assertion below checks that exactly one row was
        // added.
        val before = hours.adapter!!.itemCount
        edit.get().findViewById<View>(R.id.addHourWork).performClick()
        shown<HourWorkBottomSheet>(edit.get()).requireView().findViewById<View>(R.id.btnOk).performClick()
        // Confirming the sheet with its default values adds one row to the new instance's hours
        // list.
        assertEquals(before + 1, hours.adapter!!.itemCount)
    }

    @Test
    fun relatedCvsOfAPaidAdRevealAPhoneWhileViewsRemain() {
        // Buys through the API directly, with ad 1 as the first argument, before the UI opens. A
        // success status is needed so that revealing a phone number is allowed on this ad.
        val bought = ApiClient.getClient().payByWallet(1, null, null, null, null, null, null, null, null, 1).execute()
        assertEquals("success", bought.body()!!.data!!.status)

        val view = openAd("استخدام برنامه نویس مسلط")
        assertEquals("منتشر شده", statusOf(view))
        view.findViewById<View>(R.id.btnShowResume).performClick()
        val started = nextStarted()
        assertEquals(ResumeRelatedActivity::class.java.name, started.component!!.className)

        val related = Robolectric.buildActivity(ResumeRelatedActivity::class.java, started).setup().get()
        val list = related.findViewById<RecyclerView>(R.id.recyclerView)
        // At least two related CVs are needed, because rows 0 and 1 are both used below.
        waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        // Without a network the reveal says so and gives the button back, which asks again.
        ApiClient.baseUrl = "http://localhost:1/"
        rows(list)[0].findViewById<View>(R.id.btnShowMobile).performClick()
        shown<ConfirmMessageDialog>(related).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { lastToast() == "در برقراری ارتباط با سرور مشکلی رخ داده است" }
        // The failure is reported with a toast only; no snackbar is left on the screen.
        assertFalse(related.findViewById<View>(R.id.customSnackBar)?.isShown ?: false)
        ApiClient.baseUrl = server.baseUrl()
        rows(list)[0].findViewById<View>(R.id.btnShowMobile).performClick()
        shown<ConfirmMessageDialog>(related).requireView().findViewById<View>(R.id.btnOk).performClick()
        // After the retry, the first CV's mobile text is filled in, and the test checks that it
        // starts with 09.
        waitUntil { rows(list)[0].findViewById<TextView>(R.id.txtMobile).text.startsWith("09") }

        rows(list)[1].findViewById<View>(R.id.btnShowMobile).performClick()
        // Tapping the second CV's reveal button opens the charge screen, where the employer buys
        // CV views.
        assertEquals(ChargeResumeActivity::class.java.name, nextStarted().component!!.className)
    }

    /** The job ad form as the employer opens it: the home's add button, then "add advertisement". */
    private fun openForm(home: EmployerMainActivity): Pair<AddUserContentActivity, Intent> {
        // The intent is returned together with the form, because the test that posts an ad feeds
        // it back to the home as a result.
        val form = formController(home).get()
        loaded(form)
        return form to form.intent
    }

    /** The form shows once its contact types have come. */
    private fun loaded(form: Activity) = waitUntil { form.findViewById<View>(R.id.edtTitle).isShown }

    /** The same form under its controller, for the cases that turn the screen. */
    private fun formController(home: EmployerMainActivity): ActivityController<AddUserContentActivity> {
        // The add button sits inside the floating menu, so the lookup goes through menuFloat.
        home.findViewById<View>(R.id.menuFloat).findViewById<View>(R.id.right).performClick()
        val started = shadowOf(home).nextStartedActivityForResult
        assertEquals(AddUserContentActivity::class.java.name, started.intent.component!!.className)
        // The form is expected to be started for a result with request code 20.
        assertEquals(20, started.requestCode)
        val form = Robolectric.buildActivity(AddUserContentActivity::class.java, started.intent).setup()
        idle()
        return form
    }

    @Test
    fun jobAdFormChecksEachStageBeforeItOpensTheNext() {
        val (form, _) = openForm(employerHome())
        form.findViewById<View>(R.id.btnOkTitle).performClick()
        assertEquals("لطفا عنوان آگهی را وارد کنید", lastToast())
        // Without a title the next stage (step4) stays hidden.
        assertFalse(form.findViewById<View>(R.id.step4).isShown)
        form.findViewById<EditText>(R.id.edtTitle).setText("استخدام حسابدار")
        form.findViewById<View>(R.id.btnOkTitle).performClick()
        assertTrue(form.findViewById<View>(R.id.step4).isShown)

        form.findViewById<View>(R.id.btnOkWorkPlace).performClick()
        assertEquals("شهر را انتخاب کنید", lastToast())
        // Tapping a later step's header does not skip ahead; step8 stays hidden until the earlier
        // stages are answered.
        form.findViewById<View>(R.id.step7).performClick()
        assertFalse(form.findViewById<View>(R.id.step8).isShown)

        form.findViewById<View>(R.id.btnJobCategory).performClick()
        val sheet = shown<JobCategoryBottomSheet>(form).requireView()
        val cats = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // The category group is tapped first so that its job titles are listed; the job title is
        // then tapped within that list.
        clickRow(cats, "اداری و مالی")
        clickRow(cats, "حسابدار")
        sheet.findViewById<View>(R.id.btnOk).performClick()
        // A category picked without work experience is refused, and the form does not move on.
        assertEquals("لطفا سابقه کار را انتخاب کنید", lastToast())
        assertFalse(form.findViewById<View>(R.id.step8).isShown)
    }

    /** Presses a button of the form as a person can: only while it shows. */
    private fun press(form: Activity, id: Int) {
        // performClick fires even on hidden views, so this assert keeps tests to what a user can
        // reach; the resource name in the message tells which button was not shown.
        assertTrue(form.resources.getResourceEntryName(id) + " is not shown", form.findViewById<View>(id).isShown)
        form.findViewById<View>(id).performClick()
    }

    /** The job ad form's title, city and category steps answered, up to the cooperation step. */
    private fun fillTitleCityAndCategory(form: AddUserContentActivity) {
        form.findViewById<EditText>(R.id.edtTitle).setText("استخدام حسابدار")
        press(form, R.id.btnOkTitle)

        press(form, R.id.btnSelectCity)
        val city = shown<SelectCityBottomSheet>(form).requireView()
        val places = city.findViewById<RecyclerView>(R.id.recyclerView)
        // The city row is tapped once, which opens the next level; the wait for its all-cities row
        // confirms that level loaded before the same text is tapped again on it.
        clickRow(places, "تهران")
        waitUntil { rows(places).any { "تمام شهر ها" in texts(it) } }
        clickRow(places, "تهران")
        // An area under that city is picked before the sheet is confirmed.
        clickRow(places, "منطقه ۱")
        city.findViewById<View>(R.id.btnOk).performClick()
        idle()
        // Only passes because a city was picked; without one the form shows the toast asserted in
        // the stage-check test.
        press(form, R.id.btnOkWorkPlace)

        press(form, R.id.btnJobCategory)
        val sheet = shown<JobCategoryBottomSheet>(form).requireView()
        val cats = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        clickRow(cats, "اداری و مالی")
        clickRow(cats, "حسابدار")
        // Picking the experience row as well lets the sheet's OK move the form on to step8.
        clickRow(cats, "2 سال سابقه")
        sheet.findViewById<View>(R.id.btnOk).performClick()
        idle()
        assertTrue(form.findViewById<View>(R.id.step8).isShown)
    }

    /** Stage 1 of the job ad form, every step answered. */
    private fun fillDataEntry(form: AddUserContentActivity) {
        fillTitleCityAndCategory(form)

        // View.NO_ID makes clickRow click the whole row, because these option lists have no
        // recItem view.
        clickRow(form.findViewById(R.id.recCooperation), "تمام وقت", View.NO_ID)
        press(form, R.id.btnOkCooperation)
        clickRow(form.findViewById(R.id.recGender), "آقا", View.NO_ID)
        clickRow(form.findViewById(R.id.recMaritalStatus), "مجرد", View.NO_ID)
        clickRow(form.findViewById(R.id.recEducation), "کارشناسی", View.NO_ID)
        clickRow(form.findViewById(R.id.recMilitaryService), "پایان خدمت", View.NO_ID)
        press(form, R.id.btnOkFacility)
        press(form, R.id.btnOkSalary)
        // The hours step refuses with no hours added, so the toast is checked before one entry is
        // added through the sheet.
        press(form, R.id.btnOkHoursWork)
        assertEquals("حداقل یک ساعات کاری را وارد کنید", lastToast())
        press(form, R.id.addHourWork)
        shown<HourWorkBottomSheet>(form).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        press(form, R.id.btnOkHoursWork)
        form.findViewById<EditText>(R.id.edtDescription).setText("آشنا به نرم افزارهای حسابداری")
        // After the description, stage 1 is complete and the contact-method step follows.
        press(form, R.id.btnOkDescription)
    }

    @Test
    fun jobAdFormGoesOnAfterTheScreenTurns() {
        val form = formController(employerHome())
        // The screen turns before anything is entered, which checks that the form reloads on the
        // new instance.
        form.recreate()
        idle()
        // Exactly one fragment after recreate means the form's fragment was not added a second
        // time.
        assertEquals(1, form.get().supportFragmentManager.fragments.size)
        loaded(form.get())
        form.get().findViewById<EditText>(R.id.edtTitle).setText("استخدام حسابدار")
        press(form.get(), R.id.btnOkTitle)
        assertTrue(form.get().findViewById<View>(R.id.step4).isShown)
    }

    @Test
    fun categoryAndCitySheetsOpenWhenTheFormTurnsCloseAndTheCityAndCategoryArePickedWhenOpenedAgain() {
        val form = formController(employerHome())
        // The title is entered again after each recreate, because the new instance loads the form
        // and starts at its first step.
        fun title() {
            loaded(form.get())
            form.get().findViewById<EditText>(R.id.edtTitle).setText("استخدام حسابدار")
            press(form.get(), R.id.btnOkTitle)
        }
        title()
        form.get().findViewById<View>(R.id.btnJobCategory).performClick()
        shown<JobCategoryBottomSheet>(form.get())
        form.recreate()
        idle()
        // The category sheet that was open before the turn is not restored.
        assertTrue(form.get().supportFragmentManager.fragments.none { it is JobCategoryBottomSheet })
        title()
        press(form.get(), R.id.btnSelectCity)
        shown<SelectCityBottomSheet>(form.get())
        form.recreate()
        idle()
        // After the second turn the city sheet is gone too, and the single remaining fragment is
        // the form's own.
        assertEquals(1, form.get().supportFragmentManager.fragments.size)

        loaded(form.get())
        // Once both sheets have closed, the full title, city and category path must still work on
        // the final instance.
        fillTitleCityAndCategory(form.get())
    }

    @Test
    fun postedJobAdIsStoredAsNewUnpaidAndAppearsInMyAdsWithStatus11() {
        val home = employerHome()
        val (form, formIntent) = openForm(home)
        fillDataEntry(form)

        press(form, R.id.radioPhone)
        press(form, R.id.btnNextStep)
        // Choosing the phone option with no contact added is refused, because at least one contact
        // method is required.
        assertEquals("حداقل باید یک راه ارتباطی اضافه کنید", lastToast())
        press(form, R.id.btnAddItemCall)
        val call = shown<DialogAddItemCall>(form).requireView()
        call.findViewById<EditText>(R.id.edtInput).setText(mobile)
        call.findViewById<View>(R.id.btnAdd).performClick()
        idle()
        press(form, R.id.btnNextStep)
        // The summary step shows the title that was entered.
        assertTrue(form.findViewById<View>(R.id.title_).isShown)
        assertEquals("استخدام حسابدار", form.findViewById<TextView>(R.id.title_).text.toString())
        // The first send finds no network; the retry sends the same ad.
        ApiClient.baseUrl = "http://localhost:1/"
        press(form, R.id.btnSendAdvertising)
        // The send button is hidden while the failed send is reported, which is how the wait
        // detects the failure.
        waitUntil { !form.findViewById<View>(R.id.btnSendAdvertising).isShown }
        ApiClient.baseUrl = server.baseUrl()
        // The retry is taken from the snackbar after the base URL is restored, so the same ad is
        // sent again without re-entering anything.
        form.findViewById<View>(R.id.customSnackBar).findViewById<View>(R.id.retry).performClick()
        waitUntil { form.isFinishing }

        // Posting finishes the form and opens the new ad's manage screen, which the helper
        // launches from the queued intent.
        val posted = viewAd(nextStarted())
        assertEquals("در انتظار پرداخت", statusOf(posted))
        assertEquals("استخدام حسابدار", posted.findViewById<TextView>(R.id.txtTitleToolbar).text.toString())
        // Reads the ad back from the backend, so the checks below see the stored fields and not
        // what the screen showed.
        val stored = ApiClient.getClient().getAdvertisingView(posted.intent.getIntExtra("id", 0)).execute().body()!!.data!!.data!!.first()
        assertEquals("آشنا به نرم افزارهای حسابداری", stored.description)
        assertTrue(stored.workPlaceIds!!.isNotEmpty())

        // Delivering RESULT_OK to the home makes My ads load again, and the new ad appears with
        // its status.
        shadowOf(home).receiveResult(formIntent, Activity.RESULT_OK, null)
        val list = home.supportFragmentManager.fragments.filterIsInstance<MyAdsFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.isShown && rows(list).any { "استخدام حسابدار" in texts(it) } }
        assertTrue("در انتظار پرداخت" in texts(row(list, "استخدام حسابدار")))
    }

    /** Fills the form, adds a mobile and an email contact, and drags the email above the mobile. */
    private fun dragEmailAboveMobile(form: AddUserContentActivity): RecyclerView {
        fillDataEntry(form)
        form.findViewById<View>(R.id.radioPhone).performClick()
        fun addContact(type: Int, value: String) {
            form.findViewById<View>(R.id.btnAddItemCall).performClick()
            val call = shown<DialogAddItemCall>(form).requireView()
            // The spinner index chooses the contact type; the idle lets the dialog react to the
            // selection before the value is typed.
            call.findViewById<Spinner>(R.id.spinner).setSelection(type)
            idle()
            call.findViewById<EditText>(R.id.edtInput).setText(value)
            call.findViewById<View>(R.id.btnAdd).performClick()
            idle()
        }
        addContact(0, mobile)
        addContact(2, "jobs@mail.example")

        // Walks the whole view tree, because the contacts list is not reachable by a single lookup
        // from the activity.
        fun lists(v: View): List<RecyclerView> = (if (v is RecyclerView) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { lists(v.getChildAt(it)) } else emptyList())
        // single() fails if none or more than one RecyclerView has this id with the contacts
        // adapter.
        val contacts = lists(form.window.decorView).single { it.id == R.id.recCallItem && it.adapter is AdapterCallItem }
        assertEquals(listOf(mobile, "jobs@mail.example"), rows(contacts).map { it.findViewById<TextView>(R.id.txtValue).text.toString() })
        val helper = (0 until contacts.itemDecorationCount).map { contacts.getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
        // ItemTouchHelper has no public getter for its callback, so the mCallback field is read by
        // reflection to drive the move directly.
        val callback = ItemTouchHelper::class.java.getDeclaredField("mCallback").also { it.isAccessible = true }.get(helper) as ItemTouchHelper.Callback
        val holders = (0..1).map { contacts.findViewHolderForAdapterPosition(it)!! }
        // Moving the holder at position 1 onto position 0 simulates the drag; onMove returning
        // true means the adapter accepted the move.
        assertTrue(callback.onMove(contacts, holders[1], holders[0]))
        idle()
        return contacts
    }

    @Test
    fun draggedContactsAreStoredInTheirNewOrder() {
        val (form, _) = openForm(employerHome())
        val contacts = dragEmailAboveMobile(form)
        // Rows are sorted by adapter position, because rows() may return child views in layout
        // order rather than list order.
        assertEquals(listOf("jobs@mail.example", mobile), rows(contacts).sortedBy { contacts.getChildAdapterPosition(it) }
            .map { it.findViewById<TextView>(R.id.txtValue).text.toString() })

        form.findViewById<View>(R.id.btnNextStep).performClick()
        form.findViewById<View>(R.id.btnSendAdvertising).performClick()
        waitUntil { form.isFinishing }
        val id = viewAd(nextStarted()).intent.getIntExtra("id", 0)
        val stored = ApiClient.getClient().getAdvertisingView(id).execute().body()!!.data!!.data!!.first()
        // The stored contacts keep the dragged order, each paired with its itemId: the email with
        // 3, then the mobile with 1.
        assertEquals(listOf("jobs@mail.example" to 3, mobile to 1), stored.callItemList!!.map { it.value to it.itemId })
    }

    @Test
    fun deletingADraggedContactRemovesThatContact() {
        val (form, _) = openForm(employerHome())
        val contacts = dragEmailAboveMobile(form)

        // Deletes by the email's row, not by position, so the test shows that the moved item is
        // the one removed.
        row(contacts, "jobs@mail.example").findViewById<View>(R.id.btnDelete).performClick()
        shown<ConfirmMessageDialog>(form).requireView().findViewById<View>(R.id.btnOk).performClick()
        idle()
        // Reads the adapter's backing list, which must hold only the mobile after the delete is
        // confirmed.
        assertEquals(listOf(mobile), (contacts.adapter as AdapterCallItem).list.map { it.value })
    }

    @Test
    fun formLoadAndCodeCheckWithoutNetworkSaySoAndCanBeAskedAgain() {
        val home = employerHome()
        ApiClient.baseUrl = "http://localhost:1/"
        val form = formController(home).get()
        // With no server reachable, opening the form only shows a connection toast.
        waitUntil { lastToast() == "خطا در اتصال به شبکه، لطفا مجددا تلاش کنید" }
        ApiClient.baseUrl = server.baseUrl()
        // The form stays hidden after the failed load.
        assertFalse(form.findViewById<View>(R.id.edtTitle).isShown)
        // Tapping the loader asks for the form's data again, and now it succeeds.
        form.findViewById<View>(R.id.loaderLottie).performClick()
        loaded(form)
        fillDataEntry(form)
        form.findViewById<View>(R.id.radioChangePhone).performClick()
        val other = "09351234567"
        form.findViewById<EditText>(R.id.edtGetPhone).setText(other)
        form.findViewById<View>(R.id.btnOkPhone).performClick()
        waitUntil { form.findViewById<View>(R.id.linVerificationCode).isShown }
        // The code the server recorded for that number is the one the user would receive by SMS.
        form.findViewById<EditText>(R.id.edtGetCode).setText(server.lastSmsCode(other))

        ApiClient.baseUrl = "http://localhost:1/"
        form.findViewById<View>(R.id.btnOkVerificationCode).performClick()
        waitUntil { lastToast() == "در برقراری ارتباط با سرور مشکلی رخ داده است" }
        ApiClient.baseUrl = server.baseUrl()
        // After the failed code check the confirm button is enabled again, so the same code can be
        // sent again.
        assertTrue(form.findViewById<View>(R.id.btnOkVerificationCode).isEnabled)
        form.findViewById<View>(R.id.btnOkVerificationCode).performClick()
        waitUntil { form.findViewById<View>(R.id.btnSendAdvertising).isShown }
    }

    @Test
    fun failedDeleteShowsTheAdAgainAndCanBeRetried() {
        val view = openAd("استخدام نگهبان آقا یا خانم")
        ApiClient.baseUrl = "http://localhost:1/"
        view.findViewById<View>(R.id.delete).performClick()
        shown<ConfirmMessageDialog>(view).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { lastToast() == "خطا در اتصال لطفا مجددا تلاش کنید" }
        ApiClient.baseUrl = server.baseUrl()
        // After the failed delete the loader is gone and the delete button is back, so the user
        // can try again.
        assertFalse(view.findViewById<View>(R.id.loaderLottie).isShown)
        assertTrue(view.findViewById<View>(R.id.delete).isShown)

        view.findViewById<View>(R.id.delete).performClick()
        shown<ConfirmMessageDialog>(view).requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { statusOf(view) == "حذف شده" }
    }

    @Test
    fun anotherContactNumberIsUsedOnlyAfterItsSmsCode() {
        val (form, _) = openForm(employerHome())
        fillDataEntry(form)
        form.findViewById<View>(R.id.radioChangePhone).performClick()
        val phone = form.findViewById<EditText>(R.id.edtGetPhone)
        phone.setText(mobile)
        form.findViewById<View>(R.id.btnOkPhone).performClick()
        // The employer's own number is refused as a duplicate before any SMS is sent.
        assertEquals("شماره تماس وارد شده تکراری میباشد", lastToast())

        val other = "09351234567"
        phone.setText(other)
        form.findViewById<View>(R.id.btnOkPhone).performClick()
        waitUntil { form.findViewById<View>(R.id.linVerificationCode).isShown }
        val code = form.findViewById<EditText>(R.id.edtGetCode)
        // Chooses a code that cannot match: if the server's code is 1111 it types 2222, and
        // otherwise 1111.
        code.setText(if (server.lastSmsCode(other) == "1111") "2222" else "1111")
        form.findViewById<View>(R.id.btnOkVerificationCode).performClick()
        waitUntil { lastToast() == "کد وارد شده صحیح نیست" }
        // A wrong code keeps the send button hidden, so the new number is not used yet.
        assertFalse(form.findViewById<View>(R.id.btnSendAdvertising).isShown)

        code.setText(server.lastSmsCode(other))
        form.findViewById<View>(R.id.btnOkVerificationCode).performClick()
        waitUntil { form.findViewById<View>(R.id.btnSendAdvertising).isShown }
        form.findViewById<View>(R.id.btnSendAdvertising).performClick()
        waitUntil { form.isFinishing }

        val posted = viewAd(nextStarted())
        assertEquals("در انتظار پرداخت", statusOf(posted))
        val stored = ApiClient.getClient().getAdvertisingView(posted.intent.getIntExtra("id", 0)).execute().body()!!.data!!.data!!.first()
        // The ad is stored with the verified number instead of the account's mobile.
        assertEquals(other, stored.mobile)
    }

    @Test
    fun relatedCvsWithNoViewsLeftLeadToBuyingViews() {
        val view = openAd("استخدام برنامه نویس مسلط")
        view.findViewById<View>(R.id.btnShowResume).performClick()
        val related = Robolectric.buildActivity(ResumeRelatedActivity::class.java, nextStarted()).setup().get()
        val list = related.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) >= 2 }
        // With no views left, the view counter is hidden and every row's button shows the buy
        // label.
        assertFalse(related.findViewById<View>(R.id.linViewCount).isShown)
        assertTrue(rows(list).all { it.findViewById<TextView>(R.id.btnShowMobile).text.toString() == "خرید رزومه" })

        rows(list)[0].findViewById<View>(R.id.btnShowMobile).performClick()
        val charge = nextStarted()
        assertEquals(ChargeResumeActivity::class.java.name, charge.component!!.className)
        assertEquals(1, charge.getIntExtra("adId", 0))
        // The charge screen receives the ad's id (1) and the categoryId 31 as extras.
        assertEquals(31, charge.getIntExtra("categoryId", 0))
    }
}

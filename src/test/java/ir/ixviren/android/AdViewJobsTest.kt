/*
 * Robolectric tests of the job ad view and the screens around it, each against a fresh local
 * backend: the ad's fields and contact sheet, opening an ad from its shared link, bookmarks,
 * reports, site ads, the rating dialog and the reward-ad list. Each test first creates a session
 * with startApp and then builds screens directly from explicit intents, waiting with waitUntil for
 * the views that network responses fill. turnedWithOpen recreates an activity while a sheet or
 * dialog is open, to check what survives a configuration change. Activities built here are not
 * destroyed in tearDown; only the server is stopped.
 */
package ir.ixviren.android

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.advertisement_view.page.AdvertisingViewActivity
import ir.ixviren.android.activity.book_mark.BookMarkListActivity
import ir.ixviren.android.activity.divar_phone.DivarPhoneActivity
import ir.ixviren.android.activity.site_ad_view.page.SiteAdActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogRate
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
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
import org.robolectric.shadows.ShadowToast

/** View a job ad and contact its employer, bookmarks, reports, site ads, rating, reward ads. */
@RunWith(RobolectricTestRunner::class)
class AdViewJobsTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * The intent gets its class set here, so callers supply only the extras; setup takes the
     * activity through create, start and resume.
     */
    private fun <T : AppCompatActivity> open(cls: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(cls, intent.setClass(ApplicationProvider.getApplicationContext(), cls)).setup().get()

    private fun adView(id: Int, title: String): AdvertisingViewActivity {
        val a = open(AdvertisingViewActivity::class.java, Intent().putExtra("id", id).putExtra("title", title))
        // A visible mainLayout is how these tests tell that the ad has loaded.
        waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        return a
    }

    private fun text(a: AppCompatActivity, id: Int) = a.findViewById<TextView>(id).text.toString()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The ad view on [id], turned while the sheet or dialog behind [button] is open. */
    private fun turnedWithOpen(id: Int, title: String, button: Int): ActivityController<AdvertisingViewActivity> {
        val view = Intent(ApplicationProvider.getApplicationContext(), AdvertisingViewActivity::class.java)
        // The ad screen is built with the same id and title extras that adView uses.
        val controller = Robolectric.buildActivity(AdvertisingViewActivity::class.java, view.putExtra("id", id).putExtra("title", title)).setup()
        waitUntil { controller.get().findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        controller.get().findViewById<View>(button).performClick()
        idle()
        // recreate destroys and rebuilds the activity as a rotation does; the idle after it lets
        // restored fragments attach before anything inspects them.
        controller.recreate()
        idle()
        return controller
    }

    /**
     * The newest DialogFragment is returned, which for these tests is the one the last click
     * showed.
     */
    private fun dialog(a: AppCompatActivity) = a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().last()

    private fun rowWith(rv: RecyclerView, id: Int, text: String): View {
        // Rows without the given view yield the text "null" through the safe call, so they never
        // match; the wait covers rows bound after a request finishes.
        waitUntil { (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(id)?.text.toString() == text } }
        return (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(id)?.text.toString() == text }
    }

    @Test
    fun adViewShowsTheAdAndTheContactSheetDials() {
        startApp(server, "09140000001", "user")
        val a = adView(1, "استخدام برنامه نویس مسلط")
        assertEquals("استخدام برنامه نویس مسلط", text(a, R.id.txtTitle))
        assertEquals("استخدام برنامه نویس مسلط", text(a, R.id.txtTitleToolbar))
        assertEquals("فنی و مهندسی، برنامه نویس", text(a, R.id.txtCategory))
        assertTrue(text(a, R.id.txtDescription).startsWith("برای تکمیل کادر در تهران"))
        assertTrue(text(a, R.id.txtProvince).startsWith("استان تهران، شهر تهران"))
        assertTrue(text(a, R.id.txtWage).contains("تومان"))
        assertEquals("19 تا 36 سال", text(a, R.id.txtAge))
        assertEquals("1 سال", text(a, R.id.txtWorkExperience))
        assertEquals("08:00 تا 16:00", text(a, R.id.txtHourWork))
        // These fields depend on backend codes, so the test checks only that they are not blank.
        listOf(R.id.txtGender, R.id.txtCooperationType, R.id.txtEducation, R.id.txtMarital, R.id.txtMilitary, R.id.txtFacility)
            .forEach { assertTrue(text(a, it).isNotBlank()) }

        a.findViewById<View>(R.id.btnCallInfo).performClick()
        idle()
        val sheet = dialog(a).requireView()
        val rows = sheet.findViewById<RecyclerView>(R.id.recCallItem)
        // Tapping the number row starts a dial intent for that number.
        rowWith(rows, R.id.txtValue, "09121111111").performClick()
        val dial = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:09121111111", dial.data.toString())
        // The sheet for this ad has two rows, a call row and an SMS row.
        assertEquals(2, rows.adapter!!.itemCount)
        rowWith(rows, R.id.txtTitle, "پیامک").performClick()
        val sms = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        // The SMS row sends to the same number through an smsto: URI.
        assertEquals("smsto:09121111111", sms.dataString)
    }

    @Test
    fun contactSheetOpenWhenTheAdTurnsClosesAndDialsWhenOpenedAgain() {
        startApp(server, "09140000008", "user")
        val controller = turnedWithOpen(1, "استخدام برنامه نویس مسلط", R.id.btnCallInfo)
        // After the recreate no dialog is left attached, so the contact sheet is not restored.
        assertTrue(controller.get().supportFragmentManager.fragments.none { it is DialogFragment })
        // The rebuilt screen reloads the ad, so the test waits again before opening the sheet.
        waitUntil { controller.get().findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        controller.get().findViewById<View>(R.id.btnCallInfo).performClick()
        idle()
        val rows = dialog(controller.get()).requireView().findViewById<RecyclerView>(R.id.recCallItem)
        rowWith(rows, R.id.txtValue, "09121111111").performClick()
        assertEquals("tel:09121111111", shadowOf(controller.get()).nextStartedActivity.data.toString())
    }

    @Test
    fun adViewOpensByLinkWithTheIdAsLastSegment() {
        startApp(server, "09140000002", "user")
        val shared = adView(12, "استخدام فروشنده با بیمه")
        shared.findViewById<View>(R.id.btnShare).performClick()
        // Sharing starts a chooser whose wrapped intent holds the link as EXTRA_TEXT.
        val link = shadowOf(shared).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)
        val view = Intent(Intent.ACTION_VIEW, Uri.parse(link))
        // The package manager resolves the link through the manifest's intent filters, which shows
        // which screen handles it.
        val target = shared.packageManager.resolveActivity(view, 0)!!.activityInfo
        // The first load finds no network; the snackbar's retry loads the linked ad.
        ApiClient.baseUrl = "http://localhost:1/"
        @Suppress("UNCHECKED_CAST")
        val a = Robolectric.buildActivity(Class.forName(target.name) as Class<AppCompatActivity>, view.setClassName(target.packageName, target.name)).setup().get()
        // The snackbar's action view appears only after the failed load, so the test waits for it
        // on the decor view.
        waitUntil { a.window.decorView.findViewById<View>(R.id.snackbar_action)?.isShown == true }
        ApiClient.baseUrl = server.baseUrl()
        a.window.decorView.findViewById<View>(R.id.snackbar_action).performClick()
        waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        assertEquals("استخدام فروشنده با بیمه", text(a, R.id.txtTitle))
        a.findViewById<View>(R.id.bookMark).performClick()
        waitUntil { lastToast() == "آگهی نشان شد." }
        // Bookmarking from the linked screen stores the ad's id (12) in the local bookmarks.
        assertTrue(DbHelper().getBookMarks().contains(12))
    }

    @Test
    fun bookmarkToggleListsTheAdInBookmarks() {
        startApp(server, "09140000003", "user")
        val empty = open(BookMarkListActivity::class.java)
        // With no bookmarks the list shows txtEmpty.
        waitUntil { empty.findViewById<View>(R.id.txtEmpty).visibility == View.VISIBLE }

        val a = adView(3, "استخدام منشی جویای کار")
        a.findViewById<View>(R.id.bookMark).performClick()
        waitUntil { lastToast() == "آگهی نشان شد." }
        assertTrue(DbHelper().getBookMarks().contains(3))

        val list = open(BookMarkListActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.adapter != null }
        assertEquals(View.GONE, list.findViewById<View>(R.id.txtEmpty).visibility)
        rowWith(rv, R.id.txtTitle, "استخدام منشی جویای کار")
        assertEquals(1, rv.adapter!!.itemCount)

        // A second tap on the same button removes the bookmark, and its toast differs from the one
        // for adding.
        a.findViewById<View>(R.id.bookMark).performClick()
        waitUntil { lastToast() == "نشان آگهی حذف شد." }
        assertFalse(DbHelper().getBookMarks().contains(3))
        val again = open(BookMarkListActivity::class.java)
        waitUntil { again.findViewById<View>(R.id.txtEmpty).visibility == View.VISIBLE }

        // Two taken off in the bookmark list itself: each row goes, then the empty text shows.
        a.findViewById<View>(R.id.bookMark).performClick()
        waitUntil { lastToast() == "آگهی نشان شد." }
        // Ad 6 is bookmarked through the API directly, so the list holds ads 3 and 6, which makes
        // two rows.
        ApiClient.getClient().bookmark(6).execute()
        val last = open(BookMarkListActivity::class.java)
        val lastRv = last.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rows(lastRv).size == 2 }
        // The expected counts are the rows left after each removal: 1 after the first, 0 after the
        // second.
        for (left in listOf(1, 0)) {
            // Both removals show the same toast, so it is cleared first to make each wait see a
            // new one.
            ShadowToast.reset()
            rows(lastRv)[0].findViewById<View>(R.id.bookMark).performClick()
            waitUntil { lastToast() == "نشان آگهی حذف شد." }
            assertEquals(left, lastRv.adapter!!.itemCount)
        }
        assertEquals(View.VISIBLE, last.findViewById<View>(R.id.txtEmpty).visibility)
    }

    @Test
    fun reportChecksReasonAndTextThenTheBackendStoresIt() {
        startApp(server, "09140000004", "user")
        val a = adView(6, "استخدام کارمند اداری فوری")
        a.findViewById<View>(R.id.btnReport).performClick()
        idle()
        val d = dialog(a).requireView()
        val ok = d.findViewById<View>(R.id.btnOk)
        val edit = d.findViewById<EditText>(R.id.edtDescription)

        // With no reason chosen, OK only shows a toast.
        ok.performClick()
        assertEquals("لطفا یک گزینه را انتخاب کنید", lastToast())
        rowWith(d.findViewById(R.id.recReport), R.id.txtTitle, "کلاهبرداری").findViewById<View>(R.id.recItem).performClick()
        ok.performClick()
        assertEquals("توضیحات را وارد کنید", lastToast())
        // Text under ten characters is rejected with a toast; this one has nine including its
        // spaces.
        edit.setText("  کوتاه  ")
        ok.performClick()
        assertEquals("حداقل 10 کاراکتر وارد کنید", lastToast())
        // None of the rejected attempts reached the backend.
        assertTrue(server.reports().isEmpty())

        edit.setText("درخواست پول پیش از مصاحبه")
        ok.performClick()
        waitUntil { lastToast() == "با تشکر، گزارش شما ثبت شد" }
        val r = server.reports().single()
        // The report stores the ad id, the chosen reason as title_id 3, the text, and is_siteads 0
        // for a job ad.
        assertEquals("6", r["ad"])
        assertEquals("3", r["title_id"])
        assertEquals("درخواست پول پیش از مصاحبه", r["description"])
        assertEquals("0", r["is_siteads"])
    }

    @Test
    fun reportDialogRebuiltAfterTheScreenTurnsReportsTheSameAd() {
        startApp(server, "09140000004", "user")
        val controller = turnedWithOpen(6, "استخدام کارمند اداری فوری", R.id.btnReport)
        // The dialog rebuilt by the recreate still targets ad 6, as the final assertion checks.
        val d = dialog(controller.get()).requireView()
        rowWith(d.findViewById(R.id.recReport), R.id.txtTitle, "کلاهبرداری").findViewById<View>(R.id.recItem).performClick()
        d.findViewById<EditText>(R.id.edtDescription).setText("درخواست پول پیش از مصاحبه")
        d.findViewById<View>(R.id.btnOk).performClick()
        waitUntil { lastToast() == "با تشکر، گزارش شما ثبت شد" }
        assertEquals("6", server.reports().single()["ad"])
    }

    @Test
    fun siteAdShowsItsImagesAndFields() {
        startApp(server, "09140000005", "user")
        val a = open(SiteAdActivity::class.java, Intent().putExtra("id", 41).putExtra("title", "آموزش زبان انگلیسی با تخفیف"))
        waitUntil { a.findViewById<View>(R.id.mainLayout).visibility == View.VISIBLE }
        assertEquals("آموزش زبان انگلیسی با تخفیف", text(a, R.id.txtTitle))
        assertEquals("کلاس های فشرده مکالمه با اساتید مجرب.", text(a, R.id.txtDescription))
        assertEquals("تهران - تهران", text(a, R.id.txtCity))
        // The slider's adapter holds the site ad's two images.
        assertEquals(2, a.findViewById<ViewPager>(R.id.slider).adapter!!.count)
    }

    @Test
    fun rateIsSentOnceFromTheHomeBack() {
        val mobile = "09140000006"
        // The home class comes from the component of the intent that startApp returns.
        val home = Robolectric.buildActivity(
            Class.forName(startApp(server, mobile, "user").component!!.className) as Class<AppCompatActivity>
        ).setup().get()
        // The first back press shows the rating dialog instead of leaving.
        home.onBackPressed()
        idle()
        val rate = home.supportFragmentManager.fragments.filterIsInstance<DialogRate>().single()
        rate.requireView().findViewById<View>(R.id.btn3).performClick()
        rate.requireView().findViewById<View>(R.id.btnOk).performClick()
        waitUntil { lastToast() == "با تشکر، نظر شما ثبت شد" }
        // Three stars reach the backend as 3, and the session marks the user as having rated.
        assertEquals(3, server.rating(mobile))
        assertTrue(SessionManager.getInstance().isRate)

        // Once rated, back finishes the home screen and no rating dialog is shown.
        home.onBackPressed()
        idle()
        assertTrue(home.isFinishing)
        assertTrue(home.supportFragmentManager.fragments.none { it is DialogRate })
    }

    @Test
    fun fiveStarsFromARebuiltRateDialogLeadToTheStoreReview() {
        val home = Robolectric.buildActivity(
            Class.forName(startApp(server, "09140000016", "user").component!!.className) as Class<AppCompatActivity>
        ).setup().get()
        // After a rotation the framework rebuilds the shown dialog through its no-arg constructor.
        val rate = DialogRate().also { it.show(home.supportFragmentManager, "") }
        idle()
        // Five stars followed by OK lead to a confirm dialog, which appears once the rating
        // request completes.
        rate.requireView().findViewById<View>(R.id.btn5).performClick()
        rate.requireView().findViewById<View>(R.id.btnOk).performClick()
        var ask: ConfirmMessageDialog? = null
        waitUntil { ask = home.supportFragmentManager.fragments.filterIsInstance<ConfirmMessageDialog>().lastOrNull(); ask != null }
        idle()
        ask!!.requireView().findViewById<View>(R.id.btnOk).performClick()
        // Confirming starts an intent whose data is the store's review URI for the app.
        assertEquals("myket://comment?id=ir.ixviren.adnroid", shadowOf(home).nextStartedActivity.dataString)
    }

    @Test
    fun rewardAdsListOpensTheirLinks() {
        val start = startApp(server, "09140000007", "user")
        /** The account tab of a home started with the session's divarPhone. */
        fun account(divarPhone: Int): WorkerMainActivity {
            // The flag is stored before the home is built, so the account tab reads it at
            // creation: 0 hides btnDivarPhone and 1 shows it.
            SessionManager.getInstance().putExtra("divarPhone", divarPhone)
            val home = Robolectric.buildActivity(WorkerMainActivity::class.java, start).setup().get()
            home.findViewById<View>(R.id.navAccount).performClick()
            idle()
            return home
        }
        assertFalse(account(0).findViewById<View>(R.id.btnDivarPhone).isShown)
        val home = account(1)
        assertTrue(home.findViewById<View>(R.id.btnDivarPhone).isShown)
        home.findViewById<View>(R.id.btnDivarPhone).performClick()
        val a = Robolectric.buildActivity(DivarPhoneActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val rv = a.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.adapter != null }
        // The backend serves ten reward ads.
        assertEquals(10, rv.adapter!!.itemCount)
        rowWith(rv, R.id.title, "آگهی جایزه دار شماره 1").findViewById<View>(R.id.recItem).performClick()
        val web = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // A row opens WebViewActivity with the ad's link as its url extra.
        assertEquals("https://reward.example/ad/1", web.getStringExtra("url"))
    }
}

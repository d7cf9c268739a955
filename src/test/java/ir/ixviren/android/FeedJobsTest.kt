/*
 * Runs the ads feed on the worker and employer home screens under Robolectric against a local
 * backend that setUp starts and tearDown stops for each test. Each test opens a home screen
 * through open or home, finds the AdFragment's list and waits for rows with awaitList. A narrowing
 * step (search word, city, filter result) replaces the list's adapter, so the test keeps the old
 * adapter and waits for a different one. Picker screens are built from the intent the host asked
 * to start, and their result is handed back with receiveResult. Other tests cover the slider's web
 * link, paging, rotation, the network retry, suggested jobs and the home counters.
 */
package ir.ixviren.android

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.ad.AdFragment
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.filter.page.FilterActivity
import ir.ixviren.android.activity.select_province.page.SelectProvinceActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.worker.fragment.proposal_jobs.page.WorkerProposalJobsFragment
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.adapter.AdapterAdvertising
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.Filter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** The ads feed, its search, location and filter, suggested jobs and home counters. */
@RunWith(RobolectricTestRunner::class)
class FeedJobsTest {
    /**
     * A new backend for each test, so stored filters, messages and CV categories that one test
     * adds never reach the next test.
     */
    private lateinit var server: BackendServer

    // Published VIP ads in the seed: the feed opens on its VIP tab.
    private val vipAds = 12

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Builds whichever activity the intent names, so the same helper can open the worker home or
     * the employer home that startApp routes to. The intent needs an explicit component, and the
     * class must be an AppCompatActivity because the cast is unchecked.
     */
    private fun open(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * The home screen the given role lands on after startApp has signed that number in.
     */
    private fun home(mobile: String, type: String) = open(startApp(server, mobile, type))

    /**
     * The view of the first AdFragment in the host. This throws if the fragment is not attached,
     * which makes a missing feed fail at once.
     */
    private fun feed(host: AppCompatActivity) =
        host.supportFragmentManager.fragments.filterIsInstance<AdFragment>().first().requireView()

    /**
     * Gives an empty list while the list has no AdapterAdvertising yet, so callers can read it
     * before the first load.
     */
    private fun ads(rv: RecyclerView) = (rv.adapter as? AdapterAdvertising)?.list ?: emptyList()

    /** Waits for a new adapter on the list, then for its rows. */
    private fun awaitList(rv: RecyclerView, old: RecyclerView.Adapter<*>? = null): List<ir.ixviren.android.api_model.Advertising> {
        // Passing the adapter the list had before a change makes this wait for the replacement.
        // Without it, the rows of the earlier query would be returned straight away.
        waitUntil { rv.adapter != null && rv.adapter !== old && rv.visibility == View.VISIBLE }
        return ads(rv)
    }

    private fun clickRow(rv: RecyclerView, title: String) {
        // Waits until a bound row shows the title, because rows appear only after the picker's
        // data has loaded and the list has laid them out.
        waitUntil {
            (0 until rv.childCount).any { rv.getChildAt(it).findViewById<TextView>(R.id.txtTitle)?.text == title }
        }
        val row = (0 until rv.childCount).map { rv.getChildAt(it) }.first { it.findViewById<TextView>(R.id.txtTitle).text == title }
        (row.findViewById<View>(R.id.recItem) ?: row).performClick()
        // Runs the work the click posted to the main thread, such as opening the next level of the
        // picker, before the caller looks for the next row.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }

    @Test
    fun feedShowsFirstPageThenNextPageWhenTheLastRowShows() {
        val host = home("09130000001", "user")
        val rv = feed(host).findViewById<RecyclerView>(R.id.recyclerView)
        val first = awaitList(rv)
        // The first page holds 10 of the 12 seeded VIP ads.
        assertEquals(10, first.size)
        // A web-link slide opens its page, not an ad.
        val slider = feed(host).findViewById<ViewPager2>(R.id.slider)
        // Slide 1 is the web-link slide, and paging to it without smooth scroll binds it at once.
        slider.setCurrentItem(1, false)
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child, so the slide is
        // found among that list's rows by its text.
        rows(slider.getChildAt(0) as RecyclerView).first { "راهنمای ساخت رزومه" in texts(it) }.performClick()
        val web = shadowOf(host).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        assertEquals("http://support.example/guide", web.getStringExtra("url"))
        val firstIds = first.map { it.id }
        // Showing row 9, the last row of the first page, asks for the next page. That page adds
        // the remaining 2 ads, giving 10 + 2 = 12.
        rv.scrollToPosition(9)
        waitUntil { rv.adapter!!.itemCount == vipAds }
        // The next page is appended: the first 10 ids keep their order, and all 12 ids are
        // distinct, so no ad repeats across pages.
        assertEquals(firstIds, ads(rv).take(10).map { it.id })
        assertEquals(vipAds, ads(rv).map { it.id }.distinct().size)
        rv.scrollToPosition(vipAds - 1)
        // The row has to be bound before its title can be compared with the last ad in the
        // adapter's list.
        waitUntil { rv.findViewHolderForAdapterPosition(vipAds - 1) != null }
        val last = rv.findViewHolderForAdapterPosition(vipAds - 1)!!.itemView.findViewById<TextView>(R.id.txtTitle)
        assertEquals(ads(rv).last().title, last.text.toString())
    }

    @Test
    fun searchWordNarrowsTheFeed() {
        val host = home("09130000002", "user")
        val rv = feed(host).findViewById<RecyclerView>(R.id.recyclerView)
        val all = awaitList(rv)
        // Typing in the search box starts the query. There is no button click.
        feed(host).findViewById<EditText>(R.id.edtSearch).setText("برنامه نویس")
        val found = awaitList(rv, rv.adapter)
        assertEquals(2, found.size)
        // Two matches out of the full first page show that the word filters the feed instead of
        // returning it whole.
        assertTrue(found.size < all.size)
        assertTrue(found.all { it.title!!.contains("برنامه نویس") })
    }

    @Test
    fun chosenCityNarrowsTheFeedAndIsStored() {
        val host = home("09130000003", "user")
        val rv = feed(host).findViewById<RecyclerView>(R.id.recyclerView)
        awaitList(rv)
        feed(host).findViewById<View>(R.id.linLocation).performClick()
        // The location chip opens the province picker for a result, with request code 2020.
        val request = shadowOf(host).nextStartedActivityForResult
        assertEquals(2020, request.requestCode)
        assertEquals(SelectProvinceActivity::class.java.name, request.intent.component!!.className)
        val picker = Robolectric.buildActivity(SelectProvinceActivity::class.java, request.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(R.id.recProvince)
        // A province first, then a city in that province. The city row appears only after the
        // province click.
        clickRow(list, "اصفهان")
        clickRow(list, "کاشان")
        picker.findViewById<View>(R.id.btnOk).performClick()
        val result = shadowOf(picker)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val old = rv.adapter
        // Delivers the picker's result to the home screen as the framework would when the picker
        // closes.
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        val found = awaitList(rv, old)
        assertEquals(2, found.size)
        assertTrue(found.all { it.province?.city?.name == "کاشان" })
        assertEquals("کاشان", feed(host).findViewById<TextView>(R.id.btnLocation).text.toString())
        // The chosen city's id is kept in the session, which is what lets a later start restore
        // it.
        assertTrue(SessionManager.getInstance().provinces.contains("202"))

        // The next start restores the stored city.
        val again = Robolectric.buildActivity(WorkerMainActivity::class.java).setup().get()
        val rv2 = feed(again).findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(2, awaitList(rv2).size)
        assertEquals("کاشان", feed(again).findViewById<TextView>(R.id.btnLocation).text.toString())
    }

    @Test
    fun categoryFilterNarrowsTheFeed() {
        val host = home("09130000004", "admin")
        // The "admin" role lands on the employer home, which shows the same AdFragment feed.
        assertTrue(host is EmployerMainActivity)
        val rv = feed(host).findViewById<RecyclerView>(R.id.recyclerView)
        awaitList(rv)
        feed(host).findViewById<View>(R.id.filter).performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        // The filter button opens the filter screen for a result, with request code 10001.
        assertEquals(10001, request.requestCode)
        val filter = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        // The choice row that holds linNo. The heading is the sibling just before it in the same
        // parent.
        val choice = filter.findViewById<View>(R.id.linNo).parent as View
        val heading = (choice.parent as ViewGroup).let { it.getChildAt(it.indexOfChild(choice) - 1) as TextView }
        assertEquals("آگهی ویژه", heading.text.toString())
        filter.findViewById<View>(R.id.selectCategory).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val sheet = filter.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first().requireView()
        val cats = sheet.findViewById<RecyclerView>(R.id.recyclerView)
        // Category, then sub-category. Only one seeded ad matches the sub-category.
        clickRow(cats, "فنی و مهندسی")
        clickRow(cats, "تکنسین برق")
        sheet.findViewById<View>(R.id.btnOk).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        filter.findViewById<View>(R.id.btnOk).performClick()
        val result = shadowOf(filter)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        val old = rv.adapter
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        val found = awaitList(rv, old)
        assertEquals(1, found.size)
        assertEquals("تکنسین برق", found[0].category?.name)
    }

    @Test
    fun filterCitySheetOpenWhenTheScreenTurnsClosesAndPicksWhenOpenedAgain() {
        val host = home("09130000010", "user")
        awaitList(feed(host).findViewById(R.id.recyclerView))
        feed(host).findViewById<View>(R.id.filter).performClick()
        val filter = Robolectric.buildActivity(FilterActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        filter.get().findViewById<View>(R.id.selectProvince).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Recreating the filter screen while its city sheet is open must not bring the sheet back.
        // The next check asserts that no DialogFragment is left afterwards.
        filter.recreate()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertTrue(filter.get().supportFragmentManager.fragments.none { it is DialogFragment })
        filter.get().findViewById<View>(R.id.selectProvince).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val places = filter.get().supportFragmentManager.fragments.filterIsInstance<DialogFragment>().first().requireView()
            .findViewById<RecyclerView>(R.id.recyclerView)
        // The same name is clicked twice: once for the province and once for the city of that
        // province. The field then shows both names joined by " - ".
        clickRow(places, "تهران")
        clickRow(places, "تهران")
        assertEquals("تهران - تهران", filter.get().findViewById<TextView>(R.id.selectProvince).text.toString())
    }

    @Test
    fun removingTheChosenCategoryWidensTheFeed() {
        val host = home("09130000009", "user")
        val rv = feed(host).findViewById<RecyclerView>(R.id.recyclerView)
        awaitList(rv)
        // A stored category filter, as the filter screen saves it.
        DbHelper().insertFilter(Filter().apply {
            category.add("3"); categoryTitle.add("تکنسین برق"); subCategoryId.add("32"); subCategoryTitle.add("تکنسین برق")
        })
        feed(host).findViewById<View>(R.id.filter).performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        // The filter screen lists the stored category as a single row. Deleting it and confirming
        // leaves no category, so the feed comes back to a full first page of 10.
        rows(filter.findViewById(R.id.selectedCategory)).single().findViewById<View>(R.id.btnDelete).performClick()
        filter.findViewById<View>(R.id.btnOk).performClick()
        val result = shadowOf(filter)
        assertEquals(Activity.RESULT_OK, result.resultCode)
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals(10, awaitList(rv, rv.adapter).size)
    }

    @Test
    fun filteredFeedLoadsEveryPage() {
        val host = home("09130000007", "user")
        val view = feed(host)
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        awaitList(rv)
        /** Scrolls to the last row until no page is left; the ids of the whole list. */
        fun allPages(old: RecyclerView.Adapter<*>?): List<Int?> {
            awaitList(rv, old)
            // Each try scrolls to the current last row, which asks for the next page. The loop
            // ends once the adapter reports that no page is left.
            waitUntil { rv.scrollToPosition(rv.adapter!!.itemCount - 1); !(rv.adapter as AdapterAdvertising).hasNextPage }
            return ads(rv).map { it.id }
        }
        // The all-ads tab reloads the feed with a new adapter, so the current one is passed as the
        // old adapter.
        view.findViewById<View>(R.id.allAd).performClick()
        val unfiltered = allPages(rv.adapter)
        // More than 20 ids means at least three pages were loaded.
        assertTrue(unfiltered.size > 20)

        // The filter removed in the filter screen: the feed pages through the same ads again.
        view.findViewById<View>(R.id.filter).performClick()
        val request = shadowOf(host).nextStartedActivityForResult
        val filter = Robolectric.buildActivity(FilterActivity::class.java, request.intent).setup().get()
        // Removing the filter and returning must give the same ids in the same order as the
        // unfiltered paging before it.
        filter.findViewById<View>(R.id.btnRemoveFilter).performClick()
        val result = shadowOf(filter)
        shadowOf(host).receiveResult(request.intent, result.resultCode, result.resultIntent)
        assertEquals(unfiltered, allPages(rv.adapter))
    }

    @Test
    fun workerHomeSurvivesRotation() {
        val route = startApp(server, "09130000008", "user")
        val controller = Robolectric.buildActivity(WorkerMainActivity::class.java, route).setup()
        // After recreation the fragment manager must still hold exactly one AdFragment, and it
        // must load a full first page.
        controller.recreate()
        val host = controller.get()
        assertEquals(1, host.supportFragmentManager.fragments.filterIsInstance<AdFragment>().size)
        assertEquals(10, awaitList(feed(host).findViewById(R.id.recyclerView)).size)
    }

    @Test
    fun sliderWithoutNetworkOffersARetryThatLoadsSliderAndFeed() {
        val route = startApp(server, "09130000009", "user")
        // Port 1 on localhost refuses connections, so the first slider and feed requests fail and
        // the retry snack bar appears.
        ApiClient.baseUrl = "http://localhost:1/"
        val root = feed(open(route))
        waitUntil { root.findViewById<View>(R.id.customSnackBar).isShown }
        // Points back at the running backend before the retry, so the retry's requests succeed.
        ApiClient.baseUrl = server.baseUrl()
        root.findViewById<View>(R.id.retry).performClick()
        assertEquals(10, awaitList(root.findViewById(R.id.recyclerView)).size)
        assertTrue(root.findViewById<ViewPager2>(R.id.slider).adapter != null)
    }

    private fun proposalView(host: AppCompatActivity) =
        host.supportFragmentManager.fragments.filterIsInstance<WorkerProposalJobsFragment>().first().requireView()

    @Test
    fun suggestedJobsWaitForACvCategory() {
        val mobile = "09130000005"
        val host = home(mobile, "user")
        val view = proposalView(host)
        // A CV without a job category gives the error text in place of the suggested list.
        waitUntil { view.findViewById<View>(R.id.txtCvError).visibility == View.VISIBLE }
        assertEquals(View.GONE, view.findViewById<View>(R.id.recyclerView).visibility)

        // The worker's CV gets a job category, as the CV editor sends it.
        val c = URL(server.baseUrl() + "resumes/add").openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("x-mobile-token", SessionManager.getInstance().getString(Config.TOKEN))
        c.outputStream.write(("category_id[31]=" + URLEncoder.encode("2", "UTF-8")).toByteArray())
        // Reading the response code sends the request and checks that the backend accepted it.
        assertEquals(200, c.responseCode)

        // Selecting the suggested-jobs tab makes the fragment load again, now with a categorised
        // CV.
        host.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav).selectedItemId = R.id.navProposalJobs
        val rv = view.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { rv.visibility == View.VISIBLE && rv.adapter != null }
        assertEquals(View.GONE, view.findViewById<View>(R.id.txtCvError).visibility)
        assertEquals(4, ads(rv).size)
        assertTrue(ads(rv).all { it.category?.name == "برنامه نویس" })
        // The first row's visited label shows the new-ad text.
        assertEquals("جدید", rows(rv)[0].findViewById<TextView>(R.id.visited).text.toString())
    }

    @Test
    fun homeCountersShowUnreadMessagesAndRelatedAds() {
        // Seeded worker with a CV for programmers in Tehran city; messages arrive after the start.
        val route = startApp(server, "09122222222", "user")
        // Zero before the start, so the 2 read later can only come from the start's request.
        assertEquals(0, SessionManager.getInstance().getInt("unread_message"))
        server.sendSupportMessage("09122222222", "سلام")
        server.sendSupportMessage("09122222222", "پاسخ شما")
        open(route)
        // The two support messages sent before the screen opened. The related-ads count comes from
        // the seeded CV's category and city.
        waitUntil { SessionManager.getInstance().getInt("unread_message") == 2 }
        assertEquals(2, SessionManager.getInstance().getInt("relative_ads"))

        // One message for the employer before its home opens, so the badge must be visible and
        // read 1.
        server.sendSupportMessage("09130000006", "خوش آمدید")
        val employer = home("09130000006", "admin")
        val badge = employer.findViewById<TextView>(R.id.txtUnreadMessage)
        assertEquals(View.VISIBLE, badge.visibility)
        assertEquals("1", badge.text.toString())
    }
}

/*
 * Robolectric tests that drive the app's real screens against a local backend started fresh for
 * each test, covering the support chat, the FAQ, the account tab (profile edits, logout, role
 * switch), the info pages, the web view and push notifications. Most tests log in through the role
 * choice and SMS code screens with logIn, then reach a bottom navigation tab with tab, and check
 * both the views and what the backend returns through ApiClient afterwards. Robolectric only
 * records started activities, so each one is read back with nextStarted and built by hand with
 * open. open tracks each controller in homes so tearDown can destroy it before the server stops.
 */
package ir.ixviren.android

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import com.google.firebase.messaging.RemoteMessage
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.about_us.AboutUsActivity
import ir.ixviren.android.activity.advertisement_view.page.AdvertisingViewActivity
import ir.ixviren.android.activity.employer.fragment.account.AccountFragment
import ir.ixviren.android.activity.employer.fragment.chat.page.ChatFragment
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.faq.page.FaqActivity
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.my_site_ad_view.page.MySiteAdViewActivity
import ir.ixviren.android.activity.register.page.RegisterActivity
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.notification.OnMessageReceived
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** Support chat and FAQ, account (profile, logout, switch role), about/rules/contact, web links, push. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {
    /**
     * Replaced in every setUp; tests that point ApiClient.baseUrl at an unreachable port restore
     * it from this server's baseUrl.
     */
    private lateinit var server: BackendServer
    /**
     * Filled only by open, so it holds every screen opened that way, not just home screens, and
     * the chat fragment's host is among them.
     */
    private val homes = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        server = startBackend()
        // Granted before any test runs, so the push tests post their notifications with the
        // permission already held.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
    }

    @After
    fun tearDown() {
        // Destroying the home screens stops the chat's polling thread.
        homes.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // Runs after the screens are destroyed, so polling has stopped by the time the backend
        // goes away.
        server.stop()
    }

    /**
     * Polls the application's queue of started activities, because many starts follow a background
     * request. Each call consumes one intent, so calls must follow the order in which the app
     * starts screens.
     */
    private fun nextStarted(): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        waitUntil { started = app.nextStartedActivity; started != null }
        return started!!
    }

    /** A finger's tap: unlike performClick, a disabled view ignores it. */
    private fun tap(v: View) {
        val t = SystemClock.uptimeMillis()
        // DOWN, then UP 10 ms later at the same point, goes through the view's touch handling.
        // That handling drops the press when the view is disabled, which the chat test relies on.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1f, 1f, 0))
        // The click that follows the UP event is posted to the main looper, so idling here is what
        // actually runs it.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Logs in through the role choice and login screens with the backend's SMS code; the home screen it lands on. */
    private fun logIn(mobile: String, role: Int): AppCompatActivity {
        // role is a view id, R.id.btnEmployer or R.id.btnWorker, and it is clicked on the role
        // choice screen.
        val select = Robolectric.buildActivity(SelectUserTypeActivity::class.java).setup().get()
        waitUntil { select.findViewById<View>(R.id.lin).isShown }
        select.findViewById<View>(role).performClick()
        // The register screen is built from the intent the role click started, so whatever extras
        // the role choice put on it reach the screen.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, nextStarted()).setup().get()
        register.findViewById<EditText>(R.id.edtGetPhone).setText(mobile)
        register.findViewById<View>(R.id.btnOkPhone).performClick()
        waitUntil { register.findViewById<View>(R.id.inputGetCode).isShown }
        // The code comes from the backend's record of the last SMS sent to this number. No button
        // is clicked after typing it; the test just waits for the next started screen, which is
        // the home for that role.
        register.findViewById<EditText>(R.id.edtGetCode).setText(server.lastSmsCode(mobile))
        return open(nextStarted())
    }

    private fun open(intent: Intent): AppCompatActivity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        // setup takes the activity through create, start and resume before its controller is kept
        // for tearDown.
        val controller = Robolectric.buildActivity(type, intent).setup()
        homes.add(controller)
        return controller.get()
    }

    private inline fun <reified T : Fragment> tab(home: AppCompatActivity, item: Int): View {
        // The tab click commits a fragment transaction; idling lets it run before the fragment
        // manager is searched.
        home.findViewById<View>(item).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails when no fragment of type T is attached, or when more than one is.
        return home.supportFragmentManager.fragments.filterIsInstance<T>().single().requireView()
    }

    private fun confirm(home: AppCompatActivity) {
        // The first idle attaches the dialog that the caller's last click showed; last() picks the
        // newest ConfirmMessageDialog if several exist; the second idle runs whatever the OK
        // button triggers.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<ConfirmMessageDialog>().last()
        dialog.requireView().findViewById<View>(R.id.btnOk).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The chat bubbles shown, newest first: (text, is it on the user's side). */
    private fun bubbles(rows: RecyclerView): List<Pair<String, Boolean>> = (0 until rows.childCount).map { rows.getChildAt(it) }
        .sortedBy { rows.getChildAdapterPosition(it) }.map {
            // Children are ordered by adapter position because child order need not match it.
            // Position 0 is the newest message. The visibility of linUser decides the side and
            // which text view is read: shown gives (text, true).
            val user = it.findViewById<View>(R.id.linUser).isShown
            it.findViewById<TextView>(if (user) R.id.txtMessageUser else R.id.txtMessageSupport).text.toString() to user
        }

    /**
     * A blocking call made with the session of whoever is logged in; the list comes back newest
     * first, as the test's first() relies on.
     */
    private fun backendMessages() = ApiClient.getClient().getMessage().execute().body()!!.data!!.data!!

    /** The signed-in employer's support tab, once its first poll has filled the list. */
    private fun employerChat(): View {
        val chat = tab<ChatFragment>(logIn("09121111111", R.id.btnEmployer), R.id.navSupport)
        // The adapter is set only once the chat's first poll answers, so this waits longer than
        // the other steps.
        waitUntil(25000) { chat.findViewById<RecyclerView>(R.id.recyclerView).adapter != null }
        return chat
    }

    @Test
    fun supportChatSendsAMessageAndShowsSupportsReplyOnRefresh() {
        val chat = employerChat()
        val rows = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val field = chat.findViewById<EditText>(R.id.edtGetMessage)
        val send = chat.findViewById<View>(R.id.btnSend)
        // The backend count is taken before sending, so the empty tap can be proven to send
        // nothing.
        val before = backendMessages().size

        // An empty box leaves Send disabled, and tap rather than performClick makes that matter.
        assertFalse(send.isEnabled)
        tap(send)
        // The sleep gives a wrongly sent request time to reach the backend before the count is
        // compared.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(before, backendMessages().size)

        field.setText("آگهی من کی منتشر می شود؟")
        assertTrue(send.isEnabled)
        tap(send)
        // Newest first, so the sent message should be row 0 on the user's side (true).
        waitUntil { bubbles(rows).firstOrNull() == ("آگهی من کی منتشر می شود؟" to true) }
        assertEquals("", field.text.toString())
        val mine = backendMessages().first()
        assertEquals("آگهی من کی منتشر می شود؟", mine.message)
        // The sender stored by the backend must match the userID kept in the session at login.
        assertEquals(SessionManager.getInstance().getInt("userID"), mine.senderID)

        // The backend adds a support reply for this number; it can only appear through a later
        // poll, hence the long wait.
        server.sendSupportMessage("09121111111", "پس از پرداخت منتشر می شود")
        waitUntil(25000) { bubbles(rows).firstOrNull() == ("پس از پرداخت منتشر می شود" to false) }
        // The reply pushes the user's own message down to index 1.
        assertEquals("آگهی من کی منتشر می شود؟" to true, bubbles(rows)[1])
    }

    @Test
    fun chatMessageSentWithoutNetworkStaysInTheBoxAndCanBeSentAgain() {
        val chat = employerChat()
        val rows = chat.findViewById<RecyclerView>(R.id.recyclerView)
        val field = chat.findViewById<EditText>(R.id.edtGetMessage)
        field.setText("آگهی من کی منتشر می شود؟")
        // Port 1 refuses connections, so the send fails at the network level.
        ApiClient.baseUrl = "http://localhost:1/"
        tap(chat.findViewById(R.id.btnSend))
        waitUntil { lastToast() == "در برقراری ارتباط با سرور مشکلی رخ داده است" }
        // After a failed send the box stays editable and keeps the text, so the same message can
        // be sent again.
        assertTrue(field.isEnabled)
        assertEquals("آگهی من کی منتشر می شود؟", field.text.toString())
        ApiClient.baseUrl = server.baseUrl()
        tap(chat.findViewById(R.id.btnSend))
        waitUntil { bubbles(rows).firstOrNull() == ("آگهی من کی منتشر می شود؟" to true) }
    }

    @Test
    fun chatBlockedUserGetsTheBlockedView() {
        val home = logIn("09121111111", R.id.btnEmployer)
        // Blocked after login but before the support tab opens, so the tab's first poll already
        // sees the block.
        server.setChatBlocked("09121111111", true)
        val chat = tab<ChatFragment>(home, R.id.navSupport)
        waitUntil(25000) { chat.findViewById<View>(R.id.txtBlock).isShown }
        assertEquals("امکان ارسال پیام وجود ندارد", chat.findViewById<TextView>(R.id.txtBlock).text.toString())
        // A blocked user sees txtBlock in place of the input row.
        assertFalse(chat.findViewById<View>(R.id.linEditText).isShown)
    }

    @Test
    fun faqListsTheBackendsQuestionsAndOpensAnAnswer() {
        val home = logIn("09121111111", R.id.btnEmployer)
        val chat = tab<ChatFragment>(home, R.id.navSupport)
        chat.findViewById<View>(R.id.btnFaq).performClick()
        val faq = open(nextStarted()) as FaqActivity
        val list = faq.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { list.adapter != null && list.childCount > 0 }
        // The backend serves four questions.
        assertEquals(4, list.adapter!!.itemCount)
        assertTrue(visibleTexts(faq).contains("چگونه آگهی ثبت کنم؟"))
        val answer = "از دکمه افزودن در صفحه کارفرما فرم آگهی را پر کنید و هزینه آن را بپردازید."
        // Answers stay hidden until a row's btnShow is pressed.
        assertFalse(visibleTexts(faq).contains(answer))
        list.getChildAt(0).findViewById<View>(R.id.btnShow).performClick()
        waitUntil { visibleTexts(faq).contains(answer) }
    }

    @Test
    fun accountShowsTheProfileAndSavesANewNameWithItsChecks() {
        val home = logIn("09122222222", R.id.btnWorker)
        val account = tab<AccountFragment>(home, R.id.navAccount)
        assertEquals("09122222222", account.findViewById<TextView>(R.id.txtMobile).text.toString())
        // The mobile and invite code shown come from the backend's profile for this worker.
        assertEquals("KR1003", account.findViewById<TextView>(R.id.txtInviteCode).text.toString())
        val name = account.findViewById<EditText>(R.id.edtName)
        assertEquals("علی", name.text.toString())

        name.setText("")
        // An empty name is rejected with a toast at once, with no wait, and the email check below
        // behaves the same way.
        account.findViewById<View>(R.id.btnEditName).performClick()
        assertEquals("لطفا نام خود را وارد کنید", lastToast())
        account.findViewById<EditText>(R.id.edtEmail).setText("")
        account.findViewById<View>(R.id.btnEmail).performClick()
        assertEquals("لطفا ایمیل خود را وارد کنید", lastToast())

        name.setText("علیرضا")
        account.findViewById<EditText>(R.id.edtEmail).setText("alireza@mail.example")
        account.findViewById<View>(R.id.btnEditName).performClick()
        waitUntil { lastToast() == "تغییرات با موفقیت ذخیره شد" }
        // A successful save updates both the local resume in DbHelper and the backend user record.
        assertEquals("علیرضا", DbHelper().getUserResume().name)
        val user = ApiClient.getClient().getUserInfo().execute().body()!!.data!!.user!!
        assertEquals("علیرضا", user.firstName)
        assertEquals("alireza@mail.example", user.email)
    }

    @Test
    fun logoutClearsTheSessionAndGoesToTheRoleChoice() {
        val home = logIn("09122222222", R.id.btnWorker)
        val account = tab<AccountFragment>(home, R.id.navAccount)
        account.findViewById<View>(R.id.btnLogOut).performClick()
        // Logout asks first; confirm presses OK on that dialog.
        confirm(home)
        assertEquals(SelectUserTypeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(home.isFinishing)
        // After logout the session's register flag is false and the stored resume has an empty
        // mobile.
        assertFalse(SessionManager.getInstance().getBoolean("register"))
        assertEquals("", DbHelper().getUserResume().mobile)
    }

    @Test
    fun switchingAnEmployerToWorkerRestartsIntoTheWorkerHome() {
        val home = logIn("09121111111", R.id.btnEmployer)
        assertTrue(home is EmployerMainActivity)
        // The token is read before switching so it can be shown to change.
        val oldToken = SessionManager.getInstance().getString(Config.TOKEN)
        val account = tab<AccountFragment>(home, R.id.navAccount)
        assertEquals("ورود به عنوان کارجو", account.findViewById<TextView>(R.id.txtPanel).text.toString())
        // The switch runs with no confirm dialog; it restarts through the splash screen and
        // finishes the home screen.
        account.findViewById<View>(R.id.btnSwitch).performClick()

        val splash = nextStarted()
        assertEquals(SplashActivity::class.java.name, splash.component!!.className)
        assertTrue(home.isFinishing)
        assertEquals("user", SessionManager.getInstance().getString("type"))
        // Switching to worker sets type to "user" and stores a token different from the old one.
        assertFalse(oldToken == SessionManager.getInstance().getString(Config.TOKEN))
        // Running the splash from the recorded intent shows where it routes the new role: the
        // worker home.
        Robolectric.buildActivity(SplashActivity::class.java, splash).setup()
        assertEquals(WorkerMainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun aboutRulesAndContactPagesFromTheAccountTab() {
        val home = logIn("09121111111", R.id.btnEmployer)
        val account = tab<AccountFragment>(home, R.id.navAccount)

        account.findViewById<View>(R.id.btnAboutUs).performClick()
        val about = open(nextStarted())
        assertTrue(visibleTexts(about).containsAll(listOf("درباره ما", "درباره کارکو:")))

        account.findViewById<View>(R.id.btnRule).performClick()
        val rules = open(nextStarted())
        assertTrue(visibleTexts(rules).containsAll(listOf("شرایط استفاده و قوانین", "شرایط استفاده و مشاهده آگهی چیست؟")))

        account.findViewById<View>(R.id.btnContactUs).performClick()
        val contactIntent = nextStarted()
        assertEquals(AboutUsActivity::class.java.name, contactIntent.component!!.className)
        // Contact us reuses AboutUsActivity and tells it apart with the "type" extra "contactUs".
        assertEquals("contactUs", contactIntent.getStringExtra("type"))
        val contact = open(contactIntent)
        waitUntil { contact.findViewById<View>(R.id.main).isShown }
        val texts = visibleTexts(contact)
        assertTrue(texts.contains("تماس با ما"))
        assertTrue(texts.contains("پشتیبانی کارفرمایان: همه روزه از ساعت ۹ تا ۱۷"))
        assertTrue(texts.contains("تماس با 02191000001"))
        contact.findViewById<View>(R.id.btnCall).performClick()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The call button dials the number shown on the page.
        assertEquals("tel:02191000001", dial.data.toString())
    }

    @Test
    fun webViewOpensTheUrlWithTheTitle() {
        // The URL points at a static file on the test backend, and the title is passed as an
        // extra.
        val url = server.baseUrl() + "static/edu-1.png"
        val page = Robolectric.buildActivity(
            WebViewActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), WebViewActivity::class.java)
                .putExtra("url", url).putExtra("title", "پشتیبانی")
        ).setup().get()
        assertTrue(visibleTexts(page).contains("پشتیبانی"))
        // The web view's shadow records the last URL handed to loadUrl.
        assertEquals(url, shadowOf(page.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun pushForAnAdBuildsItsNotificationAndOpensTheAd() {
        // signIn sets up a session without going through the login screens.
        signIn(server, "09122222222", "user")
        // The messaging service is created directly and fed a RemoteMessage, bypassing any real
        // push delivery.
        val service = Robolectric.buildService(OnMessageReceived::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("x").addData("type", "ads").addData("id", "1")
                .addData("title", "آگهی جدید").addData("description", "استخدام برنامه نویس").build()
        )
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Id 100 is read in every push test here.
        val notification = shadowOf(manager).getNotification(100)
        assertEquals("آگهی جدید", shadowOf(notification).contentTitle.toString())
        assertEquals("استخدام برنامه نویس", shadowOf(notification).contentText.toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(AdvertisingViewActivity::class.java.name, intent.component!!.className)
        assertEquals(1, intent.getIntExtra("id", 0))
        // The ad intent carries the ad id and a notification flag set to true.
        assertTrue(intent.getBooleanExtra("notification", false))

        val ad = open(intent)
        waitUntil { visibleTexts(ad).contains("استخدام برنامه نویس مسلط") }
    }

    @Test
    fun pushForMySiteAdOpensTheUsersSiteAd() {
        val mobile = "09127770002"
        // An admin session is needed to create the site ad this push refers to.
        signIn(server, mobile, "admin")
        val api = ApiClient.getClient()
        // A blank 40×30 RGB image encoded as JPEG in memory serves as the upload.
        val jpg = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", it) }.toByteArray()
        val part = MultipartBody.Part.createFormData("imageFiles", "a.jpg", jpg.toRequestBody("image/jpeg".toMediaType()))
        // The upload's response yields the image id, which is then attached to the new ad by
        // index.
        val image = api.insertImage(part, "1".toRequestBody(), "1".toRequestBody()).execute().body()!!.data!!.data!!.image.id.toLong()
        // The new ad's id is what the push carries and what the notification's intent must hold.
        val adId = api.addAdvertise("کلاس نقاشی کودکان", "دوره فشرده با استاد مجرب", 511, mapOf("image_ids[0]" to image),
            mapOf("items[0][id]" to "1", "items[0][value]" to mobile), 101).execute().body()!!.data!!.data!!.id!!

        val service = Robolectric.buildService(OnMessageReceived::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage.Builder("x").addData("type", "mySiteAds").addData("id", adId.toString())
                .addData("title", "تبلیغ شما منتشر شد").addData("description", "کلاس نقاشی کودکان").build()
        )
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        val notification = shadowOf(manager).getNotification(100)
        assertEquals("تبلیغ شما منتشر شد", shadowOf(notification).contentTitle.toString())
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MySiteAdViewActivity::class.java.name, intent.component!!.className)
        assertEquals(adId, intent.getIntExtra("id", 0))

        val view = open(intent)
        // The screen counts as loaded once linBottom is shown.
        waitUntil { view.findViewById<View>(R.id.linBottom).isShown }
        assertEquals("کلاس نقاشی کودکان", view.findViewById<TextView>(R.id.txtTitleToolbar).text.toString())
    }

    @Test
    fun newPushTokenIsSentWithTheProfile() {
        logIn("09122222222", R.id.btnWorker)
        Robolectric.buildService(OnMessageReceived::class.java).create().get().onNewToken("fcm-token-1")
        // The new token reaches the backend as the device's FB_regId for the logged-in worker.
        waitUntil { server.device("09122222222")["FB_regId"] == "fcm-token-1" }
    }

    @Test
    fun pushTypesOpenTheirScreens() {
        val service = Robolectric.buildService(OnMessageReceived::class.java).create().get()
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(NotificationManager::class.java)
        // Every push starts with a default title and description; pairs passed in are added after
        // them, so a repeated key such as "title" replaces the default. Each call reads
        // notification 100 again, which holds the latest push.
        fun push(vararg kv: Pair<String, String>): Intent {
            val b = RemoteMessage.Builder("x").addData("title", "عنوان").addData("description", "متن")
            kv.forEach { b.addData(it.first, it.second) }
            service.onMessageReceived(b.build())
            return shadowOf(shadowOf(manager).getNotification(100).contentIntent).savedIntent
        }
        assertEquals(MyAdvertisementViewActivity::class.java.name, push("type" to "myAds", "id" to "3").component!!.className)
        // Pushes typed "support" and "home" both open the splash screen.
        assertEquals(SplashActivity::class.java.name, push("type" to "support").component!!.className)
        val home = push("type" to "home", "title" to "خبر", "description" to "نسخه جدید")
        assertEquals(SplashActivity::class.java.name, home.component!!.className)
        // A "home" push also stores its flag, title and description in the session.
        assertTrue(SessionManager.getInstance().getBoolean("isNotification"))
        assertEquals("خبر", SessionManager.getInstance().getString("titleNotification"))
        assertEquals("نسخه جدید", SessionManager.getInstance().getString("descriptionNotification"))

        // All notifications are cleared first, so the count below reflects only the ad push that
        // has no description.
        manager.cancelAll()
        service.onMessageReceived(RemoteMessage.Builder("x").addData("type", "ads").addData("id", "1").addData("title", "بی متن").build())
        assertEquals(0, shadowOf(manager).size())
    }
}

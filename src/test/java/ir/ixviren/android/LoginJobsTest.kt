/*
 * Runs the start-up and sign-in flow under Robolectric against a local backend created for each
 * test: splash, slide show, role choice, phone number, SMS code and the registration dialog.
 * Screens do not start each other here. Each test builds the next activity from the intent the
 * previous one started, which nextStarted reads from the application's queue. chooseRole,
 * requestCode and newUserDialog stack up, each one reaching a later step of the same flow. The SMS
 * code is read back from the backend with lastSmsCode. Results are checked in the session, in the
 * local resume table and in the backend's user record.
 */
package ir.ixviren.android

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager.widget.ViewPager
import backend.BackendServer
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.about_us.AboutUsActivity
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.register.dialog.RegisterDialog
import ir.ixviren.android.activity.register.page.RegisterActivity
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.activity.slide_show.SlideShowActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.helper.Config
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
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Slide show, role choice (and demo), log in with the SMS code, complete registration. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {
    /**
     * Started before and stopped after each test, so demo-user removal and sent codes stay within
     * one test.
     */
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun nextStarted(): Intent {
        // The application's record of started activities. Each read takes one intent off the
        // queue, so two calls never return the same intent.
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var started: Intent? = null
        // Screens that start the next one after a network reply do so later, so the queue is read
        // until an intent appears.
        waitUntil { started = app.nextStartedActivity; started != null }
        return started!!
    }

    /** The role screen once the backend answered; a click on [button] gives the next screen's intent. */
    private fun chooseRole(button: Int): Intent {
        // The buttons row becomes visible only after the backend has answered, so a click before
        // that would have no effect.
        val select = Robolectric.buildActivity(SelectUserTypeActivity::class.java).setup().get()
        waitUntil { select.findViewById<View>(R.id.lin).isShown }
        select.findViewById<View>(button).performClick()
        return nextStarted()
    }

    /** Role chosen, number entered, code requested: the code step of the login screen. */
    private fun requestCode(mobile: String, role: Int): RegisterActivity {
        // Built from the intent the role choice started, so the login screen gets the chosen type
        // as an extra.
        val register = Robolectric.buildActivity(RegisterActivity::class.java, chooseRole(role)).setup().get()
        register.findViewById<EditText>(R.id.edtGetPhone).setText(mobile)
        register.findViewById<View>(R.id.btnOkPhone).performClick()
        // The code input replaces the number input once the code request has gone through.
        waitUntil { register.findViewById<View>(R.id.inputGetCode).isShown }
        return register
    }

    private fun newUserDialog(mobile: String): RegisterDialog {
        val register = requestCode(mobile, R.id.btnWorker)
        // Entering the backend's last code is enough. No button is clicked after it.
        register.findViewById<EditText>(R.id.edtGetCode).setText(server.lastSmsCode(mobile))
        var dialog: RegisterDialog? = null
        // A new number gets a registration dialog tagged "dialog". The wait runs until the dialog
        // has a view, because its fields are read right after.
        waitUntil { dialog = register.supportFragmentManager.findFragmentByTag("dialog") as RegisterDialog?; dialog?.view != null }
        return dialog!!
    }

    @Test
    fun slideShowShowsTheStoredSlidesAndGoesOnToTheRoleChoice() {
        // A fresh install with no session: the splash screen goes to the slide show.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val slides = nextStarted()
        assertEquals(SlideShowActivity::class.java.name, slides.component!!.className)

        val show = Robolectric.buildActivity(SlideShowActivity::class.java, slides).setup().get()
        val pager = show.findViewById<ViewPager>(R.id.slider)
        // Three stored slides. Two clicks on next reach the last index, 2, where the confirm
        // button replaces the next button.
        assertEquals(3, pager.adapter!!.count)
        show.findViewById<View>(R.id.btnNext).performClick()
        show.findViewById<View>(R.id.btnNext).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(show.findViewById<View>(R.id.btnOk).isShown)
        assertFalse(show.findViewById<View>(R.id.btnNext).isShown)
        show.findViewById<View>(R.id.btnOk).performClick()
        assertEquals(SelectUserTypeActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(show.isFinishing)

        // The close button on any slide also leads to the role choice.
        val again = Robolectric.buildActivity(SlideShowActivity::class.java, slides).setup().get()
        again.findViewById<View>(R.id.btnClose).performClick()
        assertEquals(SelectUserTypeActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun roleChoiceStoresTheTypeAndOpensLoginWithIt() {
        val employer = chooseRole(R.id.btnEmployer)
        assertEquals(RegisterActivity::class.java.name, employer.component!!.className)
        // The employer button maps to the type "admin", and the worker button to "user". The type
        // is both put on the intent and stored in the session.
        assertEquals("admin", employer.getStringExtra("type"))
        assertEquals("admin", SessionManager.getInstance().getString("type"))
        // Only the demo button signs in: the role screen alone leaves no session behind.
        assertFalse(SessionManager.getInstance().getBoolean("register"))
        assertEquals("", SessionManager.getInstance().getString(Config.TOKEN))

        val worker = chooseRole(R.id.btnWorker)
        assertEquals(RegisterActivity::class.java.name, worker.component!!.className)
        assertEquals("user", worker.getStringExtra("type"))
        assertEquals("user", SessionManager.getInstance().getString("type"))
    }

    @Test
    fun demoButtonLogsInAsTheBackendsDemoUser() {
        val select = Robolectric.buildActivity(SelectUserTypeActivity::class.java).setup().get()
        waitUntil { select.findViewById<View>(R.id.lin).isShown }
        assertTrue(select.findViewById<View>(R.id.btnDemo).isShown)
        select.findViewById<View>(R.id.btnDemo).performClick()
        assertEquals(SplashActivity::class.java.name, nextStarted().component!!.className)
        // The demo user's session comes from the backend: its token, user id 1 and the worker
        // type, with the register flag set.
        assertEquals("demo-token", SessionManager.getInstance().getString(Config.TOKEN))
        assertEquals(1, SessionManager.getInstance().getInt("userID"))
        assertEquals("user", SessionManager.getInstance().getString("type"))
        assertTrue(SessionManager.getInstance().getBoolean("register"))
    }

    @Test
    fun noDemoButtonWhenTheBackendHasNoDemoUser() {
        // With no demo user on the backend, the demo button stays hidden while the role buttons
        // still show.
        server.removeDemoUser()

        val select = Robolectric.buildActivity(SelectUserTypeActivity::class.java).setup().get()
        waitUntil { select.findViewById<View>(R.id.lin).isShown }
        assertFalse(select.findViewById<View>(R.id.btnDemo).isShown)
        assertTrue(select.findViewById<View>(R.id.btnWorker).isShown)
    }

    @Test
    fun newWorkerLogsInWithTheSmsCodeAndCompletesRegistration() {
        val dialog = newUserDialog("09131234567")
        val view = dialog.requireView()
        view.findViewById<EditText>(R.id.edtGetName).setText("سارا")
        view.findViewById<EditText>(R.id.edtGetLastName).setText("محمدی")
        view.findViewById<EditText>(R.id.edtReagentCode).setText("KR1003")
        view.findViewById<View>(R.id.btnOk).performClick()

        assertEquals(WorkerMainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(SessionManager.getInstance().getBoolean("register"))
        // The local resume takes the name entered in the dialog and the number used to sign in.
        val local = DbHelper().getUserResume()
        assertEquals("سارا", local.name)
        assertEquals("محمدی", local.lastName)
        assertEquals("09131234567", local.mobile)
        // The backend's own record holds the same name and is now active.
        val user = ApiClient.getClient().getUserInfo().execute().body()!!.data!!.user!!
        assertEquals("سارا", user.firstName)
        assertEquals("محمدی", user.lastName)
        assertEquals(1, user.is_active)
    }

    @Test
    fun registrationNameChecks() {
        val dialog = newUserDialog("09131234568")
        val view = dialog.requireView()
        val name = view.findViewById<EditText>(R.id.edtGetName)
        val lastName = view.findViewById<EditText>(R.id.edtGetLastName)
        val ok = view.findViewById<View>(R.id.btnOk)

        // The checks run in order: a missing first name, then a missing last name, and only then
        // the lengths.
        ok.performClick()
        assertEquals("لطفا نام خود را وارد کنید", lastToast())
        name.setText("سارا")
        ok.performClick()
        assertEquals("لطفا نام خانوادگی خود را وارد کنید", lastToast())

        // Letters are accepted. A digit typed after them is rejected with a toast and not kept.
        lastName.text.append("م")
        lastName.text.append("7")
        assertEquals("امکان درج عدد نمی باشد", lastToast())
        // Clears the earlier toast, so the next check shows that an Eastern Arabic digit is
        // rejected as well.
        ShadowToast.reset()
        lastName.text.append("\u06f1")
        assertEquals("امکان درج عدد نمی باشد", lastToast())
        // Only the single letter is left, which fails the two-letter minimum for the last name.
        assertEquals("م", lastName.text.toString())
        ok.performClick()
        assertEquals("نام خانوادگی نمیتواند کمتر از 2 حرف باشد", lastToast())
        name.setText("س")
        lastName.setText("محمدی")
        ok.performClick()
        assertEquals("نام نمیتواند کمتر از 2 حرف باشد", lastToast())

        val user = ApiClient.getClient().getUserInfo().execute().body()!!.data!!.user!!
        // None of the failed attempts reached the backend, so the user is still inactive and the
        // dialog is still shown.
        assertEquals(0, user.is_active)
        assertTrue(dialog.isAdded)
    }

    @Test
    fun employerLogsInAndLandsOnTheEmployerHome() {
        val register = requestCode("09121111111", R.id.btnEmployer)
        // A known employer number needs no registration dialog. The right code leads straight to
        // the employer home and closes the login screen.
        register.findViewById<EditText>(R.id.edtGetCode).setText(server.lastSmsCode("09121111111"))
        assertEquals(EmployerMainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(register.isFinishing)
        assertTrue(SessionManager.getInstance().getBoolean("register"))
        assertEquals("شرکت", DbHelper().getUserResume().name)
    }

    @Test
    fun wrongNumberIsRejectedBeforeAnyCodeIsSent() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java, chooseRole(R.id.btnWorker)).setup().get()
        val phone = register.findViewById<EditText>(R.id.edtGetPhone)
        val ok = register.findViewById<View>(R.id.btnOkPhone)
        // An empty field gets its own message. Each malformed number below gets the format message
        // instead.
        ok.performClick()
        assertEquals(register.getString(R.string.pleaseEnterYourPhone), lastToast())
        // Too short, wrong first digit, and a letter inside.
        for (wrong in listOf("0912345", "19123456789", "0912345678a")) {
            ShadowToast.reset()
            phone.setText(wrong)
            ok.performClick()
            assertEquals("لطفا شماره تماس خود را به صورت صحیح وارد کنید", lastToast())
            // No code was sent to the malformed number, so the check happens in the app before any
            // request.
            assertNull(server.lastSmsCode(wrong))
        }
        assertFalse(register.findViewById<View>(R.id.inputGetCode).isShown)
    }

    @Test
    fun wrongCodeShowsTheBackendsMessageAndTheRightOneStillWorks() {
        val register = requestCode("09121111111", R.id.btnEmployer)
        val codeField = register.findViewById<EditText>(R.id.edtGetCode)
        // Three digits are refused locally, with the five-digit rule message.
        codeField.setText("123")
        register.findViewById<View>(R.id.btnOkVerificationCode).performClick()
        assertEquals("کد تایید به صورت 5 رقمی می باشد", lastToast())

        val right = server.lastSmsCode("09121111111")!!
        // A well-formed code picked to differ from the one sent, so the backend's refusal is what
        // is checked.
        codeField.setText(if (right == "12345") "54321" else "12345")
        waitUntil { lastToast() == "کد وارد شده صحیح نیست" }
        // A refused code clears the field and keeps the login screen open.
        assertEquals("", codeField.text.toString())
        assertFalse(register.isFinishing)

        // The right code still works after a refused one.
        codeField.setText(right)
        assertEquals(EmployerMainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun blockedUserGetsTheBlockedMessage() {
        val register = requestCode("09125555555", R.id.btnWorker)
        register.findViewById<EditText>(R.id.edtGetCode).setText(server.lastSmsCode("09125555555"))
        // A blocked number's login ends by closing the login screen with a toast. No token is
        // stored and the register flag stays off.
        waitUntil { register.isFinishing }
        assertTrue(lastToast().contains("مسدود"))
        assertEquals("", SessionManager.getInstance().getString(Config.TOKEN))
        assertFalse(SessionManager.getInstance().getBoolean("register"))
    }

    @Test
    fun rulesLinkOpensTheRulesPage() {
        val register = Robolectric.buildActivity(RegisterActivity::class.java, chooseRole(R.id.btnWorker)).setup().get()
        // The rules link opens the about screen with the type "rule".
        register.findViewById<View>(R.id.txtRule).performClick()
        val rules = nextStarted()
        assertEquals(AboutUsActivity::class.java.name, rules.component!!.className)
        assertEquals("rule", rules.getStringExtra("type"))
    }

    @Test
    fun resendWaitsSixtySecondsAndSupportButtonsAppearAfterThirty() {
        val register = requestCode("09121111111", R.id.btnEmployer)
        // The support link as the app's main data stored it on an earlier start.
        SessionManager.getInstance().setSupportLink("https://support.example/chat")
        val resend = register.findViewById<View>(R.id.btnEditPhone)
        val label = register.findViewById<TextView>(R.id.txtBtnEditPhone)
        val support = register.findViewById<View>(R.id.linSupport)
        // Right after the code is sent, resend is disabled and the support buttons are hidden.
        assertFalse(resend.isEnabled)
        assertFalse(support.isShown)

        val clock = shadowOf(android.os.Looper.getMainLooper())
        // Advancing the main looper's clock by 31 seconds. The label counts down from 60, so about
        // 29 seconds remain, and the range allows for a tick either way.
        clock.idleFor(Duration.ofSeconds(31))
        val left = Regex("ارسال مجدد \\((\\d+)\\)").matchEntire(label.text.toString())!!.groupValues[1].toInt()
        assertTrue(left in 27..29)
        assertFalse(resend.isEnabled)
        assertTrue(support.isShown)
        register.findViewById<View>(R.id.btnTelephone).performClick()
        val dial = nextStarted()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The call button dials the support number, and the chat button opens the stored support
        // link in the web view.
        assertEquals("tel:02191000000", dial.dataString)
        register.findViewById<View>(R.id.btnWhatsapp).performClick()
        val chat = nextStarted()
        assertEquals(WebViewActivity::class.java.name, chat.component!!.className)
        assertEquals("https://support.example/chat", chat.getStringExtra("url"))

        // Another 30 seconds, 61 in all, ends the countdown: the label loses its number and resend
        // is enabled.
        clock.idleFor(Duration.ofSeconds(30))
        assertEquals("ارسال مجدد", label.text.toString())
        assertTrue(resend.isEnabled)
        // Resend goes back to the number step and hides the support buttons. Sending again
        // restarts the countdown, so resend is disabled once more.
        resend.performClick()
        assertTrue(register.findViewById<View>(R.id.inputGetPhone).isShown)
        assertFalse(register.findViewById<View>(R.id.inputGetCode).isShown)
        assertFalse(support.isShown)
        register.findViewById<View>(R.id.btnOkPhone).performClick()
        waitUntil { register.findViewById<View>(R.id.inputGetCode).isShown }
        assertFalse(resend.isEnabled)
        register.findViewById<EditText>(R.id.edtGetCode).setText(server.lastSmsCode("09121111111"))
        assertEquals(EmployerMainActivity::class.java.name, nextStarted().component!!.className)
    }
}

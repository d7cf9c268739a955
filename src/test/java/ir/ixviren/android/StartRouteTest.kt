/*
 * Robolectric tests that start a fresh backend server before each test and stop it after it, store
 * a session or leave none, then launch SplashActivity and wait for the first screen it opens.
 * nextScreen drives the main looper until an intent appears. Each test then checks that intent's
 * target class and what the start left in the database or the session.
 */
package ir.ixviren.android

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.activity.slide_show.SlideShowActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.helper.Config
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The program's start: SplashActivity routes by the stored session and the backend's answers. */
@RunWith(RobolectricTestRunner::class)
class StartRouteTest {
    private lateinit var server: BackendServer

    @Before
    fun setUp() {
        // startBackend also points ApiClient at this server's address, so the splash screen's
        // requests reach it.
        server = startBackend()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    private fun nextScreen(): Intent {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var started: Intent? = null
        // The started intent may be recorded on the activity or on the application, so both are
        // polled; waitUntil fails after 15 seconds.
        waitUntil { started = shadowOf(splash).nextStartedActivity ?: app.nextStartedActivity; started != null }
        return started!!
    }

    @Test
    fun unregisteredGoesToTheSlideShowOfStoredSlides() {
        assertEquals(SlideShowActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(DbHelper().slider.isNotEmpty())
    }

    @Test
    fun registeredWorkerGoesHomeWithReferenceDataLoaded() {
        signIn(server, "09120000001", "user")
        assertEquals(WorkerMainActivity::class.java.name, nextScreen().component!!.className)
        assertTrue(DbHelper().getJobCategoryChild().isNotEmpty())
        assertFalse(SessionManager.getInstance().getString(Config.JWT).isEmpty())
    }

    @Test
    fun registeredEmployerGoesToTheEmployerHome() {
        signIn(server, "09120000002", "admin")
        assertEquals(EmployerMainActivity::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun wrongTokenSignsOutToRoleChoice() {
        // The database is opened before the session is written, as signIn does, so that creating
        // it cannot clear the values stored next.
        DbHelper().readableDatabase
        SessionManager.getInstance().putExtra(Config.TOKEN, "no-such-token")
        SessionManager.getInstance().putExtra("register", true)
        SessionManager.getInstance().putExtra("type", "user")
        assertEquals(SelectUserTypeActivity::class.java.name, nextScreen().component!!.className)
        // Being sent to the role choice is not enough: the rejected token must also leave the
        // register flag cleared.
        assertFalse(SessionManager.getInstance().getBoolean("register"))
    }
}

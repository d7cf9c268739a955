package ir.ixviren.android

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.helper.DbHelper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher and prints each screen it
 * reaches (class and visible texts). Against the backend at -Dixviren.api.url when given, else
 * against the backend replacement started here. -Dixviren.start=user|admin starts as a stored,
 * registered worker or employer of that backend replacement. README: "Start the app".
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {
    @Test
    fun startFromLauncher() {
        val server: BackendServer? = if (System.getProperty("ixviren.api.url") == null) startBackend() else null
        val role = System.getProperty("ixviren.start")
        if (role != null && server != null) {
            signIn(server, "09120000009", role)
            DbHelper().apply { insertUserResume(); updateUserResume("user_mobile", "09120000009") }
        }
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        val seen = ArrayList<String>()
        for (step in 0 until 3) {
            var next: Intent? = null
            try {
                waitUntil(8000) { next = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity; next != null }
            } catch (e: AssertionError) {
            }
            println("SCREEN ${activity.javaClass.simpleName}: ${visibleTexts(activity)}")
            seen.add(activity.javaClass.simpleName)
            val intent = next ?: break
            val cls = Class.forName(intent.component?.className ?: break).asSubclass(Activity::class.java)
            activity = Robolectric.buildActivity(cls, intent).setup().get()
        }
        server?.stop()
        assertTrue(seen.size > 1)
    }
}

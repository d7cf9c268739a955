package ir.ixviren.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendServer
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Starts the backend replacement on a free port and points the app's base URL at it. */
fun startBackend(): BackendServer {
    val server = BackendServer.start(0)
    ApiClient.baseUrl = server.baseUrl()
    return server
}

/** Stores a signed-in session of the given role, as a finished login leaves it. */
fun signIn(server: BackendServer, mobile: String, type: String) {
    // The app's database exists by then; creating it clears the session (DbHelper.onCreate).
    DbHelper().readableDatabase
    SessionManager.getInstance().putExtra(Config.TOKEN, server.issueToken(mobile, type))
    SessionManager.getInstance().putExtra("register", true)
    SessionManager.getInstance().putExtra("type", type)
}

/** Runs the main looper (and its clock) until [done] holds: network callbacks arrive from other threads. */
fun waitUntil(timeoutMs: Long = 15000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!done()) {
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }
}

/** Signs in and goes through SplashActivity, with the user's row that login leaves; returns the home screen intent it starts. */
fun startApp(server: BackendServer, mobile: String, type: String): Intent {
    signIn(server, mobile, type)
    DbHelper().apply { insertUserResume(); updateUserResume("user_mobile", mobile) }
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
    var next: Intent? = null
    waitUntil { next = shadowOf(splash).nextStartedActivity ?: app.nextStartedActivity; next != null }
    return next!!
}

/** The text of the last toast (the app's CustomToast layout). */
fun lastToast(): String =
    ShadowToast.getLatestToast()?.view?.findViewById<TextView>(R.id.message)?.text?.toString() ?: ""

/** Every text under [v], shown or not. */
fun texts(v: View): List<String> {
    val out = ArrayList<String>()
    if (v is TextView) out.add(v.text.toString())
    if (v is ViewGroup) for (i in 0 until v.childCount) out.addAll(texts(v.getChildAt(i)))
    return out
}

/** Lays the list out on a tall screen and returns its row views. */
fun rows(rv: RecyclerView): List<View> {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST))
    rv.layout(0, 0, 1080, rv.measuredHeight)
    return (0 until rv.childCount).map { rv.getChildAt(it) }
}

/** The texts a person sees on the activity's window. */
fun visibleTexts(activity: Activity): List<String> {
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (!v.isShown) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(activity.window.decorView)
    return out
}

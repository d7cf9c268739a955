package ir.ixviren.android

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.helper.Config
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import org.robolectric.Shadows.shadowOf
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

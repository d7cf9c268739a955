/*
 * Runs the launch screen. It plays a logo animation, and when the animation ends it asks
 * SplashModel for either slider content or user info, depending on the stored "register" flag.
 * SplashModel answers through the SplashView callbacks. These open the slideshow, the user-type
 * selection, or the worker or employer main screen, and close this activity. A failure records
 * which request failed in error and shows a snackbar whose retry repeats that request.
 */
package ir.ixviren.android.page.splash.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.messaging.FirebaseMessaging

import ir.ixviren.android.R
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.page.employer.page.EmployerMainActivity
import ir.ixviren.android.page.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.page.slide_show.SlideShowActivity
import ir.ixviren.android.page.splash.model.SplashModel
import ir.ixviren.android.page.splash.mvp.SplashView
import ir.ixviren.android.page.worker.main.WorkerMainActivity

import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : AppCompatActivity(), SplashView,CustomSnackBar.SnackBarView {

    // Used only by setSlider to store the slider items before the slideshow opens.
    private val db = DbHelper()
    // Created in onCreate before the animation starts, so the animation-end handler can use it.
    private var presenter: SplashModel? = null
    // Holds "slider", "data" or "resume" after a failure so retry knows which request to repeat;
    // while it is still empty, retry only shows the loader.
    private var error = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs on every creation of this screen, so the topic subscription is requested on each
        // launch.
        FirebaseMessaging.getInstance().subscribeToTopic("global")

        setContentView(R.layout.activity_splash)
        presenter = SplashModel(this)

        // Overwrites the session's "appType" with "google" on every launch.
        SessionManager.getInstance().putExtra("appType", "google")

        val anim1 = AnimationUtils.loadAnimation(this, R.anim.down_splash)
        val falseIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        // The fade is shortened to 500 ms and runs in the same set as the drop-in, so both start
        // together on the logo.
        falseIn.duration = 500

        val animSet = AnimationSet(true).apply {
            addAnimation(anim1)
            addAnimation(falseIn)
        }

        imgLogo.startAnimation(animSet)

        animSet.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationRepeat(animation: Animation?) {}

            // The loader appears and the first request starts only after the logo animation
            // finishes.
            override fun onAnimationEnd(animation: Animation?) {

                loader.visibility = View.VISIBLE
                val trueIn = AnimationUtils.loadAnimation(this@SplashActivity, R.anim.fade_in)
                loader.startAnimation(trueIn)

                // An unregistered session loads the slider, and a registered one loads user info;
                // getDataError reads the same flag to choose the retry target.
                if (!SessionManager.getInstance().getBoolean("register")) {
                    presenter!!.getSlider()
                } else {
                    presenter?.getUserInfo()
                }
            }

            override fun onAnimationStart(animation: Animation?) {}

        })


    }

    /* ===================================================================================
    * getDataSuccess
    * ===================================================================================*/

    override fun getDataSuccess() {

        // Only "user" and "admin" open a main screen; a null or any other type opens nothing, yet
        // finish below still closes the splash.
        val type: String? = SessionManager.getInstance().getString("type")
        if (type != null) {
            when (type) {
                "user" -> {
                    startActivity(Intent(this, WorkerMainActivity::class.java))
                }
                "admin" -> {
                    startActivity(Intent(this, EmployerMainActivity::class.java))
                }
            }
        }
        finish()
    }

    /* ===================================================================================
    * getDataError
    * ===================================================================================*/

    override fun getDataError() {

        // This mirrors the branch in onAnimationEnd, so retry repeats whichever request the flag
        // selected.
        error = if (!SessionManager.getInstance().getBoolean("register")) {
            "slider"
        } else {
            "data"
        }

        loader.visibility = View.GONE
        CustomSnackBar.show(mainLayout, this)
    }

    override fun retry() {
        loader.visibility = View.VISIBLE

        // Each branch re-issues the request that failed, and its callbacks hide the loader again
        // if it fails once more.
        when (error) {
            "data" -> {
                presenter?.getUserInfo()
            }
            "slider" -> {
                presenter?.getSlider()
            }
            "resume" -> {
                presenter?.getResume()
            }
        }

    }


    /* ===================================================================================
    * getResumeError
    * ===================================================================================*/

    override fun getResumeError() {
        // The resume request has its own error callback, so a retry targets getResume and not the
        // request chosen by the register flag.
        error = "resume"
        loader.visibility = View.GONE
        CustomSnackBar.show(mainLayout, this)
    }

    /* ===================================================================================
    * tokenError
    * ===================================================================================*/

    override fun tokenError() {
        // After a token failure the user is sent back to choose a user type, and the splash is
        // removed from the back stack.
        startActivity(Intent(this@SplashActivity, SelectUserTypeActivity::class.java))
        finish()
    }

    /* ===================================================================================
   * setSlider
   * ===================================================================================*/

    override fun setSlider(data: SliderData) {

        // With at least one item, the list is saved before the slideshow opens. An empty list
        // skips the slideshow and goes straight to user-type selection.
        if (data.data!!.isNotEmpty()) {
            db.insertSlider(data.data)

            startActivity(Intent(this@SplashActivity, SlideShowActivity::class.java))
            finish()
        } else {

            startActivity(Intent(this@SplashActivity, SelectUserTypeActivity::class.java))
            finish()
        }
    }


}

/*
 * Runs the launch screen: it subscribes to push messages, animates the logo, and when the
 * animation ends asks SplashModel for the slider if the user is not registered, or for the user
 * info if they are. Results arrive through the SplashView callbacks, which open the worker or
 * employer home, the slide show, or user-type selection. Each failure stores the request to repeat
 * in error and shows a snackbar whose retry() sends it again. One shared errorCount brings up the
 * support dialog from the second counted failure.
 */
package ir.ixviren.android.activity.splash.page

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.firebase.messaging.FirebaseMessaging

import ir.ixviren.android.R
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.activity.slide_show.SlideShowActivity
import ir.ixviren.android.activity.splash.model.SplashModel
import ir.ixviren.android.activity.splash.mvp.SplashView
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.databinding.ActivitySplashBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar

class SplashActivity : AppCompatActivity(), SplashView, CustomSnackBar.SnackBarView {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Shared by data and resume failures and never reset here, so once it passes 1 every later
     * counted failure shows the support dialog again.
     */
    private var errorCount = 0
    /**
     * Created in onCreate before any request; the animation listener and retry() rely on it being
     * set.
     */
    private var presenter: SplashModel? = null
    private val db = DbHelper()
    // Which request retry() should repeat: "slider", "data" or "resume"
    private var error = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseMessaging.getInstance().subscribeToTopic("global")
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash)

        SessionManager.getInstance().putExtra("appType", "mayket")

        presenter = SplashModel(this)
        // Requested at once, without waiting for the logo animation that gates the other requests.
        presenter!!.getSupportNumber()

        val downAnim = AnimationUtils.loadAnimation(this, R.anim.down_splash)
        val fadeIn = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        fadeIn.duration = 500
        // true makes both animations share the set's interpolator, so the drop and the fade-in
        // play as one motion.
        val set = AnimationSet(true)
        set.addAnimation(downAnim)
        set.addAnimation(fadeIn)
        binding.imgLogo.startAnimation(set)

        set.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                binding.loaderLottie.visibility = View.VISIBLE
                val fadeIn = AnimationUtils.loadAnimation(this@SplashActivity, R.anim.fade_in)
                binding.loaderLottie.startAnimation(fadeIn)
                // The register flag picks the first request. getDataError and getDataNetworkError
                // read the same flag, so retry() repeats whichever request this branch started.
                if (!SessionManager.getInstance().getBoolean("register"))
                    presenter!!.getSlider()
                else {
                    presenter?.getUserInfo()
                }
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
    }

    /**
     * Routes by the stored type: "user" opens the worker home and "admin" the employer home. Any
     * other value opens nothing, yet the splash still finishes.
     */
    override fun getDataSuccess() {
        val type = SessionManager.getInstance().getString("type")
        if (type == "user") {
            startActivity(
                Intent(
                    this, WorkerMainActivity::class.java
                )
            )
        } else if (type == "admin") {
            startActivity(
                Intent(
                    this, EmployerMainActivity::class.java
                )
            )
        }
        finish()
    }

    /**
     * Failure of the slider or user-info request: counts it, hides the loader and offers a retry
     * snackbar.
     */
    override fun getDataError() {
        errorCount += 1
        error = if (!SessionManager.getInstance().getBoolean("register")) "slider" else "data"
        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
        checkErrorCount()
    }

    /**
     * Shows the dialog only when errorCount exceeds 1. For example, the first failure gives 1 and
     * no dialog, and the second gives 2 and the dialog. Choosing ok opens the support link in
     * WebViewActivity.
     */
    private fun checkErrorCount() {
        if (errorCount > 1) {
            val description = getString(R.string.connect_to_support)
            ConfirmMessageDialog(
                "ارتباط با پشتیبانی", description,
                object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            val intent = Intent(this@SplashActivity, WebViewActivity::class.java)
                            intent.putExtra("url", SessionManager.getInstance().getSupportLink())
                            intent.putExtra("title", SessionManager.getInstance().getSupportLink())
                            startActivity(intent)
                        }
                    }
                }
            ).show(supportFragmentManager, "")
        }
    }

    /**
     * Counts the failure only while a network is connected. Offline, it shows the check-internet
     * snackbar without counting, so repeated offline failures never bring up the support dialog.
     */
    override fun getDataNetworkError() {
        error = if (!SessionManager.getInstance().getBoolean("register")) "slider" else "data"
        binding.loaderLottie.visibility = View.GONE
        if (isNetworkConnected()) {
            CustomSnackBar.show(binding.mainLayout, this)
            errorCount += 1
            checkErrorCount()
        } else CustomSnackBar.show(binding.mainLayout, "وضعیت اینترنت خود را بررسی کنید", this)
    }

    /**
     * True only when an active network exists and reports itself connected.
     */
    private fun isNetworkConnected(): Boolean {
        val connectivityManager =
            getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return connectivityManager.activeNetworkInfo != null && connectivityManager.activeNetworkInfo!!.isConnected
    }

    /**
     * Repeats the request named by error; if error is still empty, no request is sent.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        when (error) {
            "data" -> presenter?.getUserInfo()
            "slider" -> presenter?.getSlider()
            "resume" -> presenter?.getResume()
        }
    }

    /**
     * Same handling as getDataError, but retry() will repeat getResume.
     */
    override fun getResumeError() {
        errorCount += 1
        error = "resume"
        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
        checkErrorCount()
    }

    /**
     * Mirrors getDataNetworkError for the resume request, with the same offline rule for
     * errorCount.
     */
    override fun getResumeNetworkError() {
        error = "resume"
        binding.loaderLottie.visibility = View.GONE
        if (isNetworkConnected()) {
            CustomSnackBar.show(binding.mainLayout, this)
            errorCount += 1
            checkErrorCount()
        } else CustomSnackBar.show(binding.mainLayout, "وضعیت اینترنت خود را چک کنید", this)
    }

    /**
     * A token problem sends the user to user-type selection and removes the splash from the back
     * stack.
     */
    override fun tokenError() {
        startActivity(Intent(this, SelectUserTypeActivity::class.java))
        finish()
    }

    /**
     * A non-empty slider list is saved to the database before SlideShowActivity opens. An empty
     * list skips the slide show and goes straight to user-type selection.
     */
    override fun setSlider(data: SliderData) {
        if (data.data!!.isNotEmpty()) {
            db.insertSlider(data.data)
            startActivity(Intent(this, SlideShowActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, SelectUserTypeActivity::class.java))
            finish()
        }
    }
}

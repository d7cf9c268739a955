/*
 * Declares the splash screen's requests: user info, support number, slider, resume, data.
 */
package ir.ixviren.android.activity.splash.mvp

interface SplashPresenter {
    fun getUserInfo()
    fun getSupportNumber()
    fun getSlider()
    fun getResume()
    fun getData()
}

/*
 * Declares the four requests a splash screen presenter must be able to start.
 */
package ir.ixviren.android.page.splash.mvp

interface SplashPresenter {

    fun getData()

    fun getSlider()

    fun getResume()

    fun getUserInfo()

}

/*
 * Callbacks the splash screen receives for loaded data, errors, token failure and slider content.
 */
package ir.ixviren.android.page.splash.mvp

import ir.ixviren.android.api_model.SliderData

interface SplashView {

    fun getDataSuccess()

    fun getResumeError()

    fun tokenError()

    fun getDataError()

    fun setSlider(data: SliderData)

}

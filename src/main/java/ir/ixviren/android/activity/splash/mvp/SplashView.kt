/*
 * Callbacks through which splash requests report token failures, data and resume outcomes, and
 * slider content.
 */
package ir.ixviren.android.activity.splash.mvp

import ir.ixviren.android.api_model.SliderData

interface SplashView {
    fun tokenError()
    fun getDataError()
    fun getDataNetworkError()
    fun getDataSuccess()
    fun getResumeError()
    fun getResumeNetworkError()
    fun setSlider(data: SliderData)
}

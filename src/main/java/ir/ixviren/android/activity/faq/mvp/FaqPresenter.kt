/*
 * Single entry point that starts loading FAQ data, implemented by FaqModel.
 */
package ir.ixviren.android.activity.faq.mvp

interface FaqPresenter {
    fun getData()
}

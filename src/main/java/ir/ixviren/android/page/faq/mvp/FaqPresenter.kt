/*
 * Contract for starting a FAQ load; FaqModel implements it and answers through FaqView.
 */
package ir.ixviren.android.page.faq.mvp

interface FaqPresenter {
    fun getData()
}

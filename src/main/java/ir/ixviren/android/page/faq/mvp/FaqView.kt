/*
 * Callbacks that FaqModel makes on a FAQ screen: the loaded list, or a failure signal.
 */
package ir.ixviren.android.page.faq.mvp

import ir.ixviren.android.model.Faq

interface FaqView {
    fun setData(list: List<Faq>)
    fun serverError()
}

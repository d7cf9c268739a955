/*
 * Callbacks that receive either the loaded FAQ list or a server-failure notice.
 */
package ir.ixviren.android.activity.faq.mvp

import ir.ixviren.android.model.Faq

interface FaqView {
    fun setData( list: List<Faq>)
    fun serverError()

}

/*
 * The two chat operations the fragment asks its presenter to run.
 */
package ir.ixviren.android.page.employer.fragment.chat.mvp

interface ChatPresenter {
    fun sendMessage(message: String)
    fun getMessage()
}

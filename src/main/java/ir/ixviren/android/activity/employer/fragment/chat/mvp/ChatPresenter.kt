/*
 * Declares the two chat actions: sending a message and loading messages.
 */
package ir.ixviren.android.activity.employer.fragment.chat.mvp

interface  ChatPresenter{
    fun sendMessage(message: String)
    fun getMessage()
}

/*
 * Callbacks through which the presenter reports send outcomes and fetched messages to the screen.
 */
package ir.ixviren.android.page.employer.fragment.chat.mvp

import ir.ixviren.android.api_model.MessageList

interface ChatView {
    fun sendMessageSuccess()
    fun sendMessageError()
    fun getMessageSuccess(list: List<MessageList>)
}

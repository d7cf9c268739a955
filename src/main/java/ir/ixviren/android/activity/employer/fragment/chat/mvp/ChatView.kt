/*
 * Callbacks ChatModel uses to report send results, loaded messages or blocking.
 */
package ir.ixviren.android.activity.employer.fragment.chat.mvp

import ir.ixviren.android.api_model.MessageList

interface ChatView{
    fun sendMessageSuccess()
    fun sendMessageError()
    fun getMessageSuccess(list : MutableList<MessageList>)
    fun blockedUser()
}

/*
 * Makes the chat's network calls through ApiClient and reports each result to the ChatView it was
 * given. sendMessage reports success only for a "success" status, and every other result goes to
 * sendMessageError. getMessage ends in blockedUser or getMessageSuccess when the status is
 * "success". On any other status, an HTTP error or a network failure it calls nothing. Both calls
 * use Retrofit's enqueue, so the view hears back after the method has returned.
 */
package ir.ixviren.android.activity.employer.fragment.chat.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.Message

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatModel(val view: ChatView) : ChatPresenter {

    override fun sendMessage(message: String) {
        ApiClient.getClient().sendMessage(message).enqueue(object :
            Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    // A null body or null data gives a null status, which falls into the else
                    // branch.
                    when (response.body()?.data?.status) {
                        "success" -> {
                            view.sendMessageSuccess()
                        }
                        else -> {
                            // Any outcome other than "success", including HTTP errors and
                            // failures, gives the text back to the view to send again.
                            view.sendMessageError()
                        }
                    }
                } else {
                    view.sendMessageError()
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                view.sendMessageError()
            }

        })
    }

    override fun getMessage() {
        ApiClient.getClient().getMessage().enqueue(object :
            Callback<ResponseData<Message>> {
            override fun onResponse(
                call: Call<ResponseData<Message>>,
                response: Response<ResponseData<Message>>
            ) {
                if (response.isSuccessful) {
                    when (response.body()?.data?.status) {
                        "success" -> {
                            // An isBlocked of 1 takes priority over the message list. Any other
                            // value, null included, passes the list on.
                            if (response.body()!!.data?.isBlocked == 1){
                                view.blockedUser()
                            }else{
                                view.getMessageSuccess(response.body()?.data?.data!!)
                            }
                        }
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<Message>>, t: Throwable) {

            }

        })
    }
}

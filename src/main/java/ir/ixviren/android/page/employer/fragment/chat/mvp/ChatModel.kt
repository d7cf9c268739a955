/*
 * Sends chat text and fetches the message list through ApiClient, then reports each outcome to a
 * ChatView. Both calls are asynchronous Retrofit enqueues, so the methods return at once and the
 * view hears back later from a callback. Retrofit calls either onResponse or onFailure, so a send
 * always ends in exactly one call to sendMessageSuccess or sendMessageError. A fetch reports only
 * success.
 */
package ir.ixviren.android.page.employer.fragment.chat.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.Message
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChatModel(val view: ChatView) : ChatPresenter {
    override fun sendMessage(message: String) {
        ApiClient.getClient().sendMessage(message).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {

                if (response.isSuccessful) {

                    // A missing body or data gives null here, which fails the check and so counts
                    // as an error.
                    if (response.body()?.data?.status == "success") {
                        view.sendMessageSuccess()
                    } else {
                        // Every outcome other than success gives the text back to the view to
                        // send again.
                        view.sendMessageError()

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
        ApiClient.getClient().getMessage().enqueue(object : Callback<ResponseData<Message>> {
            override fun onResponse(
                call: Call<ResponseData<Message>>,
                response: Response<ResponseData<Message>>
            ) {
                // A failed request, a non-2xx code or any status other than success leaves the
                // view untouched, and the fragment's next poll tries again.
                if (response.isSuccessful) {

                    if (response.body()?.data?.status == "success") {
                        view.getMessageSuccess(response.body()?.data?.data!!)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<Message>>, t: Throwable) {
            }

        })
    }
}

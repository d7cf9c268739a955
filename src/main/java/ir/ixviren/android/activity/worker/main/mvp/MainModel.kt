/*
 * Asks the API for the counts of new advertisements and messages, and passes the result to the
 * MainView it was built with. The request runs asynchronously through a Retrofit callback.
 */
package ir.ixviren.android.activity.worker.main.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.OnlineData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MainModel(private val view: MainView) : MainPresenter {

    override fun getNewAdvertiseAndMessageCount() {

        ApiClient.getClient().getNewAdvertiseAndMessageCount().enqueue(object :
            Callback<ResponseData<OnlineData>> {
            override fun onResponse(
                call: Call<ResponseData<OnlineData>>,
                response: Response<ResponseData<OnlineData>>
            ) {
                if (response.isSuccessful) {
                    val data = response.body()!!.data!!
                    // A successful HTTP code is not enough on its own: the view is updated only
                    // when the payload's status is also "success".
                    if (data.status.equals("success")) {
                        view.setOnlineData(data)
                    }
                }
            }

            override fun onFailure(call: Call<ResponseData<OnlineData>>, t: Throwable) {
            }
        })

    }

}

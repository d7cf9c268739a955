/*
 * Fetches one advertisement by id through the API client and passes the first item of the returned
 * list to a MyAdvertisingViewView, or reports an error to that view. The request runs
 * asynchronously, and the callback chooses the outcome from the HTTP result and then the status
 * string in the body.
 */
package ir.ixviren.android.activity.advertisement_view.mvp

import ir.ixviren.android.activity.employer.my_advertisement_view.mvp.MyAdvertisingViewPresenter
import ir.ixviren.android.activity.employer.my_advertisement_view.mvp.MyAdvertisingViewView
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertisingViewModel(val view: MyAdvertisingViewView) : MyAdvertisingViewPresenter {

    override fun getAdvertisingView(id: Int) {
        ApiClient.getClient().getAdvertisingView(id)
            .enqueue(object : Callback<ResponseData<AdvertisingView>> {
                override fun onResponse(
                    call: Call<ResponseData<AdvertisingView>>,
                    response: Response<ResponseData<AdvertisingView>>
                ) {
                    if (response.isSuccessful) {
                        // A null body or null data gives a null status and lands in the error
                        // branch. With "success", element 0 of the data list is shown.
                        when (response.body()?.data?.status) {
                            "success" -> view.setAdvertisingView(response.body()?.data?.data!![0])
                            else -> view.getAdvertisingError()
                        }
                    } else
                        view.getAdvertisingError()
                }

                // A transport failure, including a cancelled call, reports the same error as a bad
                // status.
                override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) =
                    view.getAdvertisingError()
            })
    }

    override fun removeAd(id: Int) {

    }
}

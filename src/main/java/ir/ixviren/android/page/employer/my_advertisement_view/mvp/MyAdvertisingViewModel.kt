/*
 * Runs two API calls on a single ad, loading it or removing it by id, and reports the results to
 * MyAdvertisingViewView. Both calls run asynchronously through Retrofit's enqueue and branch the
 * same way. A call succeeds only when the HTTP response is successful and the body's status is
 * "success"; every other outcome goes to that call's own error callback.
 */
package ir.ixviren.android.page.employer.my_advertisement_view.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAdvertisingViewModel(val view: MyAdvertisingViewView) : MyAdvertisingViewPresenter {

    override fun getAdvertisingView(id: Int) {
        ApiClient.getClient().getAdvertisingView(id).enqueue(object : Callback<ResponseData<AdvertisingView>> {
            override fun onResponse(call: Call<ResponseData<AdvertisingView>>, response: Response<ResponseData<AdvertisingView>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        // The payload is a list, and only its first element is shown: for data [a,
                        // b] the view receives a.
                        view.setAdvertisingView(response.body()?.data!!.data!![0])
                    } else {
                        view.getAdvertisingError()
                    }
                } else {
                    view.getAdvertisingError()
                }
            }

            override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                view.getAdvertisingError()
            }
        })
    }

    /**
     * On success this also passes the first returned ad to setAdvertisingView. Failures go to
     * removeAdError rather than getAdvertisingError, so the view can tell the two apart.
     */
    override fun removeAd(id: Int) {
        ApiClient.getClient().removeAd(id).enqueue(object : Callback<ResponseData<AdvertisingView>> {
            override fun onResponse(call: Call<ResponseData<AdvertisingView>>, response: Response<ResponseData<AdvertisingView>>) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        view.setAdvertisingView(response.body()?.data!!.data!![0])
                    } else {
                        view.removeAdError()
                    }
                } else {
                    view.removeAdError()
                }
            }

            // Covers network failures and responses that could not be converted, which never reach
            // onResponse.
            override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                view.removeAdError()
            }
        })
    }

}

/*
 * Loads a single ad by id and removes an ad by id, each through an enqueued ApiClient call that
 * reports to a MyAdvertisingViewView. Both successful paths take the first element of the response
 * data and pass it to setAdvertisingView. Load problems go to getAdvertisingError, and removal
 * problems go to removeAdError. Unlike MyAdsModel, no status value other than "success" is treated
 * as a valid result.
 */
package ir.ixviren.android.activity.employer.my_advertisement_view.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAdvertisingViewModel(
    val view: MyAdvertisingViewView
) : MyAdvertisingViewPresenter {
    override fun getAdvertisingView(id: Int) {
        ApiClient.getClient()
            .getAdvertisingView(id)
            .enqueue(object : Callback<ResponseData<AdvertisingView>> {
                override fun onResponse(
                    call: Call<ResponseData<AdvertisingView>>,
                    response: Response<ResponseData<AdvertisingView>>
                ) {
                    if (response.isSuccessful) {
                        // Any status other than "success", including a missing body, is reported
                        // as an error.
                        if (response.body()?.data?.status == "success")
                            // Only the first element of the returned list is shown, and any
                            // further elements are ignored.
                            view.setAdvertisingView(response.body()?.data?.data!![0])
                        else
                            view.getAdvertisingError()
                    } else {
                        view.getAdvertisingError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                   view.getAdvertisingError()
                }
            })
    }

    override fun removeAd(id: Int) {
        ApiClient.getClient()
            .removeAd(id)
            .enqueue(object : Callback<ResponseData<AdvertisingView>>{
                override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                    view.removeAdError()
                }

                override fun onResponse(
                    call: Call<ResponseData<AdvertisingView>>,
                    response: Response<ResponseData<AdvertisingView>>
                ) {
                    if (response.isSuccessful) {
                        // Kotlin's equals on a nullable String returns false for null, so a
                        // missing body or status leads to removeAdError.
                        if (response.body()?.data?.status.equals("success"))
                            // After removal, the screen is redrawn with the ad as the server
                            // returns it, through the same callback the load uses.
                            view.setAdvertisingView(response.body()?.data?.data!![0])
                        else
                            view.removeAdError()
                    } else {
                        view.removeAdError()
                    }
                }


            })
    }
}

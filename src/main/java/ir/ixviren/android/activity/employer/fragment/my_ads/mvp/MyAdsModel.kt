/*
 * Fetches the ad list through an enqueued ApiClient call and reports the outcome to the view as
 * exactly one of three callbacks. The class implements MyAdsPresenter, and the view is supplied at
 * construction.
 */
package ir.ixviren.android.activity.employer.fragment.my_ads.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MyAdsModel(
    val view: MyAdsView,
) : MyAdsPresenter  {

    override fun getMyAds() {
        ApiClient.getClient().getMyAds().enqueue(object : Callback<ResponseData<AdvertisingIndex>> {

            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                // A "success" status passes the inner data list to setMyAds. A "failed" status is
                // treated as an empty result. Any other status, an HTTP error code or a network
                // failure (onFailure) all end in getMyAdsError.
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success")
                        view.setMyAds(response.body()?.data?.data!!)
                    else if (response.body()?.data?.status == "failed")
                        view.emptyList()
                    else
                        view.getMyAdsError()

                } else {
                    view.getMyAdsError()
                }
            }
            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                view.getMyAdsError()
            }
        })
    }
}

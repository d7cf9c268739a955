/*
 * Loads one site ad by id through ApiClient and reports the outcome to the given SiteAdView, so it
 * acts as the presenter the activity calls. The request is asynchronous. Retrofit on Android
 * delivers these callbacks on the main thread, so the view can touch widgets directly.
 */
package ir.ixviren.android.activity.site_ad_view.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.SiteAdvertisingIndex

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SiteAdModel(val view: SiteAdView) : SiteAdPresenter {
    override fun getData(id: Int) {
        ApiClient.getClient().getSiteAdsView(id).enqueue(object : Callback<ResponseData<SiteAdvertisingIndex>> {
            override fun onResponse(
                call: Call<ResponseData<SiteAdvertisingIndex>>,
                response: Response<ResponseData<SiteAdvertisingIndex>>
            ) {
                // Both HTTP success and an inner status of "success" are required. Any other
                // status goes to getDataError. A missing body or data makes the !! throw.
                if (response.isSuccessful && response.body()!!.data!!.status == "success") {
                    view.setData(response.body()!!.data!!.data!!)
                } else
                    view.getDataError()
            }

            // Network or conversion failures take the same error path as a rejected status.
            override fun onFailure(call: Call<ResponseData<SiteAdvertisingIndex>>, t: Throwable) {
                view.getDataError()
            }


        })
    }

}

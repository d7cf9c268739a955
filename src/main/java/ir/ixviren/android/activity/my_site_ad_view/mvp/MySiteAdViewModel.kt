/*
 * Fetches one of the user's site ads by id and deletes ads by id through ApiClient, reporting each
 * outcome to the MySiteAdViewView passed in. Both requests run asynchronously. Each request ends
 * in one view callback: a success, or an error on a transport failure, a non-2xx reply, or a
 * status other than "success".
 */
package ir.ixviren.android.activity.my_site_ad_view.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import ir.ixviren.android.api_model.SiteAd
import ir.ixviren.android.api_model.SiteAdvertisingIndex

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds no state besides the view, so each request is independent and overlapping requests each
 * report back on their own.
 */
class MySiteAdViewModel(val view: MySiteAdViewView ) : MySiteAdViewPresenter {
    override fun getData(id: Int) {
        ApiClient.getClient().getSiteMyAdsView(id).enqueue(object : Callback<ResponseData<SiteAdvertisingIndex>> {
            override fun onResponse(call: Call<ResponseData<SiteAdvertisingIndex>>, response: Response<ResponseData<SiteAdvertisingIndex>>) {
                if(response.isSuccessful){
                    // The ad sits two levels deep in the reply: the body's data wrapper carries
                    // the status, and that wrapper's own data field holds the ad.
                    val result = response.body()?.data?.data
                    // A success reply needs both the "success" status and a non-null ad, so a
                    // success reply without an ad goes to getDataError.
                    if(response.body()?.data?.status=="success" && result!=null){
                        view.setData(result)
                    }else{
                        view.getDataError()
                    }
                }else{
                    view.getDataError()
                }
            }

            override fun onFailure(call: Call<ResponseData<SiteAdvertisingIndex>>, t: Throwable) {
                view.getDataError()
            }
        })
    }

    override fun removeAd(id: Int) {
        ApiClient.getClient().removeSiteAd(id).enqueue(object : Callback<ResponseData<AdvertisingView>> {
            override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                view.removeAdError()
            }

            override fun onResponse(call: Call<ResponseData<AdvertisingView>>, response: Response<ResponseData<AdvertisingView>>) {
                if(response.isSuccessful){
                    // Unlike getData, only the status is checked here and any payload in the reply
                    // is ignored.
                    if(response.body()?.data?.status=="success"){
                        view.removeSuccess()
                    }else{
                        view.removeAdError()
                    }
                }else{
                    view.removeAdError()
                }
            }
        })
    }

}

/*
 * Loads one site advertisement by id through the API client and reports the result to the view.
 * getData enqueues an asynchronous request, so the view is called back later. On a response, it
 * calls setData only when the HTTP call succeeded, the body has data, the status is "success" and
 * the inner data is non-null. Every other outcome, including a transport failure, calls
 * getDataError.
 */
package ir.ixviren.android.activity.edit_site_ad.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.SiteAdvertisingIndex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditSiteAdModel(
    val view: EditSiteAdView
) : EditSiteAdPresenter{

    override fun getData(id: Int) {
        ApiClient.getClient().getSiteMyAdsView(id).enqueue(object :
            Callback<ResponseData<SiteAdvertisingIndex>> {
            override fun onResponse(
                call: Call<ResponseData<SiteAdvertisingIndex>>,
                response: Response<ResponseData<SiteAdvertisingIndex>>
            ) {
                val ad = response.body()?.data
                if (response.isSuccessful && ad != null && ad.status == "success" && ad.data != null){
                    // The !! repeats the null check from the condition above, because the compiler
                    // cannot smart-cast this property.
                    view.setData(ad.data!!)
                }else{
                    view.getDataError()
                }
            }

            override fun onFailure(call: Call<ResponseData<SiteAdvertisingIndex>>, t: Throwable) {
                view.getDataError()
            }
        })
    }

}

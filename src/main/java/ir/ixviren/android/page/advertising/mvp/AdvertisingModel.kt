/*
 * Loads ad listings, slider items, filtered listings and search results through asynchronous
 * Retrofit calls, and passes each outcome to the AdvertisingView given to the constructor. Each
 * method builds a request from ApiClient, enqueues it, and maps the reply in its callback: data
 * goes to a view setter, a "failed" status goes to adEmpty, and most other outcomes go to
 * getAdvertisingError. For paged calls, page 0 replaces the shown list and any other page is
 * appended through insertNewPage. The view is the only state kept; the filter methods read the
 * stored filter again on each call.
 */
package ir.ixviren.android.page.advertising.mvp

import android.content.Intent
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.Province
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertisingModel(val view: AdvertisingView) : AdvertisingPresenter {

    /**
     * Page selects the view method: getAdvertising(0) with status "success" calls setAdvertising,
     * while getAdvertising(3) calls insertNewPage; both receive the list and hasNextPage from the
     * reply.
     */
    override fun getAdvertising(page: Int) {
        ApiClient.getClient().getAdvertising(page)
            .enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
                override fun onResponse(
                    call: Call<ResponseData<AdvertisingIndex>>,
                    response: Response<ResponseData<AdvertisingIndex>>
                ) {
                    if (response.isSuccessful) {
                        // A missing body or data object makes the status null, which falls to the
                        // else branch and reports an error.
                        when (response.body()?.data?.status) {
                            
                            "failed" -> view.adEmpty()
                            
                            "success" ->
                                if (page == 0)
                                    // If status is "success" but the list or hasNextPage is null,
                                    // the elvis throws NullPointerException inside the callback
                                    // instead of calling the view.
                                    view.setAdvertising(
                                        response.body()?.data?.data ?: throw NullPointerException(),
                                        response.body()?.data?.hasNextPage ?: throw NullPointerException()
                                    )
                                else
                                    view.insertNewPage(
                                        response.body()?.data?.data ?: throw NullPointerException(),
                                        response.body()?.data?.hasNextPage ?: throw NullPointerException()
                                    )
                            
                            else -> view.getAdvertisingError()
                        }
                    } else
                        view.getAdvertisingError()
                }
                
                // Reached when no HTTP reply was obtained, for example on a network error, so the
                // view shows the same error as for a bad reply.
                override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                    view.getAdvertisingError()
                }
            })
    }
    
    /**
     * Not paged: a successful reply always goes to setSlider, which replaces the slider items.
     */
    override fun getSlider() {
        ApiClient.getClient().getSlider()
            .enqueue(object : Callback<ResponseData<SliderData>> {
                override fun onResponse(
                    call: Call<ResponseData<SliderData>>,
                    response: Response<ResponseData<SliderData>>
                ) {
                    if (response.isSuccessful) {
                        // A non-success status and a non-2xx reply report the error to the view,
                        // as a failed ad request does.
                        if (response.body()?.data?.status == "success")
                            view.setSlider(response.body()?.data?.data ?: throw NullPointerException())
                        else
                            view.getAdvertisingError()
                    } else
                        view.getAdvertisingError()
                }
                
                override fun onFailure(call: Call<ResponseData<SliderData>>, t: Throwable) {
                    view.getAdvertisingError()
                }
            })
    }
    
    override fun filterAdvertising(data: Intent, page: Int) {
        // Filter values are read from DbHelper on every call, so each call picks up the currently
        // stored filter.
        val filter = DbHelper().filter
        // Arguments are positional, so their order must match the parameter order of the ApiClient
        // filterAdvertising declaration; here the page comes last.
        ApiClient.getClient()
            .filterAdvertising(
                filter.subCategoryId, filter.cooperation, filter.gender,
                filter.age, filter.marital, filter.education,
                filter.military, filter.isSpecial, filter.cityId,
                filter.provinceId, page
            )
            .enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
                override fun onResponse(
                    call: Call<ResponseData<AdvertisingIndex>>,
                    response: Response<ResponseData<AdvertisingIndex>>
                ) {
                    // The status field is not checked here: any 2xx reply is treated as results,
                    // and any other reply reports an error.
                    if (response.isSuccessful) {
                        // Page 0 goes to setFilter rather than setAdvertising, so the view can
                        // tell a fresh filtered list from the unfiltered one; later pages share
                        // insertNewPage.
                        if (page == 0)
                            view.setFilter(
                                response.body()?.data?.data ?: throw NullPointerException(),
                                response.body()?.data?.hasNextPage ?: throw NullPointerException()
                            )
                        else
                            view.insertNewPage(
                                response.body()?.data?.data ?: throw NullPointerException(),
                                response.body()?.data?.hasNextPage ?: throw NullPointerException()
                            )
                    } else
                        view.getAdvertisingError()
                }
                
                // Transport failures are reported the same way as non-2xx replies.
                override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                    view.getAdvertisingError()
                }
            
            })
        
    }
    
    /**
     * Combines the search text and a province map built by MyApp.createProvinceMap with the stored
     * filter values; here page is the second argument, not the last.
     */
    override fun filterAd(list: List<Province>, query: String, page: Int) {
        val filter = DbHelper().filter
        ApiClient.getClient()
            .newSearch(
                query, page, MyApp.createProvinceMap(list),
                filter.subCategoryId, filter.cooperation, filter.gender,
                filter.age, filter.marital, filter.education,
                filter.military, filter.isSpecial, filter.cityId,
                filter.provinceId
            ).enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
                override fun onResponse(
                    call: Call<ResponseData<AdvertisingIndex>>,
                    response: Response<ResponseData<AdvertisingIndex>>
                ) {
                    // Non-2xx replies, like transport failures, go to getAdvertisingError.
                    if (response.isSuccessful) {
                        // Unlike the other paged calls, this does not branch on page; a "success"
                        // reply passes the whole data object to setAd, so the view receives
                        // status, list and hasNextPage together.
                        when (response.body()?.data?.status) {
                            
                            "failed" -> view.adEmpty()
                            
                            "success" -> view.setAd(
                                response.body()?.data ?: throw NullPointerException()
                            )
                            
                            else -> view.getAdvertisingError()
                        }
                    } else
                        view.getAdvertisingError()
                }
                
                // Transport failures end in the same error callback as a non-2xx reply or an
                // unknown status.
                override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                    view.getAdvertisingError()
                }
            })

    }
}

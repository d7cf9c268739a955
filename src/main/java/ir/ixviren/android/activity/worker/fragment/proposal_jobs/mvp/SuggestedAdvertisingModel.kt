/*
 * Fetches one page of suggested advertisings through ApiClient and passes the result to a
 * SuggestedAdvertisingView. Page 0 replaces the list and later pages append. An empty first page
 * shows the empty state, and a "failed" status shows the CV error. Any other status, an
 * unsuccessful HTTP code or a call failure reports a general error.
 */
package ir.ixviren.android.activity.worker.fragment.proposal_jobs.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuggestedAdvertisingModel(val view: SuggestedAdvertisingView) : SuggestedAdvertisingPresenter {

    override fun getData(page: Int) {
        ApiClient.getClient().getSuggested(page).enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onResponse(call: Call<ResponseData<AdvertisingIndex>>, response: Response<ResponseData<AdvertisingIndex>>) {
                if (response.isSuccessful) {

                    // A null body, data or status makes equals return false, so such a response
                    // ends in the general error branch.
                    if (response.body()?.data?.status.equals("success")) {

                        if (response.body()?.data?.data!!.isNotEmpty()) {
                            if (page == 0) {
                                view.setSuggestedList(
                                    response.body()?.data?.data!!,
                                    response.body()?.data!!.hasNextPage!!
                                )
                            } else {
                                view.insertNextPage(response.body()?.data?.data!!, response.body()?.data!!.hasNextPage!!)
                            }

                        } else if (page == 0) {
                            view.emptyList()
                        } else {
                            view.insertNextPage(response.body()?.data?.data!!, false)
                        }
                    } else if (response.body()?.data?.status.equals("failed")) {
                        view.cvError()
                    } else {
                        view.getSuggestedError()
                    }
                } else {
                    view.getSuggestedError()
                }
            }

            // Network and conversion failures end here with the same general error as a bad HTTP
            // status.
            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {

                view.getSuggestedError()

            }
        })
    }
}

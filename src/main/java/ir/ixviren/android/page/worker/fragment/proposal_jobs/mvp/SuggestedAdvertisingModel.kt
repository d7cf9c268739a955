/*
 * Requests one page of suggested ads and routes the outcome to the view. A successful page 0
 * replaces the list, later pages are appended, and an empty page calls `emptyList`. A "failed"
 * status calls `cvError`. Other statuses, HTTP errors and network failures call
 * `getSuggestedError`.
 */
package ir.ixviren.android.page.worker.fragment.proposal_jobs.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingIndex

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SuggestedAdvertisingModel(val view: SuggestedAdvertisingView) : SuggestedAdvertisingPresenter {

    override fun getData(page: Int) {
        ApiClient.client.getSuggested(page = page).enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onFailure(call: Call<ResponseData<AdvertisingIndex>>, t: Throwable) {
                view.getSuggestedError()
            }

            override fun onResponse(call: Call<ResponseData<AdvertisingIndex>>, response: Response<ResponseData<AdvertisingIndex>>) {
                if (response.isSuccessful) {

                    // A missing body or data gives a null status, which falls to the `else`
                    // branch.
                    when (response.body()?.data?.status) {

                        "success" -> {

                            // This throws if a success reply carries a null list. An empty list on
                            // any page, including later ones, calls `emptyList`.
                            if (response.body()?.data?.data!!.isNotEmpty()) {


                                // For example, `getData(0)` with results calls `setSuggestedList`,
                                // and `getData(2)` with results calls `insertNextPage`.
                                if (page == 0) {

                                    view.setSuggestedList(response.body()?.data?.data!!, response.body()!!.data!!.hasNextPage!!)
                                } else {

                                    view.insertNextPage(response.body()?.data?.data!!, response.body()!!.data!!.hasNextPage!!)
                                }

                            } else {

                                view.emptyList()
                            }

                        }


                        "failed" -> {

                            view.cvError()
                        }

                        else -> {

                            view.getSuggestedError()
                        }

                    }
                } else {

                    view.getSuggestedError()

                }
            }

        })
    }

}

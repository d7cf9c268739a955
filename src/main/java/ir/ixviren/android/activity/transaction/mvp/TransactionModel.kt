/*
 * Fetches one page of transactions through the API client and routes the outcome to the view: a
 * successful body with status "success" goes to setData or setNextPage, any other status sends its
 * message to responseError, and a failed call or non-2xx response goes to serverError.
 */
package ir.ixviren.android.activity.transaction.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.Transaction
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionModel(val view: TransactionView) : TransactionPresenter {

    /**
     * Loads a page for setData, which replaces the list; the activity uses it for page 0 at start,
     * on refresh and on retry.
     */
    override fun getData(page: Int) {
        val call = ApiClient.getClient().getTransaction(page)
        call.enqueue(object : Callback<ResponseData<Transaction>> {
            override fun onFailure(call: Call<ResponseData<Transaction>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(
                call: Call<ResponseData<Transaction>>,
                response: Response<ResponseData<Transaction>>
            ) {
                if (response.isSuccessful) {
                    // A 2xx reply can still report failure, so the status field decides between
                    // data and the server's message.
                    if (response.body()!!.data!!.status == "success") {
                        view.setData(response.body()!!.data!!)
                    } else {
                        view.responseError(response.body()!!.data!!.message!!)
                    }
                } else {
                    view.serverError()
                }
            }
        })
    }

    /**
     * Same request and branching as getData, but the result goes to setNextPage, which appends
     * instead of replacing.
     */
    override fun getNextPage(page: Int) {
        val call = ApiClient.getClient().getTransaction(page)
        call.enqueue(object : Callback<ResponseData<Transaction>> {
            override fun onFailure(call: Call<ResponseData<Transaction>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(
                call: Call<ResponseData<Transaction>>,
                response: Response<ResponseData<Transaction>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()!!.data!!.status == "success") {
                        view.setNextPage(response.body()!!.data!!)
                    } else {
                        view.responseError(response.body()!!.data!!.message!!)
                    }
                } else {
                    view.serverError()
                }
            }
        })
    }
}

/*
 * Fetches the FAQ list with an asynchronous Retrofit call and reports the result to the FaqView it
 * was built with: either the list, or serverError on failure.
 */
package ir.ixviren.android.page.faq.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.model.Faq
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FaqModel(val view: FaqView) : FaqPresenter {
    override fun getData() {
        ApiClient.getClient().getFaqList().enqueue(object : Callback<List<Faq>> {
            override fun onFailure(call: Call<List<Faq>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<List<Faq>>, response: Response<List<Faq>>) {
                // isSuccessful holds only for HTTP status codes 200 to 299, so a 404 or 500 goes
                // to serverError just like a network failure.
                if (response.isSuccessful)
                    view.setData(response.body()!!)
                else
                    view.serverError()
            }
        })
    }
}

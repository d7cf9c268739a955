/*
 * Fetches the FAQ list asynchronously through the shared API client and reports back to the view.
 * A successful response passes its body to setData, while a network failure or a non-success
 * status calls serverError.
 */
package ir.ixviren.android.activity.faq.mvp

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
                if (response.isSuccessful)
                    view.setData(response.body()!!)
                else
                    view.serverError()
            }
        })

    }

}

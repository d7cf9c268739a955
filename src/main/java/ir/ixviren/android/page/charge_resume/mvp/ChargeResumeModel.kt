/*
 * Fetches the resume price tiers for a category and a payment URL for an ad and count, using
 * Retrofit asynchronous calls. Each outcome goes to the ChargeResumeView given at construction. A
 * network failure, an unsuccessful HTTP code and a body whose status is not "success" all end in
 * view.serverError, so the view has one error path for both requests.
 */
package ir.ixviren.android.page.charge_resume.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.ResumePrice
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChargeResumeModel(val view: ChargeResumeView) : ChargeResumePresenter {

    override fun getData(categoryId: Int) {

        // enqueue returns at once and the callback runs later, so getData returns nothing and the
        // view hears back only through setData or serverError.
        ApiClient.getClient().getResumePrice(categoryId).enqueue(object : Callback<ResponseData<ResumePrice>> {
            override fun onFailure(call: Call<ResponseData<ResumePrice>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<ResponseData<ResumePrice>>, response: Response<ResponseData<ResumePrice>>) {
                if (response.isSuccessful) {
                    // A successful HTTP code is not enough on its own; the wrapped status must
                    // also read "success".
                    if (response.body()!!.data!!.status == "success") {
                        view.setData(response.body()!!.data!!.data!!)
                    } else {
                        view.serverError()
                    }
                } else {
                    view.serverError()
                }
            }
        })

    }

    override fun getUrl(adId: Int , count : Int) {
        // Uses the same response type as getData but reads url instead of the tier list.
        ApiClient.getClient().getPayResume(adId , count).enqueue(object : Callback<ResponseData<ResumePrice>> {
            override fun onFailure(call: Call<ResponseData<ResumePrice>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<ResponseData<ResumePrice>>, response: Response<ResponseData<ResumePrice>>) {
                if (response.isSuccessful) {
                    if (response.body()!!.data!!.status == "success") {
                        view.openUrl(response.body()!!.data!!.url!!)
                    } else {
                        view.serverError()
                    }
                } else {
                    view.serverError()
                }
            }
        })
    }
}

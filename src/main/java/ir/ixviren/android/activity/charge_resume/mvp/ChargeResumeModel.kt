/*
 * Fetches resume-contact price tiers and payment links from the API and reports each outcome back
 * to a ChargeResumeView. Both calls run asynchronously through enqueue, so results reach the view
 * only through its callbacks. Each call ends in exactly one view callback: either the success
 * callback or serverError().
 */
package ir.ixviren.android.activity.charge_resume.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.ResumePrice
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * کلاس دریافت اطلاعات اولیه در بخش  خرید اطلاعات تماس رزومه
 *
 * @property view ویو این کلاس
 */
class ChargeResumeModel(val view: ChargeResumeView) : ChargeResumePresenter {

    /**
     * Requests the price tiers for categoryId. The view receives the nested data list only when
     * the HTTP call succeeded, status equals "success" and the list is non-null. Every other
     * outcome, including a network failure, goes to serverError().
     */
    override fun getData(categoryId: Int) {
        ApiClient.getClient().getResumePrice(categoryId).enqueue(object : Callback<ResponseData<ResumePrice>> {
            override fun onFailure(call: Call<ResponseData<ResumePrice>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<ResponseData<ResumePrice>>, response: Response<ResponseData<ResumePrice>>) {
                if (response.isSuccessful) {
                    val priceData = response.body()?.data?.data
                    // If the body or its data is null, the safe-call chain yields null, and equals
                    // on a nullable String then returns false, so that case falls to the else
                    // branch.
                    if (response.body()?.data?.status.equals("success") && priceData != null) {
                        view.setData(priceData)
                    } else {
                        view.serverError()
                    }

                } else {
                    view.serverError()
                }
            }
        })
    }

    /**
     * Asks for a payment page for adId and count. The same success and status checks apply, but
     * the result read is the url field, which is passed to openUrl.
     */
    override fun getUrl(adId: Int, count: Int) {
        ApiClient.getClient().getPayResume(adId, count).enqueue(object : Callback<ResponseData<ResumePrice>> {
            override fun onFailure(call: Call<ResponseData<ResumePrice>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<ResponseData<ResumePrice>>, response: Response<ResponseData<ResumePrice>>) {
                if (response.isSuccessful) {
                    val payUrl = response.body()?.data?.url
                    if (response.body()?.data?.status.equals("success") && payUrl != null) {
                        view.openUrl(payUrl)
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

/*
 * Loads related resumes and a resume's phone details through the API client, and reports each
 * outcome to the ResumeRelateView it was built with. Each request is enqueued asynchronously. A
 * 2xx reply is then split on whether the body's status field is exactly "success", and any other
 * status is shown with the server's own message. The two page loads use the same endpoint and
 * differ only in the view callback that receives the result. The phone lookup also takes the
 * tapped row's loader and button, and swaps them back when the reply arrives.
 */
package ir.ixviren.android.activity.resume_related.model

import android.view.View
import android.widget.ProgressBar
import ir.ixviren.android.activity.resume_related.mvp.ResumeRelatePresenter
import ir.ixviren.android.activity.resume_related.mvp.ResumeRelateView
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate
import ir.ixviren.android.widget.MyText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps no state but the view, and each call builds a new request, so overlapping calls run
 * independently and report in the order their replies arrive.
 */
class ResumeRelateModel(val view: ResumeRelateView) : ResumeRelatePresenter {

    override fun getData(id: Int, page: Int) {
        val api = ApiClient.getClient().getResumeRelate(id, page)
        api.enqueue(object : Callback<ResponseData<ResumeRelate>> {
            override fun onFailure(call: Call<ResponseData<ResumeRelate>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<ResponseData<ResumeRelate>>, response: Response<ResponseData<ResumeRelate>>) {
                if (response.isSuccessful) {
                    when {
                        // The first page hands setData the whole envelope, while setNextPage below
                        // gets only its inner data.
                        response.body()!!.data!!.status == "success" -> view.setData(response.body()!!)
                        else -> view.responseError(response.body()!!.data!!.message!!)
                    }
                } else {
                    view.serverError()
                }
            }
        })
    }

    override fun getNextPage(id: Int, page: Int) {
        val api = ApiClient.getClient().getResumeRelate(id, page)
        api.enqueue(object : Callback<ResponseData<ResumeRelate>> {
            override fun onFailure(call: Call<ResponseData<ResumeRelate>>, t: Throwable) {
                view.serverError()
            }

            override fun onResponse(call: Call<ResponseData<ResumeRelate>>, response: Response<ResponseData<ResumeRelate>>) {
                if (response.isSuccessful) {
                    when {
                        response.body()!!.data!!.status == "success" -> view.setNextPage(response.body()!!.data!!)
                        else -> view.responseError(response.body()!!.data!!.message!!)
                    }
                } else {
                    view.serverError()
                }
            }
        })
    }

    /**
     * position and status are not read here; they go back unchanged to setPhoneInfo along with the
     * result.
     */
    override fun getPhoneInfo(resumeId: Int, adsId: Int, position: Int, loaderBtn: ProgressBar, btnShowMobile: MyText, status: Boolean) {
        val api = ApiClient.getClient().getPhoneInfo(resumeId, adsId)
        api.enqueue(object : Callback<ResponseData<ResumeInfo>> {
            override fun onFailure(call: Call<ResponseData<ResumeInfo>>, t: Throwable) {
                loaderBtn.visibility = View.GONE
                btnShowMobile.visibility = View.VISIBLE
                // A toast, not the snackbar: the snackbar's retry repeats the page loads, and the
                // restored button repeats this request.
                view.responseError("در برقراری ارتباط با سرور مشکلی رخ داده است")
            }

            override fun onResponse(call: Call<ResponseData<ResumeInfo>>, response: Response<ResponseData<ResumeInfo>>) {
                // Runs before the reply is checked, so the button is restored on every outcome and
                // can be tapped again.
                loaderBtn.visibility = View.GONE
                btnShowMobile.visibility = View.VISIBLE
                if (response.isSuccessful) {
                    when {
                        response.body()!!.data!!.status == "success" -> view.setPhoneInfo(response.body()!!.data!!, position, status)
                        else -> view.responseError(response.body()!!.data!!.message!!)
                    }
                } else {
                    // An HTTP error shows the same fixed message as onFailure through
                    // responseError, where the page loads use serverError instead.
                    view.responseError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                }
            }

        })
    }
}

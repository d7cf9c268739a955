/*
 * Loads related-resume pages and a resume's phone details through the shared API client, and
 * passes each result to the view. getData and getNextPage send the same request and differ only in
 * which view method gets a successful result. getPhoneInfo also hands the caller's loader and
 * button back to their resting state once the call ends. Every response is routed the same way: a
 * "success" status goes to a view setter, any other status goes to responseError with the server's
 * message, and failures take the error paths below.
 */
package ir.ixviren.android.page.resume_related.model

import android.view.View
import android.widget.ProgressBar
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate
import ir.ixviren.android.page.resume_related.mvp.ResumeRelatePresenter
import ir.ixviren.android.page.resume_related.mvp.ResumeRelateView
import ir.ixviren.android.widget.MyText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The class holds no state beyond the view. Each call starts its own asynchronous request, so
 * overlapping calls can finish in any order.
 */
class ResumeRelateModel (val view: ResumeRelateView) : ResumeRelatePresenter {
    /**
     * Loads one page of resumes related to id; on success setData replaces what the view shows.
     */
    override fun getData(id: Int, page: Int) {
        ApiClient.client.getResumeRelate(id, page)
            .enqueue(object : Callback<ResponseData<ResumeRelate>> {
                override fun onFailure(call: Call<ResponseData<ResumeRelate>>, t: Throwable) {
                    view.serverError()
                }

                override fun onResponse(
                    call: Call<ResponseData<ResumeRelate>>,
                    response: Response<ResponseData<ResumeRelate>>
                ) {

                    if (response.isSuccessful) {
                        // The body, its data and (on a non-success status) the message are
                        // asserted non-null, so a 2xx response missing any of them throws inside
                        // this callback instead of reaching the view.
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
     * Uses the same request and routing as getData, but success goes to setNextPage so the view
     * can add to its list rather than replace it.
     */
    override fun getNextPage(id: Int, page: Int) {
        ApiClient.client.getResumeRelate(id, page)
            .enqueue(object : Callback<ResponseData<ResumeRelate>> {
                override fun onFailure(call: Call<ResponseData<ResumeRelate>>, t: Throwable) {
                    view.serverError()
                }

                override fun onResponse(
                    call: Call<ResponseData<ResumeRelate>>,
                    response: Response<ResponseData<ResumeRelate>>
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

    /**
     * position and status pass through unchanged to setPhoneInfo. loaderBtn and btnShowMobile are
     * expected to be showing the loader while the call runs.
     */
    override fun getPhoneInfo(resumeId: Int, adsId: Int, position: Int, loaderBtn: ProgressBar, btnShowMobile: MyText, status: Boolean) {
        ApiClient.client.getPhoneInfo(resumeId,adsId)
            .enqueue(object : Callback<ResponseData<ResumeInfo>> {
                override fun onFailure(call: Call<ResponseData<ResumeInfo>>, t: Throwable) {
                    loaderBtn.visibility= View.GONE
                    btnShowMobile.visibility= View.VISIBLE
                    // A toast, not the snackbar: the snackbar's retry repeats the page loads, and
                    // the restored button repeats this request.
                    view.responseError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                }

                override fun onResponse(
                    call: Call<ResponseData<ResumeInfo>>,
                    response: Response<ResponseData<ResumeInfo>>
                ) {
                    // These run before any body assertion, so the button comes back even when the
                    // checks below throw.
                    loaderBtn.visibility= View.GONE
                    btnShowMobile.visibility= View.VISIBLE
                    if (response.isSuccessful) {
                        if (response.body()!!.data!!.status == "success") {
                            view.setPhoneInfo(response.body()!!.data!!,position,status)
                        } else {
                            view.responseError(response.body()!!.data!!.message!!)
                        }
                    } else {
                        // An HTTP error here goes to responseError rather than serverError, which
                        // the page loads use.
                        view.responseError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }
                }
            })
    }
}

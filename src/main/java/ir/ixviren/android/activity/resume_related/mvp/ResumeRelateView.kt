/*
 * Callbacks that deliver results to the screen: two kinds of error, the first page as a full
 * envelope, later pages as inner data, and phone details with their row.
 */
package ir.ixviren.android.activity.resume_related.mvp

import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate

interface ResumeRelateView {
    fun serverError()
    fun responseError(message: String)
    fun setData(response: ResponseData<ResumeRelate>)
    fun setNextPage(data: ResumeRelate)
    fun setPhoneInfo(data: ResumeInfo, position: Int, status: Boolean)
}

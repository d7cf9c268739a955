/*
 * Lists the callbacks the model reports to: a replaced or appended list, one row's phone details,
 * or an error.
 */
package ir.ixviren.android.page.resume_related.mvp

import ir.ixviren.android.model.ResumeInfo
import ir.ixviren.android.model.ResumeRelate

interface ResumeRelateView {
    fun setData(data: ResumeRelate)
    fun setNextPage(data: ResumeRelate)
    fun setPhoneInfo(data: ResumeInfo,position:Int,status: Boolean)
    fun responseError(message: String)
    fun serverError()
}

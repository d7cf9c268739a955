/*
 * Requests a screen can make: the first and later pages of related resumes, and one row's phone
 * details.
 */
package ir.ixviren.android.activity.resume_related.mvp

import android.widget.ProgressBar
import ir.ixviren.android.widget.MyText

interface ResumeRelatePresenter {
    fun getData(id: Int, page: Int)
    fun getNextPage(id: Int, page: Int)
    fun getPhoneInfo(resumeId: Int, adsId: Int, position: Int, loaderBtn: ProgressBar, btnShowMobile: MyText, status: Boolean)
}

/*
 * Lists the requests the page issues: the first and later pages of related resumes, and a phone
 * lookup for one row.
 */
package ir.ixviren.android.page.resume_related.mvp

import android.widget.ProgressBar
import ir.ixviren.android.widget.MyText

interface ResumeRelatePresenter {
    fun getData(id: Int, page: Int)
    fun getNextPage(id: Int, page: Int)
    fun getPhoneInfo(resumeId: Int,adsId: Int,position:Int,loaderBtn: ProgressBar,btnShowMobile: MyText,status: Boolean)
}

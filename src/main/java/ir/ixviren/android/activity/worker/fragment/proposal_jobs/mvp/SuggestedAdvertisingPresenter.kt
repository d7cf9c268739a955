/*
 * Contract the fragment uses to request one page of suggestions.
 */
package ir.ixviren.android.activity.worker.fragment.proposal_jobs.mvp

interface SuggestedAdvertisingPresenter {
    fun getData(page:Int)
}

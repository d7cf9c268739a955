/*
 * Single entry point for loading a numbered page of suggested ads.
 */
package ir.ixviren.android.page.worker.fragment.proposal_jobs.mvp

interface SuggestedAdvertisingPresenter {

    fun getData(page: Int)

}

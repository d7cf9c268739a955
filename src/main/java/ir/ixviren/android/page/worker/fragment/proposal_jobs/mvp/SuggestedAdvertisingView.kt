/*
 * Callbacks for load results: a replacing first page, an appended later page, an empty page, a
 * resume problem, or a general error.
 */
package ir.ixviren.android.page.worker.fragment.proposal_jobs.mvp

import ir.ixviren.android.api_model.Advertising

interface SuggestedAdvertisingView {

    fun setSuggestedList(list: ArrayList<Advertising>, hasNextPage: Boolean)

    fun getSuggestedError()

    fun cvError()

    fun insertNextPage(list: ArrayList<Advertising>, hasNextPage: Boolean)

    fun emptyList()

}

/*
 * Callbacks the model invokes to hand the screen a fetched page, an empty state or an error.
 */
package ir.ixviren.android.activity.worker.fragment.proposal_jobs.mvp

import ir.ixviren.android.api_model.Advertising

interface SuggestedAdvertisingView  {

    fun setSuggestedList(list: ArrayList<Advertising>, hasNextPage: Boolean)
    fun getSuggestedError()
    fun emptyList()
    fun cvError()
    fun insertNextPage(list: ArrayList<Advertising>, hasNextPage: Boolean)
}

/*
 * Callbacks MyAdsModel uses to report a loaded list, an error or an empty result.
 */
package ir.ixviren.android.activity.employer.fragment.my_ads.mvp

import ir.ixviren.android.api_model.Advertising

interface MyAdsView {
    fun setMyAds(list: List<Advertising>)
    fun getMyAdsError()
    fun emptyList()
}

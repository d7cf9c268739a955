/*
 * Callbacks for the ad-list result: a filled list, an error, or an empty list.
 */
package ir.ixviren.android.page.employer.fragment.my_ads.mvp

import ir.ixviren.android.api_model.Advertising

interface MyAdsView {

    fun setMyAds(list : List<Advertising>)

    fun getMyAdsError()

    fun emptyList()

}

/*
 * Declares the single load request that MyAdsModel implements for the ad list.
 */
package ir.ixviren.android.activity.employer.fragment.my_ads.mvp

interface MyAdsPresenter {
    fun getMyAds()
}

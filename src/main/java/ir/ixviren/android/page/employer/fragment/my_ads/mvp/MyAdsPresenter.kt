/*
 * Contract the fragment calls to start loading its ad list.
 */
package ir.ixviren.android.page.employer.fragment.my_ads.mvp

interface MyAdsPresenter {

    fun getMyAds()
}

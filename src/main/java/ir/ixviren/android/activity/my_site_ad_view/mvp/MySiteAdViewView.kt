/*
 * Callbacks the ad presenter reports to: loaded ad, load failure, removal outcome.
 */
package ir.ixviren.android.activity.my_site_ad_view.mvp

import ir.ixviren.android.api_model.SiteAd

interface MySiteAdViewView {
    fun setData(model: SiteAd)
    fun getDataError()
    fun removeSuccess()
    fun removeAdError()
}

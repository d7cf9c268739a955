package ir.ixviren.android.activity.site_ad_view.mvp

import ir.ixviren.android.api_model.SiteAd

/**
 * Callbacks that deliver a loaded ad or report a failed load.
 */
interface SiteAdView {
    fun setData(data: SiteAd)
    fun getDataError()
}

/*
 * Lists the callbacks a loader uses to deliver either a loaded site ad or a load failure.
 */
package ir.ixviren.android.activity.edit_site_ad.mvp

import ir.ixviren.android.api_model.SiteAd

interface EditSiteAdView {
    fun getDataError()
    fun setData(data: SiteAd)
}

/*
 * Declares the single loading entry point, which takes the ad id to fetch.
 */
package ir.ixviren.android.activity.edit_site_ad.mvp

interface EditSiteAdPresenter {
    fun getData(id: Int)
}

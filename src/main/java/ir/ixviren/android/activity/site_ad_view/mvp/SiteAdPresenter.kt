package ir.ixviren.android.activity.site_ad_view.mvp

/**
 * Entry point the screen calls to load a site ad by id.
 */
interface SiteAdPresenter {
    fun getData(id: Int)
}

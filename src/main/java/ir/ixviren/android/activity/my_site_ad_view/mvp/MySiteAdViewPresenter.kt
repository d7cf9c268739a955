/*
 * Screen actions: load one site ad, or remove one, by id.
 */
package ir.ixviren.android.activity.my_site_ad_view.mvp

interface MySiteAdViewPresenter {
    fun getData(id:Int)
    fun removeAd(id:Int)
}

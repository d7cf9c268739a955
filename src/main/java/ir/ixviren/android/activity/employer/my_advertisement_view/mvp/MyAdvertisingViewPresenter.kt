/*
 * The two requests the ad screen makes: load one ad, or remove it.
 */
package ir.ixviren.android.activity.employer.my_advertisement_view.mvp

interface MyAdvertisingViewPresenter {
    fun getAdvertisingView(id : Int)
    fun removeAd(id: Int)
}

/*
 * Declares the one request an advertisement presenter must offer, keyed by advertisement id.
 */
package ir.ixviren.android.page.advertisement_view.mvp

interface AdvertisingViewPresenter {
    fun getAdvertisingView(id: Int)
}

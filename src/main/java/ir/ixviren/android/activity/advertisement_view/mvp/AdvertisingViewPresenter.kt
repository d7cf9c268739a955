/*
 * Declares a single request: load an advertisement by its id.
 */
package ir.ixviren.android.activity.advertisement_view.mvp

interface AdvertisingViewPresenter {
    fun getAdvertisingView(id: Int)
}

/*
 * Requests the view can issue: load an ad by id or remove it.
 */
package ir.ixviren.android.page.employer.my_advertisement_view.mvp

interface MyAdvertisingViewPresenter {

    fun getAdvertisingView(id : Int)

    fun removeAd(id : Int)

}

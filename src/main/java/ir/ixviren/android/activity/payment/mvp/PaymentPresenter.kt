/*
 * Payment screen requests: VIP details by id, and prices by id and isAds.
 */
package ir.ixviren.android.activity.payment.mvp

interface PaymentPresenter {
    fun getData(id: Int)
    fun getPrice(id: Int, isAds:Boolean)
}

/*
 * Results from the payment presenter; details and prices each have their own error callback.
 */
package ir.ixviren.android.activity.payment.mvp

import ir.ixviren.android.model.Price
import ir.ixviren.android.model.VipPay

import java.util.ArrayList

interface PaymentView {
    fun setData(vipPay: VipPay)
    fun responseError()
    fun setPrice(list: ArrayList<Price>)
    fun getPriceError()
}

/*
 * Results MyAdvertisingViewModel delivers: the ad to show, a load error or a removal error.
 */
package ir.ixviren.android.activity.employer.my_advertisement_view.mvp

import ir.ixviren.android.api_model.Advertising

interface MyAdvertisingViewView {
    fun setAdvertisingView(model: Advertising)
    fun getAdvertisingError()
    fun removeAdError()
}

/*
 * Receives a loaded ad, or separate errors for loading and for removal.
 */
package ir.ixviren.android.page.employer.my_advertisement_view.mvp

import ir.ixviren.android.api_model.Advertising

interface MyAdvertisingViewView {

    fun setAdvertisingView(model : Advertising)

    fun getAdvertisingError()

    fun removeAdError()

}

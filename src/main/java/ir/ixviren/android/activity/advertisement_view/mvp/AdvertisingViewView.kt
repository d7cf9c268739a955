/*
 * The callbacks a view receives: a loaded advertisement, or a server error.
 */
package ir.ixviren.android.activity.advertisement_view.mvp

import ir.ixviren.android.api_model.Advertising

interface AdvertisingViewView {
    fun setAdvertisingView(model: Advertising)
    fun serverError()
}

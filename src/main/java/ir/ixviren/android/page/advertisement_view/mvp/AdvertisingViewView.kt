/*
 * Callbacks through which a view gets a loaded advertisement or a server error.
 */
package ir.ixviren.android.page.advertisement_view.mvp

import ir.ixviren.android.api_model.Advertising

interface AdvertisingViewView {
    fun setAdvertisingView(model: Advertising)

    fun serverError()
}

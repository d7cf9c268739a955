/*
 * Callbacks the presenter uses to hand results to the screen: a success and a failure method per
 * request, with getDataError shared by the advertisement and call-item loads.
 */
package ir.ixviren.android.page.edit_advertisement.mvp

import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.model.CallItem

interface EditAdvertisementView {
    fun setData(model: Advertising)
    fun getDataError()
    fun editAdvertisingSuccess(id: Int)
    fun editAdvertisingUnSuccess()
    fun changePhoneSuccess()
    fun changePhoneError(message: String)
    fun confirmCodeSuccess()
    fun confirmCodeError(message: String)
    fun setCallItem(data: List<CallItem>)
}

/*
 * Receives every result from the model. Each request has a success method and an error method, and
 * getDataError serves both the ad load and the contact item load.
 */
package ir.ixviren.android.activity.edit_advertisement.mvp

import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.model.CallItem

interface EditAdvertisementView {
    fun setData(model: Advertising)
    fun getDataError()
    fun editAdvertisingSuccess(id: Int)
    fun editAdvertisingUnSuccess()
    fun setCallItem(data: List<CallItem>)
    fun confirmCodeSuccess()
    fun confirmCodeError(message: String)
    fun changePhoneSuccess()
    fun changePhoneError(message: String)
}

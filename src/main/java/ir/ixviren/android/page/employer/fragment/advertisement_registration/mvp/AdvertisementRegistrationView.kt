/*
 * Callbacks that report request outcomes: each request has a success method and a failure method,
 * and two of the failures carry a message text.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.mvp

import ir.ixviren.android.model.CallItem

interface AdvertisementRegistrationView {

    fun changePhoneSuccess()
    fun changePhoneError(message: String)
    fun sendAdvertisingSuccess(id: Int)
    fun sendAdvertisingUnSuccess()
    fun confirmCodeSuccess()
    fun confirmCodeError(message: String)
    fun setCallItem(data: MutableList<CallItem>)
    fun getCallItemError()
}

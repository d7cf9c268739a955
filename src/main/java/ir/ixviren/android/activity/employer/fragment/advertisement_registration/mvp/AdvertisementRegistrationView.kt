/*
 * Lists the callbacks the model invokes once a reply arrives, with a success and an error for each
 * request; the phone and code errors carry display text.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp

import ir.ixviren.android.model.CallItem

interface AdvertisementRegistrationView{

    fun sendAdvertisingSuccess(id: Int)

    fun sendAdvertisingUnSuccess()

    fun changePhoneSuccess()

    fun changePhoneError(message: String)

    fun confirmCodeSuccess()

    fun confirmCodeError(message: String)

    fun setCallItem(data: List<CallItem>)

    fun getCallItemError()

}

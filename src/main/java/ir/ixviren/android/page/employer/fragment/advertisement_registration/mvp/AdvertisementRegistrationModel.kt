/*
 * Sends the screen's requests to the server and reports each outcome to the view passed to the
 * constructor, which is the only state it holds. Each method gets a client from ApiClient and
 * enqueues one asynchronous Retrofit call. Its callback counts a result as success only when the
 * HTTP response is successful and the body's data status equals "success". Every other path,
 * including non-2xx responses and transport failures, ends in the matching error method of the
 * view. The calls are independent, so they need no fixed order and may run at the same time.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.SendAdvertising
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.CallItem

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the presenter interface itself, so callers reach it as a presenter while it reports
 * through the view it was built with.
 */
class AdvertisementRegistrationModel(val view: AdvertisementRegistrationView) : AdvertisementRegistrationPresenter {

    /**
     * The nullable title, cooperationID and Int? ids are forced non-null while the request is
     * built, so a null in any of them throws before anything is sent. Ages, salaries, location,
     * price and texts pass through unchecked.
     */
    override fun addAdvertisment(
        title: String?,
        subJobCategoryID: Int?,
        workExperienceID: Int?,
        cooperationID: Map<String, String>?,
        genderID: Int?,
        minAge: Int,
        maxAge: Int,
        maritalID: Int?,
        educationID: Int?,
        militaryServiceID: Int?,
        minSalary: Int,
        maxSalary: Int,
        facilityMap: Map<String, String>,
        description: String,
        mobile: String,
        cityID: Int,
        provinceID: Int,
        price: Int,
        list: List<CallItem>
    ) {
        // Call items are sent as indexed form fields: items[i][id] and items[i][value]
        val items = HashMap<String, String>()
        // Keys come from the list position, not the item id, so duplicate ids stay separate. For
        // ids 5 and 9 the map holds items[0][id]=5, items[0][value], items[1][id]=9 and
        // items[1][value]. An empty list adds no item fields.
        list.indices.forEach { index ->
            items["items[$index][id]"] = list[index].id.toString()
            items["items[$index][value]"] = list[index].value
        }

        val apiService = ApiClient.getClient()
        apiService
            .addAdvertising(
                title!!,
                subJobCategoryID!!,
                workExperienceID!!,
                cooperationID!!,
                genderID!!,
                minAge,
                maxAge,
                maritalID!!,
                educationID!!,
                militaryServiceID!!,
                minSalary,
                maxSalary,
                facilityMap,
                description,
                mobile,
                cityID,
                provinceID,
                price,
                items
            )
            .enqueue(object : Callback<ResponseData<SendAdvertising>?> {
                override fun onResponse(
                    call: Call<ResponseData<SendAdvertising>?>,
                    response: Response<ResponseData<SendAdvertising>?>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            // Local rows in the ad table are cleared only after the server reports
                            // success, so a refused or failed send leaves them in place. The
                            // returned id is then forced non-null, so a success without an id
                            // throws.
                            DbHelper().deleteTable("ad")
                            view.sendAdvertisingSuccess(response.body()?.data?.id!!)
                        } else {
                            view.sendAdvertisingUnSuccess()
                        }
                    } else {
                        // A non-2xx response ends the same way as a refused status, and the view
                        // gets no reason for either.
                        view.sendAdvertisingUnSuccess()
                    }
                }

                override fun onFailure(call: Call<ResponseData<SendAdvertising>?>, t: Throwable) {
                    view.sendAdvertisingUnSuccess()
                }
            })
    }

    /**
     * Asks the server to change the phone number. The view receives changePhoneSuccess or
     * changePhoneError with a text, never both.
     */
    override fun changePhone(phone: String) {
        val apiService = ApiClient.getClient()
        apiService
            .changePhone(phone)
            .enqueue(object : Callback<ResponseData<Main>?> {
                override fun onResponse(
                    call: Call<ResponseData<Main>?>,
                    response: Response<ResponseData<Main>?>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            view.changePhoneSuccess()
                        } else {
                            // A refusal shows the server message, and an HTTP error or a network
                            // failure the network error.
                            view.changePhoneError(response.body()?.data?.message ?: "در برقراری ارتباط با سرور مشکلی رخ داده است")
                        }
                    } else {
                        view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>?>, t: Throwable) {
                    view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                }
            })
    }

    /**
     * Sends the phone and the code together for checking, and reports through confirmCodeSuccess
     * or confirmCodeError.
     */
    override fun confirmCode(phone: String, code: String) {
        val apiService = ApiClient.getClient()
        apiService
            .confirmCode(phone, code)
            .enqueue(object : Callback<ResponseData<Main>?> {
                override fun onResponse(
                    call: Call<ResponseData<Main>?>,
                    response: Response<ResponseData<Main>?>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            view.confirmCodeSuccess()
                        } else {
                            // A rejected code reports the server message, which is forced
                            // non-null; HTTP errors and network failures report a network error.
                            view.confirmCodeError(response.body()?.data?.message!!)
                        }
                    } else {
                        view.confirmCodeError("خطا در اتصال به شبکه")
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>?>, t: Throwable) {
                    view.confirmCodeError("خطا در اتصال به شبکه")
                }
            })
    }

    /**
     * Loads the call items from the server. On success the nested data list goes to setCallItem as
     * a mutable list.
     */
    override fun getData() {
        val apiService = ApiClient.getClient()
        apiService
            .getCallItem()
            .enqueue(object : Callback<ResponseData<CallItem>?> {
                override fun onResponse(
                    call: Call<ResponseData<CallItem>?>,
                    response: Response<ResponseData<CallItem>?>
                ) {
                    if (response.isSuccessful) {
                        // Body and data are forced non-null. A non-success status, an HTTP
                        // error or a network failure reports a load error.
                        if (response.body()!!.data!!.status == "success") {
                            // The outer data carries the status and its own data field carries the
                            // items. That field is forced non-null, so a success without items
                            // throws.
                            view.setCallItem(response.body()!!.data?.data!!)
                        } else {
                            view.getCallItemError()
                        }
                    } else view.getCallItemError()
                }

                override fun onFailure(call: Call<ResponseData<CallItem>?>, t: Throwable) {
                    view.getCallItemError()
                }
            })
    }
}

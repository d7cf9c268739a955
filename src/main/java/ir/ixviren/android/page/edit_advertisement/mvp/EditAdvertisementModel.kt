/*
 * Implements the edit-advertisement presenter by calling the API through ApiClient.client and
 * passing each result to the EditAdvertisementView given in the constructor. Each method enqueues
 * one asynchronous Retrofit call. Its callback checks the HTTP result first and then the body's
 * data.status, and only the string "success" leads to a success callback on the view. The class
 * holds no state besides the view reference, so the view decides the order of calls. getData and
 * getCallItem both report their failures through getDataError.
 */
package ir.ixviren.android.page.edit_advertisement.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.SendAdvertising
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EditAdvertisementModel(val view: EditAdvertisementView) : EditAdvertisementPresenter {

    /**
     * Fetches the advertisement with the given id. On success only the first element of data.data
     * goes to setData, and every other outcome goes to getDataError.
     */
    override fun getData(id: Int) {
        ApiClient
                .client
                .getAdvertisingView(id)
                .enqueue(object : Callback<ResponseData<AdvertisingView>> {
                    override fun onResponse(
                            call: Call<ResponseData<AdvertisingView>>,
                            response: Response<ResponseData<AdvertisingView>>
                    ) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "success")
                                // The returned list must hold at least one element, because only
                                // index 0 is read.
                                view.setData(response.body()?.data?.data!![0])
                            else
                                view.getDataError()
                        } else
                            view.getDataError()
                    }

                    override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                        view.getDataError()
                    }
                })
    }

    /**
     * Sends the edited advertisement. All nullable ids, ages and salaries are unwrapped with !!,
     * so a null in any of them throws before any request is made. The cooperation and facility
     * lists are turned into request maps by MyApp helpers.
     */
    override fun sendRequest(
            id: Int?,
            title: String?,
            subJobCategoryID: Int?,
            workExperienceID: Int?,
            cooperationID: ArrayList<Cooperation>,
            genderID: Int?,
            minAge: Int?,
            maxAge: Int?,
            maritalID: Int?,
            educationID: Int?,
            militaryID: Int?,
            minSalary: Int?,
            maxSalary: Int?,
            facilityID: ArrayList<Facility>,
            description: String,
            mobile: String,
            cityID: Int,
            provinceID: Int,
            price: Int,
            list: List<CallItem>
    ) {
        // Flattens the call items into form-style keys indexed by their position in the list. For
        // example, an item at index 0 with itemId null, id 5 and value "x" yields items[0][id]="5"
        // and items[0][value]="x". With itemId 9, the id entry would be "9" instead. Every item's
        // value must be non-null.
        val nCallItem = HashMap<String, String>()
        for (i in list.indices) {
            if (list[i].itemId == null)
                nCallItem["items[$i][id]"] = list[i].id.toString()
            else
                nCallItem["items[$i][id]"] = list[i].itemId.toString()
            nCallItem["items[$i][value]"] = list[i].value!!
        }

        // The flattened map travels with the other fields. The outcome reaches the view only
        // through editAdvertisingSuccess or editAdvertisingUnSuccess.
        ApiClient
                .client
                .editAdvertising(
                        id!!,
                        title!!,
                        subJobCategoryID!!,
                        workExperienceID!!,
                        MyApp.createCooperationMap(cooperationID),
                        genderID!!,
                        minAge!!,
                        maxAge!!,
                        maritalID!!,
                        educationID!!,
                        militaryID!!,
                        minSalary!!,
                        maxSalary!!,
                        MyApp.createFacilityMap(facilityID),
                        description,
                        mobile,
                        cityID,
                        provinceID,
                        price,
                        nCallItem
                )
                .enqueue(object : Callback<ResponseData<SendAdvertising>> {
                    override fun onResponse(call: Call<ResponseData<SendAdvertising>>, response: Response<ResponseData<SendAdvertising>>) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "success")
                                // On success the view receives the id returned in the response's
                                // data.
                                view.editAdvertisingSuccess(response.body()?.data?.id!!)
                            else
                                view.editAdvertisingUnSuccess()
                        } else
                            view.editAdvertisingUnSuccess()
                    }

                    override fun onFailure(call: Call<ResponseData<SendAdvertising>>, t: Throwable) {
                        view.editAdvertisingUnSuccess()
                    }
                })
    }

    /**
     * A network failure, HTTP error or non-success status goes to changePhoneError with the
     * server's message or the network error text.
     */
    override fun changePhone(phone: String) {
        ApiClient
                .client
                .changePhone(phone)
                .enqueue(object : Callback<ResponseData<Main>> {
                    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                        view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }

                    override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "success") {
                                view.changePhoneSuccess()
                            } else {
                                view.changePhoneError(response.body()?.data?.message ?: "در برقراری ارتباط با سرور مشکلی رخ داده است")
                            }
                        } else {
                            view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                        }
                    }
                })
    }

    /**
     * Checks the code for the given phone. A success status calls confirmCodeSuccess, and any
     * other status passes the server's message to confirmCodeError.
     */
    override fun confirmCode(phone: String, code: String) {
        ApiClient
                .client
                .confirmCode(phone, code)
                .enqueue(object : Callback<ResponseData<Main>> {
                    override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "success") {
                                view.confirmCodeSuccess()
                            } else {
                                view.confirmCodeError(response.body()?.data?.message!!)
                            }
                        } else {
                            // An HTTP error here, like a network failure below, calls confirmCode
                            // again with the same phone and code. The failure is not reported to
                            // the view, so the view waits until an HTTP-successful response
                            // arrives.
                            confirmCode(phone, code)
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                        confirmCode(phone, code)
                    }
                })
    }

    /**
     * Loads the call items for the form. A success status passes data.data to setCallItem.
     */
    override fun getCallItem() {
        ApiClient
                .client
                .callItem
                .enqueue(object : Callback<ResponseData<CallItem>> {
                    override fun onResponse(call: Call<ResponseData<CallItem>>, response: Response<ResponseData<CallItem>>) {
                        if (response.isSuccessful) {
                            // A non-success status, an HTTP error or a network failure goes to
                            // getDataError.
                            if (response.body()!!.data!!.status == "success") {
                                view.setCallItem(response.body()!!.data!!.data!!)
                            } else
                                view.getDataError()
                        } else view.getDataError()
                    }

                    override fun onFailure(call: Call<ResponseData<CallItem>>, t: Throwable) {
                        view.getDataError()
                    }
                })
    }
}

/*
 * Implements the edit-advertisement presenter by sending each request through ApiClient
 * asynchronously and reporting the result to the held view. Every method follows the same path. It
 * enqueues the Retrofit call and treats the result as success only when the HTTP status is 2xx and
 * the body's data status equals "success". Every other outcome goes to the matching error method
 * on the view, including network failures. The view is the only state kept between calls.
 */
package ir.ixviren.android.activity.edit_advertisement.mvp

import android.util.Log
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.SendAdvertising
import ir.ixviren.android.helper.App
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Each method fires one request and returns at once, and its results arrive later through the
 * Callback.
 */
class EditAdvertisementModel(val view: EditAdvertisementView) : EditAdvertisementPresenter {
    override fun getData(id: Int) {
        ApiClient
                .getClient()
                .getAdvertisingView(id)
                .enqueue(object : Callback<ResponseData<AdvertisingView>> {
                    override fun onResponse(call: Call<ResponseData<AdvertisingView>>, response: Response<ResponseData<AdvertisingView>>) {
                        if (response.isSuccessful) {
                            // Safe calls turn a missing body or data into a failed comparison, so
                            // that case reaches getDataError instead of throwing.
                            if (response.body()?.data?.status == "success") {
                                // Only the first element of the returned list is shown. A null
                                // list throws at !! and an empty one throws on [0], inside the
                                // callback instead of reaching getDataError.
                                view.setData(response.body()?.data?.data!![0])
                            } else {
                                view.getDataError()
                            }
                        } else {
                            view.getDataError()
                        }
                    }

                    // Any transport failure reports the same error as a refused response.
                    override fun onFailure(call: Call<ResponseData<AdvertisingView>>, t: Throwable) {
                        view.getDataError()
                    }
                })
    }

    override fun sendRequest(
            id: Int?,
            title: String?,
            subJobCategoryID: Int?,
            workExperienceID: Int?,
            cooperationID: java.util.ArrayList<Cooperation>,
            genderID: Int?,
            minAge: Int?,
            maxAge: Int?,
            maritalID: Int?,
            educationID: Int?,
            militaryID: Int?,
            minSalary: Int?,
            maxSalary: Int?,
            facilityID: java.util.ArrayList<Facility>,
            description: String,
            mobile: String,
            cityID: Int,
            provinceID: Int,
            price: Int,
            listContact: List<CallItem>,
            listHour: List<HourWorkItem>,
            workPlace: String
    ) {
        // Contacts become indexed form keys. For example, two items yield items[0][id],
        // items[0][value], items[1][id] and items[1][value], and an empty list leaves the map
        // empty. Each index is distinct, so no entry overwrites another.
        val param = HashMap<String, String>()
        for (i in 0 until listContact.size) {
            param["items[$i][id]"] = listContact[i].itemId.toString()
            param["items[$i][value]"] = listContact[i].value
        }

        // Work hours use the same indexed scheme under users_work_hours, with one start_hour and
        // end_hour pair per item.
        val hourParams = HashMap<String, String>()
        for (i in 0 until listHour.size) {
            Log.i("sendRequest", "start: ${listHour[i].startHour}")
            Log.i("sendRequest", "end: ${listHour[i].endHour}")
            hourParams["users_work_hours[$i][start_hour]"] = listHour[i].startHour
            hourParams["users_work_hours[$i][end_hour]"] = listHour[i].endHour
        }

        // The !! on the nullable fields run while the arguments are built. Any null among them
        // throws NullPointerException in the caller, and no request is sent.
        ApiClient
                .getClient()
                .editAdvertising(
                        id!!,
                        title!!,
                        subJobCategoryID!!,
                        workExperienceID!!,
                        App.createCooperationMap(cooperationID),
                        genderID!!,
                        minAge!!,
                        maxAge!!,
                        maritalID!!,
                        educationID!!,
                        militaryID!!,
                        minSalary!!,
                        maxSalary!!,
                        App.createFacilityMap(facilityID),
                        description,
                        mobile,
                        cityID,
                        provinceID,
                        price,
                        param,
                        hourParams,
                        workPlace
                )
                .enqueue(
                        object : Callback<ResponseData<SendAdvertising>> {
                            override fun onResponse(call: Call<ResponseData<SendAdvertising>>, response: Response<ResponseData<SendAdvertising>>) {
                                if (response.isSuccessful) {
                                    // As in getData, a missing body or data counts as failure.
                                    if (response.body()?.data?.status == "success") {
                                        // The id comes from the response, and a success status
                                        // without an id throws here.
                                        view.editAdvertisingSuccess(response.body()?.data?.id!!)
                                    }else{
                                        view.editAdvertisingUnSuccess()
                                    }
                                }else{
                                    view.editAdvertisingUnSuccess()
                                }
                            }

                            override fun onFailure(call: Call<ResponseData<SendAdvertising>>, t: Throwable) {
                                view.editAdvertisingUnSuccess()
                            }
                        }
                )
    }

    // A refusal shows the server message, and an HTTP error or a network failure the network error
    override fun changePhone(phone: String) {
        ApiClient
                .getClient()
                .changePhone(phone)
                .enqueue(object : Callback<ResponseData<Main>> {
                    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                        view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }

                    override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "success") {
                                view.changePhoneSuccess()
                            }else{
                                // With no body or no message, the fixed connection-error text is
                                // used, the same text the HTTP-error and failure branches show.
                                view.changePhoneError(response.body()?.data?.message ?: "در برقراری ارتباط با سرور مشکلی رخ داده است")
                            }
                        }else{
                            view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                        }
                    }

                })
    }

    /**
     * Uses the same decision path as changePhone, but reports through confirmCodeSuccess and
     * confirmCodeError.
     */
    override fun confirmCode(phone: String, code: String) {
        ApiClient
                .getClient()
                .confirmCode(phone, code)
                .enqueue(object : Callback<ResponseData<Main>> {
                    override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                        if (response.isSuccessful) {
                            if (response.body()?.data?.status == "success") {
                                view.confirmCodeSuccess()
                            }else{
                                // A "success"-less body shows the server message, or the network error
                                // without one. HTTP errors and network failures report the network
                                // error instead.
                                view.confirmCodeError(response.body()?.data?.message ?: "در برقراری ارتباط با سرور مشکلی رخ داده است")
                            }
                        }else{
                            view.confirmCodeError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                        }
                    }

                    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                        view.confirmCodeError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }
                })
    }

    /**
     * Loads the contact item types and, unlike getData, passes the whole returned list to the
     * view.
     */
    override fun getCallItem() {
        ApiClient
                .getClient()
                .getCallItem()
                .enqueue(object : Callback<ResponseData<CallItem>>{
                    override fun onResponse(call: Call<ResponseData<CallItem>>, response: Response<ResponseData<CallItem>>) {
                        if (response.isSuccessful){
                            // Here the body and data are forced with !!, so a 2xx reply without a
                            // body throws instead of reaching getDataError.
                            if (response.body()!!.data!!.status == "success"){
                                view.setCallItem(response.body()!!.data!!.data!!)
                            }else{
                                // A non-success status, an HTTP error or a network failure
                                // reports a load error, whose retry loads the ad again.
                                view.getDataError()
                            }
                        } else view.getDataError()
                    }

                    // Shares getDataError with getData, so the view gets the same call whichever
                    // load failed.
                    override fun onFailure(call: Call<ResponseData<CallItem>>, t: Throwable) {
                        view.getDataError()
                    }

                })
    }
}

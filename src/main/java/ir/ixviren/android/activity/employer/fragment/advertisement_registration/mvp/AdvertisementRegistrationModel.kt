/*
 * Sends the advertisement form, phone change, code confirmation and contact-item lookup to the
 * server as asynchronous Retrofit calls, and reports each outcome through the view given to the
 * constructor. Each method gets a client from ApiClient, builds one call and enqueues it. A 2xx
 * reply whose data status equals "success" goes to the view's success callback, and any other
 * outcome goes to its error callback. The view is the only state the methods share, and the code
 * imposes no order on the calls.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.SendAdvertising
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.HourWorkItem
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The view is the only state held, and every result reaches the caller through it rather than
 * through a return value.
 */
class AdvertisementRegistrationModel(val view: AdvertisementRegistrationView) :
    AdvertisementRegistrationPresenter {


    /**
     * title and the nullable IDs, including cooperationID, are unwrapped with !! when the call is
     * built, so each must be non-null; a null one throws before any request is sent.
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
        listContact: MutableList<CallItem>,
        listHour: MutableList<HourWorkItem>,
        workPlace: String
    ) {
        // Contact items become flattened form keys indexed by list position. For example, two
        // items with itemId 3 and 5 give items[0][id]="3", items[0][value], items[1][id]="5" and
        // items[1][value]. An empty list sends an empty map.
        val callItem = HashMap<String, String>()

        for (itemCall in listContact.indices) {
            callItem["items[" + itemCall + "][id]"] = listContact[itemCall].itemId.toString()
            callItem["items[" + itemCall + "][value]"] = listContact[itemCall].value
        }

        val hourWorkMap = HashMap<String, String>()

        // Work hours are flattened the same way: the first entry yields
        // users_work_hours[0][start_hour] and users_work_hours[0][end_hour], holding its startHour
        // and endHour strings.
        for (hourItem in listHour.indices) {
            hourWorkMap["users_work_hours[" + hourItem + "][start_hour]"] =
                listHour[hourItem].startHour
            hourWorkMap["users_work_hours[" + hourItem + "][end_hour]"] =
                listHour[hourItem].endHour
        }

        val apiService = ApiClient.getClient()

        // cooperationID and facilityMap are already keyed maps, and they are passed as given next
        // to the two maps built above.
        val call = apiService.addAdvertising(
            title!!, subJobCategoryID!!, workExperienceID!!, cooperationID!!, genderID!!, minAge,
            maxAge, maritalID!!, educationID!!, militaryServiceID!!, minSalary, maxSalary,
            facilityMap, description, mobile, cityID, provinceID, price, callItem,
            hourWorkMap, workPlace
        )

        call.enqueue(object : Callback<ResponseData<SendAdvertising>> {
            override fun onResponse(
                call: Call<ResponseData<SendAdvertising>>,
                response: Response<ResponseData<SendAdvertising>>
            ) {
                if (response.isSuccessful) {
                    // A missing body or data makes this chain null, which is not "success", so
                    // such a reply takes the unsuccessful branch.
                    if (response.body()?.data?.status == "success") {
                        // The local "ad" table is cleared only on a confirmed success, so a
                        // rejected or failed send leaves it untouched.
                        DbHelper().deleteTable("ad")
                        // The returned id is unwrapped with !!, so a success reply is expected to
                        // carry it.
                        view.sendAdvertisingSuccess(response.body()?.data?.id!!)
                    } else {
                        view.sendAdvertisingUnSuccess()
                    }
                } else {
                    view.sendAdvertisingUnSuccess()
                }
            }

            // A network failure gives the same argument-less callback as a rejection, so the view
            // cannot tell the two apart.
            override fun onFailure(call: Call<ResponseData<SendAdvertising>>, t: Throwable) {
                view.sendAdvertisingUnSuccess()
            }
        })
    }


    override fun changePhone(phone: String) {

        val apiService = ApiClient.getClient()


        val call = apiService.changePhone(phone)

        // A refusal shows the server message, and an HTTP error or a network failure the network error.
        call.enqueue(object : Callback<ResponseData<Main>> {
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
            }

            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        view.changePhoneSuccess()
                    } else {
                        // If the refusal carries no message, the elvis operator falls back to the
                        // same fixed text used for transport errors.
                        view.changePhoneError(response.body()?.data?.message ?: "در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }
                } else {
                    view.changePhoneError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                }
            }

        })
    }

    override fun confirmCode(phone: String, code: String) {

        val apiService = ApiClient.getClient()


        // Phone and code are both sent as passed, because nothing from an earlier changePhone call
        // is kept here.
        val call = apiService.confirmCode(phone, code)

        call.enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        view.confirmCodeSuccess()
                    } else {
                        // A server rejection passes its message to the view; a missing message,
                        // an HTTP error or a network failure passes the usual network-error text.
                        view.confirmCodeError(response.body()?.data?.message ?: "در برقراری ارتباط با سرور مشکلی رخ داده است")
                    }
                } else {
                    view.confirmCodeError("در برقراری ارتباط با سرور مشکلی رخ داده است")
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                view.confirmCodeError("در برقراری ارتباط با سرور مشکلی رخ داده است")
            }
        })

    }

    override fun getData() {
        val apiService = ApiClient.getClient()


        val json = apiService.getCallItem()
        json.enqueue(object : Callback<ResponseData<CallItem>> {
            // A network failure, an HTTP error or a non-success status reports a load error.
            override fun onFailure(call: Call<ResponseData<CallItem>>, t: Throwable) {
                view.getCallItemError()
            }

            override fun onResponse(
                call: Call<ResponseData<CallItem>>,
                response: Response<ResponseData<CallItem>>
            ) {
                if (response.isSuccessful) {
                    // Here body, data and the inner list are taken with !! rather than safe calls,
                    // so only a success reply with none of them null reaches setCallItem.
                    if (response.body()!!.data!!.status == "success") {
                        view.setCallItem(response.body()!!.data!!.data!!)
                    } else {
                        view.getCallItemError()
                    }
                } else view.getCallItemError()

            }

        })
    }
}

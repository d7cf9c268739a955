/*
 * Loads one advertisement by id through the shared Retrofit client and reports the result to the
 * view. The request is queued asynchronously, so the result arrives later through
 * setAdvertisingView with the first returned item or through getAdvertisingError. An HTTP error
 * status, a network failure, a status other than "success" and an empty item list all lead to the
 * same getAdvertisingError call.
 */
package ir.ixviren.android.page.advertisement_view.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.AdvertisingView
import ir.ixviren.android.page.employer.my_advertisement_view.mvp.MyAdvertisingViewPresenter
import ir.ixviren.android.page.employer.my_advertisement_view.mvp.MyAdvertisingViewView
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertisingViewModel(val view: MyAdvertisingViewView) : MyAdvertisingViewPresenter {
    override fun getAdvertisingView(id: Int) {
        ApiClient.getClient().getAdvertisingView(id)
            .enqueue(object : Callback<ResponseData<AdvertisingView>> {
                override fun onResponse(
                    call: Call<ResponseData<AdvertisingView>>,
                    response: Response<ResponseData<AdvertisingView>>
                ) {
                    if (response.isSuccessful) {
                        // The payload nests the list inside data.data, and only its first element
                        // is used; an empty or missing list gives null here.
                        val item = response.body()?.data?.data?.firstOrNull()
                        // A successful HTTP code is not enough: the body status must also equal
                        // "success" and an item must exist, otherwise the view gets the error
                        // callback.
                        if (response.body()?.data?.status == "success" && item != null) {
                            view.setAdvertisingView(item)
                        } else {
                            view.getAdvertisingError()
                        }
                    } else {
                        view.getAdvertisingError()
                    }
                }

                override fun onFailure(
                    call: Call<ResponseData<AdvertisingView>>,
                    error: Throwable
                ) {
                    view.getAdvertisingError()
                }
            })
    }

    override fun removeAd(id: Int) {
    }

}

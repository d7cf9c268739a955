/*
 * Loads paged advertisement lists, slider items and filtered searches from the API and hands the
 * results to an AdvertisingView. It also registers device details. Each request is enqueued
 * asynchronously, and its Callback chooses a view method from the HTTP result and the status
 * string in the body. getAdvertising and filterAdvertising share pageCallback, which sends page 0
 * to a per-request method and later pages to insertNewPage. filterAd sends the same search but
 * gives the whole result object to setAd. Apart from the view reference, no state is kept between
 * calls.
 */
package ir.ixviren.android.activity.advertising.mvp

import android.os.Build
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.SliderData
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertisingModel(val view: AdvertisingView) : AdvertisingPresenter {

    //region api
    override fun getAdvertising(page: Int) {
        // For example, page 0 ends in setAdvertising(list, hasNextPage), and page 2 ends in
        // insertNewPage.
        ApiClient.getClient().getAdvertising(page).enqueue(pageCallback(page, view::setAdvertising))
    }

    /**
     * Page 0 goes to firstPage and later pages to insertNewPage; both need data and hasNextPage on
     * success. "failed" means there are no ads, not an error. An HTTP error or a transport failure
     * is reported to the view.
     */
    private fun pageCallback(page: Int, firstPage: (ArrayList<Advertising>, Boolean) -> Unit) =
        object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                if (response.isSuccessful) {
                    when (response.body()?.data?.status) {
                        "success" -> if (page == 0)
                            // A success response must carry both the data list and hasNextPage,
                            // because the !! calls throw NullPointerException inside the callback
                            // otherwise.
                            firstPage(
                                response.body()?.data?.data!!,
                                response.body()!!.data!!.hasNextPage!!
                            )
                        else
                            view.insertNewPage(
                                response.body()?.data?.data!!,
                                response.body()!!.data!!.hasNextPage!!
                            )

                        "failed" -> view.adEmpty()
                        else -> view.getAdvertisingError()
                    }
                } else
                    view.getAdvertisingError()
            }

            override fun onFailure(
                call: Call<ResponseData<AdvertisingIndex>>,
                t: Throwable
            ) {
                // This runs even when the call was cancelled, unlike the callback in filterAd.
                view.getAdvertisingError()
            }
        }

    /**
     * On success the slider list goes to setSlider. A success response needs non-null data.
     */
    override fun getSlider() {
        ApiClient.getClient().getSlider()
            .enqueue(object : Callback<ResponseData<SliderData>> {
                override fun onResponse(
                    call: Call<ResponseData<SliderData>>,
                    response: Response<ResponseData<SliderData>>
                ) {
                    if (response.isSuccessful) {
                        // Any non-success status, HTTP error or transport failure reports the
                        // error to the view, as a failed ad request does.
                        when (response.body()?.data?.status) {
                            "success" -> view.setSlider(
                                response.body()?.data?.data!!
                            )
                            else -> view.getAdvertisingError()
                        }
                    } else
                        view.getAdvertisingError()
                }

                override fun onFailure(
                    call: Call<ResponseData<SliderData>>,
                    t: Throwable
                ) {
                    view.getAdvertisingError()
                }
            })
    }

    /**
     * Combines the given provinces, districts and query with the saved filter. The first page goes
     * to setFilter and later pages go to insertNewPage through pageCallback.
     */
    override fun filterAdvertising(
        list: List<Province>,
        listDistrict: List<District>,
        query: String,
        page: Int,
        hasVip: Boolean
    ) {
        // The saved filter is read when the call starts.
        val filter = DbHelper().filter
        // The province and district lists and the filter's subCategoryId and cooperation are
        // turned into maps by the App helpers. The other filter fields are sent unchanged. hasVip
        // true sends 0 and false sends 1.
        ApiClient.getClient().newSearch(
            query,
            page,
            App.createProvinceMap(list),
            App.createDistrict(listDistrict),
            App.createCategoryStringMap(filter.subCategoryId),
            App.createCooperationStringMap(filter.cooperation),
            filter.gender,
            filter.age,
            filter.marital,
            filter.education,
            filter.military,
            filter.isSpecial,
            filter.cityId,
            filter.provinceId,
            filter.minSalary,
            filter.maxSalary,
            if (hasVip)
                0
            else
                1
        ).enqueue(pageCallback(page, view::setFilter))
    }

    /**
     * Sends the same search request as filterAdvertising. Whatever the page, a success result is
     * passed whole to setAd, so the view decides how to use the page and its hasNextPage.
     */
    override fun filterAd(
        list: List<Province>,
        listDistrict: List<District>,
        query: String,
        page: Int,
        hasVip: Boolean
    ) {
        // The filter is read from DbHelper each time, so changes saved between calls apply to the
        // next search.
        val filter = DbHelper().filter
        ApiClient.getClient().newSearch(
            query,
            page,
            App.createProvinceMap(list),
            App.createDistrict(listDistrict),
            App.createCategoryStringMap(filter.subCategoryId),
            App.createCooperationStringMap(filter.cooperation),
            filter.gender,
            filter.age,
            filter.marital,
            filter.education,
            filter.military,
            filter.isSpecial,
            filter.cityId,
            filter.provinceId,
            filter.minSalary,
            filter.maxSalary,
            if (hasVip)
                0
            else
                1
        ).enqueue(object : Callback<ResponseData<AdvertisingIndex>> {
            override fun onResponse(
                call: Call<ResponseData<AdvertisingIndex>>,
                response: Response<ResponseData<AdvertisingIndex>>
            ) {
                if (response.isSuccessful) {
                    // When the status reads "success", data was non-null, because the status was
                    // read through it.
                    when (response.body()?.data?.status) {
                        "success" -> view.setAd(
                            response.body()?.data
                        )

                        "failed" -> view.adEmpty()

                        else -> view.getAdvertisingError()
                    }
                } else
                    view.getAdvertisingError()
            }

            override fun onFailure(
                call: Call<ResponseData<AdvertisingIndex>>,
                t: Throwable
            ) {
                // A cancelled call also ends in onFailure. Checking isCanceled keeps a
                // cancellation from showing an error.
                if (!call.isCanceled)
                    view.getAdvertisingError()
            }
        })
    }

    /**
     * Sends the device name, the Android release and the given id. Both the response and any
     * failure are ignored, so the view is never told the outcome.
     */
    override fun updateAndroidId(androidId: String) {
        ApiClient.getClient().setUser(App.deviceName, Build.VERSION.RELEASE, androidId)
            .enqueue(object : Callback<ResponseData<Main>> {

                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                }

                override fun onFailure(
                    call: Call<ResponseData<Main>>,
                    t: Throwable
                ) {
                }
            })
    }
    //endregion

}

/*
 * The requests the advertising screen can make: paged ad lists, the slider, two filtered searches
 * over provinces, districts, a query and a VIP flag, and a device id update.
 */
package ir.ixviren.android.activity.advertising.mvp

import ir.ixviren.android.model.District
import ir.ixviren.android.model.Province

interface AdvertisingPresenter {
    fun getAdvertising(page: Int)
    fun getSlider()
    fun filterAdvertising(
        list: List<Province>,
        listDistrict: List<District>,
        query: String,
        page: Int,
        hasVip: Boolean
    )

    fun filterAd(
        list: List<Province>,
        listDistrict: List<District>,
        query: String,
        page: Int,
        hasVip: Boolean
    )

    fun updateAndroidId(androidId: String)
}

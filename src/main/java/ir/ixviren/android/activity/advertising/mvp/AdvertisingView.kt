/*
 * Callbacks that receive advertising results: ad lists with a has-next-page flag for a first or
 * later page, slider items, a whole search result, an empty result, or an error.
 */
package ir.ixviren.android.activity.advertising.mvp

import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider
import java.util.ArrayList

interface AdvertisingView {
    fun setAdvertising(list: ArrayList<Advertising>, hasNextPage: Boolean)
    fun setSlider(sliders: ArrayList<Slider>)
    fun insertNewPage(list: ArrayList<Advertising>, hasNextPage: Boolean)
    fun getAdvertisingError()
    fun setFilter(list: ArrayList<Advertising>, hasNextPage: Boolean)
    fun setAd(data: AdvertisingIndex?)
    fun adEmpty()
}

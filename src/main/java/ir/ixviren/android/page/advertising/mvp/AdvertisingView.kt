/*
 * Callbacks that AdvertisingModel invokes with results: setters for first pages, insertNewPage for
 * later pages, adEmpty for a "failed" status, and getAdvertisingError for other failures.
 */
package ir.ixviren.android.page.advertising.mvp

import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.AdvertisingIndex
import ir.ixviren.android.api_model.Slider

interface AdvertisingView {
    fun setSlider(sliders: ArrayList<Slider>)
    
    fun setAdvertising(list: ArrayList<Advertising>, hasNextPage: Boolean)

    fun setAd(data: AdvertisingIndex)
    
    fun insertNewPage(list: ArrayList<Advertising>, hasNextPage: Boolean)
    
    fun adEmpty()
    
    fun getAdvertisingError()
    
    fun setFilter(list: ArrayList<Advertising>, hasNextPage: Boolean)
}

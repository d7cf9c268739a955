/*
 * Declares the requests the advertising screen can start; each one returns nothing and reports
 * back through AdvertisingView.
 */
package ir.ixviren.android.page.advertising.mvp

import android.content.Intent
import ir.ixviren.android.model.Province

interface AdvertisingPresenter {
    fun getAdvertising(page: Int)
    
    fun getSlider()
    
    fun filterAdvertising(data: Intent, page: Int)
    
    fun filterAd(list: List<Province>, query: String, page: Int)
}

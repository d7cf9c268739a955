/*
 * Open envelope whose data is a SiteAd, alongside message, status and an integer v key, all null
 * when absent.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

open class Main {

    @SerializedName("data") var data : SiteAd? = null
        private set
    @SerializedName("message") var message : String? = null
        private set
    @SerializedName("status") var status : String? = null
        private set
    @SerializedName("v")
    var v: Int? = null
        private set

}

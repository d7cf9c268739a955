/*
 * Wraps a server response carrying a status, a message, one SiteAd under data and a hasNextPage
 * flag, all filled by Gson and read-only to other code.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class SiteAdvertisingIndex {

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("data")
    var data: SiteAd? = null
        private set

    @SerializedName("has_next_page")
    var hasNextPage: Boolean? = null
        private set

}

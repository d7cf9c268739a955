/*
 * Envelope pairing a list of Advertising records with the has_next_page, status and message keys;
 * any absent key leaves null.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class AdvertisingIndex {
    @SerializedName("data") val data : ArrayList<Advertising>? = null
    @SerializedName("has_next_page") var hasNextPage : Boolean? = null
        private set
    @SerializedName("message") var message : String? = null
        private set
    @SerializedName("status") var status : String? = null
        private set
}

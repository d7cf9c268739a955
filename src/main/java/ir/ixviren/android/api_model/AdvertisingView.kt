/*
 * Envelope like AdvertisingIndex but without a next-page flag; data is a read-only List of
 * Advertising records.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class AdvertisingView {
    @SerializedName("data") var data : List<Advertising>? = null
        private set
    @SerializedName("message") var message : String? = null
        private set
    @SerializedName("status") var status : String? = null
        private set
}

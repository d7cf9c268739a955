/*
 * Payment reply whose fields are internal, so only code in this module can read or change them.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Payment {
    @SerializedName("message")
    internal var message: String? = null

    @SerializedName("payment_url")
    internal var payment_url: String? = null

    @SerializedName("status")
    internal var status: String? = null
}

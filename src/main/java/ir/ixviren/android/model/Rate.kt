/*
 * Reply holding only status and message strings, null when the JSON omits them.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Rate {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("message")
    val message: String? = null

}

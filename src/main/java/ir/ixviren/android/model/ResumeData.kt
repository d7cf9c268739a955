/*
 * Wraps one Resume under the key data with status and message, and Gson leaves data null when the
 * key is missing.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName
import ir.ixviren.android.api_model.Resume

class ResumeData {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("data")
    val data: Resume? = null

    @SerializedName("message")
    val message: String? = null

}

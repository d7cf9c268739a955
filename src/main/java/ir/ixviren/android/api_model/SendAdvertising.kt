/*
 * Reply carrying an id, status and message, each null when its key is missing and read-only to app
 * code.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class SendAdvertising {
    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set
}

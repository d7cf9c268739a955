/*
 * One message entry with its text, id, sender and receiver ids and two time strings from create_at
 * and time_friendly, all nullable and read-only to app code.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class MessageList {
    @SerializedName("create_at")
    var createAt: String? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("receiver_id")
    var receiverID: Int? = null
        private set

    @SerializedName("sender_id")
    var senderID: Int? = null
        private set

    @SerializedName("time_friendly")
    var timeFriendly: String? = null
        private set
}

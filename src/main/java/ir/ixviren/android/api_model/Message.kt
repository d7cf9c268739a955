/*
 * Chat response: data lists MessageList entries in a MutableList, and is_blocked arrives as a
 * nullable Int.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

class Message {
    @SerializedName("data")
    var data: MutableList<MessageList>? = null
        private set

    @SerializedName("is_blocked")
    var isBlocked: Int? = null
        private set

    @SerializedName("status")
    var status: String? = null
        private set
}

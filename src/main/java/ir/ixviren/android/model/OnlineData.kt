/*
 * Short status reply: Gson fills status plus the unread-message and related-ads counts, null when
 * absent.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class OnlineData {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("unread_message")
    val unreadMessage: Int? = null

    @SerializedName("relative_ads")
    val relativeAds: Int? = null

}

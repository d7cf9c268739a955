/*
 * One class serves as both the list response and each transaction inside it. The outer object
 * fills status, message, data and has_next_page, and every nested item fills id through
 * factor_link. Unused fields stay null, and private setters leave filling to Gson.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Transaction {
    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("data")
    var list: ArrayList<Transaction>? = null
        private set

    @SerializedName("has_next_page")
    var hasNextPage: Boolean? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("ads_id")
    var adsId: Int? = null
        private set

    @SerializedName("price")
    var price: Int? = null
        private set

    /**
     * The payment flag is an Int, not a Boolean.
     */
    @SerializedName("has_paid")
    var hasPaid: Int? = null
        private set

    @SerializedName("created_at")
    var createAt: String? = null
        private set

    @SerializedName("tracking_code")
    var trackingCode: String? = null
        private set

    @SerializedName("type")
    var type: String? = null
        private set

    @SerializedName("factor_link")
    var factorLink: String? = null
        private set

}

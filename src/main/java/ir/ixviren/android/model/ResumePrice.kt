package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * resumesale/get-price fills data with the price steps; payment/pay-resume fills url with the
 * gateway address.
 */
class ResumePrice {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("data")
    var data: List<Data>? = null

    class Data {
        @SerializedName("no")
        var no: Int? = null

        @SerializedName("price")
        var price: Int? = null

        /**
         * Discount in percent.
         */
        @SerializedName("off")
        var off: Int? = null
    }
}

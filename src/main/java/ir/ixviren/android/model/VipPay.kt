package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * The same class serves as the payment/vip-price envelope (status, data) and as the offer itself.
 */
class VipPay {
    @SerializedName("status")
    var status: String? = null

    @SerializedName("data")
    var data: VipPay? = null

    /**
     * 1 when the VIP offer is on.
     */
    @SerializedName("isActive")
    var isActive: Int = 0

    @SerializedName("title")
    var title: String? = null

    @SerializedName("txt")
    var txt: String? = null

    @SerializedName("price")
    var price: Int = 0
}

/*
 * Gson model of a wallet reply: status, message and credit. Each is null when absent and read-only
 * outside the class.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Wallet {
    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    @SerializedName("credit")
    var credit: Int? = null
        private set

}

/*
 * A Gson model with jwt and token strings; each is null when it is absent.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class SwitchUser {
    @SerializedName("jwt")
    var jwt: String? = null

    @SerializedName("token")
    var token: String? = null
}

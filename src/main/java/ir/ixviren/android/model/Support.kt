/*
 * A Gson model holding one value string, which is null when the JSON omits it.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Support {
    @SerializedName("value")
    var value: String? = null
}

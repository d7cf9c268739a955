/*
 * A Gson title and value pair; each is null when the JSON omits it.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Policy {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: String? = null
}

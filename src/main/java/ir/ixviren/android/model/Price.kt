/*
 * A Gson model with an id, a title and a numeric value; each is null when the JSON omits it.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class Price {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("value")
    var value: Int? = null
}

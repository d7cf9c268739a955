/*
 * A Gson model with an id, a title and a text; each is null when the JSON omits it.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class StatusAD {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("text")
    var text: String? = null
}

package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * selected has no SerializedName; it only marks the item in lists on the device.
 */
class Cooperation(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("name")
    var name: String? = null
) {
    @SerializedName("title")
    var title: String? = null

    var selected: Boolean = false
}

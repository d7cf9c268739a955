package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * A province (parentID 0) or a city (parentID = its province id). parentTitle and selected are
 * kept only on the device.
 */
class Province(
    @SerializedName("id")
    var id: Int? = null,
    @SerializedName("parent_id")
    var parentID: Int? = null,
    @SerializedName("name")
    var name: String? = null
) {
    @SerializedName("title")
    var title: String? = null

    @SerializedName("city")
    var city: Province? = null

    @SerializedName("districts")
    var districts: ArrayList<District>? = null

    var parentTitle: String? = null

    var selected: Boolean = false
}

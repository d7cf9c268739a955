package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * One work city of a resume: id and name are the province, city the chosen city in it.
 */
class ProvinceResume {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("city")
    var city: Province? = null

    @SerializedName("districts")
    var districts: ArrayList<District>? = null
}

/*
 * Describes one district of a province with its latitude, longitude and radius, mapped by Gson.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName and defaults to false.
 */
class District(
    @SerializedName("id")
    val id: Int,
    @SerializedName("province_id")
    val provinceId: Int,
    @SerializedName("district_name")
    val districtName: String,
    @SerializedName("radius")
    val radius: Int,
    @SerializedName("latitude")
    val latitude: Float,
    @SerializedName("longitude")
    val longitude: Float,
    var isSelected: Boolean = false
)

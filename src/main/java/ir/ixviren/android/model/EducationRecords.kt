/*
 * Holds one education record read by Gson: degree, field, place, description and an end month and
 * year, plus two integer flags.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class EducationRecords {
    @SerializedName("degree")
    var degree: String? = null

    @SerializedName("degreeTitle")
    var degreeTitle: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("end_month")
    var endMonth: Int? = null

    @SerializedName("end_year")
    var endYear: Int? = null

    @SerializedName("field")
    var field: String? = null

    /**
     * These flags use integers, zero by default, rather than Booleans.
     */
    @SerializedName("has_technical_degree")
    var hasTechnicalDegree: Int = 0

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("not_finished")
    var notFinished: Int = 0

    @SerializedName("place_title")
    var placeTitle: String? = null

    /**
     * position and isClickable carry no SerializedName annotation.
     */
    var position: Int? = null

    var isClickable: Boolean = true
}

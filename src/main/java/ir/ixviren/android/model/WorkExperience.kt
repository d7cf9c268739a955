package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName

class WorkExperience {
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("job_title")
    var jobTitle: String? = null

    @SerializedName("company_title")
    var companyTitle: String? = null

    @SerializedName("start_month")
    var startMonth: Int? = null

    @SerializedName("start_year")
    var startYear: Int? = null

    @SerializedName("end_month")
    var endMonth: Int? = null

    @SerializedName("end_year")
    var endYear: Int? = null

    /**
     * 1 when the job is still going on; then the end month and year are not used.
     */
    @SerializedName("not_finished")
    var notFinished: Int = 0

    @SerializedName("description")
    var description: String? = null
}

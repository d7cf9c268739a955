/*
 * Holds a resume as Gson maps it from JSON. Unlike Advertising, most fields here are publicly
 * settable. Several keys that Advertising reads as objects arrive here as plain values: gender is
 * an Int, cooperationType a list of Ints and category a list. Degree, Marital and MilitaryService
 * are read from their own nested objects.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.ProvinceResume
import ir.ixviren.android.model.WorkExperience

class Resume  {
    @SerializedName("address_city_name")
    var address: String? = null

    @SerializedName("age")
    var age: Int? = null

    @SerializedName("category")
    var category: List<Category>? =  null

    /**
     * Holds integer entries, whereas Advertising reads the same key into Cooperation objects.
     */
    @SerializedName("cooperationType")
    var cooperationType: List<Int>? =  null

    @SerializedName("degree")
    var degree: Degree? =  null

    @SerializedName("description")
    var description: String? =  null

    @SerializedName("download_pdf")
    var downloadPdf: String? =  null

    /**
     * Read from hide_this as a nullable Int, not a Boolean.
     */
    @SerializedName("hide_this")
    var hideResume: Int? =  null

    @SerializedName("id")
    var id: Int? =  null

    @SerializedName("marital")
    var marital: Marital? =  null

    @SerializedName("militaryService")
    var military: MilitaryService? = null

    @SerializedName("minimum_salary")
    var minimum_salary: Int? =  null

    @SerializedName("province")
    var province: List<ProvinceResume>? =  null

    @SerializedName("send_sms")
    var sendSms: Int? =  null

    @SerializedName("share_link")
    var shareLink: String? =  null

    @SerializedName("gender")
    var gender: Int? =  null

    @SerializedName("skills")
    var skills: ArrayList<String>? =  null
        private set

    @SerializedName("users_work_hours")
    var userWorkHours: ArrayList<HourWorkItem>? =  null
        private set

    @SerializedName("work_experience")
        var workExperience: ArrayList<WorkExperience>? =  null

    @SerializedName("educational_experience")
    var educationalRecords: ArrayList<EducationRecords>? =  null

    var showInfo = false

    class Degree {
        @SerializedName("id")
        var id: Int? =  null

        @SerializedName("title")
        var title: String? =  null
    }
}

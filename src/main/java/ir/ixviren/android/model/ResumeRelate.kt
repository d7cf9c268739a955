/*
 * Gson model of a response listing resumes. The top level carries status, message and a resume
 * count, and data holds one page of RelateResume entries plus a has_next_page flag for paging.
 * Each RelateResume mixes JSON-mapped fields with display fields that are not mapped by name, and
 * builds its skills line only when asked.
 */
package ir.ixviren.android.model

import com.google.gson.annotations.SerializedName
import ir.ixviren.android.api_model.Gender
import ir.ixviren.android.api_model.Marital
import ir.ixviren.android.api_model.MilitaryService
import ir.ixviren.android.api_model.Resume

class ResumeRelate {
    /**
     * The count is held as a String with an empty default, not as a nullable number.
     */
    @SerializedName("resume_count")
    val resumeCount = ""

    /**
     * This setter and the next two are private, so outside code can only read these values while
     * Gson fills them by reflection.
     */
    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("data")
    var data: Data? = null
        private set

    @SerializedName("message")
    var message: String? = null
        private set

    class Data {
        @SerializedName("relative_resumes")
        var list: ArrayList<RelateResume>? = null
            private set

        @SerializedName("has_next_page")
        var hasNextPage: Boolean? = null
            private set
    }

    class RelateResume {
        @SerializedName("id")
        var id: Int? = null

        /**
         * This flag arrives as an Int, not a Boolean.
         */
        @SerializedName("hide_this")
        var hideResume: Int? = null

        @SerializedName("mobile")
        var mobile: String? = null

        @SerializedName("gender")
        var gender: Gender? = null

        @SerializedName("degree")
        var degree: Resume.Degree? = null

        @SerializedName("marital")
        var marital: Marital? = null

        @SerializedName("militaryService")
        var military: MilitaryService? = null

        @SerializedName("educational_experience")
        var education: MutableList<EducationRecords>? = null

        @SerializedName("work_experience")
        var workExperience: MutableList<WorkExperience>? = null

        @SerializedName("skill")
        var skills: ArrayList<String>? = null

        @SerializedName("province")
        var province: MutableList<ProvinceResume>? = null

        @SerializedName("address")
        var address: String? = null

        @SerializedName("users_work_hours")
        var hourWorkItem: MutableList<HourWorkItem>? = null

        @SerializedName("category")
        var category: MutableList<ir.ixviren.android.api_model.Category>? = null

        @SerializedName("cooperationType")
        var cooperationType: MutableList<Cooperation>? = null

        @SerializedName("last_login_at")
        var lastLoginAt: String? = null

        @SerializedName("age")
        var age: Int? = null

        @SerializedName("description")
        var description: String? = null

        @SerializedName("resume_view_status")
        var resumeViewStatus: ResumeViewStatus? = null

        @SerializedName("address_city_name")
        var addressName: String? = null

        @SerializedName("minimum_salary")
        var minimum_salary: Int? = null

        /**
         * These four fields have no SerializedName, so Gson matches them only by their field names
         * and otherwise leaves them at their defaults for other code to set.
         */
        var educationTitle: String? = null

        var cooperation: String? = null

        var workExperienceTitle: String? = null

        /**
         * This starts as false on every new instance.
         */
        var showInfo = false

        /**
         * Joins skills with " - " between items and none after the last, so [A, B, C] gives "A - B
         * - C". An empty list gives a fixed placeholder message instead, and a null list gives an
         * empty string.
         */
        fun getSkillsTitle(): String {
            var result = ""
            if (skills != null) {
                val length = skills!!.size
                for (i in 0 until length) {
                    result += skills!![i]
                    if (i != skills!!.size - 1) {
                        result += " - "
                    }
                }
                // This check runs after the loop because an empty list leaves result empty, and
                // the placeholder then replaces it.
                if (skills!!.isEmpty()) {
                    result = "مهارتی ثبت نشده است"
                }
            }
            return result
        }
    }

    class ResumeViewStatus {
        /**
         * Both fields are null when their keys are missing.
         */
        @SerializedName("view_count")
        var viewCount: Int? = null

        @SerializedName("status")
        var status: Int? = null
    }
}

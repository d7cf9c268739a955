/*
 * Maps one advertisement record from JSON with Gson, each property bound to its key by
 * @SerializedName, so names may differ from the wire (extera_info fills callItemList). Nested
 * objects become their own model classes and arrays become lists. Gson writes the backing fields
 * by reflection, so private set and val only restrict app code, and a key missing from the JSON
 * leaves the initial value.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Image
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.StatusAD

class Advertising {

    /**
     * A non-null Int compiles to a primitive field, so a missing or JSON-null key leaves 0; it is
     * publicly settable after parsing.
     */
    @SerializedName("is_bookmark") var bookmark : Int = 0
    @SerializedName("adsLink")
    var adsLink: String?  = null
       private set

    @SerializedName("adsLinkTxt")
    var adsLinkText: String? =  null
        private set

    @SerializedName("age")
    var age: Age? = null
        private set

    @SerializedName("contacts")
    var callItem: List<CallItem>? =  null
        private set

    /**
     * Same element type as callItem but read from extera_info, typed as ArrayList and publicly
     * settable.
     */
    @SerializedName("extera_info")
    var callItemList: ArrayList<CallItem>? =  null

    @SerializedName("category")
    var category: Category? = null
        private set

    @SerializedName("category_id")
    var categoryId: Int? = null
        private set

    @SerializedName("category_name")
    var categoryName: String? = null
        private set

    @SerializedName("cooperationType")
    val cooperationType: ArrayList<Cooperation>? =  null

    @SerializedName("create_at")
    var create_at: String? =  null
        private set

    @SerializedName("description")
    var description: String? =  null
        private set

    @SerializedName("educationStatus")
    var educationStatus: EducationStatus? =  null
        private set

    @SerializedName("end_time")
    var end_time: Int? =  null
        private set

    @SerializedName("facility")
    val facility: ArrayList<Facility>? =  null

    @SerializedName("gender")
    var gender: Gender? =  null
        private set

    /**
     * hasPaid arrives as a String while hasRelativeResumes below is a Boolean, so each of these
     * flags needs its own kind of check.
     */
    @SerializedName("has_paid")
    var hasPaid: String? =  null
        private set

    @SerializedName("has_relative_resumes")
    var hasRelativeResumes: Boolean? =  null
        private set

    @SerializedName("id")
    var id: Int? =  null
        private set

    @SerializedName("images")
    var images: List<Image>? =  null
        private set

    /**
     * This flag, like isAd, isDelete, isDivar and isSpecial, is a nullable Int rather than a
     * Boolean, so callers compare numbers and must handle null.
     */
    @SerializedName("isActive")
    var isActive: Int? =  null
        private set

    /**
     * Starts at -1, so -1 marks an absent key; an explicit JSON null still overwrites it because
     * the field is a boxed Int.
     */
    @SerializedName("is_visited")
    var isVisited: Int? =  -1

    @SerializedName("isAd")
    var isAd: Int? =  null
        private set

    @SerializedName("isDelete")
    var isDelete: Int? =  null
        private set

    @SerializedName("isDivar")
    var isDivar: Int? =  null
        private set

    @SerializedName("isSpecial")
    var isSpecial: Int? =  null
        private set

    @SerializedName("jalali_date")
    var jalaliDate: String? =  null
        private set

    @SerializedName("link")
    var link: String? =  null
        private set

    @SerializedName("marital")
    var marital: Marital? =  null
        private set

    @SerializedName("militaryService")
    var militaryService: MilitaryService? =  null
        private set

    @SerializedName("mobile")
    var mobile: String? =  null
        private set

    @SerializedName("parent_id")
    var parentId: Int? =  null
        private set

    @SerializedName("province")
    val province: Province? =  null

    @SerializedName("related_resume_count")
    var relatedResumeCount: Int? =  null
        private set

    @SerializedName("salary")
    val salary: Salary? =  null

    @SerializedName("start_time")
    var start_time: Int? =  null
        private set

    @SerializedName("status")
    val status: StatusAD? = null

    @SerializedName("time_friendly")
    var timeFriendly: String? =  null
        private set

    @SerializedName("title")
    var title: String? =  null
        private set

    @SerializedName("users_work_hours")
    val userHourWorks: ArrayList<HourWorkItem>? =  null

    @SerializedName("user_id")
    var user_id: Int? =  null
        private set

    @SerializedName("vip")
    var vip: Vip? =  null
        private set

    /**
     * Raw string from workplace_range; workPlaceIds holds the separate workplace_range_a integer
     * array, and nothing here keeps the two in step.
     */
    @SerializedName("workplace_range")
    var workPlace: String? =  null

    @SerializedName("workplace_range_a")
    var workPlaceIds: ArrayList<Int>? = null
        private set

    @SerializedName("work_experience_year")
    var work_experience_year: Int? =  null
        private set

    /**
     * Nested vip object with nullable count, isVip and status, all read-only to app code.
     */
    class Vip {
        @SerializedName("count")
        var count: Int? =  null
            private set

        @SerializedName("is_vip")
        var isVip: Int? =  null
            private set

        @SerializedName("status")
        var status: String? =  null
            private set
    }
}

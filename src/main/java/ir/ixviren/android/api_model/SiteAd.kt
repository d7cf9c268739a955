/*
 * Holds one advertisement as Gson reads it from the server's JSON, with each property bound to its
 * JSON key by @SerializedName. Gson fills the fields by reflection, so the private setters only
 * stop other app code from changing values after parsing. A key missing from the JSON leaves the
 * initial value declared here, which is null for most fields. Nested objects and lists are parsed
 * into the types named in each field's declaration, and SiteAdvertisingIndex wraps one instance
 * under its data key.
 */
package ir.ixviren.android.api_model

import com.google.gson.annotations.SerializedName

import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Province

import java.util.ArrayList

class SiteAd {

    /**
     * Maps the JSON key contacts, not a key named after the property.
     */
    @SerializedName("contacts")
    var callItem: ArrayList<CallItem>? = null
        private set

    @SerializedName("id")
    var id: Int? = null
        private set

    @SerializedName("parent_id")
    var parentId: Int? = null
        private set

    @SerializedName("title")
    var title: String? = null
        private set

    @SerializedName("workplace_range")
    var workPlace: String? = null

    /**
     * Parsed from workplace_range_a as a list of Ints, kept apart from the workPlace string read
     * from workplace_range.
     */
    @SerializedName("workplace_range_a")
    var workPlaceIds: ArrayList<Int>? = null
        private set

    @SerializedName("description")
    var description: String? = null
        private set

    @SerializedName("status")
    var status: Int? = null
        private set

    /**
     * A non-null Int that stays 0 when the key is absent; its setter is public, so code outside
     * the class can change it after parsing.
     */
    @SerializedName("is_bookmark")
    var bookmark: Int = 0

    /**
     * Starts at -1, so a response without is_visited leaves -1 rather than null; the setter is
     * public like bookmark's.
     */
    @SerializedName("is_visited")
    var isVisited: Int? = -1

    @SerializedName("has_paid")
    var hasPaid: String? = null
        private set

    /**
     * Non-null Int defaulting to 0, while most fields of this kind here default to null.
     */
    @SerializedName("isSpecial")
    var isSpecial: Int = 0
        private set

    @SerializedName("isAd")
    var isAd: Int? = null
        private set

    @SerializedName("user_id")
    var user_id: Int? = null
        private set

    @SerializedName("create_at")
    var create_at: String? = null
        private set

    @SerializedName("start_time")
    var start_time: Int? = null
        private set

    @SerializedName("end_time")
    var end_time: Int? = null
        private set

    @SerializedName("time_friendly")
    var timeFriendly: String? = null
        private set

    @SerializedName("category_id")
    var categoryId: Int? = null
        private set

    @SerializedName("category_name")
    var categoryName: String? = null
        private set


    @SerializedName("category")
    var category: Category? = null
        private set

    @SerializedName("age")
    var age: Age? = null
        private set

    @SerializedName("link")
    var link: String? = null
        private set

    @SerializedName("isActive")
    var isActive: Int? = null
        private set

    @SerializedName("isDelete")
    var isDelete: Int? = null
        private set

    @SerializedName("status_text")
    var statusText: String? = null
        private set

    @SerializedName("status_title")
    var statusTitle: String? = null
        private set

    @SerializedName("gender")
    var gender: Gender? = null
        private set

    @SerializedName("marital")
    var marital: Marital? = null
        private set

    @SerializedName("educationStatus")
    var educationStatus: EducationStatus? = null
        private set

    @SerializedName("militaryService")
    var militaryService: MilitaryService? = null
        private set


    /**
     * Reuses Slider, the same type SliderData lists, for the images array.
     */
    @SerializedName("images")
    var images: List<Slider>? = null
        private set

    @SerializedName("cooperationType")
    var cooperationType: ArrayList<Cooperation>? = null
        private set

    @SerializedName("jalali_date")
    var jalaliDate: String? = null
        private set

    @SerializedName("users_work_hours")
    var userHourWorks: ArrayList<HourWorkItem>? = null
        private set

    @SerializedName("salary")
    var salary: Salary? = null
        private set

    @SerializedName("facility")
    var facility: ArrayList<Facility>? = null
        private set

    @SerializedName("province")
    var province: Province? = null
        private set

    @SerializedName("city_id")
    var cityId: Int? = null
        private set

    @SerializedName("work_experience_year")
    var work_experience_year: Int? = null
        private set

    @SerializedName("mobile")
    var mobile: String? = null
        private set

    /**
     * Read as a JSON boolean, while the other flags here are Ints; null when the key is missing.
     */
    @SerializedName("has_relative_resumes")
    var hasRelativeResumes: Boolean? = null
        private set

}

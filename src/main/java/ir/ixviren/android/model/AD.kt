/*
 * Holds one job advertisement as a mutable bag of fields, each nullable and defaulting to null, so
 * any subset can be set with named arguments. Numeric codes such as category, gender or education
 * sit beside matching title strings.
 */
package ir.ixviren.android.model

import java.util.ArrayList

import org.json.JSONArray

/**
 * Cooperation and facility keep raw org.json arrays, while districts and working hours use typed
 * lists.
 */
class AD(
    var title: String? = null,
    var category: Int? = null,
    var workExperience: Int? = null,
    var categoryTitle: String? = null,
    var city: Int? = null,
    var province: Int? = null,
    var provinceTitle: String? = null,
    var cooperation: JSONArray? = null,
    var cooperationTitle: String? = null,
    var gender: Int? = null,
    var genderTitle: String? = null,
    var minAge: Int? = null,
    var maxAge: Int? = null,
    var age: String? = null,
    var marital: Int? = null,
    var maritalTitle: String? = null,
    var education: Int? = null,
    var educationTitle: String? = null,
    var military: Int? = null,
    var militaryTitle: String? = null,
    var minSalary: Int? = null,
    var maxSalary: Int? = null,
    var salary: String? = null,
    var facility: JSONArray? = null,
    var facilityTitle: String? = null,
    var description: String? = null,
    var workPlace: String? = null,
    var workPlaceDistrict: ArrayList<District>? = null,
    var hoursWorkTitle: String? = null,
    var hoursWork: ArrayList<HourWorkItem>? = null
)

/*
 * Collects the fields of a new advertisement as nullable, mutable properties that start as null
 * and are set one by one.
 */
package ir.ixviren.android.model

class AdvertisementCreate {
    var categoryJob: String? = null
    var maritalStatus :  Int? = null
    var militaryServiceStatus :  Int? = null
    var gender :  Int? = null
    var minAge : Int? = null
    var maxAge: Int? = null
    var minWage: Int? = null
    var maxWage: Int? = null
    var description: String? = null
    var time: Int? = null
    var title : String? = null
    var education: Int? = null
    var facilityAndBenefits: Int? = null
}

/*
 * Declares the four requests the registration screen can issue. None of them returns a result;
 * each outcome arrives later through AdvertisementRegistrationView.
 */
package ir.ixviren.android.activity.employer.fragment.advertisement_registration.mvp

import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.HourWorkItem

interface AdvertisementRegistrationPresenter{

    /**
     * Although the IDs are nullable here, AdvertisementRegistrationModel requires them non-null.
     * The two lists are sent as indexed form fields.
     */
    fun addAdvertisment( title: String?, subJobCategoryID: Int?, workExperienceID: Int?, cooperationID: Map<String, String>?,
                         genderID: Int?, minAge: Int, maxAge: Int, maritalID: Int?, educationID: Int?, militaryServiceID: Int?, minSalary: Int,
                         maxSalary: Int, facilityMap: Map<String, String>, description: String, mobile: String, cityID: Int, provinceID: Int, price: Int,
                         listContact: MutableList<CallItem>,listHour:MutableList<HourWorkItem>,workPlace:String
    )

    fun changePhone(phone: String)

    fun confirmCode(phone: String, code: String)

    fun getData()

}

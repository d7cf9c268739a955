/*
 * Declares the four operations a screen can start: submitting an advertisement, changing the
 * phone, confirming a code for a phone, and loading call items. Each returns nothing and answers
 * later through the view.
 */
package ir.ixviren.android.page.employer.fragment.advertisement_registration.mvp

import ir.ixviren.android.model.CallItem

interface AdvertisementRegistrationPresenter {
    /**
     * Nullable parameters are still required at run time by the shown implementation.
     */
    fun addAdvertisment(
        title: String?,
        subJobCategoryID: Int?,
        workExperienceID: Int?,
        cooperationID: Map<String, String>?,
        genderID: Int?,
        minAge: Int,
        maxAge: Int,
        maritalID: Int?,
        educationID: Int?,
        militaryServiceID: Int?,
        minSalary: Int,
        maxSalary: Int,
        facilityMap: Map<String, String>,
        description: String,
        mobile: String,
        cityID: Int,
        provinceID: Int,
        price: Int,
        list: List<CallItem>
    )

    fun changePhone(phone: String)
    fun confirmCode(phone: String, code: String)
    fun getData()
}

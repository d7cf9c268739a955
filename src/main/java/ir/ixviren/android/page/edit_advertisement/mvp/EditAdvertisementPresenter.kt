/*
 * Declares what the edit-advertisement screen asks of its presenter: load an advertisement, load
 * call items, send the edit, and change the phone number, then confirm it with a code. Each result
 * comes back asynchronously through EditAdvertisementView.
 */
package ir.ixviren.android.page.edit_advertisement.mvp

import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility

interface EditAdvertisementPresenter {
    fun getData(id: Int)
    /**
     * Several arguments are nullable here, yet the implementation shown requires every one of them
     * to be non-null.
     */
    fun sendRequest(id: Int?,
            title: String?,
            subJobCategoryID: Int?,
            workExperienceID: Int?,
            cooperationID: ArrayList<Cooperation>,
            genderID: Int?,
            minAge: Int?,
            maxAge: Int?,
            maritalID: Int?,
            educationID: Int?,
            militaryID: Int?,
            minSalary: Int?,
            maxSalary: Int?,
            facilityID: ArrayList<Facility>,
            description: String,
            mobile: String,
            cityID: Int,
            provinceID: Int,
            price: Int,
            list: List<CallItem>
    )
    fun changePhone(phone: String)
    fun confirmCode(phone: String, code: String)
    fun getCallItem()
}

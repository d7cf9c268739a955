/*
 * Declares the operations the edit-advertisement screen can request. The implementation starts
 * each one asynchronously and returns results through the view, never as return values.
 */
package ir.ixviren.android.activity.edit_advertisement.mvp

import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.Facility
import ir.ixviren.android.model.HourWorkItem

interface EditAdvertisementPresenter {
    fun getData(id: Int)
    /**
     * Nullable parameters are accepted here, but the implementation forces the nullable ones with
     * !!, so callers must pass non-null values. The cooperation and facility lists are turned into
     * maps before sending.
     */
    fun sendRequest(
            id: Int?,
            title: String?,
            subJobCategoryID: Int?,
            workExperienceID: Int?,
            cooperationID: java.util.ArrayList<Cooperation>,
            genderID: Int?,
            minAge: Int?,
            maxAge: Int?,
            maritalID: Int?,
            educationID: Int?,
            militaryID: Int?,
            minSalary: Int?,
            maxSalary: Int?,
            facilityID: java.util.ArrayList<Facility>,
            description: String,
            mobile: String,
            cityID: Int,
            provinceID: Int,
            price: Int,
            listContact: List<CallItem>,
            listHour: List<HourWorkItem>,
            workPlace: String
    )
    fun changePhone(phone: String)
    fun confirmCode(
            phone: String,
            code: String
    )
    fun getCallItem()
}

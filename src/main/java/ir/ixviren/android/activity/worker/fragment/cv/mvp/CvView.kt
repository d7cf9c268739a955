/*
 * Lists the callbacks the presenter makes back to the CV screen. Most field updates come in pairs,
 * a past-tense updatedX for success and an updateXError for failure. Other methods ask the screen
 * to rebuild a table or to take the result of an item picker.
 */
package ir.ixviren.android.activity.worker.fragment.cv.mvp

import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.WorkExperience

interface CvView {
    fun setTableJobCategory()
    fun setTableEducationRecords()
    fun setTableWorkExperience()
    fun setTableUserCity()
    fun updatedUserName()
    fun updateUserNameError()
    fun updatedEmail()
    fun updateEmailError()
    fun updatedDescription()
    fun updateDescriptionError()
    fun updatedSkill()
    /**
     * Receives the same skill and removal flag given to CvPresenter.updateSkill.
     */
    fun updateSkill(model : String, remove : Boolean)
    /**
     * Takes an Int id, while CvPresenter.updateGender takes a String id.
     */
    fun updatedGender(id : Int)
    fun updateGenderError()
    fun updatedAge()
    fun updateAgeError()
    fun updatedMilitary(id : Int)
    fun updateMilitaryError()
    fun updatedMarital(id : Int)
    fun updateMaritalError()
    fun updatedSalary()
    fun updateSalaryError()
    fun updatedCooperation()
    fun updateCooperationError()
    fun onClickItemJobCategory( userCategory: ArrayList<CategoryResume>, status : Boolean)
    fun onClickItemEducationRecords( list:ArrayList<EducationRecords>, changeValue : Boolean)
    fun onClickItemJobWorkExperience( list : ArrayList<WorkExperience>, changeValue : Boolean)
    fun updatedHour()
    /**
     * Receives the changed hour item and removal flag, the same values passed to
     * CvPresenter.updateHourWork.
     */
    fun updateHourError(hourWorkItem: HourWorkItem, remove : Boolean)
    fun onClickItemCity(list: List<Province>)
}

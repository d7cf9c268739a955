package ir.ixviren.android.page.worker.fragment.cv.mvp

import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.WorkExperience

/**
 * Each update has a success and an error callback.
 */
interface CvView {

    // update user name
    fun updatedUserName()

    fun updateUserNameError()

    // update description
    fun updatedDescription()

    fun updateDescriptionError()

    // update email address
    fun updatedEmail()

    fun updateEmailError()

    // update age
    fun updatedAge()

    fun updateAgeError()

    // update salary
    fun updatedSalary()

    fun updateSalaryError()

    // update military
    fun updatedMilitary(id: Int)

    fun updateMilitaryError()

    // update marital
    fun updatedMarital(id: Int)

    fun updateMaritalError()

    // update gender
    fun updatedGender(id: Int)

    fun updateGenderError()

    // update cooperation
    fun updatedCooperation()

    fun updateCooperationError()

    // Table job category
    fun setTableJobCategory()

    /**
     * The list is of type ArrayList<CategoryResume>, the same element type CvPresenter.createTable
     * takes.
     */
    fun onClickItemJobCategory(userCategory: ArrayList<CategoryResume>, status: Boolean)

    // Table user city
    fun setTableUserCity()

    fun onClickItemCity(list: List<Province>)

    // Table education records
    fun setTableEducationRecords()

    /**
     * This takes an ArrayList plus a changeValue flag. Work experience below has the same shape.
     */
    fun onClickItemEducationRecords(list: ArrayList<EducationRecords>, changeValue: Boolean)

    // Table work experience
    fun setTableWorkExperience()

    fun onClickItemJobWorkExperience(list: ArrayList<WorkExperience>, changeValue: Boolean)


}

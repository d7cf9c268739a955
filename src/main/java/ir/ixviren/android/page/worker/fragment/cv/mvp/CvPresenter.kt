/*
 * Declares the CV screen presenter's operations: saving single profile fields and filling
 * TableLayout rows from lists or from the database helper. The military, marital and gender
 * updates take an id together with the button's text view and loader view, so an implementation
 * can switch the button into a loading state while the save runs.
 */
package ir.ixviren.android.page.worker.fragment.cv.mvp

import android.content.Context
import android.view.View
import android.widget.TableLayout
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.WorkExperience

interface CvPresenter {

    fun updateUserName(name: String, lastName: String)

    fun createTable(context: Context, list: List<CategoryResume>, table: TableLayout)

    fun createTableUserCity(context: Context, db: DbHelper, table: TableLayout)

    fun createTableWorkExperience(
        context: Context,
        list: ArrayList<WorkExperience>,
        tableWorkExperience: TableLayout
    )

    fun createTableEducationRecords(
        context: Context,
        list: ArrayList<EducationRecords>,
        tableEducation: TableLayout
    )

    fun updateMilitary(id: String, txtBtn: View, btnLoader: View)

    fun updateDescription(description: String)

    fun updateEmail(email: String)

    fun updateMarital(id: String, txtBtn: View, btnLoader: View)

    fun updateAge(age: Int)

    fun updateSalary(salary: Int)

    fun updateGender(id: String, txtBtn: View, btnLoader: View)

    fun updateCooperation(list: ArrayList<Cooperation>)

}

/*
 * Lists the operations the CV screen asks of its presenter. These are saving single profile fields
 * and building table views for job categories, education, work experience and cities from lists or
 * from the database. Failures come back through the paired error callbacks in CvView.
 */
package ir.ixviren.android.activity.worker.fragment.cv.mvp

import android.content.Context
import android.view.View
import android.widget.TableLayout
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.WorkExperience

interface CvPresenter {
    fun updateUserName(name:String,lastName:String)
    fun updateEmail(email:String)
    fun updateDescription(description:String)
    /**
     * Receives the whole skill list, the skill being changed and a flag telling whether that
     * change is a removal.
     */
    fun updateSkill(skills : ArrayList<String>, model : String, isRemove : Boolean)
    /**
     * The button's text and loader views are passed in, so the presenter receives the views it may
     * show or hide while the request runs.
     */
    fun updateGender(id : String,txtBtn : View,btnLoader : View)
    fun updateAge(age:Int)
    fun updateMilitary(id : String,txtBtn : View,btnLoader : View)
    fun updateMarital(id : String,txtBtn : View,btnLoader : View)
    fun updateSalary(salary:Int)
    fun updateCooperation(list:ArrayList<Cooperation>)
    fun createTable(context : Context,list:List<CategoryResume>,table: TableLayout)
    fun createTableEducationRecords(context : Context,list:ArrayList<EducationRecords>,tableEducation: TableLayout)
    fun createTableWorkExperience(context : Context,list:ArrayList<WorkExperience>,tableWorkExperience: TableLayout)
    /**
     * Like updateSkill, it takes the full list, the changed item and a removal flag.
     */
    fun updateHourWork(listHourWork :ArrayList<HourWorkItem>, hourWork : HourWorkItem, isRemove : Boolean)
    fun createTableUserCity(context : Context,db:DbHelper,table: TableLayout)
}

/*
 * Builds the editable tables of the worker's resume screen and sends each resume edit to the
 * server, copying accepted changes into the local database. The table builders inflate one
 * R.layout.table_row per entry and put a delete button on it behind a confirmation dialog. After
 * the dialog returns "ok", the entry is removed from DbHelper, the rest are re-read, and they go
 * to the matching remove* method. Each remove* method posts the whole remaining list and rewrites
 * the local table and notifies CvView only on a "success" status. The update* methods send one
 * field and report to a success or error callback on the view; all but updateCooperation also
 * write the value to the local resume on success.
 */
package ir.ixviren.android.activity.worker.fragment.cv.mvp

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.District
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.HourWorkItem
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.WorkExperience

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Serves as the CvPresenter for the given CvView; activity supplies the supportFragmentManager
 * that shows every confirmation dialog built here.
 */
class CvModel(val view: CvView, val activity: AppCompatActivity) : CvPresenter {

    // These always point at the views of the most recently built row
    private lateinit var txt: TextView
    /**
     * Public and reassigned for every row built, so once a table is finished it refers only to the
     * last row's progress bar; the delete handlers find their own row's views through rowItem.
     */
    lateinit var loader: ProgressBar
    /**
     * Like loader, overwritten per row; each row's click listener is attached while this still
     * points at that row, before the next iteration replaces it.
     */
    lateinit var btnDelete: ImageView
    /**
     * Every local read and write in the network callbacks goes through this one helper;
     * createTableUserCity takes a db parameter that shadows it inside that method only.
     */
    val db = DbHelper()

    /**
     * Rebuilds the job category table from scratch, so calling it again after a change leaves
     * exactly one row per list entry.
     */
    override fun createTable(context: android.content.Context, list: List<CategoryResume>, table: TableLayout) {

        // Shrinking all columns lets a long category title fit the table width instead of pushing
        // the delete button off screen.
        table.isShrinkAllColumns = true
        // Clearing first is what stops rows from piling up when the view calls this again with a
        // shorter list after a delete.
        table.removeAllViews()

        for (i in 0 until list.size) {

            val row: TableRow
            val inflater: LayoutInflater
            inflater = LayoutInflater.from(context)
            // With a null root and attachToRoot false, inflate returns the row layout itself,
            // unparented, so it can be added to the TableRow below.
            val rowItem = inflater.inflate(R.layout.table_row, null, false);
            row = TableRow(context)

            loader = rowItem.findViewById(R.id.loader)
            btnDelete = rowItem.findViewById(R.id.btnDelete)
            txt = rowItem.findViewById(R.id.txt)


            row.gravity = Gravity.RIGHT

            // The suffix depends on years of experience: 0 gives the "no experience" label, 11 or
            // more gives "over 10 years", and anything else shows the number, e.g. 3 becomes " (3
            // سال)".
            var txtText = if (list[i].workExperience == 0) {
                list[i].subTitle + " (بدون سابقه)"
            } else if (list[i].workExperience >= 11) {
                list[i].subTitle + " (بالای 10 سال)"
            } else {
                list[i].subTitle + " (" + list[i].workExperience.toString() + " سال)"
            }

            // The lambda captures this iteration's i and rowItem, so each delete button acts on
            // its own entry even though the class fields move on to later rows.
            btnDelete.setOnClickListener {

                ConfirmMessageDialog("حذف زمینه شغلی", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {

                        if (status == "ok") {

                            // Swaps the delete button for the spinner on the tapped row; rowItem
                            // is used because loader and btnDelete may point at another row by
                            // now.
                            rowItem.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            rowItem.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            // The match is made against freshly read stored categories, not the
                            // displayed list; !! throws if getUserCategory returns null.
                            val userCategory = db.getUserCategory()!!

                            for (item in list.indices) {

                                // Entries are matched by subID, and the break stops after the
                                // first hit, so one confirmation removes at most one category.
                                if (userCategory[item].subID == list[i].subID) {

                                    db.removeUserCategory(list[item].subID)
                                    // Re-reading after the removal yields the remaining
                                    // categories, which removeCategory sends to the server as the
                                    // full new set.
                                    val newUserCategory = db.getUserCategory()
                                    removeCategory(newUserCategory!!)
                                    break
                                }
                            }
                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }

            // Text is set after the listener is wired; the value does not depend on the click
            // handler.
            txt.text = txtText
            // Selecting the TextView is what starts marquee scrolling when it uses marquee
            // ellipsizing, so long titles can scroll.
            txt.isSelected = true
            // The TableRow was just created and has no children, so removeView has no effect;
            // addView throws if rowItem already has a parent.
            row.removeView(rowItem)
            row.addView(rowItem)
            table.addView(row)

        }

        // Called once after every row is in place so the view can react to the finished table.
        view.setTableJobCategory()

    }

    /**
     * Same row and delete flow as createTable, for work experience entries matched by id and saved
     * through removeWorkExperience.
     */
    override fun createTableWorkExperience(context: android.content.Context, list: ArrayList<WorkExperience>, table: TableLayout) {

        table.isShrinkAllColumns = true
        table.removeAllViews()

        for (i in 0 until list.size) {

            val row: TableRow
            val inflater: LayoutInflater
            inflater = LayoutInflater.from(context)
            val rowItem = inflater.inflate(R.layout.table_row, null, false);
            row = TableRow(context)
            row.gravity = Gravity.RIGHT

            loader = rowItem.findViewById(R.id.loader)
            btnDelete = rowItem.findViewById(R.id.btnDelete)
            txt = rowItem.findViewById(R.id.txt)

            btnDelete.setOnClickListener {

                ConfirmMessageDialog("حذف سابقه شغلی", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {

                        if (status == "ok") {

                            rowItem.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            rowItem.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            // Re-read from storage so the id comparison uses stored entries; !!
                            // throws if the read returns null.
                            val newWorkList = db.getNewWorkExperience()!!

                            for (item in list.indices) {

                                if (newWorkList[item].id == list[i].id) {

                                    // id!! throws if the entry has no id; the removal happens
                                    // before the re-read so the next list lacks it.
                                    db.removeWorkExperience(list[item].id!!)

                                    val newWorkList = db.getNewWorkExperience()

                                    // Passes the post-delete stored list, which becomes the
                                    // complete set posted to the server.
                                    removeWorkExperience(newWorkList!!)
                                    break
                                }
                            }
                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }


            // Shows job and company joined by " / ", e.g. jobTitle "Clerk" and companyTitle
            // "Depot" display as "Clerk / Depot".
            val txtText = list[i].jobTitle + " / " + list[i].companyTitle
            txt.text = txtText
            txt.isSelected = true
            row.removeView(rowItem)
            row.addView(rowItem)
            table.addView(row)

        }

        view.setTableWorkExperience()

    }

    /**
     * Same row and delete flow as createTable, for education records matched by id and saved
     * through removeEducationRecords.
     */
    override fun createTableEducationRecords(context: android.content.Context, list: ArrayList<EducationRecords>, table: TableLayout) {

        table.isShrinkAllColumns = true
        table.removeAllViews()

        for (i in 0 until list.size) {

            val row: TableRow
            val inflater: LayoutInflater
            inflater = LayoutInflater.from(context)
            val rowItem = inflater.inflate(R.layout.table_row, null, false);
            row = TableRow(context)
            row.gravity = Gravity.RIGHT

            loader = rowItem.findViewById(R.id.loader)
            btnDelete = rowItem.findViewById(R.id.btnDelete)
            txt = rowItem.findViewById(R.id.txt)

            btnDelete.setOnClickListener {

                ConfirmMessageDialog("حذف سابقه تحصیلی", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {

                        if (status == "ok") {

                            rowItem.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            rowItem.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            // Stored records are re-read on each confirmation, so a second delete
                            // on another row sees the first one's result.
                            val educationRecords = db.getEducationRecords()!!

                            for (item in list.indices) {

                                if (educationRecords[item].id == list[i].id) {

                                    db.removeEducationRecords(list[item].id!!)

                                    // The re-read list after the removal is what
                                    // removeEducationRecords posts and then writes back locally.
                                    val newRecords = db.getEducationRecords()

                                    removeEducationRecords(newRecords!!)
                                    break
                                }
                            }
                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }


            // Joins degree and field, then the Persian label for university or institute, then
            // placeTitle; a null part prints as "null" through string concatenation.
            val txtText = list[i].degree + " " + list[i].field + " ، دانشگاه / آموزشگاه " + list[i].placeTitle
            txt.text = txtText
            txt.isSelected = true
            row.removeView(rowItem)
            row.addView(rowItem)
            table.addView(row)

        }

        view.setTableEducationRecords()
    }

    /**
     * Sends the full skill list; model and isRemove are not sent but passed back to the view on
     * any error so it knows which single edit did not go through.
     */
    override fun updateSkill(skills: ArrayList<String>, model: String, isRemove: Boolean) {

        val map = HashMap<String, String>()

        // Builds indexed form keys, e.g. ["a", "b"] gives skills[0]=a and skills[1]=b.
        for (i in skills.indices) {
            map["skills[$i]"] = skills[i]
        }

        // An empty list still sends the key "skills[]" with an empty value, so the request carries
        // an explicit empty set rather than no skills field at all.
        if (skills.isEmpty()) {
            map["skills[]"] = ""
        }

        // Retrofit's enqueue runs the request off the main thread and delivers these callbacks on
        // the Android main thread, so view calls here touch the UI directly.
        ApiClient.getClient().updateSkills(map).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateSkill(model, isRemove)
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {

                if (response.isSuccessful) {

                    val data = response.body()
                    // status is null when the body or its data is missing, which takes the error
                    // branch the same way as any non-"success" value.
                    val status = data?.data?.status

                    if (status == "success") {
                        // The local copy is updated only after the server confirms, so a failed
                        // request leaves stored skills unchanged.
                        db.updateUserResume(skills)
                        view.updatedSkill()
                    } else {
                        view.updateSkill(model, isRemove)
                    }
                } else {
                    view.updateSkill(model, isRemove)
                }
            }

        })
    }

    /**
     * Posts the full remaining education list; on a "success" status it replaces the local table
     * with that list, otherwise it sends the same list again.
     */
    fun removeEducationRecords(list: ArrayList<EducationRecords>) {

        val map = HashMap<String, String>()

        if (list.isNotEmpty()) {
            for (item in list.indices) {

                // Keys are indexed per record, e.g. the first record's degree goes under
                // educational_experience[0][degree].
                map["educational_experience[$item][degree]"] = list[item].degree.toString()
                map["educational_experience[$item][field]"] = list[item].field.toString()
                map["educational_experience[$item][place_title]"] = list[item].placeTitle.toString()

                // End year and month are sent only for finished records (notFinished == 0); for a
                // record still in progress those two keys are left out.
                if (list[item].notFinished == 0) {
                    map["educational_experience[$item][end_year]"] = list[item].endYear.toString()
                    map["educational_experience[$item][end_month]"] = list[item].endMonth.toString()
                }

                map["educational_experience[$item][not_finished]"] = list[item].notFinished.toString()
                map["educational_experience[$item][description]"] = list[item].description.toString()
            }
        } else {
            // An empty list sends "educational_experience[]" with an empty value so the request
            // still names the field when the last record is deleted.
            map["educational_experience[]"] = ""
        }

        ApiClient.getClient().updateWorkExperience(map).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                // A transport failure calls this method again with the same list; there is no
                // retry count or delay, so it repeats until a success status arrives.
                removeEducationRecords(list)
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status

                    if (status == "success") {

                        // Deleting the whole table and inserting the list leaves local storage
                        // holding exactly what the server accepted.
                        db.deleteTable("education_records")
                        db.insertEducationRecords(list)

                        // The view gets the list just sent, with true as its second argument.
                        view.onClickItemEducationRecords(list, true)
                    } else {
                        removeEducationRecords(list)
                    }
                } else {
                    removeEducationRecords(list)
                }
            }

        })
    }

    /**
     * Same protocol as removeEducationRecords for work experience, with start year and month sent
     * for every entry.
     */
    fun removeWorkExperience(list: ArrayList<WorkExperience>) {

        val map = HashMap<String, String>()

        if (list.isNotEmpty()) {
            for (item in list.indices) {

                map["work_experience[$item][job_title]"] = list[item].jobTitle.toString()
                map["work_experience[$item][company_title]"] = list[item].companyTitle.toString()
                map["work_experience[$item][start_year]"] = list[item].startYear.toString()
                map["work_experience[$item][start_month]"] = list[item].startMonth.toString()

                // As with education, end year and month are included only when notFinished is 0.
                if (list[item].notFinished == 0) {
                    map["work_experience[$item][end_year]"] = list[item].endYear.toString()
                    map["work_experience[$item][end_month]"] = list[item].endMonth.toString()
                }

                map["work_experience[$item][not_finished]"] = list[item].notFinished.toString()
                map["work_experience[$item][description]"] = list[item].description.toString()
            }
        } else {
            // An empty list sends "work_experience[]" with an empty value so clearing the last
            // entry is still expressed in the request.
            map["work_experience[]"] = ""
        }

        ApiClient.getClient().updateWorkExperience(map).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                // Resends the same list on any transport failure, again with no limit, until the
                // server answers with "success".
                removeWorkExperience(list)
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status

                    if (status == "success") {
                        db.deleteTable("work_experience")
                        db.insertWorkExperience(list)
                        // The view receives the list read back from storage after the insert, not
                        // the list that was sent; !! throws if that read returns null.
                        view.onClickItemJobWorkExperience(db.getNewWorkExperience()!!, true)
                    } else {
                        removeWorkExperience(list)
                    }

                } else {
                    removeWorkExperience(list)
                }
            }
        })
    }

    /**
     * Posts the remaining job categories through App.createCategoryMap and, on success, rebuilds
     * user_category from the list; any other outcome resends the same list.
     */
    fun removeCategory(list: ArrayList<CategoryResume>) {

        ApiClient.getClient().updateCategory(App.createCategoryMap(list)).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                removeCategory(list)
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {

                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status

                    if (status == "success") {
                        // The table is emptied first so the loop below leaves exactly the accepted
                        // categories, with no duplicates of earlier rows.
                        db.deleteTable("user_category")

                        for (i in 0 until list.size) {

                            db.insertUserCategory(
                                list[i].parentId,
                                list[i].parentTitle,
                                list[i].subID,
                                list[i].subTitle,
                                list[i].workExperience
                            )

                        }
                        // The view receives the categories read back after the rewrite, with true
                        // as its second argument; !! throws if the read returns null.
                        view.onClickItemJobCategory(db.getUserCategory()!!, true)
                    } else {
                        removeCategory(list)
                    }

                } else {
                    removeCategory(list)
                }

            }

        })
    }

    /**
     * Builds the city table from the db argument, not from a passed list; a null result from
     * getUserCity makes the !! below throw.
     */
    override fun createTableUserCity(context: android.content.Context, db: DbHelper, table: TableLayout) {

        table.isShrinkAllColumns = true
        table.removeAllViews()

        val userCity = db.getUserCity()

        for (item in userCity!!.indices) {

            val row: TableRow
            val inflater: LayoutInflater
            inflater = LayoutInflater.from(context)
            // With a null root, inflate ignores attachToRoot, so this also returns the unparented
            // row layout.
            val rowItem = inflater.inflate(R.layout.table_row, null, true)
            row = TableRow(context)
            row.gravity = Gravity.RIGHT

            loader = rowItem.findViewById(R.id.loader)
            btnDelete = rowItem.findViewById(R.id.btnDelete)
            txt = rowItem.findViewById(R.id.txt)

            // Shows province, city and districts, e.g. parentTitle "P", name "C" and districts X,
            // Y give "P , C  ( Y , X ) ".
            val txtText = userCity[item].parentTitle + " , " + userCity[item].name +
                    "  " + getWorkSpaceDistrictText(userCity[item].districts) + " "

            txt.text = txtText

            txt.isSelected = true

            // The handler uses the db parameter captured from this call, while removeCity later
            // writes through the class field.
            btnDelete.setOnClickListener {

                ConfirmMessageDialog("حذف شهر", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {

                        if (status == "ok") {

                            rowItem.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            rowItem.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            // Cities are re-read and matched by id; the first match is removed and
                            // the loop stops.
                            val mUserCity = db.getUserCity()

                            for (i in mUserCity!!.indices) {

                                if (mUserCity[i].id == userCity[item].id) {

                                    db.removeUserCity(mUserCity[i].id!!)
                                    // The re-read after removal is the remaining city set that
                                    // removeCity posts as a whole.
                                    val mCity = db.getUserCity()
                                    removeCity(mCity!!)
                                    break
                                }
                            }
                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }

            row.removeView(rowItem)
            row.addView(rowItem)
            table.addView(row)

        }

        view.setTableUserCity()

    }

    /**
     * Returns "" for a null or empty list; otherwise wraps the district names in parentheses in
     * reverse order.
     */
    private fun getWorkSpaceDistrictText(districts: ArrayList<District>?): String {

        var result = ""

        if (!districts.isNullOrEmpty()) {
            for (item in districts) {
                // Each name is prepended, so for X then Y the string goes ", X " and then ", Y , X
                // ".
                result = ", ${item.districtName} $result"
            }
            if (result.isNotEmpty()) {
                // Dropping the first character removes the leading comma, so ", Y , X " becomes "(
                // Y , X )"; the check is true whenever the loop ran.
                result = "(" + result.substring(1) + ")"
            }
        }

        return result
    }

    /**
     * Posts the remaining cities with their districts through two maps from App; on success it
     * rewrites user_province, otherwise it resends the same list.
     */
    fun removeCity(cityList: List<Province>) {

        ApiClient.getClient().updateCity(App.createCityMap(cityList), App.createDistrictMap(cityList)).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                // Transport failures call this again with the same list, with no count or delay.
                removeCity(cityList)
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {

                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status

                    if (status == "success") {

                        // The table is emptied before inserting, so it ends up matching cityList;
                        // id!! and parentID!! throw if either is null.
                        db.deleteTable("user_province")
                        for (i in 0 until cityList.size) {
                            db.insertUserCity(
                                cityList[i].id!!,
                                cityList[i].parentID!!,
                                cityList[i].parentTitle,
                                cityList[i].name,
                                cityList[i].districts
                            )
                        }
                        // The view gets cityList as sent, not a fresh read from storage.
                        view.onClickItemCity(cityList)

                    } else {
                        removeCity(cityList)
                    }
                } else {
                    removeCity(cityList)
                }
            }
        })

    }

    /**
     * id must be numeric: toInt() in the success path throws NumberFormatException otherwise,
     * after the server has already accepted the change.
     */
    override fun updateGender(id: String, txtBtn: View, btnLoader: View) {

        ApiClient.getClient().updateGender(id).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        // The stored value and the one passed to the view are the same parsed int,
                        // so local state and UI agree.
                        db.updateUserResume("user_gender", id.toInt())
                        view.updatedGender(id.toInt())
                    } else {
                        view.updateMaritalError()
                    }
                } else {
                    view.updateMaritalError()
                }
            }

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateMaritalError()
            }
        })
    }

    /**
     * Same flow as updateGender for marital status; the local field written is user_marital.
     */
    override fun updateMarital(id: String, txtBtn: View, btnLoader: View) {

        ApiClient.getClient().updateMarital(id).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        db.updateUserResume("user_marital", id.toInt())
                        view.updatedMarital(id.toInt())
                    } else {
                        view.updateMaritalError()
                    }
                } else {
                    view.updateMaritalError()
                }
            }

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateMaritalError()
            }
        })
    }

    /**
     * Same request and status check as the other single-field updates, writing user_military on
     * success.
     */
    override fun updateMilitary(id: String, txtBtn: View, btnLoader: View) {

        ApiClient.getClient().updateMilitary(id).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        // id.toInt() runs only after a success status, so a non-numeric id fails
                        // here rather than before the request.
                        db.updateUserResume("user_military", id.toInt())
                        view.updatedMilitary(id.toInt())
                    } else {
                        view.updateMilitaryError()
                    }
                } else {
                    view.updateMilitaryError()
                }
            }

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateMilitaryError()
            }
        })
    }

    /**
     * Both names go in one request; on success both local fields are written before the view is
     * told.
     */
    override fun updateUserName(name: String, lastName: String) {

        ApiClient.getClient().updateUserName(name, lastName).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        db.updateUserResume("user_name", name)
                        db.updateUserResume("user_last_name", lastName)
                        view.updatedUserName()
                    } else {
                        view.updateUserNameError()
                    }
                } else {
                    view.updateUserNameError()
                }

            }

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateUserNameError()
            }
        })
    }

    /**
     * The current name and last name are read from the local resume and sent with the new email;
     * !! throws before any request if either is null.
     */
    override fun updateEmail(email: String) {

        ApiClient.getClient().updateEmail(
            db.getUserResume().name!!,
            db.getUserResume().lastName!!,
            email
        ).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        // Only the email is written locally; the name fields sent along are the
                        // stored values and stay unchanged.
                        db.updateUserResume("user_email", email)
                        view.updatedEmail()
                    } else {
                        view.updateEmailError()
                    }
                } else {
                    view.updateEmailError()
                }
            }

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateEmailError()
            }
        })
    }

    /**
     * The int is sent as a string and stored as wages_min only after a success status.
     */
    override fun updateSalary(salary: Int) {

        ApiClient.getClient().updateSalary(salary.toString()).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateSalaryError()
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        db.updateUserResume("wages_min", salary)
                        view.updatedSalary()
                    } else {
                        view.updateSalaryError()
                    }
                } else {
                    view.updateSalaryError()
                }
            }

        })
    }

    /**
     * The age is sent as a string and stored as user_age only once the server reports success.
     */
    override fun updateAge(age: Int) {

        ApiClient.getClient().updateAge(age.toString()).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateAgeError()
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        db.updateUserResume("user_age", age)
                        view.updatedAge()
                    } else {
                        view.updateAgeError()
                    }
                } else {
                    view.updateAgeError()
                }
            }

        })
    }

    /**
     * Sends the whole hour list; hourWork and isRemove go back to the view on error so it knows
     * which single slot change failed.
     */
    override fun updateHourWork(listHourWork: ArrayList<HourWorkItem>, hourWork: HourWorkItem, isRemove: Boolean) {


        val map = HashMap<String, String>()

        // Each slot gives two keys, e.g. one slot 8 to 12 gives users_work_hours[0][start_hour]=8
        // and users_work_hours[0][end_hour]=12.
        for (i in listHourWork.indices) {
            map["users_work_hours[$i][start_hour]"] = listHourWork[i].startHour
            map["users_work_hours[$i][end_hour]"] = listHourWork[i].endHour
        }

        // An empty list sends "users_work_hours" with the literal text "[]", a different empty
        // form from the "skills[]" key used in updateSkill.
        if (listHourWork.isEmpty()) {
            map["users_work_hours"] = "[]"
        }

        ApiClient.getClient().updateHoursWork(map).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {
            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateHourError(hourWork, isRemove)
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {
                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status

                    if (status == "success") {
                        // The stored hours are replaced with the sent list only after a success
                        // status.
                        db.updateUserResume(listHourWork)
                        view.updatedHour()
                    } else {
                        view.updateHourError(hourWork, isRemove)
                    }
                } else {
                    view.updateHourError(hourWork, isRemove)
                }

            }

        })
    }

    /**
     * The request body comes from App.createCooperationMap; unlike the other updates, success
     * writes nothing to the local database and only notifies the view.
     */
    override fun updateCooperation(list: ArrayList<Cooperation>) {

        ApiClient.getClient().updateCooperation(App.createCooperationMap(list)).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateCooperationError()
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {

                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    if (status == "success") {
                        view.updatedCooperation()
                    } else {
                        view.updateCooperationError()
                    }
                } else {
                    view.updateCooperationError()
                }

            }

        })
    }

    /**
     * The text is sent as-is and stored under user_bio once the server reports success.
     */
    override fun updateDescription(description: String) {

        ApiClient.getClient().updateDescription(description).enqueue(object : Callback<ir.ixviren.android.api.ResponseData<Main>> {

            override fun onFailure(call: Call<ir.ixviren.android.api.ResponseData<Main>>, t: Throwable) {
                view.updateDescriptionError()
            }

            override fun onResponse(call: Call<ir.ixviren.android.api.ResponseData<Main>>, response: Response<ir.ixviren.android.api.ResponseData<Main>>) {

                if (response.isSuccessful) {

                    val data = response.body()
                    val status = data?.data?.status
                    // A null body or data gives a null status, which goes to the error callback
                    // like any non-"success" value.
                    if (status == "success") {
                        db.updateUserResume("user_bio", description)
                        view.updatedDescription()
                    } else {
                        view.updateDescriptionError()
                    }
                } else {
                    view.updateDescriptionError()
                }

            }

        })
    }
}

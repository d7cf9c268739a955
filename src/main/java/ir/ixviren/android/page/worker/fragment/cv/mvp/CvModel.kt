/*
 * Builds the résumé screen's editable lists and sends résumé changes to the server. Each
 * create-table method fills a TableLayout with one row per job category, work-experience entry,
 * education entry or city, and gives every row a delete button behind a ConfirmMessageDialog. A
 * confirmed delete removes the entry from the local DbHelper, sends the remaining list to the
 * server, and on a "success" status rebuilds the local table from that list and hands it back to
 * the view. The single-value update methods follow one pattern: call the API, write the local
 * résumé only on "success", then call the view's updated or error method.
 */
package ir.ixviren.android.page.worker.fragment.cv.mvp

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TableLayout
import android.widget.TableRow

import androidx.appcompat.app.AppCompatActivity

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.model.CategoryResume
import ir.ixviren.android.model.Cooperation
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.model.Province
import ir.ixviren.android.model.WorkExperience
import ir.ixviren.android.widget.MyText

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements CvPresenter for the CV view: results go back through view, and the activity's
 * supportFragmentManager hosts every confirmation dialog.
 */
class CvModel(
    val view: CvView,
    val activity: AppCompatActivity
) : CvPresenter {

    /**
     * One DbHelper is shared by every method here. The delete handlers read and change it before a
     * request is sent, and the success callbacks rewrite its tables afterwards.
     */
    private val db: DbHelper = DbHelper()

    /**
     * Rebuilds the job-category table from list, one table_row layout per entry, then calls
     * view.setTableJobCategory() once all rows are added. An empty list leaves the table cleared
     * and still notifies the view.
     */
    override fun createTable(context: Context, list: List<CategoryResume>, table: TableLayout) {
        // Shrinking columns keeps long titles inside the screen width. Clearing first means a
        // second call replaces the rows instead of adding to them.
        table.isShrinkAllColumns = true
        table.removeAllViews()

        for (i in list.indices) {
            val row = TableRow(context)
            // The row is inflated without a parent, so the layout params of the row layout's root
            // are not applied until it is added to the TableRow.
            @SuppressLint("InflateParams")
            val v = LayoutInflater.from(context).inflate(R.layout.table_row, null, false)

            row.gravity = Gravity.RIGHT
            // The suffix depends on workExperience: 0 picks the first fixed label, 11 or more
            // picks the capped label, and any other value, such as 3, is written in as a number,
            // giving subTitle + " (3 سال)".
            var title: String = if (list[i].workExperience == 0) {
                list[i].subTitle + " (بدون سابقه)"
            } else if (list[i].workExperience >= 11) {
                list[i].subTitle + " (بالای 10 سال)"
            } else {
                list[i].subTitle + " (" + list[i].workExperience + " سال)"
            }

            // Each listener captures its own index i, so a confirmed delete always refers to the
            // entry this row was built from, even after other rows are removed.
            v.findViewById<ImageView>(R.id.btnDelete).setOnClickListener {
                ConfirmMessageDialog("حذف زمینه شغلی", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    @SuppressLint("SetTextI18n")
                    override fun onListener(status: String) {
                        // Only the "ok" status acts. Any other status closes the dialog and leaves
                        // the row and the database unchanged.
                        if (status == "ok") {
                            // The loader replaces the delete button so the row shows a pending
                            // state. The row itself stays until the view rebuilds the table from
                            // the server-confirmed list.
                            v.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            v.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            // The category list is read again from the database and matched by
                            // subID. Only the first match is removed, and the loop stops there.
                            val listCategories = db.userCategory
                            for (i1 in listCategories.indices) {
                                if (listCategories[i1].subID == list[i].subID) {
                                    db.removeUserCategory(listCategories[i1].subID)
                                    // The list sent to the server is read from the database after
                                    // the local delete, so it holds every category except the
                                    // removed one.
                                    removeCategory(db.userCategory)
                                    break
                                }
                            }

                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }

            v.findViewById<MyText>(R.id.txt).text = title
            v.findViewById<MyText>(R.id.txt).isSelected = true

            row.removeView(v)
            row.addView(v)
            table.addView(row)

        }
        // This callback runs after every row has been added, so the view sees the finished table.
        view.setTableJobCategory()
    }

    @SuppressLint("InflateParams")
    override fun createTableWorkExperience(
        context: Context,
        list: ArrayList<WorkExperience>,
        table: TableLayout
    ) {
        // As in createTable, columns shrink to fit and the old rows are cleared so that repeated
        // calls rebuild the table.
        table.isShrinkAllColumns = true
        table.removeAllViews()

        for (i in list.indices) {
            val row = TableRow(context)
            val v = LayoutInflater.from(context).inflate(R.layout.table_row, null, false)

            row.gravity = Gravity.RIGHT
            // A confirmed delete matches the row's entry against db.newWorkExperience by id. The
            // non-null assertion on id throws if the matching stored entry has a null id.
            v.findViewById<ImageView>(R.id.btnDelete).setOnClickListener {
                ConfirmMessageDialog("حذف سابقه شغلی", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    @SuppressLint("SetTextI18n")
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            v.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            v.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            // The stored list, not the list that built the table, is searched and
                            // sent, so the server receives whatever the database holds after the
                            // removal.
                            val listNewWorkExperience = db.newWorkExperience
                            for (i1 in listNewWorkExperience.indices) {
                                if (listNewWorkExperience[i1].id == list[i].id) {
                                    db.removeWorkExperience(listNewWorkExperience[i1].id!!)
                                    removeWorkExperience(db.newWorkExperience)
                                    break
                                }
                            }
                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }

            // Shows jobTitle and companyTitle separated by " / ". A null field appears as the text
            // "null" because it goes through a string template.
            v.findViewById<MyText>(R.id.txt).text =
                "${list[i].jobTitle} / ${list[i].companyTitle}"
            v.findViewById<MyText>(R.id.txt).isSelected = true

            row.removeView(v)
            row.addView(v)
            table.addView(row)
        }

        // The view is told only after the loop, once all work-experience rows exist.
        view.setTableWorkExperience()
    }

    @SuppressLint("InflateParams")
    override fun createTableEducationRecords(
        context: Context, list: ArrayList<EducationRecords>,
        table: TableLayout
    ) {
        table.isShrinkAllColumns = true
        table.removeAllViews()

        for (i in list.indices) {
            val row = TableRow(context)
            val v = LayoutInflater.from(context).inflate(R.layout.table_row, null, false)

            row.gravity = Gravity.RIGHT
            // The education delete matches by id against db.educationRecords and removes only the
            // first match before syncing the remainder.
            v.findViewById<ImageView>(R.id.btnDelete).setOnClickListener {
                ConfirmMessageDialog("حذف سابقه تحصیلی", "آیا برای حذف اطمینان دارید؟", object : ConfirmMessageDialog.OnListener {
                    @SuppressLint("SetTextI18n")
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            v.findViewById<ProgressBar>(R.id.loader).visibility = View.VISIBLE
                            v.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                            val listItem = db.educationRecords
                            for (i1 in listItem.indices) {
                                if (listItem[i1].id == list[i].id) {
                                    db.removeEducationRecords(listItem[i1].id!!)
                                    removeEducationRecords(db.educationRecords)
                                    break
                                }
                            }
                        }
                    }
                }).show(activity.supportFragmentManager, "")
            }

            // The row text is the degree, then the field, then a fixed label and placeTitle. Any
            // null part shows as "null" in the template.
            v.findViewById<MyText>(R.id.txt).text =
                "${list[i].degree} ${list[i].field} ، دانشگاه / آموزشگاه ${list[i].placeTitle}"
            v.findViewById<MyText>(R.id.txt).isSelected = true

            row.removeView(v)
            row.addView(v)
            table.addView(row)
        }

        // Notifies the view once the education table has been rebuilt.
        view.setTableEducationRecords()

    }

    // Sends the remaining records to the server and keeps retrying until it succeeds.
    private fun removeEducationRecords(educationRecords: ArrayList<EducationRecords>) {
        // Builds form fields indexed by list position. For two records, the keys run from
        // educational_experience[0][...] to educational_experience[1][...].
        val map = HashMap<String, String>()
        if (educationRecords.isNotEmpty()) {
            for (i in educationRecords.indices) {
                val key = "educational_experience[$i]"

                map["$key[degree]"] = educationRecords[i].degree.toString()
                map["$key[field]"] = educationRecords[i].field.toString()
                map["$key[place_title]"] = educationRecords[i].placeTitle.toString()
                // End year and month are added only when notFinished is 0. For an unfinished
                // record only not_finished is sent, with no end date.
                if (educationRecords[i].notFinished == 0) {
                    map["$key[end_year]"] = educationRecords[i].endYear.toString()
                    map["$key[end_month]"] = educationRecords[i].endMonth.toString()
                }
                map["$key[not_finished]"] = educationRecords[i].notFinished.toString()
                map["$key[description]"] = educationRecords[i].description.toString()
            }
        } else {
            // An empty list becomes the single key "educational_experience[]" with an empty value,
            // so the request still carries the field instead of sending an empty map.
            map["educational_experience[]"] = ""
        }
        // The retry paths below call this method again with the same list, which builds a fresh
        // map and a fresh request each time.
        ApiClient.client.updateWorkExperience(map)
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            // The local table is dropped and then refilled from the list that was
                            // sent, so after success the database matches exactly what the server
                            // accepted.
                            db.deleteTable("education_records")
                            db.insertEducationRecords(educationRecords)
                            // The view gets the same list object that was sent, with true as its
                            // second argument.
                            view.onClickItemEducationRecords(educationRecords, true)
                        } else {
                            removeEducationRecords(educationRecords)
                        }
                    } else {
                        removeEducationRecords(educationRecords)
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    removeEducationRecords(educationRecords)
                }
            })
    }

    // Sends the remaining records to the server and keeps retrying until it succeeds.
    private fun removeWorkExperience(workExperience: ArrayList<WorkExperience>) {
        // Uses the same encoding as the education sync, under work_experience[i]. Start year and
        // month are always sent, and end year and month only when notFinished is 0.
        val map = HashMap<String, String>()
        if (workExperience.isNotEmpty()) {
            for (i in workExperience.indices) {
                val key = "work_experience[$i]"

                map["$key[job_title]"] = workExperience[i].jobTitle.toString()
                map["$key[company_title]"] = workExperience[i].companyTitle.toString()
                map["$key[start_year]"] = workExperience[i].startYear.toString()
                map["$key[start_month]"] = workExperience[i].startMonth.toString()
                if (workExperience[i].notFinished == 0) {
                    map["$key[end_year]"] = workExperience[i].endYear.toString()
                    map["$key[end_month]"] = workExperience[i].endMonth.toString()
                }
                map["$key[not_finished]"] = workExperience[i].notFinished.toString()
                map["$key[description]"] = workExperience[i].description.toString()
            }
        } else {
            // With nothing left, the single empty key "work_experience[]" is sent.
            map["work_experience[]"] = ""
        }

        ApiClient.client.updateWorkExperience(map)
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            db.deleteTable("work_experience")
                            db.insertWorkExperience(workExperience)
                            // Unlike the education path, the view receives the list read back from
                            // the database after reinsertion, not the list that was sent.
                            view.onClickItemJobWorkExperience(db.newWorkExperience, true)
                        } else {
                            removeWorkExperience(workExperience)
                        }
                    } else {
                        removeWorkExperience(workExperience)
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    removeWorkExperience(workExperience)
                }
            })
    }

    /**
     * Sends the remaining categories as a map built by MyApp.createCategoryMap. A failed call, an
     * unsuccessful HTTP response or a non-success status all call this method again with the same
     * list, with no delay and no limit.
     */
    private fun removeCategory(categoryResumeList: ArrayList<CategoryResume>) {
        ApiClient.client.updateCategory(MyApp.createCategoryMap(categoryResumeList))
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            // The user_category table is emptied and then refilled one row at a
                            // time from the sent list, so a stale category cannot survive a
                            // successful sync.
                            db.deleteTable("user_category")
                            for (i in categoryResumeList.indices) {
                                db.insertUserCategory(
                                    categoryResumeList[i].parentId,
                                    categoryResumeList[i].parentTitle,
                                    categoryResumeList[i].subID,
                                    categoryResumeList[i].subTitle,
                                    categoryResumeList[i].workExperience
                                )
                            }
                            // The view receives the categories as reread from the database, with
                            // true as the second argument.
                            view.onClickItemJobCategory(db.userCategory, true)
                        } else {
                            removeCategory(categoryResumeList)
                        }
                    } else {
                        removeCategory(categoryResumeList)
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    removeCategory(categoryResumeList)
                }
            })
    }

    @SuppressLint("InflateParams")
    override fun createTableUserCity(context: Context, db: DbHelper, table: TableLayout) {
        table.isShrinkAllColumns = true
        table.removeAllViews()

        val list = db.userCity
        for (i in list.indices) {
            val row = TableRow(context)
            val v =
                LayoutInflater.from(context).inflate(R.layout.table_row, null, true)

            // Each row reads as parentTitle followed by the city name in parentheses, for example
            // a province title followed by "(name)".
            val title = "${list[i].parentTitle} (${list[i].name})"

            row.gravity = Gravity.RIGHT

            v.findViewById<MyText>(R.id.txt).text = title
            v.findViewById<MyText>(R.id.txt).isSelected = true

            v.findViewById<ImageView>(R.id.btnDelete)
                .setOnClickListener {
                    ConfirmMessageDialog(
                        "حذف شهر",
                        "آیا برای حذف اطمینان دارید؟",
                        object : ConfirmMessageDialog.OnListener {
                            @SuppressLint("SetTextI18n")
                            override fun onListener(status: String) {
                                if (status == "ok") {
                                    v.findViewById<ProgressBar>(R.id.loader).visibility =
                                        View.VISIBLE
                                    v.findViewById<ImageView>(R.id.btnDelete).visibility = View.GONE

                                    // The city list is reread and matched by id, and the first
                                    // match is removed. The non-null assertions throw if that
                                    // city's id is null.
                                    val userCity = db.userCity
                                    for (i1 in userCity.indices) {
                                        if (userCity[i1].id == list[i].id) {
                                            db.removeUserCity(userCity[i1].id!!)
                                            removeCity(db.userCity)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                    )
                        .show(activity.supportFragmentManager, "")
                }
            row.removeView(v)
            row.addView(v)
            table.addView(row)
        }

        view.setTableUserCity()
    }

    /**
     * Sends the remaining cities as a map built by MyApp.createCityMap. Every failure path calls
     * this method again with the same list, without waiting.
     */
    private fun removeCity(cityList: List<Province>){
        ApiClient.client.updateCity(MyApp.createCityMap(cityList))
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            // The cities live in the user_province table, which is cleared and
                            // refilled from cityList on success.
                            db.deleteTable("user_province")
                            for(i in cityList.indices) {
                                db.insertUserCity(
                                    cityList[i].id!!,
                                    cityList[i].parentID!!,
                                    cityList[i].parentTitle,
                                    cityList[i].name
                                )
                            }
                            // The view gets the sent list directly, with no flag argument.
                            view.onClickItemCity(cityList)
                        } else {
                            removeCity(cityList)
                        }
                    } else {
                        removeCity(cityList)
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    removeCity(cityList)
                }
            })
    }

    @SuppressLint("SetTextI18n")
    override fun updateGender(id: String, txtBtn: View, btnLoader: View) {
        ApiClient.client.updateGender(id).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        db.updateUserResume("user_gender", id.toInt())
                        view.updatedGender(id.toInt())
                    } else {
                        view.updateMaritalError()
                    }
                } else {
                    view.updateMaritalError()
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                view.updateMaritalError()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun updateMarital(id: String, txtBtn: View, btnLoader: View) {
        ApiClient.client.updateMarital(id).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        db.updateUserResume("user_marital", id.toInt())
                        view.updatedMarital(id.toInt())
                    } else {
                        view.updateMaritalError()
                    }
                } else {
                    view.updateMaritalError()
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                view.updateMaritalError()
            }
        })
    }

    @SuppressLint("SetTextI18n")
    override fun updateMilitary(id: String, txtBtn: View, btnLoader: View) {
        ApiClient.client.updateMilitary(id).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        db.updateUserResume("user_military", id.toInt())
                        view.updatedMilitary(id.toInt())
                    } else {
                        view.updateMilitaryError()
                    }
                } else {
                    view.updateMilitaryError()
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                view.updateMilitaryError()
            }
        })
    }

    /**
     * Both names are sent in one request. Only a successful status writes user_name and
     * user_last_name locally, so the local résumé is never half updated by a failed call.
     */
    override fun updateUserName(name: String, lastName: String) {
        ApiClient.client.updateUserName(name, lastName)
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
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

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    view.updateUserNameError()
                }
            })
    }

    override fun updateEmail(email: String) {
        // The stored name and last name are sent along with the new email. The non-null assertions
        // throw before any request is made if either one is missing from db.userResume.
        ApiClient.client.updateEmail(db.userResume.name!!, db.userResume.lastName!!, email)
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            db.updateUserResume("user_email", email)
                            view.updatedEmail()
                        } else {
                            view.updateEmailError()
                        }
                    } else {
                        view.updateEmailError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    view.updateEmailError()
                }
            })
    }

    /**
     * The salary goes to the server as a string but is stored locally as an Int under wages_min.
     */
    override fun updateSalary(salary: Int) {
        ApiClient.client.updateSalary(salary.toString())
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            db.updateUserResume("wages_min", salary)
                            view.updatedSalary()
                        } else {
                            view.updateSalaryError()
                        }
                    } else {
                        view.updateSalaryError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    view.updateSalaryError()
                }
            })
    }

    /**
     * The age is sent as a string and, after a "success" status, stored as an Int under user_age.
     */
    override fun updateAge(age: Int) {
        ApiClient.client.updateAge(age.toString())
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            db.updateUserResume("user_age", age)
                            view.updatedAge()
                        } else {
                            view.updateAgeError()
                        }
                    } else {
                        view.updateAgeError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    view.updateAgeError()
                }
            })
    }

    /**
     * The list is encoded by MyApp.createCooperationMap. On success only the view is told; unlike
     * the other updates, nothing is written to the local database here.
     */
    override fun updateCooperation(list: ArrayList<Cooperation>) {
        ApiClient.client.updateCooperation(MyApp.createCooperationMap(list))
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            view.updatedCooperation()
                        } else {
                            view.updateCooperationError()
                        }
                    } else {
                        view.updateCooperationError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    view.updateCooperationError()
                }
            })
    }

    /**
     * The text is sent as given and, after a "success" status, stored under user_bio. Any other
     * outcome calls view.updateDescriptionError().
     */
    override fun updateDescription(description: String) {
        ApiClient.client.updateDescription(description)
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            db.updateUserResume("user_bio", description)
                            view.updatedDescription()
                        } else {
                            view.updateDescriptionError()
                        }
                    } else {
                        view.updateDescriptionError()
                    }
                }

                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    view.updateDescriptionError()
                }
            })
    }
}

/*
 * Lets the user edit a list of work-experience entries and save the whole list to the server in
 * one request. The adapter holds the working list, seeded from the local database in onCreate, and
 * both add and edit dialogs report back through OnListener callbacks that change that list. The OK
 * button or back press checks the entries, shows the loader and calls sendRequest. Only when the
 * server answers with status "success" is the local work_experience table replaced by the sent
 * list and the screen closed with RESULT_OK.
 */
package ir.ixviren.android.page.work_experience.page

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.WorkExperience
import ir.ixviren.android.page.work_experience.adapter.AdapterWorkExperience
import ir.ixviren.android.page.work_experience.dialog.DialogAddWorkExperience

import kotlinx.android.synthetic.main.activity_work_experience.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener, adapter listener and add-dialog listener, so every callback
 * lands on the adapter held here.
 */
class WorkExperienceActivity : AppCompatActivity(), View.OnClickListener,
    AdapterWorkExperience.OnListener, DialogAddWorkExperience.OnListener {

    /**
     * Set in onCreate and used with !! afterwards, so the click and dialog callbacks assume
     * onCreate has already run.
     */
    private var adapter: AdapterWorkExperience? = null

    /**
     * Used only to read the starting list; the save path opens its own DbHelper.
     */
    private val db = DbHelper()

    override fun onCreate(savedInstanceState:Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_work_experience)

        // Fixed toolbar title for this screen.
        txtTitleToolbar.text = "\u0633\u0648\u0627\u0628\u0642 \u0634\u063a\u0644\u06cc"
        back.visibility = View.VISIBLE
        recyclerView.isNestedScrollingEnabled = false

        // The adapter takes the stored entries as its starting list, and later edits change that
        // list rather than the database.
        adapter = AdapterWorkExperience(this, db.getNewWorkExperience(), this)
        recyclerView.adapter = adapter

        back.setOnClickListener(this)
        btnAddItem.setOnClickListener(this)
        btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            ir.ixviren.android.R.id.back -> finish()

            ir.ixviren.android.R.id.btnAddItem -> {
                // Blank fields and zero dates open the dialog for a new entry; its result arrives
                // in this activity's onListener, which appends.
                DialogAddWorkExperience(this, "", "", 0, 0, 0, 0, 0, "", this).show(
                    supportFragmentManager, ""
                )
            }

            ir.ixviren.android.R.id.btnOk -> {
                // Saving is allowed only when the adapter's check passes; otherwise a fixed hint
                // toast is shown and nothing is sent.
                if (adapter!!.checkItemsIsNotNull()) {
                    // The button text is swapped for the loader until a callback in sendRequest
                    // swaps it back or the screen closes.
                    txtBtnOk.visibility = View.GONE
                    loader.visibility = View.VISIBLE
                    sendRequest()
                } else {
                    CustomToast.show("\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0633\u0627\u0628\u0642\u0647 \u0634\u063a\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f")
                }
            }
        }
    }

    /**
     * Flattens the adapter list into indexed form keys, e.g. a list of two gives
     * work_experience[0][job_title] and work_experience[1][job_title], and so on for each field.
     */
    private fun sendRequest() {
        val data = HashMap<String, String>()
        val list = adapter!!.list
        for (i in 0 until list.size) {
            data["work_experience[$i][job_title]"] = "${list[i].jobTitle}"
            data["work_experience[$i][company_title]"] = "${list[i].companyTitle}"
            data["work_experience[$i][start_year]"] = "${list[i].startYear}"
            data["work_experience[$i][start_month]"] = "${list[i].startMonth}"
            // End date is only sent for finished jobs
            if (list[i].notFinished == 0) {
                data["work_experience[$i][end_year]"] = "${list[i].endYear}"
                data["work_experience[$i][end_month]"] = "${list[i].endMonth}"
            }
            // not_finished is sent as the number it holds; 0 is the case that also carries the end
            // year and month.
            data["work_experience[$i][not_finished]"] = "${list[i].notFinished}"
            data["work_experience[$i][description]"] = "${list[i].description}"
        }
        // With no entries the loop adds nothing, so this key with an empty value keeps a
        // work_experience field in the request.
        if (list.isEmpty())
            data["work_experience[]"] = ""

        ApiClient.getClient().updateWorkExperience(data).enqueue(object : Callback<ResponseData<Main>> {
                // On a network failure the button comes back so the user can retry, and the list
                // stays as it is.
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    loader.visibility = View.GONE
                    txtBtnOk.visibility = View.VISIBLE
                    CustomToast.show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                }

                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                    if (response.isSuccessful) {
                        // An HTTP success alone is not enough; the body's status must be "success"
                        // before anything is stored locally.
                        if (response.body()!!.data!!.status == "success") {
                            loader.visibility = View.GONE
                            txtBtnOk.visibility = View.VISIBLE
                            val helper = DbHelper()
                            // The table is cleared before the insert, so after the save it holds
                            // exactly the list that was sent.
                            helper.deleteTable("work_experience")
                            helper.insertWorkExperience(list)
                            // Tells the calling screen that the stored work experience changed.
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            loader.visibility = View.GONE
                            txtBtnOk.visibility = View.VISIBLE
                            // On a non-success status the server's message is shown as is.
                            val error = response.body()!!.data!!.message!!
                            CustomToast.show(error)
                        }
                    } else {
                        loader.visibility = View.GONE
                        txtBtnOk.visibility = View.VISIBLE
                        CustomToast.show("\u062e\u0637\u0627 \u062f\u0631 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0634\u0628\u06a9\u0647\u060c \u0644\u0637\u0641\u0627 \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f")
                    }
                }
            })
    }

    /**
     * The dialog is prefilled from the chosen entry, whose nullable fields must all be set; note
     * that month comes before year in the arguments.
     */
    override fun onEditListener(model: WorkExperience, position: Int) {
        DialogAddWorkExperience(
            this,
            model.jobTitle!!,
            model.companyTitle!!,
            model.startMonth!!,
            model.startYear!!,
            model.endMonth!!,
            model.endYear!!,
            model.notFinished,
            model.description!!,
            object : DialogAddWorkExperience.OnListener {
                // An edit gets its own listener, so the result replaces the item at the captured
                // position instead of being appended.
                override fun onListener(
                    title: String,
                    companyTitle: String,
                    startMonth: Int,
                    startYear: Int,
                    endMonth: Int,
                    endYear: Int,
                    notFinished: Int,
                    description: String
                ) {
                    val workExperience = WorkExperience()
                    workExperience.jobTitle = title
                    workExperience.companyTitle = companyTitle
                    workExperience.startMonth = startMonth
                    workExperience.startYear = startYear
                    workExperience.endMonth = endMonth
                    workExperience.endYear = endYear
                    workExperience.notFinished = notFinished
                    workExperience.description = description
                    adapter!!.editItem(workExperience, position)
                }
            }).show(supportFragmentManager, "")
    }

    /**
     * Called by the add dialog opened from btnAddItem; builds a new entry from the dialog values
     * and appends it.
     */
    override fun onListener(
        title: String,
        companyTitle: String,
        startMonth: Int,
        startYear: Int,
        endMonth: Int,
        endYear: Int,
        notFinished: Int,
        description: String
    ) {
        val workExperience = WorkExperience()
        workExperience.jobTitle = title
        workExperience.companyTitle = companyTitle
        workExperience.startMonth = startMonth
        workExperience.startYear = startYear
        workExperience.endMonth = endMonth
        workExperience.endYear = endYear
        workExperience.notFinished = notFinished
        workExperience.description = description
        adapter!!.addNewItem(workExperience)
    }

    // Back saves the list the same way as the OK button
    override fun onBackPressed() {
        // super.onBackPressed is not called, so the screen only closes through finish after a
        // successful save; with incomplete entries it stays open.
        if (adapter!!.checkItemsIsNotNull()) {
            txtBtnOk.visibility = View.GONE
            loader.visibility = View.VISIBLE
            sendRequest()
        } else
            CustomToast.show("\u0644\u0637\u0641\u0627 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0633\u0627\u0628\u0642\u0647 \u0634\u063a\u0644\u06cc \u062e\u0648\u062f \u0631\u0627 \u06a9\u0627\u0645\u0644 \u06a9\u0646\u06cc\u062f")
    }
}

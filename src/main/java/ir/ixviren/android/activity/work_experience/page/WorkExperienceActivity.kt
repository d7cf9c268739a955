/*
 * Lets the user build, edit and upload a list of work experience entries. The list starts from
 * DbHelper's newWorkExperience and is held by AdapterWorkExperience. Dialog results reach the
 * adapter either as an appended item through onListener or as a replaced item through
 * onEditListener. Saving, from btnOk or a back press, checks the adapter's items, swaps the button
 * text for a loader, and has sendRequest turn every entry into indexed form fields. Only a server
 * "success" status rewrites the local work_experience table and finishes with RESULT_OK; any other
 * outcome restores the button and shows a toast.
 */
package ir.ixviren.android.activity.work_experience.page

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.activity.work_experience.adapter.AdapterWorkExperience
import ir.ixviren.android.activity.work_experience.dialog.DialogAddWorkExperience
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.ActivityWorkExperienceBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.WorkExperience
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WorkExperienceActivity : AppCompatActivity(), View.OnClickListener,
    AdapterWorkExperience.OnListener, DialogAddWorkExperience.OnListener {

    /**
     * Used here only to seed the adapter's list; onCreate applies !! to newWorkExperience, so a
     * null there throws at startup.
     */
    private val db = DbHelper()
    /**
     * Nullable but assigned in onCreate; every later use applies !!, relying on onCreate having
     * run first.
     */
    private var adapter: AdapterWorkExperience? = null

    private var activity = this@WorkExperienceActivity
    private lateinit var binding: ActivityWorkExperienceBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_experience)

        //title
        binding.toolbar.txtTitleToolbar.text = "سوابق شغلی"
        binding.toolbar.back.visibility = View.VISIBLE

        //recycler
        binding.recyclerView.isNestedScrollingEnabled = false
        // The activity is passed as the adapter's listener, so an item's edit action comes back to
        // onEditListener with its position.
        adapter = AdapterWorkExperience(activity, db.newWorkExperience!!, this@WorkExperienceActivity)
        binding.recyclerView.adapter = adapter

        //click
        binding.toolbar.back.setOnClickListener(this)
        binding.btnAddItem.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {

        when (v.id) {
            //out page
            R.id.back -> finish()

            R.id.btnOk -> { //save

                // The loader replaces the button text and stays until a network callback or the
                // success path restores or closes the page.
                if (adapter!!.checkItemsIsNotNull()) {
                    binding.txtBtnOk.visibility = View.GONE
                    binding.loaderLottie.visibility = View.VISIBLE
                    sendRequest()
                } else {
                    CustomToast.show("لطفا اطلاعات سابقه شغلی خود را کامل کنید")
                }
            }

            //add work experience
            R.id.btnAddItem -> DialogAddWorkExperience(
                activity,
                "",
                "",
                0,
                0,
                0,
                0,
                0,
                "",
                this@WorkExperienceActivity
            )
                .show(supportFragmentManager, "")
        }
    }

    /**
     * Each entry n becomes a set of keys in bracket form, so the first entry's job title is sent
     * as work_experience[0][job_title]; values are sent as text through toString.
     */
    private fun sendRequest() {
        val params = HashMap<String, String>()
        for (n in adapter!!.list.indices) {

            params["work_experience[$n][job_title]"] =
                adapter!!.list[n].jobTitle.toString()

            params["work_experience[$n][company_title]"] =
                adapter!!.list[n].companyTitle.toString()

            params["work_experience[$n][start_year]"] =
                adapter!!.list[n].startYear.toString()

            params["work_experience[$n][start_month]"] =
                adapter!!.list[n].startMonth.toString()

            // A notFinished of 0 sends the end date; any other value leaves end_year and end_month
            // out, so an ongoing job carries only its start date and the not_finished flag.
            if (adapter!!.list[n].notFinished == 0) {
                params["work_experience[$n][end_year]"] =
                    adapter!!.list[n].endYear.toString()

                params["work_experience[$n][end_month]"] =
                    adapter!!.list[n].endMonth.toString()
            }

            params["work_experience[$n][not_finished]"] =
                adapter!!.list[n].notFinished.toString()

            params["work_experience[$n][description]"] =
                adapter!!.list[n].description.toString()
        }


        //send data if no work experience exist
        if (adapter!!.list.isEmpty()) {
            // With an empty list the loop adds nothing, so this key with an empty value keeps a
            // work_experience field in the request.
            params["work_experience[]"] = ""
        }

        ApiClient.getClient().updateWorkExperience(params).enqueue(
            object : Callback<ResponseData<Main>> {

                override fun onFailure(
                    call: Call<ResponseData<Main>>,
                    t: Throwable
                ) {
                    // Brings the button text back so the user can retry.
                    binding.loaderLottie.visibility = View.GONE
                    binding.txtBtnOk.visibility = View.VISIBLE
                    CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                }

                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {

                    if (response.isSuccessful) {
                        // An HTTP success is not enough on its own; the body's data status must
                        // also equal "success" before anything is stored.
                        if (response.body()!!.data!!.status == "success") {
                            binding.loaderLottie.visibility = View.GONE
                            binding.txtBtnOk.visibility = View.VISIBLE

                            // The table is cleared before the insert, so the local copy holds
                            // exactly the list just sent instead of adding to old rows.
                            val db = DbHelper()
                            db.deleteTable("work_experience")
                            db.insertWorkExperience(adapter!!.list)

                            setResult(Activity.RESULT_OK)
                            finish()

                        } else {
                            binding.loaderLottie.visibility = View.GONE
                            binding.txtBtnOk.visibility = View.VISIBLE
                            // Shows the server's own message when it returns a status other than
                            // success.
                            val message = response.body()!!.data!!.message
                            CustomToast.show(message!!)
                        }

                    } else {
                        binding.loaderLottie.visibility = View.GONE
                        binding.txtBtnOk.visibility = View.VISIBLE
                        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                    }
                }
            }
        )
    }

    /**
     * Opens the dialog prefilled from the item; each nullable field gets !!, so an item missing
     * any of them throws here. An inline listener replaces the item at position instead of using
     * the activity's onListener, which would append it.
     */
    override fun onEditListener(model: WorkExperience, position: Int) {
        DialogAddWorkExperience(
            activity,
            model.jobTitle!!,
            model.companyTitle!!,
            model.startMonth!!,
            model.startYear!!,
            model.endMonth!!,
            model.endYear!!,
            model.notFinished,
            model.description!!,
            object : DialogAddWorkExperience.OnListener {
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
                    val model = WorkExperience().apply {
                        this.jobTitle = title
                        this.companyTitle = companyTitle
                        this.startMonth = startMonth
                        this.startYear = startYear
                        this.endMonth = endMonth
                        this.endYear = endYear
                        this.notFinished = notFinished
                        this.description = description
                    }
                    adapter!!.editItem(model, position)
                }
            }).show(supportFragmentManager, "")
    }

    /**
     * Receives results from the blank dialog opened by btnAddItem and appends them as a new entry.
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
        val model = WorkExperience().apply {
            this.jobTitle = title
            this.companyTitle = companyTitle
            this.startMonth = startMonth
            this.startYear = startYear
            this.endMonth = endMonth
            this.endYear = endYear
            this.notFinished = notFinished
            this.description = description
        }
        adapter!!.addNewItem(model)
    }

    /**
     * A back press saves instead of leaving: the page closes only after a successful save, and
     * incomplete items keep the user here with a toast. The toolbar back button calls finish
     * directly and skips this step.
     */
    override fun onBackPressed() {
        if (adapter!!.checkItemsIsNotNull()) {
            binding.txtBtnOk.visibility = View.GONE
            binding.loaderLottie.visibility = View.VISIBLE
            sendRequest()
        } else {
            CustomToast.show("لطفا اطلاعات سابقه شغلی خود را کامل کنید")
        }
    }

}

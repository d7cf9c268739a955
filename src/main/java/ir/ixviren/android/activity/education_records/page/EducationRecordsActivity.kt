/*
 * Shows the education records stored locally in a list, lets the user add or edit them through a
 * dialog, and uploads the whole list to the server before leaving. initData loads the records from
 * DbHelper into the adapter, and the adapter holds the working list that both dialog callbacks
 * change. The confirm button and the back key both run the adapter's checkItemsIsNotNull check and
 * then sendRequest. That method flattens the list into bracket-indexed form fields. Only a
 * "success" status replaces the local table with the sent list and finishes with RESULT_OK.
 */
package ir.ixviren.android.activity.education_records.page

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.activity.education_records.adapter.AdapterEducationRecords
import ir.ixviren.android.activity.education_records.dialog.DialogAddEducationRecords
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.ActivityEducationRecordsBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.EducationRecords
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationRecordsActivity : AppCompatActivity(),
    View.OnClickListener,
    DialogAddEducationRecords.OnListener,
    AdapterEducationRecords.OnListener {

    private lateinit var binding: ActivityEducationRecordsBinding
    /**
     * Set only in initData; every later adapter!! depends on onCreate having already run initData.
     */
    private var adapter: AdapterEducationRecords? = null
    /**
     * Used only for the first read; the success path in sendRequest creates its own DbHelper.
     */
    private val db = DbHelper()

    /**
     * Order matters: binding must exist before the views are touched, and the adapter must exist
     * before click listeners can fire.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_education_records)
        initView()
        initData()
        eventHandling()
    }

    private fun initView() {
        binding.toolbar.txtTitleToolbar.text = "سوابق تحصیلی / آموزشی"
        binding.toolbar.back.visibility = View.VISIBLE
        binding.recyclerView.isNestedScrollingEnabled = false
    }

    private fun initData() {
        val list = db.getEducationRecords()
        // list!! throws if DbHelper returns null instead of an empty list.
        adapter = AdapterEducationRecords(this, list!!, this)
        binding.recyclerView.adapter = adapter
    }

    private fun eventHandling() {
        binding.toolbar.back.setOnClickListener(this)
        binding.btnAddItem.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.btnAddItem -> {
                // Empty strings and zeros open the dialog blank. This activity is the listener, so
                // the result reaches onListener and is appended as a new item.
                DialogAddEducationRecords(
                    this, "", "", "", 0, 0,
                    0, "", this
                ).show(supportFragmentManager, "")
            }
            R.id.btnOk -> {
                // The button text is swapped for the loader while the request runs; every callback
                // branch of sendRequest swaps them back.
                if (adapter!!.checkItemsIsNotNull()) {
                    binding.txtBtnOk.visibility = View.GONE
                    binding.loaderLottie.visibility = View.VISIBLE
                    sendRequest()
                } else CustomToast.show("سوابق خود را کامل کنید")
            }
        }
    }

    /**
     * Builds a new record from the dialog values and appends it to the adapter; nothing is saved
     * or sent until confirm.
     */
    override fun onListener(
        degree: String,
        field: String,
        placeTitle: String,
        endMonth: Int,
        endYear: Int,
        notFinished: Int,
        description: String
    ) {
        val list = EducationRecords()
        list.degree = degree
        list.field = field
        list.placeTitle = placeTitle
        list.endMonth = endMonth
        list.endYear = endYear
        list.notFinished = notFinished
        list.description = description
        adapter!!.addNewItem(list)
    }

    /**
     * Each !! throws if that field of the stored record is null; notFinished is read without a
     * check.
     */
    override fun onEditListener(model: EducationRecords, position: Int) {
        val degree = model.degree!!
        val field = model.field!!
        val placeTitle = model.placeTitle!!
        val endMonth = model.endMonth!!
        val endYear = model.endYear!!
        val notFinished = model.notFinished
        val description = model.description!!

        // An anonymous listener is used instead of this so the result can capture position. It
        // replaces the item at that index rather than appending through onListener.
        DialogAddEducationRecords(this, degree, field, placeTitle, endMonth, endYear,
            notFinished, description, object : DialogAddEducationRecords.OnListener {
                override fun onListener(
                    degree: String,
                    field: String,
                    placeTitle: String,
                    endMonth: Int,
                    endYear: Int,
                    notFinished: Int,
                    description: String
                ) {
                    val list = EducationRecords()
                    list.degree = degree
                    list.field = field
                    list.placeTitle = placeTitle
                    list.endMonth = endMonth
                    list.endYear = endYear
                    list.notFinished = notFinished
                    list.description = description
                    adapter!!.editItem(list, position)
                }
            }).show(supportFragmentManager, "")
    }

    /**
     * super.onBackPressed is never called, so back leaves only through the success path's
     * finish(). With incomplete records it just shows the toast.
     */
    override fun onBackPressed() {
        if (adapter!!.checkItemsIsNotNull()) {
            binding.txtBtnOk.visibility = View.GONE
            binding.loaderLottie.visibility = View.VISIBLE
            sendRequest()
        } else CustomToast.show("سوابق خود را کامل کنید")
    }

    private fun sendRequest() {
        val list = adapter!!.list
        val map: HashMap<String, String> = HashMap()

        // With two records this yields keys such as educational_experience[0][degree] through
        // educational_experience[1][description], one group per index.
        for (i in list.indices) {
            map["educational_experience[$i][degree]"] = "${list[i].degree}"
            map["educational_experience[$i][field]"] = "${list[i].field}"
            map["educational_experience[$i][place_title]"] = "${list[i].placeTitle}"
            // End year and month are sent only when notFinished is 0; any other value leaves both
            // keys out for that record.
            if (list[i].notFinished == 0) {
                map["educational_experience[$i][end_year]"] = "${list[i].endYear}"
                map["educational_experience[$i][end_month]"] = "${list[i].endMonth}"
            }
            map["educational_experience[$i][not_finished]"] = "${list[i].notFinished}"
            map["educational_experience[$i][description]"] = "${list[i].description}"
        }

        // With no records, an empty entry is sent instead
        if (list.isEmpty()) {
            map["educational_experience[]"] = ""
        }

        // The call runs asynchronously, and Retrofit on Android delivers these callbacks on the
        // main thread, so the views can be updated directly.
        ApiClient.getClient().updateEducationRecords(map)
            .enqueue(object : Callback<ResponseData<Main>> {
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    binding.loaderLottie.visibility = View.GONE
                    binding.txtBtnOk.visibility = View.VISIBLE
                    CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                }

                override fun onResponse(
                    call: Call<ResponseData<Main>>,
                    response: Response<ResponseData<Main>>
                ) {
                    // A non-2xx response gets the same network-error toast as a transport failure.
                    if (response.isSuccessful) {
                        // Both body() and data are asserted non-null, so a successful response
                        // without them throws here.
                        if (response.body()!!.data!!.status == "success") {
                            binding.loaderLottie.visibility = View.GONE
                            binding.txtBtnOk.visibility = View.VISIBLE

                            val helper = DbHelper()
                            // Deleting before inserting makes the local table hold exactly the
                            // uploaded list, with no leftover rows.
                            helper.deleteTable("education_records")
                            helper.insertEducationRecords(list)
                            // Signals the calling screen that the records were saved on the
                            // server.
                            setResult(RESULT_OK)
                            finish()
                        } else {
                            binding.loaderLottie.visibility = View.GONE
                            binding.txtBtnOk.visibility = View.VISIBLE
                            // The server's message is shown as is and must be non-null when the
                            // status is not "success".
                            val message = response.body()!!.data!!.message!!
                            CustomToast.show(message)
                        }
                    } else {
                        binding.loaderLottie.visibility = View.GONE
                        binding.txtBtnOk.visibility = View.VISIBLE
                        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                    }
                }
            })
    }
}

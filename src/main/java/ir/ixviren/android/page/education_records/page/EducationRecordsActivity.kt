/*
 * Lets the user edit a list of education records, starting from the ones in the local database,
 * and then save the list to the server. The adapter holds the working list. The add and edit
 * dialogs report back through listener callbacks, which build EducationRecords models and push
 * them into the adapter. Confirming, or pressing back, first checks that every item is complete,
 * then flattens the list into indexed form fields and posts them. Only a "success" status replaces
 * the local table with the sent list and closes the screen with RESULT_OK; any other outcome
 * restores the button and shows a toast.
 */
package ir.ixviren.android.page.education_records.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.EducationRecords
import ir.ixviren.android.page.education_records.adapter.AdapterEducationRecords
import ir.ixviren.android.page.education_records.dialog.DialogAddEducationRecords
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EducationRecordsActivity : AppCompatActivity(),
    View.OnClickListener,
    DialogAddEducationRecords.OnListener,
    AdapterEducationRecords.OnListener {

    /**
     * Nullable, but assigned in onCreate. Every later use dereferences it with !!, so clicks and
     * dialog callbacks must only arrive after onCreate has run.
     */
    private var adapter: AdapterEducationRecords? = null
    private val db = DbHelper()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_education_records)

        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "سوابق تحصیلی / آموزشی"
        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE

        findViewById<RecyclerView>(R.id.recyclerView).isNestedScrollingEnabled = false
        // The adapter starts from the records read by DbHelper. Additions and edits stay only in
        // the adapter until a successful save writes them back to the database.
        adapter = AdapterEducationRecords(this, db.getEducationRecords(), this)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<MyTextViewBold>(R.id.btnAddItem).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()

            R.id.btnAddItem -> {
                // Empty strings and zero months and years open the dialog as a blank form. Its
                // result comes back through onListener below, which appends a new item.
                DialogAddEducationRecords(
                    context = this,
                    degree = "",
                    field = "",
                    placeTitle = "",
                    endMonth = 0,
                    endYear = 0,
                    notFinished = 0,
                    description = "",
                    listener = this
                ).show(supportFragmentManager, "")
            }

            R.id.btnOk -> {
                // The completeness check gates the request. The loader replaces the button text
                // until the callback makes the text visible again.
                if (adapter!!.checkItemsIsNotNull()){
                    findViewById<MyText>(R.id.txtBtnOk).visibility = View.GONE
                    findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
                    sendRequest()
                }
                else CustomToast.show("سوابق خود را کامل کنید")
            }
        }
    }

    /**
     * Called by the add dialog. The values become a fresh model that the adapter appends.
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
        val model = EducationRecords().apply {
            this.degree = degree
            this.field = field
            this.placeTitle = placeTitle
            this.endMonth = endMonth
            this.endYear = endYear
            this.notFinished = notFinished
            this.description = description
        }
        adapter!!.addNewItem(model)
    }

    /**
     * The adapter asks to edit the item at position, and the dialog is prefilled from that model.
     * Degree, field, place, month, year and description must be non-null or !! throws; notFinished
     * is passed without a null check.
     */
    override fun onEditListener(
        model: EducationRecords,
        position: Int
    ) {
        DialogAddEducationRecords(
            context = this,
            degree = model.degree!!,
            field = model.field!!,
            placeTitle = model.placeTitle!!,
            endMonth = model.endMonth!!,
            endYear = model.endYear!!,
            notFinished = model.notFinished,
            description = model.description!!,
            listener = object : DialogAddEducationRecords.OnListener {
                override fun onListener(
                    degree: String,
                    field: String,
                    placeTitle: String,
                    endMonth: Int,
                    endYear: Int,
                    notFinished: Int,
                    description: String
                ) {
                    val m = EducationRecords().apply {
                        this.degree = degree
                        this.field = field
                        this.placeTitle = placeTitle
                        this.endMonth = endMonth
                        this.endYear = endYear
                        this.notFinished = notFinished
                        this.description = description
                    }
                    adapter!!.editItem(m, position)
                }
            }
        ).show(supportFragmentManager, "")
    }

    /**
     * Builds form keys shaped like educational_experience[i][degree], where i is the item's index
     * in the adapter list. For example, the second item's field goes under
     * educational_experience[1][field].
     */
    private fun sendRequest() {
        val map: HashMap<String, String> = HashMap()
        // This is the adapter's list object, not a copy made here. The success callback inserts
        // this same list into the database, so the database gets whatever the list holds when the
        // response arrives.
        val list: ArrayList<EducationRecords> = adapter!!.list
        for (i in list.indices) {
            map["educational_experience[$i][degree]"] = list[i].degree.toString()
            map["educational_experience[$i][field]"] = list[i].field.toString()
            map["educational_experience[$i][place_title]"] = list[i].placeTitle.toString()

            // End year and month are sent only when notFinished is 0. For example, an item with
            // notFinished 1 gets degree, field, place_title, not_finished and description keys,
            // but no end dates.
            if (list[i].notFinished == 0) {
                map["educational_experience[$i][end_year]"] = list[i].endYear.toString()
                map["educational_experience[$i][end_month]"] = list[i].endMonth.toString()
            }

            map["educational_experience[$i][not_finished]"] = list[i].notFinished.toString()
            map["educational_experience[$i][description]"] = list[i].description.toString()
        }

        // An empty list still sends one key, educational_experience[], with an empty value,
        // instead of posting an empty map.
        if (list.isEmpty()) map["educational_experience[]"] = ""

        ApiClient.getClient().updateEducationRecords(map).enqueue(object :
            Callback<ResponseData<Main>> {
            // On a transport failure, only the button state is restored and a toast is shown; the
            // local database is left unchanged.
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
                findViewById<MyText>(R.id.txtBtnOk).visibility = View.VISIBLE
                CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
            }

            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    // A 2xx response still counts as a failure unless the body's status is
                    // "success". The body and its data are assumed non-null.
                    if (response.body()!!.data!!.status == "success") {
                        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
                        findViewById<MyText>(R.id.txtBtnOk).visibility = View.VISIBLE

                        // The table is cleared before inserting, so the database ends up holding
                        // exactly the list that was sent, with no leftovers from earlier saves.
                        val db = DbHelper()
                        db.deleteTable("education_records")
                        db.insertEducationRecords(list)

                        // RESULT_OK tells the calling screen that the records were saved before
                        // this activity finishes.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
                        findViewById<MyText>(R.id.txtBtnOk).visibility = View.VISIBLE

                        // Shows the server's own message, which is assumed non-null.
                        CustomToast.show(response.body()!!.data!!.message!!)
                    }
                } else {
                    // A non-2xx response shows the same toast as a network failure.
                    findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
                    findViewById<MyText>(R.id.txtBtnOk).visibility = View.VISIBLE
                    CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                }
            }

        })
    }

    /**
     * Back does not leave directly; it saves exactly like btnOk. The activity closes only after a
     * success response, so an incomplete list keeps the user on this screen with a toast.
     */
    override fun onBackPressed() {
        if (adapter!!.checkItemsIsNotNull()){
            findViewById<MyText>(R.id.txtBtnOk).visibility = View.GONE
            findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
            sendRequest()
        }
        else CustomToast.show("سوابق خود را کامل کنید")
    }
}

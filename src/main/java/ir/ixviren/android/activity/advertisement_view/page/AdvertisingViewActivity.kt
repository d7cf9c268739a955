/*
 * Shows the full details of one job advertisement, loaded by id either from the "id" extra or from
 * a deep-link URI. onCreate hands that id to the AdvertisingViewModel presenter, which answers
 * through setAdvertisingView or getAdvertisingError. setAdvertisingView fills the detail views and
 * keeps the call items, ad and policy that the call-info sheet, report dialog and share button
 * read later. Bookmark state lives in a local DbHelper store, read at start to set the icon, and
 * on the server, which a button toggles with an early icon change that is undone on failure.
 */
package ir.ixviren.android.activity.advertisement_view.page

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import com.google.gson.Gson

import ir.ixviren.android.R
import ir.ixviren.android.activity.advertisement_view.bottom_sheet.CallInfoBottomSheet
import ir.ixviren.android.activity.advertisement_view.dialog.ReportDialog
import ir.ixviren.android.activity.advertisement_view.mvp.AdvertisingViewModel
import ir.ixviren.android.activity.employer.my_advertisement_view.mvp.MyAdvertisingViewView
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.ActivityAdvertisementViewBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Policy

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdvertisingViewActivity : AppCompatActivity(), View.OnClickListener,MyAdvertisingViewView , ir.ixviren.android.helper.snackBar.CustomSnackBar.SnackBarView  {
    private lateinit var binding: ActivityAdvertisementViewBinding
    /**
     * Contact entries from the loaded ad, with sms copies appended; null until setAdvertisingView
     * runs.
     */
    private var list: ArrayList<CallItem>? = null
    private var model: Advertising? = null
    private var advertisementID: Int? = null
    private var presenter: AdvertisingViewModel? = null
    /**
     * True only when the screen was opened from intent.data, which changes what onBackPressed
     * does.
     */
    private var openByLink = false
    private var mobile = ""
    /**
     * Guards bookmark so only one server toggle is in flight. It is set before the request and
     * cleared in both callbacks, so taps while waiting are ignored.
     */
    var isLockBookMark = false
    private val db = DbHelper()
    /**
     * Parsed from the session's "policy" JSON in setAdvertisingView, and passed as value and title
     * to the call-info sheet.
     */
    private var policy: Policy? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_advertisement_view)
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.txtTitleToolbar.text = intent.getStringExtra("title")
        presenter = AdvertisingViewModel(this)
        if (intent.data != null) {
            val uri: Uri? = intent.data
            // Deep-link ids come from the last path segment, so ".../123" loads ad 123. That
            // segment is read as an integer, and anything else gives 0. It is kept as the "id"
            // extra, which the bookmark check, the bookmark button and retry read.
            intent.putExtra("id", uri?.lastPathSegment?.toIntOrNull() ?: 0)
            openByLink = true
        }
        // Reads the extra after the deep-link branch so that a link's id, or 0, wins over any id
        // the intent already carried.
        presenter?.getAdvertisingView(intent.getIntExtra("id", 0))

        binding.btnCallInfo.setOnClickListener(this)
        binding.btnReport.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        binding.bookMark.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)

        // Marks the icon as bookmarked when the id is in the local list. Frame 49 is any non-zero
        // frame, so bookmark later treats it as set and resets it to 0 on tap.
        val bookMarks = db.getBookMarks()

        for (i in bookMarks.indices) {
            if (bookMarks[i] != null) {
                if (bookMarks[i] == intent.getIntExtra("id", 0)) {
                    binding.bookMark.frame = 49
                }
            }
        }

    }

    /**
     * A normal back just finishes. A deep-link open has no app screens behind it, so the whole
     * task is cleared and the main screen is started.
     */
    override fun onBackPressed() {
        finish()
        if (openByLink) {
            finishAffinity()

            // The session "type" picks the home screen: "user" goes to WorkerMainActivity, any
            // other value or a missing one to EmployerMainActivity.
            if (SessionManager.getInstance().getString("type") == "user")
                startActivity(Intent(this, WorkerMainActivity::class.java))
            else startActivity(Intent(this, EmployerMainActivity::class.java))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The sheet gets the contact list built in setAdvertisingView plus policy and ad
            // fields; a null policy or ad passes nulls through.
            R.id.btnCallInfo -> CallInfoBottomSheet(this, list!!, policy?.value, policy?.title, model?.isDivar, model?.adsLinkText).apply {
                show(supportFragmentManager, "dialog")
            }
            R.id.btnReport -> ReportDialog(advertisementID!!, false).apply {
                show(supportFragmentManager, "dialog")
            }
            R.id.back -> finish()
            // Bookmarks the "id" extra rather than advertisementID, so it works with the same id
            // used for loading and the start-up check.
            R.id.bookMark -> bookmark(intent.getIntExtra("id", 0))
            R.id.btnShare -> {
                try {
                    val intent = Intent(Intent.ACTION_SEND)
                    intent.type = "text/plain"
                    val shareSub = "اشتراک گذاری"
                    intent.putExtra(Intent.EXTRA_SUBJECT, shareSub)
                    // Shares the ad's link from the loaded model through the system chooser; any
                    // exception here falls to the empty catch.
                    intent.putExtra(Intent.EXTRA_TEXT, model!!.link)
                    startActivity(Intent.createChooser(intent, "ارسال با"))
                } catch (e: java.lang.Exception) {
                    // Sharing failures are ignored
                }
            }

        }
    }

    /**
     * Presenter callback on success. It prepares the contact list, writes each detail field, loads
     * the policy and then reveals the content. Fields marked !! here (mobile, salary bounds when
     * not Divar, cooperationType, userHourWorks, facility) must be present.
     */
    override fun setAdvertisingView(model: Advertising) {

        this.model = model
            list = model.callItemList
        val smsItems = ArrayList<CallItem>()
        // Each "mobile" entry gets a matching "sms" entry with the same value, appended after all
        // the originals. For example, [mobile A, phone B] becomes [mobile A, phone B, sms A]. The
        // new entries are gathered in smsItems first because adding to list inside its own forEach
        // would throw ConcurrentModificationException.
        list!!.forEach {
            if (it.type=="mobile"){
                val smsItem=CallItem()
                smsItem.value=it.value
                smsItem.type="sms"
                smsItem.title="پیامک"
                smsItems.add(smsItem)
            }
        }
        list!!.addAll(smsItems)
            advertisementID = model.id
            mobile = model.mobile!!

            // Shows parent and child category names joined by a Persian comma; a missing part
            // prints as "null".
            binding.txtCategory.text = "${model.category?.parent?.name}، ${model.category?.name}"
            binding.txtCategory.isSelected = true

            binding.txtDescription.text = model.description
            if (model.description == null || model.description!!.isEmpty()) {
                binding.txtDescription.visibility = View.GONE
            }

            binding.txtTitle.text = model.title

            // The area segment is added only when workPlace has text; null or empty leaves just
            // province and city.
            if (model.workPlace == null || model.workPlace!!.isEmpty())
                binding.txtProvince.text = "استان ${model.province?.name}، شهر ${model.province?.city?.name}"
            else binding.txtProvince.text = "استان ${model.province?.name}، شهر ${model.province?.city?.name}، محدوده ${model.workPlace}"
            binding.txtProvince.isSelected = true

            // When isDivar is 1 the wage shows a fixed text instead of a range, and the salary
            // fields are not read.
            if (model.isDivar==1){
                binding.txtWage.text ="توافقی"
            }else{
                // Salary bounds are multiplied by 100000 before formatting, so minimum 3 and
                // maximum 5 become 300000 and 500000 passed to App.separateAmount.
                binding.txtWage.text = "از ${App.separateAmount((model.salary?.minimum_salary!! * 100000))} تا ${App.separateAmount((model.salary?.maximum_salary!! * 100000))} تومان"
            }
            binding.txtWage.isSelected = true

            binding.txtGender.text = model.gender?.name
            binding.txtGender.isSelected = true

            // Joins the names with " - " between items only, so [A, B, C] gives "A - B - C", [A]
            // gives "A" and an empty list gives "".
            var typeCoop = ""
            for (i in 0 until model.cooperationType!!.size) {
                typeCoop += "${model.cooperationType!![i].name}"
                if (model.cooperationType!!.size > 1 && i != model.cooperationType!!.size - 1)
                    typeCoop += " - "
            }
            binding.txtCooperationType.text = typeCoop
            binding.txtCooperationType.isSelected = true

            binding.txtEducation.text = model.educationStatus?.name
            binding.txtEducation.isSelected = true

            binding.txtMarital.text = model.marital?.name
            binding.txtMarital.isSelected = true

            binding.txtAge.text = "${model.age?.minimum_age} تا ${model.age?.maximum_age} سال"
            binding.txtAge.isSelected = true

            binding.txtMilitary.text = model.militaryService?.name
            binding.txtMilitary.isSelected = true

            //HourWork
            var hourWorks = ""
            for (i in 0 until model.userHourWorks!!.size) {
                hourWorks += "${model.userHourWorks!![i].startHour} تا ${model.userHourWorks!![i].endHour}"
                if (model.userHourWorks!!.size > 1 && i != model.userHourWorks!!.size - 1)
                    hourWorks += " - "
            }
            binding.txtHourWork.text = hourWorks
            // An empty hour list leaves the loop's "" in place, so the string resource replaces
            // it.
            if (model.userHourWorks!!.isEmpty())
                binding.txtHourWork.text = getString(R.string.noFoundHourWork)
            binding.txtHourWork.isSelected = true

            //Facilities
            var typeFacility = ""
            for (i in 0 until model.facility!!.size) {
                typeFacility += "${model.facility!![i].name}"
                if (model.facility!!.size > 1 && i != model.facility!!.size - 1)
                    typeFacility += " - "
            }
            // Same join as above; an empty list gets a fixed text instead of "".
            if (model.facility!!.isEmpty())
                typeFacility = "فاقد تسهیلات و مزایا"

            binding.txtFacility.text = typeFacility
            binding.txtFacility.isSelected = true

            // Year 0 and 11 get fixed texts, any other year such as 5 shows as "5 سال", and null
            // shows nothing.
            if (model.work_experience_year!=null
                && model.work_experience_year==0)
                binding.txtWorkExperience.text = "بدون سابقه کار"
            else if (model.work_experience_year!=null
                && model.work_experience_year==11)
                binding.txtWorkExperience.text = "بالای 10 سال سابقه کار"
            else binding.txtWorkExperience.text = model.work_experience_year?.let { "$it سال" } ?: ""
            policy=Gson().fromJson(SessionManager.getInstance().getString("policy"),Policy::class.java)

        // Content and bottom bar stay hidden until every field is set, so half-filled views are
        // never shown.
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linBottom.visibility = View.VISIBLE

    }

    /**
     * Hides the loader and shows the snackbar whose retry action calls retry below.
     */
    override fun getAdvertisingError() {
        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    /**
     * Shows the loader again and repeats the request with the same "id" extra used in onCreate.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        presenter?.getAdvertisingView(intent.getIntExtra("id", 0))
    }

    override fun removeAdError() {

    }
    /**
     * Toggles a bookmark on the server for id. The icon is changed at once, and the local store is
     * updated only once the server answers with success. When the answer's v is 1 the id is
     * inserted locally, otherwise it is removed.
     */
    fun bookmark(id: Int) {
        if (!isLockBookMark) {
            isLockBookMark = true
            // Frame 0 means not bookmarked, so it plays the fill animation; any other frame is
            // reset to 0.
            if (binding.bookMark.frame == 0) {
                binding.bookMark.playAnimation()
            } else {
                binding.bookMark.frame = 0
            }

            ApiClient.getClient().bookmark(id).enqueue(object : Callback<ResponseData<Main>> {

                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {

                    // Unlocked first so that any later exception in this callback still leaves the
                    // button usable.
                    isLockBookMark = false
                    if (response.isSuccessful) {
                        if (response.body()!!.data!!.status == "success") {

                            if (response.body()!!.data!!.v == 1) {
                                db.insertBookMark(id)
                                CustomToast.show("آگهی نشان شد.")
                            } else {
                                db.removeBookMark(id)
                                CustomToast.show("نشان آگهی حذف شد.")
                            }
                        } else {
                            CustomToast.show("مجدد تلاش کنید.")

                            // A failed answer undoes the early change by flipping the icon again:
                            // frame 0 becomes 100 and any other frame becomes 0.
                            if (binding.bookMark.frame == 0) {
                                binding.bookMark.frame = 100
                            } else {
                                binding.bookMark.frame = 0
                            }

                        }
                    } else {
                        CustomToast.show("مجدد تلاش کنید.")

                        if (binding.bookMark.frame == 0) {
                            binding.bookMark.frame = 100
                        } else {
                            binding.bookMark.frame = 0
                        }
                    }
                }

                // Network failures get the same unlock, retry toast and icon flip as a failed
                // answer.
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    isLockBookMark = false
                    CustomToast.show("مجدد تلاش کنید.")

                    if (binding.bookMark.frame == 0) {
                        binding.bookMark.frame = 100
                    } else {
                        binding.bookMark.frame = 0
                    }
                }
            })

        }

    }

}

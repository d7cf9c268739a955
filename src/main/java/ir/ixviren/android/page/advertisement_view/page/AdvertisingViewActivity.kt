/*
 * Shows one job advertisement whose id and title come from the launching intent. onCreate asks
 * AdvertisingViewModel for the details, and the loader stays visible until the asynchronous answer
 * reaches setAdvertisingView or getAdvertisingError. On error a retry snackbar calls retry, which
 * sends the same request again. The contact and report buttons use fields that setAdvertisingView
 * fills, so they rely on a finished load. Bookmark state is stored through DbHelper and shown by
 * the Lottie frame, where frame 0 means not bookmarked.
 */
package ir.ixviren.android.page.advertisement_view.page

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import ir.ixviren.android.R
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Policy
import ir.ixviren.android.page.advertisement_view.bottom_sheet.CallInfoBottomSheet
import ir.ixviren.android.page.advertisement_view.dialog.ReportDialog
import ir.ixviren.android.page.advertisement_view.mvp.AdvertisingViewModel
import ir.ixviren.android.page.employer.my_advertisement_view.mvp.MyAdvertisingViewView
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class AdvertisingViewActivity : AppCompatActivity(), View.OnClickListener,
    MyAdvertisingViewView, CustomSnackBar.SnackBarView {
    /**
     * Set in onCreate; retry reuses it to request again.
     */
    private var presenter: AdvertisingViewModel? = null
    /**
     * Contact entries and the advertisement id are null until setAdvertisingView runs.
     */
    private var list: java.util.ArrayList<CallItem>? = null
    private var advertisementID: Int? = null
    /**
     * Fallback phone number, used to build a single contact entry when the advertisement has no
     * contact list entries.
     */
    private var mobile = ""
    private val db = DbHelper()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_advertisement_view)

        findViewById<ImageView>(R.id.back).visibility =
            View.VISIBLE

        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text =
            intent.getStringExtra("title")

        /*
            * mvp
         */
        presenter = AdvertisingViewModel(this)
        // A missing "id" extra falls back to 0, and the bookmark code uses the same default.
        presenter?.getAdvertisingView(intent.getIntExtra("id", 0))

        /*
        * listener
         */

        findViewById<CardView>(R.id.btnCallInfo).setOnClickListener(this)
        findViewById<CardView>(R.id.btnReport).setOnClickListener(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<LottieAnimationView>(R.id.bookMark).setOnClickListener(this)

        /*
        * bookmarks
         */
        for (item in db.getBookMarks()) {
            // A stored bookmark for this id moves the animation to frame 49, so the bookmark click
            // handler sees a nonzero frame and treats the ad as already bookmarked.
            if (item == intent.getIntExtra("id", 0)) {
                findViewById<LottieAnimationView>(R.id.bookMark).frame = 49
            }
        }
    }


    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> {
                onBackPressed()
            }
            R.id.btnCallInfo -> {

                // When the contact list is empty, one mobile entry is added to that same list, so
                // the list is no longer empty and later clicks do not add a duplicate.
                if (list!!.isEmpty()) {
                    val callItem = CallItem()
                    callItem.value = mobile
                    callItem.type = "mobile"
                    callItem.title = "موبایل"
                    list!!.add(callItem)
                }

                CallInfoBottomSheet(this, list!!).show(
                    supportFragmentManager,
                    "dialog"
                )
            }
            R.id.btnReport -> {
                ReportDialog(advertisementID!!).show(supportFragmentManager, "dialog")
            }
            R.id.bookMark -> {
                // A tap while the bookmark animation is still playing undoes the bookmark that
                // started it. The animation stops at frame 0 and the stored id is removed.
                if (findViewById<LottieAnimationView>(R.id.bookMark).isAnimating) {
                    findViewById<LottieAnimationView>(R.id.bookMark).cancelAnimation()
                    findViewById<LottieAnimationView>(R.id.bookMark).frame = 0
                    db.removeBookMark(intent.getIntExtra("id", 0))
                    CustomToast.show("نشان آگهی حذف شد.")
                    MyApp.bookmark(intent.getIntExtra("id", 0))
                } else {
                    // When idle, frame 0 means not bookmarked, so the id is stored and the
                    // animation plays. Any other frame, for example 49 set in onCreate or a
                    // finished animation, means bookmarked, so the id is removed and the frame
                    // resets.
                    if (findViewById<LottieAnimationView>(R.id.bookMark).frame == 0) {
                        db.insertBookMark(intent.getIntExtra("id", 0))
                        findViewById<LottieAnimationView>(R.id.bookMark).playAnimation()
                        CustomToast.show("آگهی نشان شد.")
                    } else {
                        findViewById<LottieAnimationView>(R.id.bookMark).frame = 0
                        db.removeBookMark(intent.getIntExtra("id", 0))
                        CustomToast.show("نشان آگهی حذف شد.")
                    }
                    // MyApp.bookmark gets the id after every toggle, both adding and removing.
                    MyApp.bookmark(intent.getIntExtra("id", 0))
                }
            }
        }
    }

    override fun setAdvertisingView(model: Advertising) {
        // Keeps the contact list, id and mobile number for later use by onClick.
        this.list = model.callItemList
        this.advertisementID = model.id
        this.mobile = model.mobile!!

        findViewById<MyText>(R.id.txtCategory).text =
            "${model.category?.parent?.name}، ${model.category?.name}"
        findViewById<MyText>(R.id.txtCategory).isSelected = true

        findViewById<MyText>(R.id.txtDescription).text = model.description
        // Hides the description view when the text is null or empty, so no blank block shows.
        if (model.description == null || model.description!!.isEmpty()) {
            findViewById<MyText>(R.id.txtDescription).visibility =
                View.GONE
        }

        findViewById<MyText>(R.id.txtTitle).text = model.title
        findViewById<MyText>(R.id.txtProvince).text =
            "${model.province?.name}، ${model.province?.city?.name}"
        findViewById<MyText>(R.id.txtProvince).isSelected = true

        // Both salary bounds are multiplied by 100000 before formatting. For example, a minimum of
        // 3 and a maximum of 5 give 300000 and 500000, and both pass through separateAmount.
        findViewById<MyText>(R.id.txtWage).text =
            "از ${MyApp.separateAmount(model.salary!!.minimum_salary!! * 100000)} تا ${
                MyApp.separateAmount(
                    model.salary!!.maximum_salary!! * 100000
                )
            } تومان"
        findViewById<MyText>(R.id.txtWage).isSelected = true

        findViewById<MyText>(R.id.txtGender).text = model.gender?.name
        findViewById<MyText>(R.id.txtGender).isSelected = true

        var cooperationType = ""
        // Joins the names with " - " only between entries: [A, B, C] becomes "A - B - C", a single
        // entry has no separator and an empty list gives "".
        for (i in model.cooperationType!!.indices) {
            cooperationType += model.cooperationType!![i].name
            if (model.cooperationType!!.size > 1 && i != model.cooperationType!!.size - 1) {
                cooperationType += " - "
            }
        }
        findViewById<MyText>(R.id.txtCooperationType).text = cooperationType
        findViewById<MyText>(R.id.txtCooperationType).isSelected = true

        findViewById<MyText>(R.id.txtEducation).text = model.educationStatus?.name
        findViewById<MyText>(R.id.txtEducation).isSelected = true

        findViewById<MyText>(R.id.txtMarital).text = model.marital?.name
        findViewById<MyText>(R.id.txtMarital).isSelected = true

        findViewById<MyText>(R.id.txtAge).text =
            "${model.age?.minimum_age} تا ${model.age?.maximum_age} سال"
        findViewById<MyText>(R.id.txtAge).isSelected = true

        findViewById<MyText>(R.id.txtMilitary).text = model.militaryService?.name
        findViewById<MyText>(R.id.txtMilitary).isSelected = true

        var facility = ""
        // Builds the facility names the same way, with " - " only between entries.
        for (i in model.facility!!.indices) {
            facility += model.facility!![i].name
            if (model.facility!!.size > 1 && i != model.facility!!.size - 1) {
                facility += " - "
            }
        }
        findViewById<MyText>(R.id.txtFacility).text = facility
        // An empty facility list would give a blank text, so a fixed placeholder text replaces it.
        if (model.facility!!.isEmpty()) {
            findViewById<MyText>(R.id.txtFacility).text = "فاقد تسهیلات و مزایا"
        }
        findViewById<MyText>(R.id.txtFacility).isSelected = true

        // 0 and 11 are special cases with fixed texts for no experience and for more than ten
        // years. Any other value, such as 4, shows the number followed by a years label.
        when (model.work_experience_year) {
            0 -> {
                findViewById<MyText>(R.id.txtWorkExperience).text = "بدون سابقه کار"
            }
            11 -> {
                findViewById<MyText>(R.id.txtWorkExperience).text = "بالای 10 سال سابقه کار"
            }
            else -> {
                findViewById<MyText>(R.id.txtWorkExperience).text =
                    "${model.work_experience_year} سال"
            }
        }

        /*
        * policy
         */
        val policy = Gson().fromJson(
            SessionManager.getInstance().getString("policy"),
            Policy::class.java
        )
        // The policy comes from a JSON string kept in SessionManager. If no string is stored, Gson
        // returns null and both policy views are hidden.
        if (policy != null) {
            findViewById<MyTextViewBold>(R.id.txtTitlePolicy).text = policy.title
            findViewById<MyText>(R.id.txtDescriptionPolicy).text = policy.value
        } else {
            findViewById<MyTextViewBold>(R.id.txtTitlePolicy).visibility =
                View.GONE
            findViewById<MyText>(R.id.txtDescriptionPolicy).visibility =
                View.GONE
        }

        // The content appears only after every field is filled, and the loader is hidden at the
        // same time.
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        findViewById<NestedScrollView>(R.id.mainLayout).visibility = View.VISIBLE
    }

    /**
     * On failure only the loader is hidden; the main layout stays as it was. The snackbar is
     * anchored to that layout and gets this activity as its SnackBarView, so its action calls
     * retry.
     */
    override fun getAdvertisingError() {
        /*
        * errors
         */
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.GONE
        /*
        * retry snackbar
         */
        CustomSnackBar.show(findViewById<NestedScrollView>(R.id.mainLayout), this)
    }

    /**
     * Shows the loader again and repeats the request with the same intent id. A success then goes
     * through setAdvertisingView, and a failure shows the snackbar again.
     */
    override fun retry() {
        findViewById<LottieAnimationView>(R.id.loader).visibility = View.VISIBLE
        presenter?.getAdvertisingView(intent.getIntExtra("id", 0))
    }

    override fun removeAdError() {
    }

}

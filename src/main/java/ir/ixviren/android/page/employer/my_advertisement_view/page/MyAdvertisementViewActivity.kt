/*
 * Shows one of the employer's own job ads and the actions allowed on it. onCreate reads the ad id
 * from the launching intent, shows the loader and asks MyAdvertisingViewModel for the ad. The
 * presenter answers through setAdvertisingView or getAdvertisingError, and the snack bar's retry
 * repeats the request. setAdvertisingView fills the screen and stores status, isSpecial,
 * hasRelativeResume and categoryId, which onClick later reads to open editing, payment or the
 * related-resume list, or to refuse with a toast. Delete asks for confirmation and passes removal
 * to the presenter; a successful return from editing reloads the ad.
 */
package ir.ixviren.android.page.employer.my_advertisement_view.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Space

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogOpenWebSite
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.page.edit_advertisement.page.EditAdvertisementActivity
import ir.ixviren.android.page.employer.my_advertisement_view.mvp.MyAdvertisingViewModel
import ir.ixviren.android.page.employer.my_advertisement_view.mvp.MyAdvertisingViewView
import ir.ixviren.android.page.payment.PaymentActivity
import ir.ixviren.android.page.resume_related.page.ResumeRelatedActivity
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

/**
 * Serves as its own click listener, as the presenter's view and as the snack bar's retry target;
 * the ad id always comes from the intent extra "id", defaulting to 0 when it is absent.
 */
class MyAdvertisementViewActivity : AppCompatActivity(), View.OnClickListener,
        MyAdvertisingViewView, CustomSnackBar.SnackBarView{
    /**
     * Status id of the loaded ad, 0 until setAdvertisingView runs; it decides both the buttons
     * shown there and the toast or launch chosen in onClick.
     */
    private var status = 0
    private var isSpecial = 0
    /**
     * Null until the first successful load; onClick unwraps it for the resume button outside the
     * bazar build.
     */
    private var hasRelativeResume: Boolean? = null
    /**
     * Category id of the loaded ad, passed on to ResumeRelatedActivity.
     */
    private var categoryId = 0

    /**
     * Read once, when the activity object is built; the value "bazar" makes the resume button open
     * the website dialog and skip every other check.
     */
    private val versionType = SessionManager.getInstance().getString("appType")

    /**
     * Created in onCreate; every call site checks it for null before requesting.
     */
    private var presenter: MyAdvertisingViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_advertisement_view)

        // Publishes this instance in the companion field; onDestroy clears it only while it still
        // points here.
        myAdsView = this
        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        // Shows the title from the intent until the ad loads, when setAdvertisingView replaces it
        // with the ad's own title.
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = intent.getStringExtra("title")
        presenter = MyAdvertisingViewModel(this)
        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<CardView>(R.id.btnEdit).setOnClickListener(this)
        findViewById<CardView>(R.id.btnPayment).setOnClickListener(this)
        findViewById<ImageView>(R.id.delete).setOnClickListener(this)
        findViewById<CardView>(R.id.btnShowResume).setOnClickListener(this)

        // The loader stays up until the presenter answers; setAdvertisingView and
        // getAdvertisingError both hide it.
        findViewById<LottieAnimationView>(R.id.loader).visibility=View.VISIBLE
        if (presenter!=null){
            presenter!!.getAdvertisingView(intent.getIntExtra("id",0))
        }
    }

    override fun onClick(v: View) {
        // Read before the when, so the delete callback can capture it and so the branches below
        // can declare a local intent that hides the activity's own.
        val adId = intent.getIntExtra("id",0)
        when (v.id) {
            R.id.back ->{
                super.onBackPressed()
            }
            R.id.btnEdit -> {
                val intent = Intent(this@MyAdvertisementViewActivity, EditAdvertisementActivity::class.java)
                intent.putExtra("id", adId)
                // Request code 10001 must match the check in onActivityResult, or an edited ad is
                // not reloaded.
                startActivityForResult(intent,10001)
            }
            R.id.btnPayment -> {
                val intent = Intent(this@MyAdvertisementViewActivity, PaymentActivity::class.java)
                intent.putExtra("id", adId)
                // Payment receives status and isSpecial as they were last loaded; before any load
                // both are 0.
                intent.putExtra("status", status)
                intent.putExtra("isSpecial", isSpecial)
                startActivity(intent)
            }
            R.id.btnShowResume -> {
                if (versionType=="bazar"){
                    DialogOpenWebSite().show(supportFragmentManager,"")
                }else{
                    // Having no related resumes stops here with a toast, before the status is
                    // checked at all.
                    if (!hasRelativeResume!!){
                        CustomToast.show("در حال حاضر رزومه مرتبطی وجود ندارد")
                        return
                    }

                    // Statuses 18 and 11, then 12, then 13 each stop with their own toast; any
                    // other status, such as 14, falls through and opens the related resumes.
                    when (status) {
                        18, 11 -> {
                            CustomToast.show("قبل از پرداخت آگهی امکان نمایش رزومه های مرتبط وجود ندارد")
                            return
                        }
                        12 -> {
                            CustomToast.show("لطفا ابتدا هزینه آگهی را پرداخت کنید")
                            return
                        }
                        13 -> {
                            CustomToast.show("امکان نمایش وجود ندارد")
                            return
                        }
                    }
                    val intent = Intent(this@MyAdvertisementViewActivity, ResumeRelatedActivity::class.java)
                    // Qualified with the activity because the local intent declared above shadows
                    // the activity's intent property.
                    intent.putExtra("adId", this@MyAdvertisementViewActivity.intent.getIntExtra("id", 0))
                    intent.putExtra("categoryId", categoryId)
                    startActivity(intent)
                }
            }
            R.id.delete -> {

                ConfirmMessageDialog("حذف آگهی", "آیا شما میخواهید این آگهی را حذف کنید؟", object : ConfirmMessageDialog.OnListener {
                    // This status is the dialog's string answer and shadows the activity's status
                    // field; only "ok" proceeds, and any other answer leaves the screen unchanged.
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            // Hides the delete icon and the content and shows the loader before
                            // removal starts; removeAdError brings back the content and hides the
                            // loader.
                            findViewById<ImageView>(R.id.delete).visibility=View.GONE
                            findViewById<LottieAnimationView>(R.id.loader).visibility=View.VISIBLE
                            findViewById<NestedScrollView>(R.id.mainLayout).visibility=View.GONE
                            if (presenter!=null){
                                presenter!!.removeAd(adId)
                            }
                        }
                    }
                }).show(supportFragmentManager, "")
            }
        }
    }

    /**
     * Stores the fields onClick needs first, then fills the text views and sets buttons by status;
     * it unwraps status, isSpecial, category, salary, cooperationType, facility and
     * hasRelativeResumes with !!, so the model must carry all of them.
     */
    override fun setAdvertisingView(model: Advertising) {
        status=model.status!!.id!!
        hasRelativeResume=model.hasRelativeResumes
        isSpecial=model.isSpecial!!
        categoryId=model.category!!.id!!
        findViewById<LottieAnimationView>(R.id.loader).visibility=View.GONE
        findViewById<NestedScrollView>(R.id.mainLayout).visibility=View.VISIBLE
        findViewById<MyText>(R.id.txtDescription).text = model.description
        // The description is assigned first and then hidden when it is null or empty, so no blank
        // row is left.
        if (model.description==null || model.description!!.isEmpty()){
            findViewById<MyText>(R.id.txtDescription).visibility=View.GONE
        }
        findViewById<MyTextViewBold>(R.id.txtTitle).text = model.title
        findViewById<MyText>(R.id.txtMaritalStatus).text = model.marital?.name
        findViewById<MyText>(R.id.txtAgeMyAds).text = "حداقل " +   model.age?.minimum_age + " سال حداکثر " +  model.age?.maximum_age +" سال"


        // Replaces the intent-supplied toolbar title with the loaded ad's title.
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = model.title
        findViewById<MyText>(R.id.txtCategory).text = model.category?.parent?.name + "، " +  model.category?.name
        findViewById<MyText>(R.id.txtCategory).isSelected = true
        findViewById<MyText>(R.id.txtProvince).text = model.province?.name + "، " +  model.province?.city?.name
        findViewById<MyText>(R.id.txtProvince).isSelected = true
        // Both salary bounds are multiplied by 100000 before separateAmount formats them; a
        // minimum_salary of 3 becomes 300000.
        findViewById<MyText>(R.id.txtWage).text = "بین " + MyApp.separateAmount(model.salary?.minimum_salary!! * 100000) + " تا " + MyApp.separateAmount(model.salary!!.maximum_salary!! * 100000) + " تومان"
        findViewById<MyText>(R.id.txtWage).isSelected = true
        findViewById<MyText>(R.id.txtGender).text = model.gender?.name
        findViewById<MyText>(R.id.txtGender).isSelected = true
        var cooperationType = ""
        var facility = ""
        // Puts " - " only between names, never after the last: [A, B, C] gives "A - B - C", a
        // single item gives "A" and an empty list gives "".
        for (i in model.cooperationType!!.indices) {
            cooperationType = cooperationType + model.cooperationType!![i].name
            if (model.cooperationType!!.size > 1) {
                if (i != model.cooperationType!!.size - 1) {
                    cooperationType += " - "
                }
            }
        }
        findViewById<MyText>(R.id.txtCooperationType).text = cooperationType
        findViewById<MyText>(R.id.txtCooperationType).isSelected = true
        findViewById<MyText>(R.id.txtEducation).text = model.educationStatus?.name
        findViewById<MyText>(R.id.txtEducation).isSelected = true
        findViewById<MyText>(R.id.txtMilitary).text = model.militaryService?.name
        findViewById<MyText>(R.id.txtMilitary).isSelected = true
        for (i in model.facility!!.indices) {
            facility = facility + model.facility!![i].name
            if (model.facility!!.size > 1) {
                if (i != model.facility!!.size - 1) {
                    facility += " - "
                }
            }
        }

        // An empty facility list gets a fixed fallback text instead of the empty string the loop
        // leaves.
        if (model.facility!!.isEmpty()) {
            facility = "فاقد تسهیلات و مزایا"
        }
        findViewById<MyText>(R.id.txtFacility).text = facility
        findViewById<MyText>(R.id.txtFacility).isSelected = true


        // 11 stands for more than ten years of experience
        if (model.work_experience_year == 0)
            // Zero years maps to a fixed no-experience text; any value other than 0 or 11 is
            // printed as the number followed by the years suffix, so 4 shows as "4 سال".
            findViewById<MyText>(R.id.txtWorkExperience).text = "بدون سابقه کار"
        else if (model.work_experience_year == 11)
            findViewById<MyText>(R.id.txtWorkExperience).text = "بالای 10 سال سابقه کار"
        else
            findViewById<MyText>(R.id.txtWorkExperience).text = model.work_experience_year.toString() +" سال"

        // Hidden by default; only statuses 11, 12 and 14 show it again below, so every other
        // status keeps delete unavailable.
        findViewById<ImageView>(R.id.delete).visibility = View.GONE

        // Each listed status sets the status card's title, text and colour (orange for 11, 12 and
        // 18, red for 13, 15 and 16, green for 14); a status with no branch leaves the card and
        // buttons as the layout defines them.
        when (model.status!!.id) {
            11 -> {
                findViewById<CardView>(R.id.btnEdit).visibility = View.VISIBLE
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.delete).visibility = View.VISIBLE
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text=model.status!!.title
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this,
                        R.color.orange))
            }
            12 -> {
                findViewById<CardView>(R.id.btnEdit).visibility = View.VISIBLE
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.delete).visibility = View.VISIBLE
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text=model.status!!.title
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this,
                        R.color.orange))
            }
            13 -> {
                // INVISIBLE rather than GONE, so the payment button still holds its place in the
                // bottom row.
                findViewById<CardView>(R.id.btnPayment).visibility=View.INVISIBLE
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text = model.status!!.title
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this, R.color.redLight))
                // Statuses 13, 15 and 16 disable the resume button and grey it out, though it can
                // still be shown by the check after this when.
                findViewById<CardView>(R.id.btnShowResume).isEnabled=false
                findViewById<CardView>(R.id.btnShowResume).setCardBackgroundColor(ContextCompat.getColor(this,R.color.line))
            }
            14 -> {
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.delete).visibility = View.VISIBLE
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text=model.status!!.title
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this, R.color.green))
            }
            15->{
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text=model.status!!.title
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this,
                        R.color.redLight))
                findViewById<CardView>(R.id.btnShowResume).isEnabled=false
                findViewById<CardView>(R.id.btnShowResume).setCardBackgroundColor(ContextCompat.getColor(this,R.color.line))
            }
            16 -> {
                // Status 16 hides the whole bottom bar, while status 18 sets it visible again.
                findViewById<LinearLayout>(R.id.linBottom).visibility=View.GONE
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text=model.status!!.title
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this, R.color.redLight))
                findViewById<CardView>(R.id.btnShowResume).isEnabled=false
                findViewById<CardView>(R.id.btnShowResume).setCardBackgroundColor(ContextCompat.getColor(this,R.color.line))
            }
            18 -> {
                findViewById<LinearLayout>(R.id.linBottom).visibility=View.VISIBLE
                findViewById<CardView>(R.id.linStatus).visibility = View.VISIBLE
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).text=model.status!!.title
                findViewById<MyText>(R.id.txtDescriptionStatus).text=model.status!!.text
                findViewById<MyTextViewBold>(R.id.txtTitleStatus).setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
        }
        // Runs after the status branch, so the resume button's visibility is decided here alone,
        // together with its spacer; the disabled state set above is kept.
        if (model.hasRelativeResumes!!){
            findViewById<Space>(R.id.space).visibility=View.VISIBLE
            findViewById<CardView>(R.id.btnShowResume).visibility=View.VISIBLE
        }else{
            findViewById<CardView>(R.id.btnShowResume).visibility=View.GONE
            findViewById<Space>(R.id.space).visibility=View.GONE

        }

    }

    /**
     * Passing this as the snack bar's view makes its retry action call retry below.
     */
    override fun getAdvertisingError() {
        findViewById<LottieAnimationView>(R.id.loader).visibility=View.GONE
        CustomSnackBar.show(findViewById<NestedScrollView>(R.id.mainLayout),this)
    }

    override fun onDestroy() {
        // The identity check keeps a newer instance's reference from being cleared when an older
        // instance is destroyed.
        if (myAdsView === this) {
            myAdsView = null
        }
        super.onDestroy()
    }

    companion object{
        /**
         * Holds the most recently created instance, cleared when that instance is destroyed.
         */
        var myAdsView : AppCompatActivity? = null

    }

    /**
     * Called from the error snack bar; repeats the same request as onCreate with the loader shown.
     */
    override fun retry() {
        findViewById<LottieAnimationView>(R.id.loader).visibility=View.VISIBLE
        if (presenter!=null){
            presenter!!.getAdvertisingView(intent.getIntExtra("id",0))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads only when editing returns RESULT_OK; a cancelled edit keeps the data already on
        // screen.
        if (requestCode==10001 && resultCode== Activity.RESULT_OK){
            findViewById<NestedScrollView>(R.id.mainLayout).visibility=View.GONE
            findViewById<LottieAnimationView>(R.id.loader).visibility=View.VISIBLE
            if (presenter!=null){
                presenter!!.getAdvertisingView(intent.getIntExtra("id",0))
            }
        }
    }

    /**
     * Undoes the loader and hidden content set up when delete was confirmed, then reports the
     * failure with a toast.
     */
    override fun removeAdError() {
        findViewById<LottieAnimationView>(R.id.loader).visibility=View.GONE
        findViewById<NestedScrollView>(R.id.mainLayout).visibility=View.VISIBLE
        CustomToast.show("خطا در اتصال لطفا مجددا تلاش کنید")
    }
}

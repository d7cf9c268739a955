/*
 * Shows one advertisement in detail and lets the user edit it, pay for it, delete it or open
 * related resumes. onCreate wires the click listeners, shows the loader and asks
 * MyAdvertisingViewModel for the ad by the "id" intent extra. The presenter answers through the
 * MyAdvertisingViewView callbacks setAdvertisingView, getAdvertisingError and removeAdError.
 * setAdvertisingView fills the labels and stores status, hasRelativeResume, isSpecial and
 * categoryId, which onClick then reads to decide what each button does, so these fields keep their
 * defaults until the first load returns. A failed load shows a snack bar whose retry repeats the
 * request, and an OK result from the edit screen triggers the same reload.
 */
package ir.ixviren.android.activity.employer.my_advertisement_view.page

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import ir.ixviren.android.R
import ir.ixviren.android.activity.edit_advertisement.page.EditAdvertisementActivity
import ir.ixviren.android.activity.employer.my_advertisement_view.mvp.MyAdvertisingViewModel
import ir.ixviren.android.activity.employer.my_advertisement_view.mvp.MyAdvertisingViewView
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.activity.resume_related.page.ResumeRelatedActivity
import ir.ixviren.android.api_model.Advertising
import ir.ixviren.android.databinding.ActivityMyAdvertisementViewBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.dialog.DialogOpenWebSite
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar

class MyAdvertisementViewActivity : AppCompatActivity(), View.OnClickListener, MyAdvertisingViewView, CustomSnackBar.SnackBarView {

    private lateinit var binding: ActivityMyAdvertisementViewBinding
    /**
     * Created in onCreate; every call goes through ?. so nothing is sent while it is null.
     */
    private var presenter: MyAdvertisingViewModel? = null
    /**
     * Status id of the last loaded ad, 0 before the first load; onClick compares it with 11, 12,
     * 13 and 18 and forwards it to PaymentActivity.
     */
    private var status: Int = 0
    /**
     * Stays null until setAdvertisingView runs; onClick unwraps it with !!.
     */
    private var hasRelativeResume: Boolean? = null
    private var isSpecial: Int = 0
    private var categoryId: Int = 0
    /**
     * Read once from SessionManager when the activity object is constructed, so a later change to
     * "appType" is not seen by this instance.
     */
    private val versionType: String = SessionManager.getInstance().getString("appType")

    companion object {
        // Static reference to the live instance, reachable from other classes through
        // getMyAdsView; onCreate sets it and onDestroy clears it.
        private var myAdsView: AppCompatActivity? = null
        fun getMyAdsView(): AppCompatActivity? {
            return myAdsView
        }

        fun setMyAdsView(myAdsView: AppCompatActivity?) {
            Companion.myAdsView = myAdsView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_advertisement_view)

        setMyAdsView(this)
        binding.toolbar.back.visibility = View.VISIBLE
        binding.toolbar.txtTitleToolbar.text = intent.getStringExtra("title")
        presenter = MyAdvertisingViewModel(this)

        binding.toolbar.back.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.btnPayment.setOnClickListener(this)
        binding.toolbar.delete.setOnClickListener(this)
        binding.btnShowResume.setOnClickListener(this)

        // The loader stays visible until setAdvertisingView or getAdvertisingError hides it.
        binding.loaderLottie.visibility = View.VISIBLE
        // A missing "id" extra falls back to 0, and that 0 is still sent to the presenter.
        presenter?.getAdvertisingView(intent.getIntExtra("id", 0))
    }

    override fun onClick(view: View) {
        // Read from the intent on every click, so each branch acts on the same ad that was loaded.
        val id = intent.getIntExtra("id", 0)
        when (view.id) {
            R.id.back -> finish()

            R.id.btnEdit -> {
                val editIntent = Intent(this, EditAdvertisementActivity::class.java)
                editIntent.putExtra("id", id)
                // Request code 10001 must match the check in onActivityResult, or a finished edit
                // will not trigger a reload.
                startActivityForResult(editIntent, 10001)
            }

            R.id.btnShowResume -> {
                // The branches are tested in order, so resume availability wins over status: an ad
                // with status 12 and no related resumes gets the no-resume toast, not the payment
                // one. Statuses not listed here, such as 14, reach the else branch.
                when {
                    !hasRelativeResume!! -> {
                        CustomToast.show("در حال حاضر رزومه مرتبطی وجود ندارد")
                    }
                    status == 18 || status == 11 -> CustomToast.show("قبل از پرداخت آگهی امکان نمایش رزومه های مرتبط وجود ندارد")
                    status == 13 -> CustomToast.show("امکان نمایش وجود ندارد")
                    status == 12 -> CustomToast.show("لطفا ابتدا هزینه آگهی را پرداخت کنید")
                    else -> {
                        // When the stored app type equals "bazar", a DialogOpenWebSite is shown
                        // instead of opening ResumeRelatedActivity.
                        if (versionType == "bazar") {
                            DialogOpenWebSite("رزومه مرتبط").show(supportFragmentManager, "")
                        } else {
                            val resumeIntent = Intent(this, ResumeRelatedActivity::class.java)
                            resumeIntent.putExtra("adId", intent.getIntExtra("id", 0))
                            resumeIntent.putExtra("categoryId", categoryId)
                            startActivity(resumeIntent)
                        }
                    }
                }
            }

            R.id.delete -> {
                ConfirmMessageDialog(
                    "حذف آگهی", "آیا شما میخواهید این آگهی را حذف کنید؟",
                    object : ConfirmMessageDialog.OnListener {
                        // Only the "ok" answer acts; any other answer closes the dialog and leaves
                        // the screen as it was.
                        override fun onListener(status: String) {
                            if (status == "ok") {
                                // The delete button and content are hidden before removeAd so the
                                // user cannot ask again while it runs; removeAdError shows them
                                // again.
                                binding.toolbar.delete.visibility = View.GONE
                                binding.loaderLottie.visibility = View.VISIBLE
                                binding.mainLayout.visibility = View.GONE
                                binding.linBottom.visibility = View.GONE
                                presenter?.removeAd(id)
                            }
                        }
                    }
                ).show(supportFragmentManager, "")
            }

            R.id.btnPayment -> {
                // status and isSpecial are the values from the last load, or 0 if the ad has not
                // loaded yet.
                val paymentIntent = Intent(this, PaymentActivity::class.java)
                paymentIntent.putExtra("id", id)
                paymentIntent.putExtra("status", status)
                paymentIntent.putExtra("isSpecial", isSpecial)
                startActivity(paymentIntent)
            }
        }
    }

    override fun setAdvertisingView(advertisement: Advertising) {
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linBottom.visibility = View.VISIBLE
        // The !! unwraps throw if the response lacks a status id, isSpecial or a category id.
        status = advertisement.status?.id!!
        hasRelativeResume = advertisement.hasRelativeResumes
        isSpecial = advertisement.isSpecial!!
        categoryId = advertisement.category?.id!!
        binding.txtDescription.text = advertisement.description

        // An empty or null description hides the label instead of leaving a blank row.
        if (advertisement.description.isNullOrEmpty()) binding.txtDescription.visibility = View.GONE
        binding.txtMaritalStatus.text = advertisement.marital?.name
        binding.txtAgeMyAds.text =
            "حداقل ${advertisement.age?.minimum_age} سال حداکثر ${advertisement.age?.maximum_age} سال"
        binding.toolbar.txtTitleToolbar.text = advertisement.title
        binding.txtCategory.text = "${advertisement.category?.parent?.name}، ${advertisement.category?.name}"
        binding.txtCategory.isSelected = true

        // workPlace is appended as an extra part only when it is non-empty; otherwise the text
        // ends with the city.
        if (advertisement.workPlace.isNullOrEmpty()){
            binding.txtProvince.text =
                "استان " + advertisement.province?.name + "، شهر " + advertisement.province?.city?.name
        } else{
            binding.txtProvince.text =
                "استان " + advertisement.province?.name + "، شهر " + advertisement.province?.city?.name + "، محدوده " + advertisement.workPlace
        }

        binding.txtProvince.isSelected = true
        // Each salary bound is multiplied by 100000 before formatting, e.g. minimum_salary 3
        // becomes 300000 passed to App.separateAmount.
        binding.txtWage.text = "بین " + App.separateAmount(advertisement.salary?.minimum_salary!! * 100000) +
                " تا " + App.separateAmount(advertisement.salary!!.maximum_salary!! * 100000) + " " + "تومان"

        binding.txtWage.isSelected = true
        binding.txtGender.text = advertisement.gender?.name
        binding.txtGender.isSelected = true
        var cooperationText = ""
        // Names are joined with " - " after every item except the last: three types a, b, c give
        // "a - b - c", and a single type gets no separator.
        for (i in 0 until advertisement.cooperationType?.size!!) {
            cooperationText += advertisement.cooperationType[i].name.toString()
            if (advertisement.cooperationType.size > 1 && i != advertisement.cooperationType.size - 1) cooperationText += " - "
        }
        binding.txtCooperationType.text = cooperationText
        binding.txtCooperationType.isSelected = true
        binding.txtEducation.text = advertisement.educationStatus?.name
        binding.txtEducation.isSelected = true
        binding.txtMilitary.text = advertisement.militaryService?.name
        binding.txtMilitary.isSelected = true
        var hourWorkText = ""
        // Each entry becomes start, the literal, end, joined like the cooperation types, so
        // entries (8,12) and (14,18) give "8 تا 12 - 14 تا 18".
        for (i in 0 until advertisement.userHourWorks?.size!!) {
            hourWorkText += advertisement.userHourWorks[i].startHour.toString() + " تا " +
                    advertisement.userHourWorks[i].endHour

            if (advertisement.userHourWorks.size > 1 && i != advertisement.userHourWorks.size - 1) hourWorkText += " - "
        }
        binding.txtMyHourWork.text = hourWorkText
        // An empty list leaves hourWorkText empty, so the fallback string resource is shown instead of a
        // blank line.
        if (advertisement.userHourWorks.isEmpty()) binding.txtMyHourWork.text = getString(R.string.noFoundHourWork)
        binding.txtMyHourWork.isSelected = true

        var facilityText = ""
        for (i in 0 until advertisement.facility?.size!!) {
            facilityText += advertisement.facility[i].name.toString()
            if (advertisement.facility.size > 1 && i != advertisement.facility.size - 1) facilityText += " - "
        }
        // An empty facility list gets a fixed text in place of the empty join.
        if (advertisement.facility.isEmpty()) facilityText = "فاقد تسهیلات و مزایا"
        binding.txtFacility.text = facilityText
        binding.txtFacility.isSelected = true
        // Years 0 and 11 get fixed texts; any other value is shown with a suffix, e.g. 5 becomes
        // "5 سال", and null gives an empty label.
        if (advertisement.work_experience_year == 0)
            binding.txtWorkExperience.text = "بدون سابقه کار"
        else if (advertisement.work_experience_year == 11)
            binding.txtWorkExperience.text = "بالای 10 سال سابقه کار"
        else
            binding.txtWorkExperience.text = advertisement.work_experience_year?.let { "$it سال" } ?: ""
        // Hidden by default; only statuses 11, 12 and 14 show the delete button again, so any
        // other status, or none, leaves it hidden.
        binding.toolbar.delete.visibility = View.GONE

        // Each status sets which actions stay open and the color of the status title; a status
        // outside 11–16 and 18 leaves the status block and buttons as the layout or an earlier
        // load left them.
        when (advertisement.status?.id) {

            11 -> {
                binding.btnEdit.visibility = View.VISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.toolbar.delete.visibility = View.VISIBLE
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }

            12 -> {
                // Statuses 12 and 18 disable the payment button and paint it gray, while it stays
                // visible.
                binding.btnPayment.isEnabled = false
                binding.btnPayment.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray))
                binding.btnEdit.visibility = View.VISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.toolbar.delete.visibility = View.VISIBLE
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }

            13 -> {
                // INVISIBLE keeps the button's space in the layout, unlike GONE.
                binding.btnPayment.visibility = View.INVISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.redLight))
                // Statuses 13, 15 and 16 disable the resume button and give it the disabled color.
                binding.btnShowResume.isEnabled = false
                binding.btnShowResume.setCardBackgroundColor(ContextCompat.getColor(this, R.color.disable))
            }

            14 -> {
                binding.linStatus.visibility = View.VISIBLE
                binding.toolbar.delete.visibility = View.VISIBLE
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
            }

            15 -> {
                binding.linStatus.visibility = View.VISIBLE
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.redLight))
                binding.btnShowResume.isEnabled = false
                binding.btnShowResume.setCardBackgroundColor(ContextCompat.getColor(this, R.color.disable))

            }

            16 -> {
                // Status 16 hides the whole bottom bar that the start of this method made visible.
                binding.linBottom.visibility = View.GONE
                binding.linStatus.visibility = View.VISIBLE
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.redLight))
                binding.btnShowResume.isEnabled = false
                binding.btnShowResume.setCardBackgroundColor(ContextCompat.getColor(this, R.color.disable))
            }

            18 -> {
                binding.btnPayment.isEnabled = false
                binding.btnPayment.setCardBackgroundColor(ContextCompat.getColor(this, R.color.gray))
                // Made visible again here, though the start of this method already did so.
                binding.linBottom.visibility = View.VISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.txtTitleStatus.text = advertisement.status.title
                binding.txtDescriptionStatus.text = advertisement.status.text
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
        }
        // Button and spacer are shown or removed together; the !! throws if the response has no
        // value for this flag.
        if (advertisement.hasRelativeResumes!!) {
            binding.space.visibility = View.VISIBLE
            binding.btnShowResume.visibility = View.VISIBLE
        } else {
            binding.btnShowResume.visibility = View.GONE
            binding.space.visibility = View.GONE
        }

    }

    /**
     * Only the loader is hidden; the content stays as the layout or a previous load left it, under
     * the snack bar.
     */
    override fun getAdvertisingError() {
        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    /**
     * Called back by CustomSnackBar through SnackBarView after getAdvertisingError, and repeats
     * the load from onCreate.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        presenter?.getAdvertisingView(intent.getIntExtra("id", 0))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result from EditAdvertisementActivity is checked by its request code; a cancelled
        // edit keeps the current data.
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK) {
            // The content is hidden and the loader shown so old values are not visible while the
            // edited ad reloads.
            binding.mainLayout.visibility = View.GONE
            binding.linBottom.visibility = View.GONE
            binding.loaderLottie.visibility = View.VISIBLE
            presenter?.getAdvertisingView(intent.getIntExtra("id", 0))
        }
    }

    /**
     * Undoes the hiding done before removeAd so the user can try deleting again.
     */
    override fun removeAdError() {
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linBottom.visibility = View.VISIBLE
        binding.toolbar.delete.visibility = View.VISIBLE
        CustomToast.show("خطا در اتصال لطفا مجددا تلاش کنید")
    }

    override fun onDestroy() {
        // Cleared only when it still points to this instance, so a newer instance that registered
        // itself in onCreate is not wiped by an older one being destroyed.
        if (getMyAdsView() === this) setMyAdsView(null)
        super.onDestroy()
    }

}

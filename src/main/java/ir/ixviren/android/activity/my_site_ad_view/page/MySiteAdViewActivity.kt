/*
 * Displays one of the user's own site ads, fetched by the integer "id" extra of the launching
 * intent (0 if absent), and lets the user edit, pay for or delete it. The activity builds a
 * MySiteAdViewModel with itself as the view, asks it for data, and gets results back through the
 * setData, getDataError, removeSuccess and removeAdError callbacks. While a request runs, the
 * Lottie loader shows and the main layout and bottom bar are hidden; the callbacks swap them back.
 * The ad's status code decides which status panel, title color and action buttons appear. The
 * session flag "updateMySiteAd" makes onResume fetch the ad again.
 */
package ir.ixviren.android.activity.my_site_ad_view.page

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager
import ir.ixviren.android.R
import ir.ixviren.android.activity.edit_site_ad.page.EditSiteAdActivity
import ir.ixviren.android.activity.my_site_ad_view.mvp.MySiteAdViewModel
import ir.ixviren.android.activity.my_site_ad_view.mvp.MySiteAdViewView
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.activity.site_ad_view.adapter.SliderAdapter
import ir.ixviren.android.api_model.SiteAd
import ir.ixviren.android.databinding.ActivityMySiteAdViewBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar

/**
 * The activity is its own listener for slider pages, slider item clicks, the snackbar and every
 * button, so all UI events come back to this instance.
 */
class MySiteAdViewActivity :
    AppCompatActivity(),
    MySiteAdViewView,
    CustomSnackBar.SnackBarView,
    SliderAdapter.OnClickListener,
    ViewPager.OnPageChangeListener,
    View.OnClickListener {

    private lateinit var binding: ActivityMySiteAdViewBinding

    /**
     * The last status code received in setData, passed on to PaymentActivity; it stays 0 until
     * data arrives.
     */
    private var status = 0
    /**
     * The last isSpecial value from setData, also passed to PaymentActivity; it is 0 before any
     * data arrives.
     */
    private var isSpecial = 0
    private lateinit var presenter: MySiteAdViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            DataBindingUtil.setContentView(this, R.layout.activity_my_site_ad_view)
        presenter = MySiteAdViewModel(this)
        // The same id extra is read again in onResume, retry and onClick, so every request targets
        // the ad this screen was opened for.
        presenter.getData(intent.getIntExtra("id", 0))

        binding.toolbar.back.setOnClickListener(this)
        binding.btnEdit.setOnClickListener(this)
        binding.btnPayment.setOnClickListener(this)
        binding.toolbar.delete.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reload when the session flags this ad as changed
        if (SessionManager.getInstance().getBoolean("updateMySiteAd")) {
            // The flag is cleared before reloading, so a later resume does not fetch again unless
            // it is set to true again.
            SessionManager.getInstance().putExtra("updateMySiteAd", false)
            // Content is hidden and the loader shown until setData or getDataError swaps them
            // back.
            binding.mainLayout.visibility = View.GONE
            binding.linBottom.visibility = View.GONE
            binding.loaderLottie.visibility = View.VISIBLE
            presenter.getData(intent.getIntExtra("id", 0))
        }
    }

    override fun setData(model: SiteAd) {
        // status is asserted non-null, so a response without a status throws before any view is
        // updated.
        status = model.status!!
        isSpecial = model.isSpecial
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linBottom.visibility = View.VISIBLE
        // images is also asserted non-null, and the circle indicator is sized from the same list
        // so its count matches the slider pages.
        binding.slider.adapter = SliderAdapter(this, model.images!!, this)
        binding.slider.addOnPageChangeListener(this)
        binding.sliderCircle.setCircleCount(model.images!!.size)
        binding.txtDescription.text = model.description
        // A null or empty description hides its text view.
        if (model.description == null || model.description!!.isEmpty())
            binding.txtDescription.visibility = View.GONE
        binding.toolbar.txtTitleToolbar.text = model.title
        binding.txtTitleSite.text = model.title
        binding.txtCategory.text = model.categoryName
        binding.txtCategory.isSelected = true
        var dbHelper = DbHelper()
        // The city row appears only when the ad has a city id, and DbHelper turns that id into the
        // displayed name.
        if (model.cityId != null) {
            binding.linCity.visibility = View.VISIBLE
            binding.txtCity.text = dbHelper.getCity(model.cityId!!)
        }

        // Delete is hidden first, and only statuses 11, 12 and 14 show it again.
        binding.toolbar.delete.visibility = View.GONE

        // Each listed code shows the status panel with the server's title and text; the code
        // decides the title color and which of edit, delete, payment and the bottom bar appear.
        // Codes not listed leave those views as they already were.
        when (model.status) {
            11 -> {
                binding.btnEdit.visibility = View.VISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.toolbar.delete.visibility = View.VISIBLE
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
            12 -> {
                binding.btnEdit.visibility = View.VISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.toolbar.delete.visibility = View.VISIBLE
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
            13 -> {
                // INVISIBLE hides the payment button but keeps its space in the bottom bar.
                binding.btnPayment.visibility = View.INVISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.redLight))
            }
            14 -> {
                binding.linStatus.visibility = View.VISIBLE
                binding.toolbar.delete.visibility = View.VISIBLE
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.green))
            }
            15 -> {
                binding.linStatus.visibility = View.VISIBLE
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.redLight))
            }
            16 -> {
                // Status 16 hides the whole bottom bar, while 18 shows it explicitly.
                binding.linBottom.visibility = View.GONE
                binding.linStatus.visibility = View.VISIBLE
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.redLight))
            }
            18 -> {
                binding.linBottom.visibility = View.VISIBLE
                binding.linStatus.visibility = View.VISIBLE
                binding.txtTitleStatus.text = model.statusTitle
                binding.txtDescriptionStatus.text = model.statusText
                binding.txtTitleStatus.setTextColor(ContextCompat.getColor(this, R.color.orange))
            }
        }
    }

    /**
     * Only the loader is hidden here, and the snackbar is anchored on the main layout with this
     * activity as its SnackBarView.
     */
    override fun getDataError() {
        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    /**
     * The screen closes after a successful delete and a confirmation toast is shown.
     */
    override fun removeSuccess() {
        finish()
        CustomToast.show("حذف با موفقیت انجام شد")
    }

    /**
     * Restores the delete button, content and bottom bar that the confirm handler hid before
     * calling removeAd.
     */
    override fun removeAdError() {
        CustomToast.show("در هنگام حذف تبلیغ خطایی رخ داده")
        binding.toolbar.delete.visibility = View.VISIBLE
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linBottom.visibility = View.VISIBLE
    }

    /**
     * Shows the loader and requests the same ad again by its intent id.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        presenter.getData(intent.getIntExtra("id", 0))
    }

    override fun onClickSlider(link: String) {}

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    /**
     * The indicator counts from 1, so page index 0 fills circle 1 and index 2 fills circle 3.
     */
    override fun onPageSelected(position: Int) {
        binding.sliderCircle.setFillCircleNumber(position + 1)
    }

    override fun onPageScrollStateChanged(position: Int) {
    }

    override fun onClick(v: View) {
        // Read on each click so that every action uses the ad id this activity was opened with.
        val id = intent.getIntExtra("id", 0)
        when (v.id) {
            R.id.back -> finish()
            R.id.btnEdit -> {
                val intent = Intent(this, EditSiteAdActivity::class.java)
                intent.putExtra("id", id)
                startActivityForResult(intent, 10001)
            }
            R.id.btnPayment -> {
                val intent = Intent(this, PaymentActivity::class.java)
                intent.putExtra("id", id)
                // status and isSpecial come from the last setData; if the button is pressed before
                // data arrives, both are 0.
                intent.putExtra("status", status)
                intent.putExtra("isSpecial", isSpecial)
                intent.putExtra("isSiteAd", true)
                startActivity(intent)
            }
            R.id.delete -> {
                // Nothing is removed until the dialog reports "ok"; any other result leaves the
                // screen unchanged.
                ConfirmMessageDialog("حذف تبلیغ", "آیا شما میخواهید این تبلیغ را حذف کنید؟", object : ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {
                        if (status == "ok") {
                            // Content hides and the loader shows while removeAd runs;
                            // removeSuccess or removeAdError ends this state.
                            binding.toolbar.delete.visibility = View.GONE
                            binding.loaderLottie.visibility = View.VISIBLE
                            binding.mainLayout.visibility = View.GONE
                            binding.linBottom.visibility = View.GONE
                            presenter.removeAd(id)
                        }
                    }
                }).show(supportFragmentManager, "")
            }
        }
    }
}

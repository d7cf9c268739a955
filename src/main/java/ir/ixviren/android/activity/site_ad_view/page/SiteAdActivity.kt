/*
 * Displays one site ad. onCreate sets up the toolbar, starts the load using the intent's "id" and
 * reads the stored policy JSON. setData fills the slider, its page indicator, the texts and an
 * optional city row, then swaps the loader for the content and bottom bar. getDataError hides the
 * loader and shows a snackbar whose retry repeats the request. The buttons open call info, a
 * report dialog, a share chooser, or finish the screen. The fields filled by setData stay null
 * until a load succeeds.
 */
package ir.ixviren.android.activity.site_ad_view.page

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.ViewPager

import com.google.gson.Gson

import ir.ixviren.android.R
import ir.ixviren.android.activity.advertisement_view.bottom_sheet.CallInfoBottomSheet
import ir.ixviren.android.activity.advertisement_view.dialog.ReportDialog
import ir.ixviren.android.activity.site_ad_view.adapter.SliderAdapter
import ir.ixviren.android.activity.site_ad_view.mvp.SiteAdModel
import ir.ixviren.android.activity.site_ad_view.mvp.SiteAdView
import ir.ixviren.android.api_model.SiteAd
import ir.ixviren.android.databinding.ActivitySiteAdBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.CallItem
import ir.ixviren.android.model.Policy

class SiteAdActivity : AppCompatActivity(), SiteAdView, CustomSnackBar.SnackBarView, View.OnClickListener,
    SliderAdapter.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Holds this activity as its view, so results come back through setData or getDataError.
     */
    private lateinit var presenter: SiteAdModel
    private lateinit var binding: ActivitySiteAdBinding
    /**
     * Contact items of the last loaded ad; the call-info handler copies them before adding extras.
     */
    private var list: ArrayList<CallItem>? = null
    private var model: SiteAd? = null
    private var advertisementID: Int? = null
    /**
     * Parsed from the session's "policy" string; it may be null, hence the safe calls when it is
     * passed to the bottom sheet.
     */
    private var policy: Policy? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_site_ad)
        presenter = SiteAdModel(this)
        binding.toolbar.txtTitleToolbar.text = intent.getStringExtra("title")
        binding.toolbar.back.visibility = View.VISIBLE
        // A missing "id" extra falls back to 0; retry uses the same fallback.
        presenter.getData(intent.getIntExtra("id", 0))
        policy = Gson().fromJson(
            SessionManager.getInstance().getString("policy"),
            Policy::class.java
        )

        binding.btnCallInfo.setOnClickListener(this)
        binding.btnReport.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        binding.btnShare.setOnClickListener(this)

    }

    override fun setData(data: SiteAd) {
        model = data
        list = data.callItem!!
        advertisementID = data.id
        // A new adapter is built on each successful load, for example after a retry.
        binding.slider.adapter = SliderAdapter(this, data.images!!, this)
        binding.slider.addOnPageChangeListener(this)
        // The indicator has one circle per image; onPageSelected fills them 1-based.
        binding.sliderCircle.setCircleCount(data.images!!.size)
        binding.txtCategory.text = data.categoryName
        binding.txtCategory.isSelected = true
        binding.txtDescription.text = data.description
        // Hidden when the description is null or empty, so no blank block is left.
        if (data.description.isNullOrEmpty())
            binding.txtDescription.visibility = View.GONE
        binding.txtTitle.text = data.title
        val helper = DbHelper()
        // The city row appears only when cityId is present; DbHelper resolves the name from the
        // integer id.
        if (data.cityId!=null) {
            binding.linCity.visibility = View.VISIBLE
            binding.txtCity.text = helper.getCity(data.cityId!!.toInt())
        }
        // The content and bottom bar become visible only once data has arrived.
        binding.loaderLottie.visibility = View.GONE
        binding.mainLayout.visibility = View.VISIBLE
        binding.linBottom.visibility = View.VISIBLE

    }

    override fun getDataError() {
        // The main layout stays hidden and only anchors the snackbar.
        binding.loaderLottie.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
    }

    /**
     * Called from the snackbar; it shows the loader again and reissues the same request.
     */
    override fun retry() {
        binding.loaderLottie.visibility = View.VISIBLE
        presenter.getData(intent.getIntExtra("id", 0))

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnCallInfo -> {
                // The first "mobile" entry, if any, supplies the number for an extra "sms" item
                // appended to a copy of the list, so each opening lists it once.
                val items = ArrayList(list!!)
                // With an empty list, no sms item is considered and the sheet gets the empty copy.
                if (list!!.isNotEmpty()) {
                    var number: String? = ""
                    var check = false
                    for (item in list!!) {
                        if (item.type == "mobile") {
                            number = item.value
                            check = true
                            break

                        }
                    }
                    if (check) {
                        val item = CallItem()
                        item.value = number
                        item.type = "sms"
                        item.title = "پیامک"
                        items.add(item)
                    }
                }
                // The sheet receives the copied items plus the policy value and title, each
                // possibly null.
                CallInfoBottomSheet(
                    this,
                    items,
                    policy?.value,
                    policy?.title,
                    null, null, true
                ).show(supportFragmentManager, "")
            }
            R.id.btnReport -> {
                // Uses the id stored by setData.
                ReportDialog(advertisementID!!, true).show(
                    supportFragmentManager,
                    "dialog"
                )
            }
            R.id.back -> {
                finish()
            }
            R.id.btnShare -> {
                try {
                    // Shares the ad's link as plain text through a chooser; any exception while
                    // building or starting it is caught and ignored.
                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "اشتراک گذاری"
                    )
                    shareIntent.putExtra(Intent.EXTRA_TEXT, model!!.link)
                    startActivity(Intent.createChooser(shareIntent, "ارسال با"))
                } catch (e: java.lang.Exception) {

                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // ViewPager positions are 0-based while the indicator counts from 1, so the third page
        // (position 2) fills circle 3.
        binding.sliderCircle.setFillCircleNumber(position + 1)
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onClickSlider(link: String) {

    }

}

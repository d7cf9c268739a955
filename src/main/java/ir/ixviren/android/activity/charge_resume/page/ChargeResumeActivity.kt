/*
 * Shows a slider for picking how many resume contacts to buy and prices the choice. onCreate loads
 * price tiers for the "categoryId" extra. setData then links slider positions to tier counts and
 * keeps count, price and realPrice current for the payment step. Pressing payment, with the terms
 * box ticked, opens FactorActivity for the "adId" extra with the chosen count and amount. The
 * `type` field tells retry() whether to reload the data or relaunch payment. A static reference to
 * the live instance is held while the activity exists.
 */
package ir.ixviren.android.activity.charge_resume.page

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.activity.charge_resume.mvp.ChargeResumeModel
import ir.ixviren.android.activity.charge_resume.mvp.ChargeResumeView
import ir.ixviren.android.activity.charge_resume_rule.ChargeResumeRuleActivity
import ir.ixviren.android.activity.factor.FactorActivity
import ir.ixviren.android.databinding.ActivityChargeResumeBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.ResumePrice

/**
 * کلاس اکتیویتی صفحه نمایش اسلایدر خرید تماس رزومه
 *
 * دو دکمه در وسط و یک اسلایدر برای میزان خرید تماس رزومه توسط صاحب حساب
 */
class ChargeResumeActivity : AppCompatActivity(), ChargeResumeView, CustomSnackBar.SnackBarView,
        View.OnClickListener {

    /**
     * Request code for FactorActivity, matched again in onActivityResult.
     */
    private var REQUEST_PAY = 20

    /**
     * مرجع از این اکتیویتی
     *
     */

    companion object {
        /**
         * Set in onCreate and cleared in onDestroy, so other screens can reach the current
         * instance.
         */
        var chargeResume: AppCompatActivity? = null
    }


    /**
     * آبجکت دیتابایندینگ این اکتیوییتی
     *
     */
    private lateinit var binding: ActivityChargeResumeBinding


    /**
     * مدل آبجکت prensenter این بخش که انجام کارهای این اکتیویتی توسط آن صورت میگیرد
     *
     */
    private lateinit var presenter: ChargeResumeModel

    /**
     * پارامتری برای ثبت مقدار انتخاب شده توسط اسلاید رسرویس خرید
     *
     */
    private var count: Int? = null

    /**
     * پارامتری برای ثبت مقدار انتخاب شده توسط اسلاید رسرویس خرید
     *
     */

    private var price: Int? = null
    /**
     * Discounted total, or null when the selected tier has no discount. Payment sends realPrice ?:
     * price.
     */
    private var realPrice: Int? = null
    /**
     * Stays "data" until payment is pressed, so retry() knows which step failed.
     */
    private var type = "data"


    /**
     * توابع موردنیاز برای Oncreate این اکتیوییتی
     *
     * @param savedInstanceState
     */
    override fun onDestroy() {
        // The identity check stops an older instance being destroyed from clearing a newer
        // instance's reference.
        if (chargeResume === this) {
            chargeResume = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_charge_resume)

        chargeResume = this
        presenter = ChargeResumeModel(this)
        binding.toolbar.txtTitleToolbar.text = "خرید اطلاعات تماس رزومه"
        binding.toolbar.back.visibility = View.VISIBLE

        // If the extra is missing, the request is made with 0.
        presenter.getData(intent.getIntExtra("categoryId", 0))

        binding.btnPayment.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        binding.btnAdd.setOnClickListener(this)
        binding.btnMines.setOnClickListener(this)
        binding.txtRule.setOnClickListener(this)

    }

    /**
     * تابع نمایش اطلاعات  دریافت شده توسط سرور از سمت سرور
     *
     * @param data
     */
    override fun setData(data: List<ResumePrice.Data>) {

        // The first entry is taken as the minimum and the last as the maximum, so the list must be
        // non-empty with non-null `no` at both ends. Otherwise indexing or !! throws.
        val max = data[data.size - 1].no!!
        val min = data[0].no!!
        val diff = max - min

        binding.fluidSlider.setPositionListener { pos ->
            val value = min + (pos * diff).toInt()
            binding.fluidSlider.bubbleText = (value).toString()

            // Only a tier whose `no` equals the value exactly updates price, count and the texts.
            // Values between tiers leave the previous selection in place.
            for (i in 0 until data.size) {
                if (data[i].no != null && data[i].no == value) {
                    // The gross total is count times unit price. For example, 20 × 5000 = 100000.
                    price = (data[i].no!!.toFloat() * data[i].price!!).toInt()

                    binding.txt1.text = "${data[i].no} رزومه × ${App.separateAmount(data[i].price!!)} = "
                    binding.txt2.text = "${App.separateAmount(price!!)} تومان"

                    // When discounted, the gross total is struck through. Otherwise all paint
                    // flags are reset to 0.
                    if (data[i].off!! > 0)
                        binding.txt2.setPaintFlags(binding.txt2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG)
                    else
                        binding.txt2.setPaintFlags(0)


                    if (data[i].off!! > 0) {
                        // The discount is truncated to Int. For example, with off 10, 100000 −
                        // 10000 = 90000.
                        realPrice = price!! - (price!!.toFloat() * (data[i].off!! / 100.toFloat())).toInt()
                        binding.txt3.text = "مبلغ قابل پرداخت با ${data[i].off} درصد تخفیف = $realPrice تومان"
                    } else {
                        realPrice = null
                        binding.txt3.text = "بدون تخفیف"
                    }

                    count = value
                }
            }
        }

        binding.fluidSlider.setPosition(0.025f)

        binding.loaderLottie.visibility = View.GONE
        binding.main.visibility = View.VISIBLE
        binding.btnPayment.visibility = View.VISIBLE
    }


    /**
     * پنهان کردن لودینگ و نمایش پیغام خطا در صورت عدم دریافت پاسخ موفق از سرور
     *
     */
    override fun serverError() {
        binding.loaderLottie.visibility = View.GONE
        // Passes this activity as the SnackBarView, whose retry() re-runs the failed step.
        CustomSnackBar.show(binding.mainLayout, this)
    }


    override fun openUrl(url: String) {
        binding.btnPayment.isEnabled = true
        binding.txtBtnPayment.visibility = View.VISIBLE
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            startActivity(intent)
        } catch (ex: Exception) {

        }
    }

    override fun retry() {
        // A "data" failure reloads the tiers with the loader shown. Otherwise the payment screen
        // is relaunched with the current count and amount.
        if (type == "data") {
            binding.loaderLottie.visibility = View.VISIBLE
            presenter.getData(intent.getIntExtra("categoryId", 0))
        } else {
            type = "payment"
            binding.txtBtnPayment.visibility = View.GONE
            FactorActivity.startActivity(this, intent.getIntExtra("adId", 0), count!!, realPrice
                    ?: price!!, REQUEST_PAY)
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAdd -> {
                // Each tap moves the slider by 0.005 of its range. For example, when diff is 200
                // that is one unit.
                binding.fluidSlider.position = (binding.fluidSlider.position + 0.005).toFloat()
            }
            R.id.btnMines -> {
                binding.fluidSlider.position = (binding.fluidSlider.position - 0.005).toFloat()
            }
            R.id.btnPayment -> {
                // Payment proceeds only after the terms checkbox is ticked.
                if (!binding.checkBox.isChecked()) {
                    CustomToast.show("لطفا تیک شرایط خرید رزومه را بزنید")
                }
                else {
                    type = "payment"
                    FactorActivity.startActivity(this, intent.getIntExtra("adId", 0), count!!, realPrice
                            ?: price!!, REQUEST_PAY)
                }
            }
            R.id.txtRule -> {
                startActivity(Intent(this, ChargeResumeRuleActivity::class.java))
            }
            else ->{
                // The only other registered view is the toolbar back button, so this branch closes
                // the screen.
                finish()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result from the payment screen other than 5 closes this activity. Result 5 keeps it
        // open.
        if (requestCode == REQUEST_PAY && resultCode != 5)
            finish()
    }

}

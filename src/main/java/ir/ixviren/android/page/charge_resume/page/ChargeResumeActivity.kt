/*
 * Shows the price tiers for buying resume contact information in one category and starts payment
 * for the chosen count. onCreate asks ChargeResumeModel for tiers using the "categoryId" extra.
 * setData binds a slider whose position picks a count between the first and last tier, and that
 * choice updates the price texts and count. Once the terms box is checked, the payment button
 * requests a payment URL for the "adId" extra and count, and openUrl opens that URL with
 * ACTION_VIEW. Errors show a snackbar, and its retry repeats the request named by type.
 */
package ir.ixviren.android.page.charge_resume.page

import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.ResumePrice
import ir.ixviren.android.page.charge_resume.mvp.ChargeResumeModel
import ir.ixviren.android.page.charge_resume.mvp.ChargeResumeView
import ir.ixviren.android.page.charge_resume_rule.ChargeResumeRuleActivity

import kotlinx.android.synthetic.main.activity_charge_resume.*

class ChargeResumeActivity : AppCompatActivity(), ChargeResumeView, CustomSnackBar.SnackBarView, View.OnClickListener {

    private var presenter: ChargeResumeModel? = null
    // Set only when the slider lands exactly on a tier's count; the payment request reads it.
    private var count: Int? = null
    // Either "data" or "payment", and it decides which request retry repeats. The first payment
    // click sets it to "payment", and this class never resets it.
    private var type = "data"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_resume)
        // Exposes the live instance through the companion field, which onDestroy clears again.
        chargeResume = this
        presenter = ChargeResumeModel(this)

        txtTitleToolbar.text = "خرید اطلاعات تماس رزومه"
        back.visibility = View.VISIBLE

        presenter!!.getData(intent.getIntExtra("categoryId", 0))

        btnPayment.setOnClickListener(this)
        back.setOnClickListener(this)
        btnAdd.setOnClickListener(this)
        btnMines.setOnClickListener(this)
        txtRule.setOnClickListener(this)

    }

    override fun setData(data: List<ResumePrice.Data>) {
        // Both bounds come from list position, not from comparing values, so the tiers are
        // expected in ascending order of no.
        val maxCount = data[data.size - 1].no!!
        val minCount = data[0].no!!

        // Slider position (0..1) is mapped onto the range of resume counts
        fluidSlider.setPositionListener { pos ->
            fluidSlider.setBubbleText((minCount + ((maxCount - minCount) * pos).toInt()).toString())

            for (i in 0 until data.size) {

                if (data[i].no != null) {
                    // Example: with minCount 10, maxCount 50 and pos 0.5, the count is 10 + (40 *
                    // 0.5).toInt() = 30, so only the tier whose no is 30 updates the texts. A
                    // position with no matching tier leaves the previous texts and count in place.
                    if (data[i].no == minCount + ((maxCount - minCount) * pos).toInt()) {
                        // Total before discount; for example, 30 resumes at 1000 each give 30000.
                        val price = data[i].no!!.toFloat() * data[i].price!!

                        txt1.text = data[i].no.toString() + " رزومه × " + MyApp.separateAmount(data[i].price!!) + " = "
                        txt2.text = MyApp.separateAmount(price) + " تومان"


                        // The struck-through total shows that txt3 carries the discounted amount.
                        if (data[i].off!! > 0) {
                            txt2.paintFlags = txt2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        } else {
                            // Clears only the strike-through flag.
                            txt2.paintFlags = txt2.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
                        }

                        if (data[i].off!! > 0) {
                            // With off 10 this is 30000 - 0.1 * 30000 = 27000, and the text shows
                            // it cut to an int.
                            val offPrice = price - ((data[i].off!! / 100F) * price)
                            txt3.text = "مبلغ قابل پرداخت با ${data[i].off} درصد تخفیف = ${offPrice.toInt()} تومان"
                        } else {
                            txt3.text = "بدون تخفیف"
                        }

                        this.count = minCount + ((maxCount - minCount) * pos).toInt()
                    }
                }

            }
        }

        // Starts the slider just above its left end.
        fluidSlider.setPosition(0.025F)

        loader.visibility = View.GONE
        main.visibility = View.VISIBLE
        btnPayment.visibility = View.VISIBLE

    }

    // Serves both request paths: it hides the loader and offers retry through the snackbar
    // attached to mainLayout.
    override fun serverError() {
        loader.visibility = View.GONE
        CustomSnackBar.show(mainLayout, this)
    }

    override fun openUrl(url: String) {
        btnPayment.isEnabled = true
        txtBtnPayment.visibility = View.VISIBLE
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    // Repeats the request that failed, judged by type. For tier loading it shows the loader again
    // and refetches; otherwise it asks for the payment URL again with the current count.
    override fun retry() {
        if (type == "data") {
            loader.visibility = View.VISIBLE
            presenter!!.getData(intent.getIntExtra("categoryId", 0))
        } else {
            type = "payment"
            txtBtnPayment.visibility = View.GONE
            val id = intent.getIntExtra("adId", 0)
            presenter!!.getUrl(id, this.count!!)
        }
    }

    override fun onClick(v: View) {

        when (v.id) {

            // The terms checkbox must be ticked before any payment request is sent.
            R.id.btnPayment -> {
                if (!checkBox.isChecked) {
                    CustomToast.show("لطفا تیک شرایط خرید رزومه را بزنید")
                    return
                }
                // Disabled so the request is not sent twice; openUrl enables it again.
                btnPayment.isEnabled = false
                type = "payment"
                txtBtnPayment.visibility = View.GONE
                val id = intent.getIntExtra("adId", 0)
                presenter!!.getUrl(id, this.count!!)
            }

            R.id.btnAdd -> {
                // One tap moves the slider 0.005 of the range. For a range of 10 to 50 that is 0.2
                // of a count, so the shown count changes only after several taps.
                fluidSlider.setPosition((fluidSlider.getPosition() + 0.005).toFloat())
            }

            R.id.btnMines -> {
                fluidSlider.setPosition((fluidSlider.getPosition() - 0.005).toFloat())
            }

            R.id.txtRule -> {
                startActivity(Intent(this, ChargeResumeRuleActivity::class.java))
            }

            else -> {
                // Of the views registered in onCreate, only back reaches this branch.
                finish()
            }
        }

    }

    override fun onDestroy() {
        // Clears the shared reference only if no newer instance has replaced it.
        if (chargeResume === this) {
            chargeResume = null
        }
        super.onDestroy()
    }

    companion object {
        var chargeResume: AppCompatActivity? = null
    }
}

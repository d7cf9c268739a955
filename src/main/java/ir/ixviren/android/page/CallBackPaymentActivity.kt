/*
 * Shows the outcome of a payment or charge deep link opened on this activity, choosing a success
 * or error card from the exact data URI string. Depending on the URI, it also finishes
 * FactorActivity, PaymentActivity, MyAdvertisementViewActivity or ChargeResumeActivity instances
 * held in their static fields, so they leave the back stack. Both back controls just finish this
 * screen.
 */
package ir.ixviren.android.page

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import ir.ixviren.android.R
import ir.ixviren.android.page.charge_resume.page.ChargeResumeActivity
import ir.ixviren.android.page.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.page.factor.FactorActivity
import ir.ixviren.android.page.payment.PaymentActivity
import ir.ixviren.android.widget.MyTextViewBold

class CallBackPaymentActivity : AppCompatActivity(), View.OnClickListener {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_back_payment)
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = getString(R.string.paymentStatus)
        findViewById<View>(R.id.back).visibility = View.VISIBLE

        // Matching uses the whole URI string. An extra or reordered query parameter, or intent
        // data that is absent, matches no branch and leaves every result card hidden.
        when (intent?.data?.toString()) {
            "ixviren.ir://paymentresult?status=success" -> {
                findViewById<CardView>(R.id.linSuccessPayment).visibility = View.VISIBLE
                // The ?. calls skip any screen whose static reference is null. Success closes all
                // three purchase screens, while failure closes only the factor screen.
                FactorActivity.factor?.finish()
                PaymentActivity.payment?.finish()
                MyAdvertisementViewActivity.myAdsView?.finish()
            }
            "ixviren.ir://paymentresult?status=failed" -> {
                findViewById<CardView>(R.id.linErrorPayment).visibility = View.VISIBLE
                FactorActivity.factor?.finish()
            }
            "ixviren.ir://chargeresult?status=success" -> {
                findViewById<CardView>(R.id.linSuccessCharge).visibility = View.VISIBLE
            }
            "ixviren.ir://chargeresult?status=failed" -> {
                findViewById<CardView>(R.id.linErrorPayment).visibility = View.VISIBLE
                FactorActivity.factor?.finish()
            }

            "ixviren.ir://payresume?status=success" -> {
                findViewById<CardView>(R.id.linSuccessCharge).visibility = View.VISIBLE
                ChargeResumeActivity.chargeResume?.finish()
            }


            "ixviren.ir://payresume?status=failed" -> {
                findViewById<CardView>(R.id.linErrorPayment).visibility = View.VISIBLE
                FactorActivity.factor?.finish()
            }


        }

        findViewById<View>(R.id.back).setOnClickListener(this)
        findViewById<View>(R.id.btnBack).setOnClickListener(this)


    }

    override fun onClick(v: View?) {
        finish()
    }
}

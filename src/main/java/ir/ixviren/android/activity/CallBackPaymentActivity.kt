/*
 * Shows the outcome of a charge, payment or resume-payment flow that arrives as the intent's data
 * URI, and closes earlier screens of that flow. onCreate compares the whole URI string against six
 * fixed values. Each match makes one success or error panel visible and finishes whichever earlier
 * activities are held in static references on FactorActivity, PaymentActivity,
 * MyAdvertisementViewActivity or ChargeResumeActivity. Both the toolbar back icon and the back
 * button go to onClick, which only closes this screen.
 */
package ir.ixviren.android.activity

import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil

import ir.ixviren.android.R
import ir.ixviren.android.activity.charge_resume.page.ChargeResumeActivity
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.factor.FactorActivity
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.databinding.ActivityCallBackPaymentBinding

class CallBackPaymentActivity : AppCompatActivity(), View.OnClickListener {
    private lateinit var binding: ActivityCallBackPaymentBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_call_back_payment)
        binding.toolbar.txtTitleToolbar.text = getString(R.string.paymentStatus)
        binding.toolbar.back.visibility = View.VISIBLE
        // Matching uses the entire URI text, so a null data value, an extra query parameter or
        // reordered parameters match no branch, and no result panel is made visible here.
        when (intent.data?.toString()) {
            "ixviren.ir://chargeresult?status=success" -> binding.linSuccessCharge.visibility = View.VISIBLE
            "ixviren.ir://chargeresult?status=failed" -> {
                binding.linErrorPayment.visibility = View.VISIBLE
                // The ?. calls skip any earlier screen whose static reference is null, so arriving
                // without that screen open still works.
                FactorActivity.factor?.finish()
            }
            "ixviren.ir://paymentresult?status=success" -> {
                binding.linSuccessPayment.visibility = View.VISIBLE
                FactorActivity.factor?.finish()
                PaymentActivity.payment?.finish()
                // Only a successful payment also closes the payment and advertisement-view
                // screens, along with the factor screen.
                MyAdvertisementViewActivity.getMyAdsView()?.finish()
            }
            "ixviren.ir://paymentresult?status=failed" -> {
                binding.linErrorPayment.visibility = View.VISIBLE
                FactorActivity.factor?.finish()
            }
            "ixviren.ir://payresume?status=success" -> {
                binding.linSuccessCharge.visibility = View.VISIBLE
                // A successful resume payment closes only the charge-resume screen and reuses the
                // charge success panel.
                ChargeResumeActivity.chargeResume?.finish()
            }
            "ixviren.ir://payresume?status=failed" -> {
                binding.linErrorPayment.visibility = View.VISIBLE
                FactorActivity.factor?.finish()
            }
        }
        binding.toolbar.back.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
    }

    /**
     * v is ignored because both listeners registered in onCreate lead to the same finish call.
     */
    override fun onClick(v: View?) {
        finish()
    }


}

/*
 * Shows a fixed screen inflated through data binding, sets its toolbar title in code and makes the
 * toolbar's back button visible so that it closes the activity.
 */
package ir.ixviren.android.activity.charge_resume_rule

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import ir.ixviren.android.R
import ir.ixviren.android.databinding.ActivityChargeResumeRuleBinding

class ChargeResumeRuleActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The activity is kept in a local because, inside the with block, the receiver is the
        // binding, and the click listener still needs to finish the activity.
        val activity = this
            with(DataBindingUtil.setContentView<ActivityChargeResumeRuleBinding>(this, R.layout.activity_charge_resume_rule)) {
            toolbar.txtTitleToolbar.text = "شرایط خرید رزومه"
            toolbar.back.visibility = View.VISIBLE
            toolbar.back.setOnClickListener {
                activity.finish()
            }
        }
    }

}

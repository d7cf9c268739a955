/*
 * Shows a static page laid out by activity_charge_resume_rule; onCreate sets a fixed Persian
 * toolbar title, reveals the toolbar's back icon and wires it to finish(), closing this screen.
 */
package ir.ixviren.android.page.charge_resume_rule

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import ir.ixviren.android.R
import ir.ixviren.android.widget.MyTextViewBold

class ChargeResumeRuleActivity: AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_charge_resume_rule)

        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "شرایط خرید رزومه"

        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }
    }
}

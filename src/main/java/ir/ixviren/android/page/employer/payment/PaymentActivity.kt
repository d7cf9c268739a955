/*
 * Shows two price plans read from the local database. On confirmation, it shows a loader for two
 * seconds, then opens a web address in an external viewer and restores the button.
 */
package ir.ixviren.android.page.employer.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.airbnb.lottie.LottieAnimationView
import ir.ixviren.android.R
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Price
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

class PaymentActivity : AppCompatActivity(), View.OnClickListener {

    private var list: ArrayList<Price> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment)

        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "پرداخت"
        findViewById<ImageView>(R.id.back).visibility = View.VISIBLE
        // The first two entries fill the normal and special rows; fewer than two entries throws
        // IndexOutOfBoundsException.
        list = DbHelper().price
        findViewById<MyTextViewBold>(R.id.txtTitleNormal).text = list[0].title
        findViewById<MyText>(R.id.txtNormal).text = list[0].value.toString()
        findViewById<MyTextViewBold>(R.id.txtTitleSpecial).text = list[1].title
        findViewById<MyText>(R.id.txtSpecial).text = list[1].value.toString()

        findViewById<ImageView>(R.id.back).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                this.onBackPressed()
            }
            R.id.btnOk -> onClickButton(findViewById<RelativeLayout>(R.id.btnOk), findViewById(R.id.txtBtnOk), findViewById<LottieAnimationView>(R.id.loader))
        }
    }
    /**
     * Disabling the button and swapping its label for the loader stops repeat presses during the
     * wait. After 2000 ms, the ACTION_VIEW intent is started and the button is brought back.
     */
    private fun onClickButton(btnOk: View, txtBtnOk: MyTextViewBold, loader: View) {
        btnOk.background = null
        btnOk.isEnabled = false
        txtBtnOk.visibility = View.GONE
        loader.visibility = View.VISIBLE
        Handler().postDelayed({
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")))
            btnOk.isEnabled = true
            // The background cleared above comes back as a plain accent colour fill, not as the
            // layout's original drawable.
            btnOk.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            txtBtnOk.visibility = View.VISIBLE
            loader.visibility = View.GONE
        }, 2000)
    }
}

/*
 * Shows two price entries read from the local database, with a pay button. Pressing the button
 * disables it and shows a loader. After two seconds it opens a fixed web address in a browser,
 * then restores the button.
 */
package ir.ixviren.android.activity.employer.payment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import ir.ixviren.android.R
import ir.ixviren.android.databinding.ActivityPaymentBinding
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.model.Price
import ir.ixviren.android.widget.MyTextViewBold

import java.util.ArrayList

class PaymentActivity : AppCompatActivity(), View.OnClickListener {

    private lateinit var binding: ActivityPaymentBinding
    private var list = ArrayList<Price>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment)
        binding.toolbar.txtTitleToolbar.text = "پرداخت"
        binding.toolbar.back.visibility = View.VISIBLE
        // The list must hold at least two prices: index 0 fills the normal row and index 1 the
        // special row, and fewer entries throw IndexOutOfBoundsException.
        list = DbHelper().getPrice()

        binding.txtTitleNormal.text = list.get(0).title
        binding.txtNormal.text = list.get(0).value.toString()

        binding.txtTitleSpecial.text = list.get(1).title
        binding.txtSpecial.text = list.get(1).value.toString()

        binding.toolbar.back.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> finish()
            R.id.btnOk -> onClickButton(binding.btnOk, binding.txtBtnOk, binding.loaderLottie)
        }
    }

    private fun onClickButton(
        btnOk: View, txtBtnOk: MyTextViewBold, loader: View
    ) {

        // The button is disabled while the loader shows, so repeated taps do nothing until the
        // delayed block runs.
        btnOk.background = null
        btnOk.isEnabled = false
        txtBtnOk.visibility = View.GONE
        loader.visibility = View.VISIBLE

        // The button is restored even if no app can open the address, because any exception from
        // startActivity is swallowed.
        Handler(Looper.myLooper()!!).postDelayed({
            try {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("http://www.google.com")))
            } catch (ignore: Exception) {
            }
            btnOk.isEnabled = true
            // The button gets a plain accent color back rather than the background it had before.
            btnOk.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent))
            txtBtnOk.visibility = View.VISIBLE
            loader.visibility = View.GONE
        }, 2000)
    }
}

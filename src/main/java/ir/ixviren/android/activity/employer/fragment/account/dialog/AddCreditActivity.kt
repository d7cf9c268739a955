/*
 * Lets the user choose a preset top-up amount or type a custom one, then requests a payment link
 * and opens it. `AdapterAddCredit` reports a preset tap through `onClickItemAddCredit`, which maps
 * the row index to a fixed amount and hides the custom input. `onClickOtherItem` switches to
 * custom mode instead. The OK button validates the amount, shows a loader and calls `sendRequest`.
 * Every response or failure restores the button. A successful status opens the returned URL; any
 * other outcome shows a snackbar whose `retry` resends the last amount.
 */
package ir.ixviren.android.activity.employer.fragment.account.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Payment
import ir.ixviren.android.databinding.DialogAddCreditBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.widget.MyGrid

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCreditActivity : AppCompatActivity(), AdapterAddCredit.OnClickItem, View.OnClickListener,
    CustomSnackBar.SnackBarView {

    private lateinit var binding: DialogAddCreditBinding
    /**
     * True when the amount must be read from the custom input at submit time, not from the last
     * preset tap.
     */
    private var isCustom = false
    /**
     * Stays 0 until a preset is picked or valid custom text is parsed. The check in `onClick`
     * relies on that to detect "nothing chosen".
     */
    private var amount = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.dialog_add_credit)
        // Two-column grid of preset amounts.
        binding.recAddCredit.layoutManager = MyGrid(this, 2)
        binding.toolbar.txtTitleToolbar.text = "افزایش موجودی"
        binding.toolbar.back.visibility = View.VISIBLE
        binding.txtAmount.text =
            App.separateAmount(SessionManager.getInstance().getInt("credit")) + " تومان"
        DbHelper.NumberTextWatcher(binding.edtCustomCredit)
        DbHelper.separateAmount(binding.edtCustomCredit)

        binding.recAddCredit.adapter = AdapterAddCredit(this)

        binding.btnOk.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)

    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> {
                finish()
            }
            R.id.btnOk -> {
                // Only a custom amount is read from the input; presets keep the selected amount
                if (isCustom) {
                    // Removes both the Arabic thousands separator and ASCII commas before parsing.
                    // For example, "1,500" becomes 1500. Text that is not a number, or that
                    // overflows an Int, yields 0.
                    amount =
                        binding.edtCustomCredit.text.toString().replace("\u066c", "").replace(",", "").toIntOrNull() ?: 0
                }
                // Any amount below 1000 is rejected. The message depends on the mode: an empty
                // custom field, a custom value that is too small (including unparseable text,
                // which becomes 0), or no preset chosen (amount still 0).
                if (amount <= 999) {
                    if (isCustom) {
                        if (binding.edtCustomCredit.text.toString().isEmpty()) {
                            CustomToast.show("لطفا مقدار افزایش را وارد کنید")
                        } else {
                            CustomToast.show("مقدار افزایش نمی تواند کمتر از 1000 تومان باشد")
                        }
                    } else {
                        CustomToast.show("لطفا یک گزینه را انتخاب کنید")
                    }
                } else {
                    binding.btnOk.setCardBackgroundColor(
                        ContextCompat.getColor(
                            App.context,
                            R.color.white
                        )
                    )
                    App.hideKeyboard(this)
                    // Disabling the button while the loader shows prevents a second request from
                    // being sent before the first returns.
                    binding.btnOk.isEnabled = false
                    binding.txtBtnOk.visibility = View.GONE
                    binding.loaderBtnOk.visibility = View.VISIBLE

                    sendRequest(amount)
                }
            }
        }
    }

    private fun sendRequest(amount: Int) {
        ApiClient.getClient().payment(amount)
            .enqueue(object : Callback<ResponseData<Payment>> {
                override fun onResponse(
                    call: Call<ResponseData<Payment>>,
                    response: Response<ResponseData<Payment>>
                ) {
                    if (response.isSuccessful) {
                        // Only a body whose `data.status` is "success" counts. A null body or null
                        // data falls through to the snackbar branch.
                        if (response.body()?.data?.status == "success") {

                            binding.btnOk.isEnabled = true
                            binding.btnOk.setCardBackgroundColor(
                                ContextCompat.getColor(
                                    App.context,
                                    R.color.colorAccent
                                )
                            )
                            binding.txtBtnOk.visibility = View.VISIBLE
                            binding.loaderBtnOk.visibility = View.GONE

                            // Opens the payment URL with any app that handles `ACTION_VIEW`. A
                            // missing handler or a bad URL throws, and the exception is swallowed,
                            // so nothing further happens.
                            try {
                                startActivity(
                                    Intent(Intent.ACTION_VIEW, Uri.parse(response.body()?.data?.payment_url))
                                )
                            } catch (e: Exception) {
                            }
                        } else {
                            binding.btnOk.isEnabled = true
                            binding.txtBtnOk.visibility = View.VISIBLE
                            binding.loaderBtnOk.visibility = View.GONE

                            // Shows an error snackbar with this activity as its callback, so its
                            // retry action reaches `retry`.
                            CustomSnackBar.show(binding.mainLayout, this@AddCreditActivity)
                        }
                    } else {
                        binding.btnOk.isEnabled = true
                        binding.txtBtnOk.visibility = View.VISIBLE
                        binding.loaderBtnOk.visibility = View.GONE
                        CustomSnackBar.show(binding.mainLayout, this@AddCreditActivity)
                    }
                }

                override fun onFailure(call: Call<ResponseData<Payment>>, t: Throwable) {
                    binding.btnOk.isEnabled = true
                    binding.txtBtnOk.visibility = View.VISIBLE
                    binding.loaderBtnOk.visibility = View.GONE
                    CustomSnackBar.show(binding.mainLayout, this@AddCreditActivity)
                }
            })
    }


    override fun onClickItemAddCredit(amount: Int) {
        isCustom = false
        // Maps the row index to the same amounts the adapter's labels show. For example, index 3
        // gives 30000. An index outside 0–6 leaves the previous amount unchanged.
        when (amount) {
            0 -> {
                this.amount = 5000
            }
            1 -> {
                this.amount = 10000
            }
            2 -> {
                this.amount = 20000
            }
            3 -> {
                this.amount = 30000
            }
            4 -> {
                this.amount = 40000
            }
            5 -> {
                this.amount = 50000
            }
            6 -> {
                this.amount = 100000
            }
        }
        // Hiding the input keeps `btnOk` from reading the custom field, since `isCustom` is now
        // false.
        binding.inputGetCredit.visibility = View.GONE
    }

    override fun onClickOtherItem() {
        // Clears old text and resets `amount` to 0. If OK is pressed with nothing typed, the
        // "enter an amount" message appears.
        binding.edtCustomCredit.setText("")
        isCustom = true
        this.amount = 0
        binding.inputGetCredit.visibility = View.VISIBLE
    }

    /**
     * Repeats the loading state from `onClick` without revalidating. It resends `this.amount`,
     * which is the value last validated and sent.
     */
    override fun retry() {
        App.hideKeyboard(this)
        binding.btnOk.isEnabled = false
        binding.txtBtnOk.visibility = View.GONE
        binding.loaderBtnOk.visibility = View.VISIBLE
        sendRequest(this.amount)
    }

}

/*
 * Lets the employer top up account credit by showing the stored balance and offering preset
 * amounts from AdapterAddCredit or a typed custom amount. Adapter callbacks set isCustom and
 * amount, and btnOk validates them before calling sendRequest. A successful response opens the
 * returned payment URL, and any other outcome restores the button and shows a retry snackbar.
 * retry resends the stored amount, so amount must still hold the last validated value.
 */
package ir.ixviren.android.page.employer.fragment.account.dialog

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Payment
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.NumberTextWatcher
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.separateAmount
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.widget.MyGrid
import kotlinx.android.synthetic.main.dialog_add_credit.*

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddCreditActivity : AppCompatActivity(), AdapterAddCredit.OnClickItem, View.OnClickListener,
    CustomSnackBar.SnackBarView {

    /**
     * True once the last grid item was tapped; btnOk then reads the amount from edtCustomCredit
     * instead of the preset.
     */
    private var isCustom = false
    /**
     * Amount sent to the payment request, matching the grid labels; 0 means nothing usable is
     * chosen, which btnOk rejects.
     */
    private var amount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_add_credit)
        recAddCredit.layoutManager = MyGrid(this, 2)
        txtTitleToolbar.text = "افزایش موجودی"
        back.visibility = View.VISIBLE
        // Balance comes from the session's stored credit value, formatted with digit separators.
        txtAmount.text =
            MyApp.separateAmount(SessionManager.getInstance().getInt("credit"))
                .plus(" تومان")
        NumberTextWatcher(edtCustomCredit)
        edtCustomCredit.separateAmount()
        recAddCredit.adapter = AdapterAddCredit(this)
        btnOk.setOnClickListener(this)
        back.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.back -> onBackPressed()
            R.id.btnOk -> {
                if (isCustom)
                    // Strips the Arabic thousands separator and the comma the input may contain;
                    // for example 1٬500 becomes 1500, while empty or non-numeric text becomes 0.
                    amount =
                        edtCustomCredit.text.toString().replace("٬", "").replace(",", "").toIntOrNull() ?: 0
                // Anything below 1000 is refused; which toast appears depends on whether the
                // custom field is empty, filled with too low a value, or no option was picked at
                // all.
                if (amount <= 999) {
                    if (isCustom)
                        if (edtCustomCredit.text.toString().isEmpty())
                            CustomToast.show("لطفا مقدار افزایش را وارد کنید")
                        else
                            CustomToast.show("مقدار افزایش نمی تواند کمتر از 1000 تومان باشد")
                    else
                        CustomToast.show("لطفا یک گزینه را انتخاب کنید")
                } else {
                    // Puts the button into its loading state before the call; every branch of
                    // sendRequest undoes these steps.
                    btnOk.setCardBackgroundColor(
                        ContextCompat.getColor(
                            MyApp.getContext(),
                            R.color.white
                        )
                    )
                    MyApp.hideKeyboard(this@AddCreditActivity)
                    btnOk.isEnabled = false
                    txtBtnOk.visibility = View.GONE
                    loaderBtnOk.visibility = View.VISIBLE
                    sendRequest(amount)
                }
            }
        }
    }

    private fun sendRequest(amount: Int) {
        ApiClient.getClient().payment(amount).enqueue(object : Callback<ResponseData<Payment>> {
            override fun onResponse(
                call: Call<ResponseData<Payment>>,
                response: Response<ResponseData<Payment>>
            ) {
                if (response.isSuccessful) {
                    // Only a body whose data status is success counts as a started payment; its
                    // payment_url opens in an external viewer via ACTION_VIEW.
                    if (response.body()?.data?.status == "success") {
                        btnOk.isEnabled = true
                        btnOk.setCardBackgroundColor(
                            ContextCompat.getColor(
                                MyApp.getContext(),
                                R.color.colorAccent
                            )
                        )
                        txtBtnOk.visibility = View.VISIBLE
                        loaderBtnOk.visibility = View.GONE
                        startActivity(
                            Intent(
                                Intent.ACTION_VIEW, Uri.parse(response.body()?.data?.payment_url)
                            )
                        )
                    } else {
                        btnOk.isEnabled = true
                        btnOk.setCardBackgroundColor(ContextCompat.getColor(MyApp.getContext(), R.color.colorAccent))
                        txtBtnOk.visibility = View.VISIBLE
                        loaderBtnOk.visibility = View.GONE
                        // The snackbar takes this activity as its SnackBarView, so its retry
                        // action comes back to retry().
                        CustomSnackBar.show(
                            mainLayout, this@AddCreditActivity
                        )
                    }
                } else {
                    btnOk.isEnabled = true
                    btnOk.setCardBackgroundColor(ContextCompat.getColor(MyApp.getContext(), R.color.colorAccent))
                    txtBtnOk.visibility = View.VISIBLE
                    loaderBtnOk.visibility = View.GONE
                    CustomSnackBar.show(
                        mainLayout, this@AddCreditActivity
                    )
                }
            }

            // A network or conversion failure gets the same reset and retry snackbar as a rejected
            // response.
            override fun onFailure(call: Call<ResponseData<Payment>>, t: Throwable) {
                btnOk.isEnabled = true
                btnOk.setCardBackgroundColor(ContextCompat.getColor(MyApp.getContext(), R.color.colorAccent))
                txtBtnOk.visibility = View.VISIBLE
                loaderBtnOk.visibility = View.GONE
                CustomSnackBar.show(
                    mainLayout, this@AddCreditActivity
                )
            }
        })
    }

    /**
     * The parameter is the grid position, not money; positions 0 to 6 map to fixed amounts, e.g. 3
     * gives 30000, and any other position leaves this.amount unchanged.
     */
    override fun onClickItemAddCredit(amount: Int) {
        isCustom = false
        when (amount) {
            0 -> this.amount = 5000
            1 -> this.amount = 10000
            2 -> this.amount = 20000
            3 -> this.amount = 30000
            4 -> this.amount = 40000
            5 -> this.amount = 50000
            6 -> this.amount = 100000
        }
        inputGetCredit.visibility = View.GONE
    }

    /**
     * Clears the field and amount so a previous preset is not submitted; an untouched empty field
     * yields 0 and is rejected.
     */
    override fun onClickOtherItem() {
        edtCustomCredit.setText("")
        isCustom = true
        amount = 0
        inputGetCredit.visibility = View.VISIBLE
    }

    /**
     * Repeats btnOk's loading steps without validating again or changing the button colour, then
     * resends the stored amount.
     */
    override fun retry() {
        MyApp.hideKeyboard(this@AddCreditActivity)
        btnOk.isEnabled = false
        txtBtnOk.visibility = View.GONE
        loaderBtnOk.visibility = View.VISIBLE
        sendRequest(amount)
    }
}

/*
 * Lets the user top up account credit: they pick a preset amount or type a custom one, and the
 * amount goes to the server, which returns a payment URL that is opened in a browser. It also
 * starts an in-app billing helper, which decides paymentType, and binds the Bazaar billing
 * service. A purchase result that arrives through onActivityResult is consumed and reported to the
 * server. The fields amount, isCustom and SKU_PREMIUM are shared state: the item-click handlers
 * set them and the OK handler reads them. While a request is in flight, btnOk is disabled, its
 * label is swapped for a loader and its background turns white; every response path restores the
 * accent colour and re-enables it.
 */
package ir.ixviren.android.activity.add_credit

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.android.vending.billing.IInAppBillingService

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Payment
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.model.StatusModel
import ir.ixviren.android.widget.MyGrid

import kotlinx.android.synthetic.main.activity_add_credit.*
import kotlinx.android.synthetic.main.toolbar.*

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult
import ir.myket.billingclient.util.Inventory
import ir.myket.billingclient.util.Purchase

/**
 * Acts as the adapter's click target, the snackbar's retry target and the billing helper's
 * listener, so those components call back into this activity rather than holding their own state.
 */
class AddCreditActivity : AppCompatActivity(), AdapterAddCredit.OnClickItem, View.OnClickListener,
    CustomSnackBar.SnackBarView, IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabPurchaseFinishedListener {
    /**
     * Created in onCreate and attached to recAddCredit; it reports taps through
     * onClickItemAddCredit.
     */
    private var adapter: AdapterAddCredit? = null
    /**
     * The amount that sendRequest and sendRequestSuccessPayBazar send. It stays 0 until a preset
     * is tapped or a custom value is parsed, and the OK handler treats 999 or less as not chosen.
     */
    private var amount = 0
    /**
     * True only after onClickOtherItem. It makes the OK handler read the amount from
     * edtCustomCredit instead of keeping the preset.
     */
    private var isCustom = false
    var mHelper: IabHelper? = null
    var mService: IInAppBillingService? = null
    /**
     * Updated together with amount in onClickItemAddCredit, so it holds the preset's amount as
     * text.
     */
    var SKU_PREMIUM = "1000"
    /**
     * Matched against requestCode in onActivityResult to pick out the billing result.
     */
    val RC_REQUEST = 10001
    val base64EncodedPublicKey =
        "YOUR_BAZAAR_PUBLIC_KEY"
    /**
     * Set asynchronously when the billing helper finishes setup, so it reads 1 until that callback
     * runs.
     */
    var paymentType = 1
    private var type: String? = SessionManager.getInstance().getString("appType")

    /**
     * Builds the grid and shows the cached credit. It then starts billing setup and binds the
     * billing service, and finally wires the adapter and click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_credit)
        // Lays out the credit options in two columns.
        recAddCredit.layoutManager = MyGrid(this, 2)
        txtTitleToolbar.text = "افزایش موجودی"
        back.visibility = View.VISIBLE

        // Shows the credit cached in the session until getUserInfo replaces it with the server
        // value.
        txtAmount.text =
            App.separateAmount(SessionManager.getInstance().getInt("credit")) + " تومان"
        // Attaches digit grouping to the custom-amount field. This is why the OK handler later
        // strips separators before parsing.
        DbHelper.NumberTextWatcher(edtCustomCredit)
        DbHelper.separateAmount(edtCustomCredit)

        //region init in-app billing helper
        mHelper = IabHelper(this, base64EncodedPublicKey)
        mHelper!!.startSetup(object : IabHelper.OnIabSetupFinishedListener {
            override fun onIabSetupFinished(result: IabResult?) {
                // Picks 1 only when setup succeeded and the session's paymentPay is not "gateway".
                // A failed setup, or paymentPay equal to "gateway", gives 2. A null result throws
                // on the non-null assertion.
                paymentType =
                    if (result!!.isSuccess && SessionManager.getInstance()
                            .getString("paymentPay") != "gateway"
                    ) 1 else 2
            }
        })
        //endregion
        //region init bazar pay
        val conn: ServiceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName?) {
                mService = null
            }

            // mService stays null until this runs and goes back to null on disconnect, so
            // onActivityResult checks it before consuming.
            override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
                mService = IInAppBillingService.Stub.asInterface(service)
            }

        }
        // An explicit package is set on the bind intent, so only that app's service can be bound.
        val intent: Intent = Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND")
        intent.setPackage("com.farsitel.bazaar")
        bindService(intent, conn, Context.BIND_AUTO_CREATE)
        //endregion

        adapter = AdapterAddCredit(this)
        recAddCredit.adapter = adapter
        btnOk.setOnClickListener(this)
        back.setOnClickListener(this)

    }

    /**
     * Runs on every return to the screen, including after the browser payment, so the displayed
     * credit is refreshed each time.
     */
    override fun onResume() {
        super.onResume()
        getUserInfo()
    }

    /**
     * Fetches the user's profile. On a "success" status it shows the server's credit and caches it
     * in the session; a failed call, an HTTP error or any other status only shows an error toast.
     */
    private fun getUserInfo() {
        ApiClient.getClient().getUserInfo().enqueue(object : Callback<ResponseData<StatusModel>> {
            override fun onFailure(call: Call<ResponseData<StatusModel>>, t: Throwable) {
                CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
            }

            override fun onResponse(
                call: Call<ResponseData<StatusModel>>, response: Response<ResponseData<StatusModel>>
            ) {
                when {
                    response.isSuccessful -> {
                        when {
                            response.body()?.data?.status == "success" -> {
                                // Throws if the body carries no user or no credit, because of the
                                // non-null assertion.
                                txtAmount.text =
                                    App.separateAmount(response.body()?.data?.user?.credit!!) + " تومان"
                                SessionManager.getInstance()
                                    .putExtra("credit", response.body()?.data?.user?.credit)
                            }
                            else -> {
                                CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
                            }
                        }
                    } else -> {
                    CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
                }
                }
            }
        })
    }

    /**
     * Handles both the back arrow and the OK button. For OK it validates the amount, puts the
     * button into its loading state and starts the gateway request.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.back -> onBackPressed()
            R.id.btnOk -> {
                if (isCustom) {
                    if (edtCustomCredit.text.toString()
                            .isEmpty()
                    ) return CustomToast.show("لطفا مقدار افزایش را وارد کنید")
                    // Strips the Arabic thousands separator and commas before parsing, so "12,500"
                    // becomes 12500. Text with any other non-digit character, or a value above
                    // Int.MAX_VALUE, makes toInt throw.
                    amount = edtCustomCredit.text.toString().replace("\u066c", "").replace(",", "").toInt()
                }
                when {
                    // Rejects amounts of 999 or less. A custom 500 shows the minimum-amount toast.
                    // With no preset chosen, amount is still 0 and the prompt to pick an option is
                    // shown.
                    amount <= 999 -> {
                        if (isCustom) {
                            if (edtCustomCredit.text.toString()
                                    .isEmpty()
                            ) return CustomToast.show(
                                "لطفا مقدار افزایش را وارد کنید"
                            )
                            CustomToast.show("مقدار افزایش نمی تواند کمتر از 1000 تومان باشد")
                        } else CustomToast.show("لطفا یک گزینه را انتخاب کنید")
                        return
                    }
                }
                // The request is sent before the button enters its loading state. The callback
                // always arrives later on the main thread, so it still sees the loading state and
                // can restore it.
                sendRequest(amount)
                btnOk.setCardBackgroundColor(
                    ContextCompat.getColor(
                        App.context!!, R.color.white
                    )
                )
                App.hideKeyboard(this)
                btnOk.isEnabled = false
                txtBtnOk.visibility = View.GONE
                loaderBtnOk.visibility = View.VISIBLE
                btnOk.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this, R.color.white
                    )
                )
            }
        }
    }

    /**
     * Shows the connection-error toast and puts the OK button back into its idle state with the
     * accent background.
     */
    private fun serverBazarError() {
        CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
        btnOk.isEnabled = true
        txtBtnOk.visibility = View.VISIBLE
        loaderBtnOk.visibility = View.GONE
        btnOk.setCardBackgroundColor(
            ContextCompat.getColor(
                this@AddCreditActivity, R.color.colorAccent
            )
        )
    }

    /**
     * Asks the server for a gateway payment of the given amount. Only a successful HTTP response
     * whose status is "success" opens the URL. Every other outcome restores the button and shows a
     * snackbar whose retry calls back into retry().
     */
    private fun sendRequest(amount: Int) {
        ApiClient.getClient().payment(amount)
            .enqueue(object : Callback<ResponseData<Payment>> {
                override fun onResponse(
                    call: Call<ResponseData<Payment>>,
                    response: Response<ResponseData<Payment>>
                ) {
                    when {
                        response.isSuccessful -> {
                            when {
                                response.body()?.data?.status == "success" -> {
                                    btnOk.isEnabled = true
                                    btnOk.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            App.context!!, R.color.colorAccent
                                        )
                                    )
                                    txtBtnOk.visibility = View.VISIBLE
                                    loaderBtnOk.visibility = View.GONE
                                    // Uri.parse needs a non-null string, so a success body with no
                                    // payment_url throws here.
                                    val uri =
                                        Uri.parse(response.body()?.data?.payment_url)
                                    startActivity(
                                        Intent(
                                            Intent.ACTION_VIEW, uri
                                        )
                                    )
                                } else -> {
                                btnOk.isEnabled = true
                                txtBtnOk.visibility = View.VISIBLE
                                loaderBtnOk.visibility = View.GONE
                                btnOk.setCardBackgroundColor(
                                    ContextCompat.getColor(
                                        this@AddCreditActivity, R.color.colorAccent
                                    )
                                )
                                CustomSnackBar.show(
                                    mainLayout,
                                    this@AddCreditActivity
                                )
                            }
                            }
                        } else -> {
                        btnOk.isEnabled = true
                        txtBtnOk.visibility = View.VISIBLE
                        loaderBtnOk.visibility = View.GONE
                        btnOk.setCardBackgroundColor(
                            ContextCompat.getColor(
                                this@AddCreditActivity, R.color.colorAccent
                            )
                        )
                        CustomSnackBar.show(
                            mainLayout,
                            this@AddCreditActivity
                        )

                    }
                    }
                }

                // Network failure takes the same recovery path as an error response: restore the
                // button and offer retry through the snackbar.
                override fun onFailure(call: Call<ResponseData<Payment>>, t: Throwable) {
                    btnOk.isEnabled = true
                    txtBtnOk.visibility = View.VISIBLE
                    btnOk.setCardBackgroundColor(
                        ContextCompat.getColor(
                            this@AddCreditActivity, R.color.colorAccent
                        )
                    )
                    loaderBtnOk.visibility = View.GONE
                    CustomSnackBar.show(
                        mainLayout,
                        this@AddCreditActivity
                    )
                }
            })
    }

    /**
     * Selects a preset and hides the custom input. The position is shifted by four before
     * matching: position 0 gives 5000, position 1 gives 10000 and position 3 gives 30000.
     * Positions above 3 match no branch and leave amount and SKU_PREMIUM unchanged.
     */
    override fun onClickItemAddCredit(position: Int) {
        isCustom = false
        when (position + 4) {
            0 -> {
                amount = 1000
                SKU_PREMIUM = "1000"
            }
            1 -> {
                amount = 2000
                SKU_PREMIUM = "2000"
            }
            2 -> {
                amount = 3000
                SKU_PREMIUM = "3000"
            }
            3 -> {
                amount = 4000
                SKU_PREMIUM = "4000"
            }
            4 -> {
                amount = 5000
                SKU_PREMIUM = "5000"
            }
            5 -> {
                amount = 10000
                SKU_PREMIUM = "10000"
            }
            6 -> {
                amount = 20000
                SKU_PREMIUM = "20000"
            }
            7 -> {
                amount = 30000
                SKU_PREMIUM = "30000"
            }
        }
        inputGetCredit.visibility = View.GONE
    }

    /**
     * Switches to custom entry. It clears the field and resets amount to 0, so a leftover preset
     * cannot be sent if parsing is skipped.
     */
    fun onClickOtherItem() {
        edtCustomCredit.setText("")
        isCustom = true
        amount = 0
        inputGetCredit.visibility = View.VISIBLE
    }

    /**
     * Called from the snackbar. It re-enters the loading state and resends the last amount without
     * validating it again.
     */
    override fun retry() {
        App.hideKeyboard(this)
        btnOk.isEnabled = false
        txtBtnOk.visibility = View.GONE
        loaderBtnOk.visibility = View.VISIBLE
        btnOk.setCardBackgroundColor(
            ContextCompat.getColor(
                this, R.color.white
            )
        )
        sendRequest(amount)
    }

    /**
     * Reports a completed billing purchase to the server along with the current amount. On
     * "success" it adds that amount to the cached credit, updates the label and closes the screen.
     * Every other outcome, including network failure, resends the same request at once with no
     * limit or delay.
     */
    private fun sendRequestSuccessPayBazar(trackingCode: String, purchaseData: String) {
        ApiClient.getClient().paymentBazar(amount, trackingCode, purchaseData)
            .enqueue(object : Callback<ResponseData<Payment>> {
                override fun onResponse(
                    call: Call<ResponseData<Payment>>,
                    response: Response<ResponseData<Payment>>
                ) {
                    when {
                        response.isSuccessful -> {
                            when {
                                response.body()?.data?.status == "success" -> {
                                    btnOk.isEnabled = true
                                    btnOk.setCardBackgroundColor(
                                        ContextCompat.getColor(
                                            App.context!!, R.color.colorAccent
                                        )
                                    )
                                    txtBtnOk.visibility = View.VISIBLE
                                    loaderBtnOk.visibility = View.GONE
                                    // Updates credit locally by adding the amount rather than
                                    // re-reading it from the server. For example, 3000 cached plus
                                    // a 5000 top-up gives 8000.
                                    SessionManager.getInstance().putExtra(
                                        "credit",
                                        SessionManager.getInstance()
                                            .getInt("credit") + amount
                                    )
                                    txtAmount.text = App.separateAmount(
                                        SessionManager.getInstance().getInt(
                                            "credit"
                                        )
                                    ) + " تومان"
                                    CustomToast.show(
                                        "پرداخت با موفقیت انجام شد"
                                    )
                                    finish()
                                } else -> sendRequestSuccessPayBazar(trackingCode, purchaseData)
                            }
                        } else -> sendRequestSuccessPayBazar(trackingCode, purchaseData)
                    }
                }

                override fun onFailure(call: Call<ResponseData<Payment>>, t: Throwable) {
                    sendRequestSuccessPayBazar(trackingCode, purchaseData)
                }
            })
    }


    override fun onIabPurchaseFinished(result: IabResult?, info: Purchase?) {}

    override fun onQueryInventoryFinished(result: IabResult?, inv: Inventory?) {

    }

    /**
     * Handles only RC_REQUEST. RESULT_OK parses the purchase JSON, consumes it when the service is
     * bound and then reports it. Any other result code just restores the OK button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_REQUEST) {
            if (resultCode == RESULT_OK) {
                // A null intent throws here, and a null extra makes the JSONObject constructor
                // throw.
                val purchaseData = data!!.getStringExtra("INAPP_PURCHASE_DATA")

                val jo = JSONObject(purchaseData)

                // When the service is not bound, the purchase is not consumed here, but it is
                // still reported to the server below.
                if (mService != null) {
                    mService!!.consumePurchase(1, this.packageName, jo.getString("purchaseToken"))
                }
                // The purchase token is sent to the server as the tracking code, along with the
                // raw purchase JSON.
                val trackingCode: String = jo.getString("purchaseToken")
                sendRequestSuccessPayBazar(trackingCode, purchaseData!!)

            } else {
                btnOk.isEnabled = true
                txtBtnOk.visibility = View.VISIBLE
                loaderBtnOk.visibility = View.GONE
                btnOk.setCardBackgroundColor(
                    ContextCompat.getColor(
                        this@AddCreditActivity, R.color.colorAccent
                    )
                )
            }
        }
    }
}

/*
 * Shows a payment screen for an advertisement order and charges it either from the user's stored
 * wallet credit or through a bank gateway URL returned by the server. The order's price, ad id and
 * option flags come from intent extras in onCreate, which also preselects wallet payment when the
 * stored credit covers the price. The `status` field holds the chosen method and decides which
 * server call the OK button triggers. The Cafe Bazaar billing helper and service are set up
 * alongside this, and a returned purchase token is reported to the server from onActivityResult.
 * Every server call hides the OK label behind a loader until a reply arrives.
 */
package ir.ixviren.android.page.factor

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat

import com.airbnb.lottie.LottieAnimationView
import com.android.vending.billing.IInAppBillingService

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Payment
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.Wallet
import ir.ixviren.android.page.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.page.payment.PaymentActivity
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import util.IabHelper
import util.IabResult
import util.Inventory
import util.Purchase

/**
 * Acts as its own click listener for the method rows, radio buttons and OK button. The busy state
 * (OK disabled with a white background, label hidden, loader shown) is undone by setting it back
 * to enabled, accent color, label visible and loader gone.
 */
class FactorActivity : AppCompatActivity(), View.OnClickListener,
    IabHelper.QueryInventoryFinishedListener, IabHelper.OnIabPurchaseFinishedListener {

    /**
     * Created only when the Bazaar package is installed, so it stays null otherwise.
     */
    var mHelper: IabHelper? = null
    /**
     * Set when the bound billing service connects and cleared when it disconnects;
     * onActivityResult calls it through `?.`, so nothing is consumed while it is null.
     */
    var mService: IInAppBillingService? = null
    /**
     * Read from the "price" extra; it is compared with stored credit and sent with every payment
     * request.
     */
    private var price: Int = 0
    /**
     * These four flags come from intent extras (default 0) and are passed unchanged, in this
     * order, to each payment API call.
     */
    private var isNewAds: Int = 0
    private var isSpecial: Int = 0
    private var isHoldover: Int = 0
    private var isLadder: Int = 0
    /**
     * Replaced in onCreate by the required "SKU_PREMIUM" extra; the `!!` there throws if the extra
     * is missing.
     */
    var SKU_PREMIUM = "1000"
    /**
     * onActivityResult only handles results carrying this request code.
     */
    val RC_REQUEST = 10001
    val base64EncodedPublicKey = "YOUR_BAZAAR_PUBLIC_KEY"
    /**
     * Set to 1 only when billing setup succeeds and the session's "paymentPay" value is not
     * "gateway"; every other path sets 2.
     */
    var paymentType: Int = 1
    /**
     * Read once when the activity object is constructed, before onCreate runs.
     */
    val requestType = SessionManager.getInstance().getString("appType")
    /**
     * Either "bankPortal" or "wallet"; onClick sends the wallet request for any value other than
     * "bankPortal".
     */
    private var status = "bankPortal"

    companion object {
        /**
         * Holds the last created instance so other screens can reach and finish it.
         */
        var factor: AppCompatActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_factor)
        factor = this@FactorActivity

        // The price extra is read twice: once here for display and once into `price` below.
        SKU_PREMIUM = intent.getStringExtra("SKU_PREMIUM")!!
        findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text = "روش پرداخت"
        findViewById<MyTextViewBold>(R.id.txtWallet).text =
            MyApp.separateAmount(SessionManager.getInstance().getInt("credit")) + " تومان"
        findViewById<MyTextViewBold>(R.id.txtPrice).text = MyApp.separateAmount(
            intent.getIntExtra(
                "price",
                0
            )
        ) + " تومان"
        price = intent.getIntExtra("price", 0)
        isNewAds = intent.getIntExtra("isNewAds", 0)
        isSpecial = intent.getIntExtra("isSpecial", 0)
        isHoldover = intent.getIntExtra("isHoldover", 0)
        isLadder = intent.getIntExtra("isLadder", 0)

        // Billing setup runs asynchronously, so the gateway title text is filled in later by the
        // listener. When Bazaar is missing, the title is set at once and paymentType is 2.
        if (isPackageInstalled("com.farsitel.bazaar")) {
            mHelper = IabHelper(this@FactorActivity, base64EncodedPublicKey)
            mHelper!!.startSetup(object : IabHelper.OnIabSetupFinishedListener {
                override fun onIabSetupFinished(result: IabResult) {
                    if (result.isSuccess) {
                        // Setup succeeded: the session's "paymentPay" value chooses the plain
                        // gateway title, otherwise `requestType` picks between two gateway titles.
                        if (SessionManager.getInstance()
                                .getString("paymentPay") == "gateway"
                        ) {
                            paymentType = 2

                            findViewById<MyText>(R.id.txtTitlePortalBank).text =
                                "پرداخت از طریق درگاه بانکی"
                        } else {
                            paymentType = 1

                            findViewById<MyText>(R.id.txtTitlePortalBank).text = when (requestType) {
                                "google" -> "پرداخت از طریق درگاه بانکی"
                                else -> "پرداخت از طریق درگاه بانکی کافه بازار"
                            }
                        }
                    } else {
                        paymentType = 2
                        findViewById<MyText>(R.id.txtTitlePortalBank).text = "پرداخت از طریق درگاه بانکی"
                    }
                }
            })
        } else {
            paymentType = 2
            findViewById<MyText>(R.id.txtTitlePortalBank).text = "پرداخت از طریق درگاه بانکی"
        }

        val mServiceConn: ServiceConnection = object : ServiceConnection {
            override fun onServiceDisconnected(name: ComponentName) {
                mService = null
            }

            override fun onServiceConnected(
                name: ComponentName,
                service: IBinder
            ) {
                mService = IInAppBillingService.Stub.asInterface(service)
            }
        }
        // Binds to the Bazaar billing service by its action and package; BIND_AUTO_CREATE starts
        // the service if it is not already running.
        val serviceIntent = Intent("ir.cafebazaar.pardakht.InAppBillingService.BIND")
        serviceIntent.setPackage("com.farsitel.bazaar")
        bindService(serviceIntent, mServiceConn, BIND_AUTO_CREATE)

        // For example, with 50,000 credit and a price of 80,000 the wallet row and radio are
        // disabled and `status` stays "bankPortal". With credit of 80,000 or more the wallet is
        // preselected instead.
        if (SessionManager.getInstance()
                .getInt("credit") < price
        ) {
            findViewById<LinearLayout>(R.id.linWallet).isEnabled = false
            findViewById<RadioButton>(R.id.radioWallet).isEnabled = false
        } else {
            findViewById<AppCompatRadioButton>(R.id.radioBankPortal).isChecked = false
            findViewById<RadioButton>(R.id.radioWallet).isChecked = true
            status = "wallet"
        }
        // The listeners are attached after the enabled states are set; a disabled view gets no
        // clicks, so a wallet that is too short cannot be selected.
        findViewById<LinearLayout>(R.id.linWallet).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.linBankPortal).setOnClickListener(this)
        findViewById<RadioButton>(R.id.radioWallet).setOnClickListener(this)
        findViewById<AppCompatRadioButton>(R.id.radioBankPortal).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this)
    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which leaves the result
     * false.
     */
    private fun isPackageInstalled(packagename: String): Boolean {
        var status = false
        try {
            packageManager.getPackageInfo(packagename, 0)
            status = true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return status
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Puts the button into the busy state before the request so repeated taps cannot start
            // a second payment.
            R.id.btnOk -> {
                findViewById<RelativeLayout>(R.id.btnOk).isEnabled = false
                findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.white
                    )
                )
                findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
                    View.GONE
                findViewById<LottieAnimationView>(R.id.loader).visibility =
                    View.VISIBLE

                if (status == "bankPortal") sendRequestBankPortal()
                else sendRequestWallet()
            }
            // The row and its radio share one branch, so tapping either selects the method and
            // clears the other radio by hand.
            R.id.linBankPortal, R.id.radioBankPortal -> {
                findViewById<AppCompatRadioButton>(R.id.radioBankPortal).isChecked = true
                findViewById<RadioButton>(R.id.radioWallet).isChecked = false
                status = "bankPortal"
            }
            R.id.linWallet, R.id.radioWallet -> {
                findViewById<AppCompatRadioButton>(R.id.radioBankPortal).isChecked = false
                findViewById<RadioButton>(R.id.radioWallet).isChecked = true
                status = "wallet"
            }
        }
    }

    /**
     * Shows a connection error toast and takes the OK button out of the busy state.
     */
    private fun serverBazarError() {
        CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
        findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
        findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
            View.VISIBLE
        findViewById<LottieAnimationView>(R.id.loader).visibility =
            View.GONE
    }

    /**
     * Sends the ad id from the "id" extra (default 0) with the price and flags. A network failure,
     * an unsuccessful HTTP code, or a body whose status is neither "success" nor "failed"
     * (including a missing body) re-sends the same request straight away, with no count of
     * attempts.
     */
    private fun sendRequestWallet() {
        ApiClient.getClient().payByWallet(
            intent.getIntExtra("id", 0),
            price,
            isNewAds,
            isSpecial,
            isHoldover,
            isLadder
        ).enqueue(object : Callback<ResponseData<Wallet>> {
            override fun onFailure(call: Call<ResponseData<Wallet>>, t: Throwable) {
                sendRequestWallet()
            }

            override fun onResponse(
                call: Call<ResponseData<Wallet>>,
                response: Response<ResponseData<Wallet>>
            ) {
                if (response.isSuccessful) {

                    when (response.body()?.data?.status) {
                        "success" -> {
                            // Stores the credit the server returns, and the wallet label is then
                            // redrawn from the session rather than from the response.
                            SessionManager.getInstance().putExtra(
                                "credit",
                                response.body()?.data?.credit
                            )
                            findViewById<MyTextViewBold>(R.id.txtWallet).text =
                                MyApp.separateAmount(SessionManager.getInstance().getInt("credit")) + " تومان"
                            findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
                            findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
                                ContextCompat.getColor(
                                    this@FactorActivity,
                                    R.color.colorAccent
                                )
                            )
                            findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
                                View.VISIBLE
                            findViewById<LottieAnimationView>(R.id.loader).visibility =
                                View.GONE
                            // close payment page
                            PaymentActivity.payment?.finish()
                            // close container my ads page
                            MyAdvertisementViewActivity.myAdsView?.finish()
                            CustomToast.show("پرداخت با موفقیت انجام شد")
                            finish()
                        }
                        "failed" -> {
                            // A "failed" status restores the button and shows an
                            // insufficient-credit toast, which leaves the user free to switch to
                            // the gateway.
                            findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
                            findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
                                ContextCompat.getColor(
                                    this@FactorActivity,
                                    R.color.colorAccent
                                )
                            )
                            findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
                                View.VISIBLE
                            findViewById<LottieAnimationView>(R.id.loader).visibility =
                                View.GONE
                            CustomToast.show("اعتبار شما کافی نمیباشد")
                        }
                        else -> sendRequestWallet()
                    }
                } else {
                    sendRequestWallet()
                }
            }
        })
    }

    /**
     * Asks the server for a gateway link for the same order. Only a successful reply with status
     * "success" stops the retries; any other outcome sends the request again.
     */
    private fun sendRequestBankPortal() {
        ApiClient.getClient().paymentAd(
            intent.getIntExtra("id", 0),
            price,
            isNewAds,
            isSpecial,
            isHoldover,
            isLadder
        ).enqueue(object : Callback<ResponseData<Payment>> {
            override fun onFailure(call: Call<ResponseData<Payment>>, t: Throwable) {
                sendRequestBankPortal()
            }

            override fun onResponse(
                call: Call<ResponseData<Payment>>,
                response: Response<ResponseData<Payment>>
            ) {
                if (response.isSuccessful) {
                    if (response.body()?.data?.status == "success") {
                        findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
                        findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
                            ContextCompat.getColor(
                                this@FactorActivity,
                                R.color.colorAccent
                            )
                        )
                        findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
                            View.VISIBLE
                        findViewById<LottieAnimationView>(R.id.loader).visibility =
                            View.GONE
                        // Opens the returned payment URL with ACTION_VIEW, usually in a browser.
                        // This activity stays open and its button is usable again.
                        val uris = Uri.parse(response.body()?.data?.payment_url)
                        startActivity(Intent(Intent.ACTION_VIEW, uris))
                    } else {
                        sendRequestBankPortal()
                    }
                } else {
                    sendRequestBankPortal()
                }
            }
        })
    }

    override fun onIabPurchaseFinished(result: IabResult?, info: Purchase?) {

    }

    override fun onQueryInventoryFinished(result: IabResult?, inv: Inventory?) {

    }

    /**
     * Handles the billing result. On RESULT_OK it reads the purchase JSON from the
     * "INAPP_PURCHASE_DATA" extra, consumes the purchase through the service if it is bound, and
     * reports the token to the server. Any other result code only restores the OK button.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == RC_REQUEST) {
            if (resultCode == RESULT_OK) {
                val purchaseData = data!!.getStringExtra("INAPP_PURCHASE_DATA")
                val jo = JSONObject(purchaseData)
                mService?.consumePurchase(1, packageName, jo.getString("purchaseToken"))
                sendRequestSuccessPayBazar(jo.getString("purchaseToken"))
            } else {
                findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
                findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
                    View.VISIBLE
                findViewById<LottieAnimationView>(R.id.loader).visibility =
                    View.GONE
                findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.colorAccent
                    )
                )
            }
        }
    }

    /**
     * Sends the order together with the Bazaar purchase token. On "success" it closes the same
     * screens as the wallet path without restoring the button, because the activity is finishing.
     * On "failed" it shows the insufficient-credit toast.
     */
    private fun sendRequestSuccessPayBazar(purchaseToken: String) {
        ApiClient.getClient().payByBazar(
            intent.getIntExtra("id", 0),
            price,
            isNewAds,
            isSpecial,
            isHoldover,
            isLadder,
            purchaseToken
        ).enqueue(object : Callback<ResponseData<Wallet>> {
            // A network failure here, an unsuccessful HTTP code, or any unlisted status calls
            // sendRequestWallet rather than repeating the token request.
            override fun onFailure(call: Call<ResponseData<Wallet>>, t: Throwable) {
                sendRequestWallet()
            }

            override fun onResponse(
                call: Call<ResponseData<Wallet>>,
                response: Response<ResponseData<Wallet>>
            ) {
                if (response.isSuccessful) {
                    when (response.body()?.data?.status) {
                        "success" -> {
                            // close payment page
                            PaymentActivity.payment?.finish()
                            // close container my ads page
                            MyAdvertisementViewActivity.myAdsView?.finish()
                            CustomToast.show("پرداخت با موفقیت انجام شد")
                            finish()
                        }
                        "failed" -> {
                            findViewById<RelativeLayout>(R.id.btnOk).isEnabled = true
                            findViewById<RelativeLayout>(R.id.btnOk).setBackgroundColor(
                                ContextCompat.getColor(
                                    this@FactorActivity,
                                    R.color.colorAccent
                                )
                            )
                            findViewById<MyTextViewBold>(R.id.txtBtnOk).visibility =
                                View.VISIBLE
                            findViewById<LottieAnimationView>(R.id.loader).visibility =
                                View.GONE
                            CustomToast.show("اعتبار شما کافی نمیباشد")
                        }
                        else -> sendRequestWallet()
                    }
                } else {
                    sendRequestWallet()
                }
            }
        })
    }
}

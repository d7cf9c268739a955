/*
 * Lets the user pay for an advertisement or a resume package, either from wallet credit or through
 * a bank gateway. onCreate reads the amounts and flags from the launching intent and adds any VIP
 * cost to price. It sets paymentType from the in-app billing helper's setup callback and
 * preselects the wallet when stored credit covers the price. Clicks set the shared status field,
 * and the confirm button picks the resume or ad path from the "myket" extra. Each path disables
 * the button and shows a loader until a Retrofit callback restores it. Successful wallet or in-app
 * purchase payments close the related payment and ad-view screens, then finish this one.
 */
package ir.ixviren.android.activity.factor

import android.content.ComponentName
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.IBinder
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.android.vending.billing.IInAppBillingService
import com.google.gson.Gson

import ir.ixviren.android.R
import ir.ixviren.android.activity.employer.my_advertisement_view.page.MyAdvertisementViewActivity
import ir.ixviren.android.activity.payment.page.PaymentActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Payment
import ir.ixviren.android.databinding.ActivityFactorBinding
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.ResumePrice
import ir.ixviren.android.model.Wallet
import ir.myket.billingclient.IabHelper
import ir.myket.billingclient.util.IabResult
import ir.myket.billingclient.util.Inventory
import ir.myket.billingclient.util.Purchase

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements the click listener and both billing-helper listener interfaces itself, so the
 * activity is passed as `this` both to the views and to launchPurchaseFlow.
 */
class FactorActivity : AppCompatActivity(), View.OnClickListener,
    IabHelper.QueryInventoryFinishedListener,
    IabHelper.OnIabPurchaseFinishedListener {

    private lateinit var binding: ActivityFactorBinding
    /**
     * Amount charged. It starts as the "price" extra, gains vipPrice times count in onCreate when
     * hasVip is true, is compared with wallet credit, and is sent to the ad payment endpoints.
     */
    private var price = 0
    private var vipPrice = 0
    /**
     * This field and the four flags after it are copied from the intent with a default of 0 and
     * forwarded unchanged to payByWallet, paymentAd and payByBazar.
     */
    private var isNewAds = 0
    private var isSpecial = 0
    private var isHoldover = 0
    private var isSiteAds = 0
    private var isLadder = 0
    private var hasVip = false
    /**
     * Read as a string extra. When hasVip is true it is parsed with toInt, so it must then hold a
     * numeric string. It is also passed with !! to paymentAd.
     */
    private var count: String? = ""
    private var applicationId = ""
    private var bindAddress = ""
    /**
     * Created only when the applicationId package is installed. In paymentAd a null helper makes
     * the !! throw inside the try, and that exception is handled by serverBazarError.
     */
    var mHelper: IabHelper? = null
    /**
     * Overwritten in onCreate by the "SKU_PREMIUM" extra, which is null when the caller did not
     * supply it, as with the companion startActivity.
     */
    var SKU_PREMIUM:String? = "1000"
    val RC_REQUEST = 10001
    var publicKey = ""
    /**
     * Set when the billing service binding in onCreate connects, and set back to null when it
     * disconnects.
     */
    var mService: IInAppBillingService? = null
    /**
     * Selects the bank-portal route for ad payments: 1 launches the in-app purchase flow and 2
     * asks the server for a gateway URL. It stays at 1 until the setup callback or the
     * not-installed branch in onCreate changes it.
     */
    var paymentType = 1
    /**
     * Read from the session when the activity is constructed. The value "google" makes a
     * successful billing setup choose paymentType 2.
     */
    val requestType = SessionManager.getInstance().getString("appType")
    /**
     * Holds "bankPortal" or "wallet". onCreate and the row and radio clicks set it, and
     * paymentResume and paymentAd branch on it.
     */
    private var status = "bankPortal"
    companion object {
        /**
         * Set in onCreate to the running instance, so the static field holds the most recently
         * created screen until it is destroyed.
         */
        var factor: AppCompatActivity? = null

        /**
         * Opens this screen for a result with the RESUME ordinal under "myket", so onClick takes
         * the resume path. No SKU, count or hasVip extras are set, so those fall back to their
         * defaults.
         */
        fun startActivity(
            context: AppCompatActivity,
            adsId: Int,
            resumeCount: Int,
            price: Int,
            requestCode: Int
        ) {
            val intent = Intent(context, FactorActivity::class.java)
            intent.putExtra("id", adsId)
            // Only the ordinal travels in the intent. onClick compares it with RESUME.ordinal, and
            // any other value, including the -1 default for a missing extra, takes the ad path.
            intent.putExtra("myket", TypeFactor.RESUME.ordinal)
            intent.putExtra("resume_count", resumeCount)
            intent.putExtra("price", price)
            context.startActivityForResult(
                intent,
                requestCode
            )
        }
    }

    enum class TypeFactor {
        ADVERTISING,
        RESUME,
    }

    override fun onBackPressed() {
        // Result code 5 is reported to the launching screen before the default back handling
        // finishes the activity.
        setResult(5)
        super.onBackPressed()
    }
    override fun onDestroy() {
        // The static is cleared only if it still points at this instance, so a newer instance
        // created before this one is destroyed stays registered.
        if (factor === this) {
            factor = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_factor)
        factor = this
        publicKey = "YOUR_MYKET_PUBLIC_KEY"
        applicationId = "ir.mservices.market"
        bindAddress = "ir.mservices.market.InAppBillingService.BIND"
        SKU_PREMIUM = intent.getStringExtra("SKU_PREMIUM")

        binding.toolbar.txtTitleToolbar.text = "روش پرداخت"
        // Shows the stored session credit, grouped by App.separateAmount and followed by the
        // currency text.
        binding.txtWallet.text =
            App.separateAmount(SessionManager.getInstance().getInt("credit")) + " " + "تومان"

        price = intent.getIntExtra("price", 0)
        isNewAds = intent.getIntExtra("isNewAds", 0)
        isSpecial = intent.getIntExtra("isSpecial", 0)
        isHoldover = intent.getIntExtra("isHoldover", 0)
        isSiteAds = intent.getIntExtra("is_siteads", 0)
        isLadder = intent.getIntExtra("isLadder", 0)
        count = intent.getStringExtra("count")
        hasVip = intent.getBooleanExtra("hasVip", false)

        // Example: price extra 50000, vipPrice 10000 and count "3" display 80000, and price
        // becomes 80000 for the wallet check and the ad requests.
        if (hasVip) {
            vipPrice = intent.getIntExtra("vipPrice", 0)
            binding.txtPrice.text =
                App.separateAmount(intent.getIntExtra("price", 0) + (vipPrice * count!!.toInt()))+ " " + "تومان"

            price += (vipPrice * count!!.toInt())
        } else {
            binding.txtPrice.text =
                App.separateAmount(intent.getIntExtra("price", 0)) + " " + "تومان"
        }
        // Gateway choice. If the package is missing, paymentType is 2. If it is installed, setup
        // success with session "myket" not equal to "gateway" and no VIP gives 1, or 2 when
        // requestType is "google". Every other setup outcome gives 2.
        if (isPackageInstalled(applicationId)) {
                try {
                    mHelper = IabHelper(this, publicKey)

                    // The setup result arrives asynchronously, so a confirm tap before it arrives
                    // uses whatever paymentType holds at that moment.
                    mHelper!!.startSetup(IabHelper.OnIabSetupFinishedListener { result ->
                        if (result.isSuccess) {
                            if (SessionManager.getInstance().getString("myket") != "gateway" && !hasVip) {
                                paymentType =
                                    1
                                if (requestType == "google") {
                                    paymentType =
                                        2
                                    binding.txtTitlePortalBank.text = "پرداخت از طریق درگاه بانکی"
                                } else {
                                    binding.txtTitlePortalBank.text = "پرداخت از طریق درگاه بانکی مایکت"
                                }
                            } else {
                                paymentType = 2
                                binding.txtTitlePortalBank.text = "پرداخت از طریق درگاه بانکی"
                            }
                        } else {
                            paymentType = 2
                            binding.txtTitlePortalBank.text = "پرداخت از طریق درگاه بانکی"
                        }
                    })
                } catch (e: Exception) {
                }
        } else {
            paymentType = 2
            binding.txtTitlePortalBank.text = "پرداخت از طریق درگاه بانکی"
        }

        // Binds to the billing service by the bindAddress action, restricted to the applicationId
        // package. BIND_AUTO_CREATE starts the service if it is not already running.
        val mServiceConn: ServiceConnection = object : ServiceConnection {
            override fun onServiceConnected(
                name: ComponentName,
                service: IBinder
            ) {
                mService = IInAppBillingService.Stub.asInterface(service)
            }

            override fun onServiceDisconnected(name: ComponentName) {
                mService = null
            }
        }
        val serviceIntent =
            Intent(bindAddress)
        serviceIntent.setPackage(applicationId)
        bindService(
            serviceIntent,
            mServiceConn,
            BIND_AUTO_CREATE
        )

        // Example: credit 30000 and price 80000 disable the wallet row and radio, leaving status
        // as "bankPortal". Credit of 80000 or more preselects the wallet instead.
        if (SessionManager.getInstance().getInt("credit") < price) {
            binding.linWallet.isEnabled = false
            binding.radioWallet.isEnabled = false

        } else {
            binding.radioBankPortal.isChecked = false
            binding.radioWallet.isChecked = true
            status = "wallet"

        }

        binding.linWallet.setOnClickListener(this)
        binding.linBankPortal.setOnClickListener(this)
        binding.radioWallet.setOnClickListener(this)
        binding.radioBankPortal.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)

    }

    /**
     * getPackageInfo throws NameNotFoundException for an absent package. That exception is logged
     * and turned into false; any other outcome returns true.
     */
    private fun isPackageInstalled(packagename: String): Boolean {
        return try {
            packageManager.getPackageInfo(packagename, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            Log.e("errorPackege", "isPackageInstalled: ", e)
            false
        }
    }


    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {
                // The "myket" extra set by the companion startActivity selects the resume flow.
                // Every other launch is treated as an ad payment.
                if (intent.getIntExtra("myket", -1) == TypeFactor.RESUME.ordinal) {
                    paymentResume()
                } else {
                    paymentAd()
                }
            }
            // The row and its radio behave the same, so tapping either one keeps the two radios
            // mutually exclusive by hand.
            R.id.linBankPortal, R.id.radioBankPortal -> {
                binding.radioBankPortal.isChecked = true
                binding.radioWallet.isChecked = false
                status = "bankPortal"

            }
            R.id.linWallet, R.id.radioWallet -> {
                binding.radioBankPortal.isChecked = false
                binding.radioWallet.isChecked = true
                status = "wallet"
            }
        }
    }

    /**
     * Shows the busy state first: the button is disabled, painted white and replaced by the
     * loader. Each callback of the chosen request is responsible for restoring it.
     */
    private fun paymentResume() {
        binding.btnOk.isEnabled = false
        binding.btnOk.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )

        binding.txtBtnOk.visibility = View.GONE
        binding.loaderLottie.visibility = View.VISIBLE
        if (status == "bankPortal")  {

            sendRequestBankPortalResume()
        } else {
            sendRequestWalletAdResume()
        }
    }

    /**
     * Reuses payByWallet for resumes by sending only the ad id and the resume count, with the
     * eight ad-detail parameters null.
     */
    private fun sendRequestWalletAdResume() {

        ApiClient.getClient().payByWallet(
            intent.getIntExtra("id", 0),
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            intent.getIntExtra("resume_count", 0)
        ).enqueue(object : Callback<ResponseData<Wallet>?> {
            // On transport failure, a non-2xx reply or an unknown status, only a toast is shown,
            // and the button keeps its disabled, loading look.
            override fun onFailure(
                call: Call<ResponseData<Wallet>?>,
                t: Throwable
            ) {
                CustomToast.show("مجدد تلاش نمایید")
            }

            override fun onResponse(
                call: Call<ResponseData<Wallet>?>,
                response: Response<ResponseData<Wallet>?>
            ) {
                if (response.isSuccessful){
                    when (response.body()?.data?.status) {
                        "success" -> {
                            // Stores the credit returned by the server, so the refreshed wallet
                            // text shows the balance after deduction.
                            SessionManager.getInstance().putExtra(
                                "credit",
                                response.body()?.data?.credit
                            )
                            binding.txtWallet.text =
                                App.separateAmount(SessionManager.getInstance().getInt("credit")) + " " + "تومان"
                            binding.btnOk.isEnabled = true
                            binding.btnOk.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@FactorActivity,
                                    R.color.colorAccent
                                )
                            )
                            binding.txtBtnOk.visibility = View.VISIBLE
                            binding.loaderLottie.visibility = View.GONE
                            // Closes the payment and ad-view screens through their static
                            // references. The safe calls skip any screen that is not currently
                            // registered.
                            PaymentActivity.payment?.finish()
                            MyAdvertisementViewActivity.getMyAdsView()?.finish()
                            CustomToast.show("پرداخت با موفقیت انجام شد")
                            finish()
                        }
                        "failed" -> {
                            binding.btnOk.isEnabled = true
                            binding.btnOk.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@FactorActivity,
                                    R.color.colorAccent
                                )
                            )
                            binding.txtBtnOk.visibility = View.VISIBLE
                            binding.loaderLottie.visibility = View.GONE
                            // A "failed" status restores the button so the user can switch to the
                            // bank portal and retry.
                            CustomToast.show("اعتبار شما کافی نمیباشد")
                        }
                        else -> {
                            CustomToast.show("مجدد تلاش نمایید")
                        }
                    }
                }else {
                    CustomToast.show("مجدد تلاش نمایید")
                }
            }
        })
    }

    private fun sendRequestBankPortalResume() {
        // Requests a resume gateway payment for the ad id and resume count. On success the
        // returned url is opened with ACTION_VIEW.
        ApiClient.getClient()
            .getPayResume(intent.getIntExtra("id", 0), intent.getIntExtra("resume_count", 0)).enqueue(object : Callback<ResponseData<ResumePrice>?> {
            override fun onFailure(call: Call<ResponseData<ResumePrice>?>, t: Throwable) {
                CustomToast.show("مجدد تلاش نمایید")
            }

            override fun onResponse(call: Call<ResponseData<ResumePrice>?>, response: Response<ResponseData<ResumePrice>?>) {
                if (response.isSuccessful){
                    // Both body and data are dereferenced with !!, so a successful reply without
                    // them throws here.
                    if (response.body()!!.data!!.status == "success") {

                        binding.btnOk.isEnabled = true
                        binding.btnOk.setBackgroundColor(
                            ContextCompat.getColor(
                                this@FactorActivity,
                                R.color.colorAccent
                            )
                        )
                        binding.txtBtnOk.visibility = View.VISIBLE
                        binding.loaderLottie.visibility = View.GONE
                        // If no activity can handle the URL, or starting it fails, the exception
                        // is swallowed and the screen just returns to its idle state.
                        try {
                            startActivity(
                                Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(response.body()?.data?.url)
                                )
                            )

                        } catch (e: Exception) {
                        }
                    } else {
                        CustomToast.show("مجدد تلاش نمایید")
                    }
                }else {
                    CustomToast.show("مجدد تلاش نمایید")
                }
            }

        })
    }

    /**
     * Same busy-state setup as paymentResume, then three routes: the in-app purchase, a server
     * gateway request, or the wallet.
     */
    private fun paymentAd() {
        binding.btnOk.isEnabled = false
        binding.btnOk.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.white
            )
        )
        binding.txtBtnOk.visibility = View.GONE
        binding.loaderLottie.visibility = View.VISIBLE

        if (status == "bankPortal") {

            if (paymentType == 1) {
                try {
                    // The developer payload is the employAd string resource formatted with the ad
                    // id. The purchase result is delivered to onIabPurchaseFinished, because this
                    // activity is the listener.
                    mHelper!!.launchPurchaseFlow(
                        this,
                        SKU_PREMIUM,
                        this,
                        getString(R.string.employAd, intent.getIntExtra("id", 0).toString())
                    )
                    binding.btnOk.isEnabled = false
                    binding.txtBtnOk.visibility = View.GONE
                    binding.loaderLottie.visibility = View.VISIBLE
                    binding.btnOk.setBackgroundColor(
                        ContextCompat.getColor(
                            this,
                            R.color.white
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from launching the purchase, including a null helper, restores
                    // the button and shows the connection error toast.
                    serverBazarError()
                }
            } else {
                sendRequestBankPortalAd()
            }
        } else {
            sendRequestWalletAd()
        }
    }

    /**
     * Puts the confirm button back to its enabled, accent-coloured state and shows an error toast.
     * It is used when the purchase flow cannot be launched.
     */
    private fun serverBazarError() {
        CustomToast.show("در برقراری ارتباط با سرور مشکلی رخ داده است")
        binding.btnOk.isEnabled = true
        binding.btnOk.setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        binding.txtBtnOk.visibility = View.VISIBLE
        binding.loaderLottie.visibility = View.GONE
    }


    private fun sendRequestWalletAd() {
        // Sends the full ad order, with hasVip encoded as 1 or 0, the raw count string and a null
        // resume count.
        ApiClient.getClient()
            .payByWallet(
                intent.getIntExtra("id", 0),
                price,
                isNewAds,
                isSpecial,
                isHoldover,
                isSiteAds,
                isLadder,
                if (hasVip) 1 else 0,
                count,
                null
            ).enqueue(object : Callback<ResponseData<Wallet>?> {
                override fun onFailure(call: Call<ResponseData<Wallet>?>, t: Throwable) {
                    CustomToast.show("مجدد تلاش نمایید")
                }

                override fun onResponse(
                    call: Call<ResponseData<Wallet>?>,
                    response: Response<ResponseData<Wallet>?>
                ) {
                    if (response.isSuccessful){
                        when (response.body()?.data?.status) {
                            "success" -> {
                                // Saves the new credit before refreshing the label, because the
                                // label reads its value back from the session.
                                SessionManager.getInstance()
                                    .putExtra("credit", response.body()?.data?.credit)
                                binding.txtWallet.text =
                                    App.separateAmount(SessionManager.getInstance().getInt("credit")) + " " + "تومان"
                                binding.btnOk.isEnabled = true
                                binding.btnOk.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@FactorActivity,
                                        R.color.colorAccent
                                    )
                                )
                                binding.txtBtnOk.visibility = View.VISIBLE
                                binding.loaderLottie.visibility = View.GONE
                                PaymentActivity.payment?.finish()
                                MyAdvertisementViewActivity.getMyAdsView()?.finish()
                                CustomToast.show("پرداخت با موفقیت انجام شد")
                                finish()
                            }
                            "failed" -> {
                                binding.btnOk.isEnabled = true
                                binding.btnOk.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@FactorActivity,
                                        R.color.colorAccent
                                    )
                                )
                                binding.txtBtnOk.visibility = View.VISIBLE
                                binding.loaderLottie.visibility = View.GONE
                                CustomToast.show("اعتبار شما کافی نمیباشد")

                            }
                            else -> {
                                CustomToast.show("مجدد تلاش نمایید")
                            }
                        }
                    }else {
                        CustomToast.show("مجدد تلاش نمایید")
                    }
                }
            })
    }

    private fun sendRequestBankPortalAd() {
        // Asks the server for a gateway payment for the ad order. On "success" the returned
        // payment_url is opened in an external viewer.
        ApiClient.getClient()
            .paymentAd(
                intent.getIntExtra("id", 0),
                price,
                isNewAds,
                isSpecial,
                isHoldover,
                isSiteAds,
                isLadder,
                if (hasVip) 1 else 0,
                count!!
            ).enqueue(object : Callback<ResponseData<Payment>?> {
                override fun onFailure(call: Call<ResponseData<Payment>?>, t: Throwable) {
                    CustomToast.show("مجدد تلاش نمایید")
                }

                override fun onResponse(
                    call: Call<ResponseData<Payment>?>,
                    response: Response<ResponseData<Payment>?>
                ) {
                    if (response.isSuccessful){

                        if (response.body()?.data?.status== "success") {
                            binding.btnOk.isEnabled = true
                            binding.btnOk.setBackgroundColor(
                                ContextCompat.getColor(
                                    this@FactorActivity,
                                    R.color.colorAccent
                                )
                            )
                            binding.txtBtnOk.visibility = View.VISIBLE
                            binding.loaderLottie.visibility = View.GONE
                            try {
                                startActivity(
                                    Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(response.body()?.data?.payment_url)
                                    )
                                )

                            } catch (e: Exception) {
                            }
                        } else {
                            CustomToast.show("مجدد تلاش نمایید")
                        }
                    }else {
                        CustomToast.show("مجدد تلاش نمایید")
                    }
                }

            })
    }

    /**
     * Required by the listener interface. No inventory query is started in this class, and the
     * body is empty.
     */
    override fun onQueryInventoryFinished(
        result: IabResult?,
        inv: Inventory?
    ) {
    }

    /**
     * Only the default handling runs here; nothing is passed on to the billing helper.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    // Retries until the server reports either success or failure for the purchase.
    private fun sendRequestSuccessPayBazar(orderId: String, purchaseData: String) {
        // Reports a completed in-app purchase using the purchase token as the order id, the
        // constant 1, and the Gson JSON of the whole Purchase. Failures, non-2xx replies and
        // unknown statuses all call this method again with the same arguments.
        ApiClient.getClient()
            .payByBazar(
                intent.getIntExtra("id", 0),
                price,
                isNewAds,
                isSpecial,
                isHoldover,
                isSiteAds,
                isLadder,
                orderId,
                1,
                purchaseData
            ).enqueue(object : Callback<ResponseData<Wallet>?> {
                override fun onFailure(call: Call<ResponseData<Wallet>?>, t: Throwable) {
                    sendRequestSuccessPayBazar(orderId, purchaseData)
                }

                override fun onResponse(
                    call: Call<ResponseData<Wallet>?>,
                    response: Response<ResponseData<Wallet>?>
                ) {
                    if (response.isSuccessful){
                        when (response.body()?.data?.status) {
                            "success" -> {
                                // The purchase is confirmed, so the related screens and this one
                                // close without restoring the button.
                                PaymentActivity.payment?.finish()
                                MyAdvertisementViewActivity.getMyAdsView()?.finish()
                                CustomToast.show("پرداخت با موفقیت انجام شد")
                                finish()
                            }
                            "failed" -> {
                                // Only an explicit "failed" status stops the retries and hands the
                                // button back to the user.
                                binding.btnOk.isEnabled = true
                                binding.btnOk.setBackgroundColor(
                                    ContextCompat.getColor(
                                        this@FactorActivity,
                                        R.color.colorAccent
                                    )
                                )
                                binding.txtBtnOk.visibility = View.VISIBLE
                                binding.loaderLottie.visibility = View.GONE
                                CustomToast.show("اعتبار شما کافی نمیباشد")

                            }
                            else -> {
                                sendRequestSuccessPayBazar(orderId, purchaseData)
                            }
                        }
                    }else {
                        sendRequestSuccessPayBazar(orderId, purchaseData)
                    }
                }
            })
    }

    override fun onIabPurchaseFinished(
        result: IabResult?,info: Purchase?
    ) {
        // A null or unsuccessful result, such as a cancelled purchase, restores the button without
        // showing any message.
        if (result!= null && result.isSuccess) {
        // The purchase token becomes the order id sent to payByBazar. On success, info is assumed
        // non-null by the !!.
        val orderId = info!!.token
        val purchaseData = Gson().toJson(info)

        sendRequestSuccessPayBazar(orderId, purchaseData)
        }
        else {
            binding.btnOk.isEnabled = true
            binding.txtBtnOk.visibility = View.VISIBLE
            binding.loaderLottie.visibility = View.GONE
            binding.btnOk.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    R.color.colorAccent
                )
            )
        }

    }
}

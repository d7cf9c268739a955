/*
 * Runs a two-step phone login: the user enters a mobile number, the activity asks RegisterModel
 * for a code, then submits the five-digit code along with the "type" intent extra and App.regId.
 * RegisterModel answers through the RegisterView callbacks. Those callbacks switch which input,
 * button and loading views are visible, and record in error which request a snackbar retry should
 * repeat. Once a code is sent, SMS User Consent is started: the registered receiver launches the
 * consent screen, onActivityResult puts the message digits into the code field, and the
 * five-character check in afterTextChanged submits them. A successful login opens the main screen
 * chosen by the "type" extra.
 */
package ir.ixviren.android.activity.register.page

import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.google.android.gms.auth.api.Auth
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.HintRequest
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.common.api.Status

import ir.ixviren.android.R
import ir.ixviren.android.activity.WebViewActivity
import ir.ixviren.android.activity.about_us.AboutUsActivity
import ir.ixviren.android.activity.employer.page.EmployerMainActivity
import ir.ixviren.android.activity.register.dialog.RegisterDialog
import ir.ixviren.android.activity.register.mvp.RegisterModel
import ir.ixviren.android.activity.register.mvp.RegisterView
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.activity.worker.main.WorkerMainActivity
import ir.ixviren.android.databinding.ActivityRegisterBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar

import java.util.Objects

/**
 * Acts as its own click listener, code-field watcher, snackbar retry target and RegisterDialog
 * callback, so all input and all presenter results are handled in this one class.
 */
class RegisterActivity : AppCompatActivity(), View.OnClickListener, RegisterView,
    CustomSnackBar.SnackBarView, TextWatcher, RegisterDialog.Request,
    GoogleApiClient.OnConnectionFailedListener {
    /**
     * Counts failed non-network responses from the code request, verification, resume and data
     * loads; it is never reset here, and checkErrorCount offers support once it exceeds 3.
     */
    private var errorCount = 0
    private var presenter: RegisterModel? = null
    private lateinit var binding: ActivityRegisterBinding
    /**
     * Set to "verificationCode" by getCodeSuccess and back to "getPhone" by the edit button as the
     * user moves between the two steps.
     */
    private var pageStatus = "getPhone"
    /**
     * Request code for the SMS consent screen; onActivityResult tells it apart from 121, the hint
     * picker's request code.
     */
    private val SMS_CONSENT_REQUEST = 2  // Set to an unused request code
    /**
     * Key of the request a snackbar retry repeats: "code", "verificationCode", "resume" or "data";
     * retry() dispatches on it, and the empty start value matches no branch.
     */
    private var error = ""

    companion object {
        /**
         * Static handle to the live instance, read by WatcherPhone, which as a nested object has
         * no outer instance of its own.
         */
        var activity: AppCompatActivity? = null
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a newer instance created before this one is
        // destroyed keeps its reference.
        if (activity === this) {
            activity = null
        }
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_register)
        activity = this
        presenter = RegisterModel(this)
        binding.toolbar.txtTitleToolbar.text = "ثبت نام و ورود"
        // The phone field uses the shared WatcherPhone, while the code field below uses this
        // activity's own afterTextChanged.
        binding.edtGetPhone.addTextChangedListener(WatcherPhone)
        // Resend stays disabled until the 60-second timer started in getCodeSuccess finishes.
        binding.btnEditPhone.setEnabled(false)
        binding.btnOkPhone.setOnClickListener(this)
        binding.toolbar.back.setOnClickListener(this)
        binding.btnOkVerificationCode.setOnClickListener(this)
        binding.btnEditPhone.setOnClickListener(this)
        binding.edtGetCode.addTextChangedListener(this)
        binding.txtRule.setOnClickListener(this)
        binding.btnWhatsapp.setOnClickListener(this)
        binding.btnTelephone.setOnClickListener(this)
        // Receives SMS Retriever broadcasts; SEND_PERMISSION limits senders to holders of that
        // permission. Above API 26 the overload that takes flags is used, with RECEIVER_EXPORTED
        // so a broadcast from outside the app can arrive.
        val intentFilter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O)
            registerReceiver(smsVerificationReceiver,intentFilter, SmsRetriever.SEND_PERMISSION,null)
        else
            registerReceiver(
                smsVerificationReceiver, intentFilter,
                SmsRetriever.SEND_PERMISSION, null,
               Context.RECEIVER_EXPORTED
            )

    }

    // نمایش شماره‌های دستگاه برای انتخاب
    private fun requestHint() {
        val hintRequest: HintRequest = HintRequest.Builder()
            .setPhoneNumberIdentifierSupported(true)
            .build()

        // enableAutoManage ties the client to this activity's lifecycle and routes connection
        // failures to onConnectionFailed.
        val mCredentialsApiClient = GoogleApiClient.Builder(this)
            .enableAutoManage(
                this,
                this
            )
            .addApi(Auth.CREDENTIALS_API)
            .build()

        val intent: PendingIntent =
            Auth.CredentialsApi.getHintPickerIntent(mCredentialsApiClient, hintRequest)

        // The picked credential comes back to onActivityResult under request code 121.
        startIntentSenderForResult(intent.intentSender, 121, null, 0, 0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only successful results are handled; a cancelled consent screen or picker leaves the
        // fields unchanged.
        if (resultCode == AppCompatActivity.RESULT_OK) {
            if (requestCode == SMS_CONSENT_REQUEST) {
                val message = data?.extras!!.get(SmsRetriever.EXTRA_SMS_MESSAGE).toString()
                // Keeps every digit of the whole message, e.g. a message whose only digits are
                // 12345 gives "12345"; setting it fires afterTextChanged, which submits only if
                // exactly five characters result.
                val code = message.filter { it.isDigit() }
                binding.edtGetCode.setText(code)
            } else if (requestCode == 121 && resultCode == RESULT_OK) {
                val credential: Credential = Objects.requireNonNull(
                    data!!.getParcelableExtra(
                        Credential.EXTRA_KEY
                    )
                )
                val phoneNum = credential.id
                // Converts the international form to the local one, e.g. "+989123456789" becomes
                // "09123456789", then requests a code at once without the checks the confirm
                // button applies.
                binding.edtGetPhone.setText(phoneNum.replace("+98", "0"))
                binding.btnOkPhone.visibility = View.GONE
                binding.loading.visibility = View.VISIBLE
                presenter?.getCode(binding.edtGetPhone.text.toString())
            }
        }
    }

    // بعد از دریافت پیام
    override fun afterTextChanged(p0: Editable?) {
        // Five characters is the full code length, so reaching it by typing or by SMS fill submits
        // without the button; toInt turns "01234" into 1234.
        if (p0!!.length == 5) {
            App.hideKeyboard(this)
            binding.linBtnVerificationCode.visibility = View.GONE
            binding.loading.visibility = View.VISIBLE
            presenter?.verificationCode(
                binding.edtGetPhone.text.toString(),
                binding.edtGetCode.text.toString().toInt(),
                intent.getStringExtra("type")!!,
                App.regId
            )
        }
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    // بررسی شماره همراه
    private fun checkMobileNumber(number: String): Boolean = number.matches(
        "^[0][9][0-9]{9}$".toRegex()
    )

    // مدیریت کلیک‌ها
    override fun onClick(p0: View?) {
        when (p0!!.id) {
            // بازگشت به صفحه قبلی
            R.id.back -> {
                finish()
            }
            // Returns to the phone step, hiding the code input, its buttons and the support row so
            // a new number can be sent.
            R.id.btnEditPhone -> {
                binding.linSupport.visibility = View.GONE
                binding.linBtnVerificationCode.visibility = View.GONE
                binding.inputGetCode.visibility = View.GONE
                binding.btnOkPhone.visibility = View.VISIBLE
                binding.inputGetPhone.visibility = View.VISIBLE
                binding.txtRule.visibility = View.VISIBLE
                binding.txtRule.visibility = View.VISIBLE
                binding.txtTitle.text = resources.getString(R.string.pleaseEnterYourPhone)
                pageStatus = "getPhone"
            }
            // تایید مرحله اول
            R.id.btnOkPhone -> {
                // Checks run in order: empty, then trimmed length under 11, then the 09 pattern;
                // only a number passing all three is sent.
                if (binding.edtGetPhone.text.toString().isEmpty()) {
                    CustomToast.show(resources.getString(R.string.pleaseEnterYourPhone))
                } else if (binding.edtGetPhone.text.toString().trim().length < 11) {
                    CustomToast.show("لطفا شماره تماس خود را به صورت صحیح وارد کنید")
                } else if (checkMobileNumber(binding.edtGetPhone.text.toString())) {
                    // Resend is greyed and disabled while a code is pending; getCodeSuccess
                    // re-enables it after its timer.
                    binding.btnEditPhone.isEnabled = false
                    binding.btnEditPhone.setCardBackgroundColor(
                        ContextCompat.getColor(
                            App.context,
                            R.color.grayButton
                        )
                    )
                    binding.btnOkPhone.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                    presenter?.getCode(binding.edtGetPhone.text.toString())
                } else {
                    CustomToast.show("لطفا شماره تماس خود را به صورت صحیح وارد کنید")
                }
            }
            R.id.btnTelephone -> {
                // Dials the support number stored in SessionManager; a failed launch is ignored.
                val u = Uri.parse("tel:" + SessionManager.getInstance().getString("supportNumber"))
                val i = Intent(Intent.ACTION_DIAL, u)

                try {
                    startActivity(i)
                } catch (s: Exception) {
                }
            }
            R.id.btnWhatsapp -> {
                val intent = Intent(this, WebViewActivity::class.java)
                // Opens the support link in WebViewActivity, using the link as the page title too.
                intent.putExtra("url", SessionManager.getInstance().getSupportLink())
                intent.putExtra("title", SessionManager.getInstance().getSupportLink())
                startActivity(intent)
            }
            R.id.txtRule -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                intent.putExtra("type", "rule")
                startActivity(intent)
            }
            R.id.btnOkVerificationCode -> {
                // Manual submit mirrors afterTextChanged but first reports an empty or short code.
                if (binding.edtGetCode.text.toString().isEmpty()) {
                    CustomToast.show("لطفا کد تایید را وارد کنید")
                } else if (binding.edtGetCode.text.toString().length < 5) {
                    CustomToast.show("کد تایید به صورت 5 رقمی می باشد")
                } else {
                    binding.linBtnVerificationCode.visibility = View.GONE
                    binding.loading.visibility = View.VISIBLE
                    presenter?.verificationCode(
                        binding.edtGetPhone.text.toString(),
                        binding.edtGetCode.text.toString().toInt(),
                        intent.getStringExtra("type")!!,
                        App.regId
                    )
                }
            }
        }
    }

    // دریافت کد با موفقیت
    override fun getCodeSuccess() {

        // Starts SMS User Consent with no sender filter; a matching message makes the system
        // broadcast SMS_RETRIEVED_ACTION to smsVerificationReceiver.
        val client = SmsRetriever.getClient(this /* context */)
        client.startSmsUserConsent(null)
        binding.inputGetPhone.visibility = View.GONE
        binding.txtRule.visibility = View.GONE
        binding.loading.visibility = View.GONE
        binding.inputGetCode.visibility = View.VISIBLE
        binding.linBtnVerificationCode.visibility = View.VISIBLE
        val str = "لطفا کد ارسال شده به شماره ${binding.edtGetPhone.text} را وارد کنید"
        val ss = SpannableString(str)
        val fcsYellow = ForegroundColorSpan(
            ContextCompat.getColor(
                this,
                R.color.colorAccent
            )
        )
        // Characters 27 to 38 are colored and enlarged 1.2 times; that range spans 11 characters,
        // the same length an accepted phone number has.
        ss.setSpan(fcsYellow, 27, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(RelativeSizeSpan(1.2F), 27, 38, 0)
        binding.txtTitle.text = ss
        pageStatus = "verificationCode"
        // فعال شدن دکمه ارسال مجدد بعد از 60 ثانیه
        object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                // Shows whole seconds left, e.g. 42500 ms remaining displays 42.
                binding.txtBtnEditPhone.text = "ارسال مجدد (${millisUntilFinished / 1000})"
            }

            override fun onFinish() {
                // After 60 seconds the edit button regains its primary color and is enabled, so
                // the user can go back and request a new code.
                binding.btnEditPhone.setCardBackgroundColor(
                    ContextCompat.getColor(
                        App.context,
                        R.color.colorPrimary
                    )
                )
                binding.txtBtnEditPhone.text = "ارسال مجدد"
                binding.btnEditPhone.setEnabled(true)
            }
        }.start()
        // A separate 30-second timer reveals the support row before resend becomes available.
        object : CountDownTimer(30000, 1000) {
            override fun onTick(p0: Long) {
            }

            override fun onFinish() {
                binding.linSupport.visibility = View.VISIBLE
            }
        }.start()
    }

    // دریافت کد با خطا
    override fun getCodeError() {
        // Server-side failures count toward the support prompt; the network-failure handlers do
        // not increment the count.
        errorCount ++
        binding.loading.visibility = View.GONE
        error = "code"
        CustomSnackBar.show(binding.mainLayout, this)
        checkErrorCount()
    }

    private fun checkErrorCount(){
        // Shows the support dialog on the fourth counted error and on each one after, since the
        // count is not reset.
        if(errorCount>3){
            val supportMessage = getString(R.string.connect_to_support)
            ConfirmMessageDialog("ارتباط با پشتیبانی",
                supportMessage,
                object :
                    ConfirmMessageDialog.OnListener {
                    override fun onListener(status: String) {
                        // Only the "ok" answer opens the support page; any other status does
                        // nothing here.
                        if (status == "ok") {
                            val supportIntent =
                                Intent(this@RegisterActivity, WebViewActivity::class.java)
                            supportIntent.putExtra(
                                "url",
                                SessionManager.getInstance().getSupportLink())
                            supportIntent.putExtra(
                                "title",
                                SessionManager.getInstance().getSupportLink()
                            )
                            startActivity(supportIntent)
                        }
                    }
                }).show(supportFragmentManager, "")
        }
    }

    // دریافت کد با خطای شبکه
    override fun getCodeNetworkError() {
        binding.loading.visibility = View.GONE
        error = "code"
        CustomSnackBar.show(binding.mainLayout, "وضعیت اینترنت خود را چک کنید", this)
    }

    // رفتن به صفحه اصلی
    override fun goToHome() {
        // Any "type" other than "user" or "admin" starts no screen, yet the activity still
        // finishes.
        when (intent.getStringExtra("type")) {
            "user" -> {
                startActivity(Intent(this, WorkerMainActivity::class.java))
            }
            "admin" -> {
                startActivity(Intent(this, EmployerMainActivity::class.java))
            }
        }
        // Also finishes the user-type selection screen if a reference to it is still held.
        if (SelectUserTypeActivity.selectUser != null) {
            SelectUserTypeActivity.selectUser?.finish()
        }
        finish()
    }

    // کاربر جدید
    override fun newUser() {
        // A phone with no account goes to RegisterDialog, which answers through the Request
        // callbacks; registerSuccess then loads data.
        RegisterDialog(this).show(supportFragmentManager, "dialog")
    }

    // خطا در مرحله دوم ورود
    override fun verificationCodeError(message: String) {
        // Restores the code step and clears the field; the empty text fires afterTextChanged at
        // length 0, so nothing is resubmitted.
        binding.linBtnVerificationCode.visibility = View.VISIBLE
        App.hideLoading(binding.linBtnVerificationCode, binding.loading)
        CustomToast.show(message)
        binding.edtGetCode.setText("")
        errorCount ++
        checkErrorCount()
    }

    // خطا در مرحله دوم ورود
    override fun verificationCodeError() {
        errorCount ++
        error = "verificationCode"
        binding.loading.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, this)
        checkErrorCount()
    }

    // خطای شبکه در مرحله دوم ورود
    override fun verificationCodeNetworkError() {
        error = "verificationCode"
        binding.loading.visibility = View.GONE
        CustomSnackBar.show(binding.mainLayout, "وضعیت اینترنت خود را چک کنید", this)
    }

    // تلاش دوباره
    override fun retry() {
        // Shows loading before re-sending; the "verificationCode" branch parses the current code
        // field again.
        binding.loading.visibility = View.VISIBLE
        when (error) {
            "code" -> {
                presenter?.getCode(binding.edtGetPhone.text.toString())
            }

            "resume" -> {
                presenter?.getResume()
            }

            "verificationCode" -> {
                presenter?.verificationCode(
                    binding.edtGetPhone.text.toString(),
                    binding.edtGetCode.text.toString().toInt(),
                    intent.getStringExtra("type")!!,
                    App.regId
                )
            }

            "data" -> {
                presenter?.getData()
            }
        }
    }

    // خطا در دریافت درخواست کارفرما
    override fun getResumeError() {
        errorCount ++
        binding.loading.visibility = View.GONE
        error = "resume"
        CustomSnackBar.show(binding.mainLayout, this)
        checkErrorCount()
    }

    // خطای شبکه در دریافت درخواست کارفرما
    override fun getResumeNetworkError() {
        binding.loading.visibility = View.GONE
        error = "resume"
        CustomSnackBar.show(binding.mainLayout, "وضعیت اینترنت خود را چک کنید", this)
    }

    // کاربر مسدود شده است
    override fun blockedUser(message: String) {
        // A blocked user sees the server message and leaves this screen.
        CustomToast.show(message)
        finish()
    }

    // ثبت نام با موفقیت
    override fun registerSuccess() {
        // After registration, loads account data through the presenter; its failures set error to
        // "data" so retry repeats this call.
        presenter?.getData()
    }

    // خطا در دریافت اطلاعات
    override fun getDataError() {
        errorCount ++
        this.error = "data"
        CustomSnackBar.show(binding.mainLayout, this)
        checkErrorCount()
    }

    // خطای شبکه در دریافت اطلاعات
    override fun getDataNetworkError() {
        this.error = "data"
        CustomSnackBar.show(binding.mainLayout, "وضعیت اینترنت خود را چک کنید", this)
    }

    /**
     * On SUCCESS it launches the consent intent with SMS_CONSENT_REQUEST, and the user's approval
     * returns the message text to onActivityResult. Any other status code is ignored.
     */
    val smsVerificationReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
                val extras = intent.extras
                val smsRetrieverStatus = extras!![SmsRetriever.EXTRA_STATUS] as Status?
                when (smsRetrieverStatus!!.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        val consentIntent =
                            extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                        try {
                            // If no activity can show the consent screen, the code must be typed
                            // by hand.
                            startActivityForResult(consentIntent!!, SMS_CONSENT_REQUEST)
                        } catch (e: ActivityNotFoundException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Singleton watcher for the phone field: at 11 characters, the full number length, it hides
     * the keyboard through the static activity reference.
     */
    private object WatcherPhone : TextWatcher {

        override fun afterTextChanged(p0: Editable?) {
            if (p0!!.length == 11) {
                App.hideKeyboard(activity!!)
            }
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }

    }

    /**
     * Required by enableAutoManage in requestHint; connection failures are ignored.
     */
    override fun onConnectionFailed(connectionResult: ConnectionResult) {
    }
}

/*
 * Runs a two-step phone sign-in. The user enters a mobile number, the presenter requests a code,
 * and getCodeSuccess switches the screen to code entry, which submits itself once five digits are
 * typed. The presenter reports back through the RegisterView callbacks, which toggle view
 * visibility. Each failure callback stores a key in error before showing the snackbar, and retry()
 * later reissues the matching request. The launching intent must carry a "type" extra, because
 * verificationCode reads it with !! and goToHome uses it to pick the next screen.
 */
package ir.ixviren.android.page.register.page

import android.content.Intent
import android.net.Uri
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

import ir.ixviren.android.R
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.helper.snackBar.CustomSnackBar
import ir.ixviren.android.page.about_us.AboutUsActivity
import ir.ixviren.android.page.employer.page.EmployerMainActivity
import ir.ixviren.android.page.register.dialog.RegisterDialog
import ir.ixviren.android.page.register.mvp.RegisterModel
import ir.ixviren.android.page.register.mvp.RegisterView
import ir.ixviren.android.page.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.page.worker.main.WorkerMainActivity
import kotlinx.android.synthetic.main.activity_register.*

class RegisterActivity : AppCompatActivity() , View.OnClickListener,
    RegisterView, CustomSnackBar.SnackBarView, TextWatcher, RegisterDialog.Request {

    // Created in onCreate, and every call goes through ?., so a call made before then does
    // nothing.
    private var presenter: RegisterModel? = null
    private var pageStatus = "getPhone"
    // Holds the key of the last failed request: "code", "verificationCode", "resume" or "data".
    // While it is empty, retry only shows the loader.
    private var error = ""

    companion object {
        /**
         * Static handle to the live instance, used by WatcherPhone because a nested object has no
         * activity of its own.
         */
        var activity: AppCompatActivity? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_register)
        // Set before the phone watcher is attached, so the watcher's !! has a value for as long as
        // this activity exists.
        activity = this
        presenter = RegisterModel(this)

        txtTitleToolbar.text="ثبت نام و ورود"

        edtGetPhone.addTextChangedListener(WatcherPhone)

        // Resending stays off until the 60-second countdown in getCodeSuccess finishes.
        btnEditPhone.isEnabled=false
        btnOkPhone.setOnClickListener(this)
        back.setOnClickListener(this)
        btnOkVerificationCode.setOnClickListener(this)
        btnEditPhone.setOnClickListener(this)
        edtGetCode.addTextChangedListener(this)
        txtRule.setOnClickListener(this)
        btnWhatsapp.setOnClickListener(this)
        btnTelephone.setOnClickListener(this)
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a newer instance that has already replaced it
        // keeps its reference.
        if (activity === this) {
            activity = null
        }
        super.onDestroy()
    }

    override fun afterTextChanged(s: Editable) {
        // Submits only at exactly five characters, so typing a sixth does not send again, but
        // deleting back down to five does.
        if (s.length == 5){
            MyApp.hideKeyboard(this)
            linBtnVerificationCode.visibility=View.GONE
            loading.visibility=View.VISIBLE
            presenter?.verificationCode(edtGetPhone.text.toString(),edtGetCode.text.toString().toInt(),this.intent.getStringExtra("type")!!)
        }
    }

    private fun checkMobileNumber(number: String): Boolean {
        // Requires a leading 0, then 9, then nine digits, which is exactly 11 characters. For
        // example, 09123456789 matches, while 9123456789 or a number with spaces does not.
        val regex = Regex("^[0][9][0-9]{9}\$")
        return regex.matches(number)
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.back -> onBackPressed()
            // Returns to phone entry and hides the code and support views. It is reachable only
            // after the resend countdown has re-enabled this button.
            R.id.btnEditPhone -> {
                linSupport.visibility=View.GONE
                linBtnVerificationCode.visibility=View.GONE
                inputGetCode.visibility=View.GONE
                btnOkPhone.visibility=View.VISIBLE
                inputGetPhone.visibility=View.VISIBLE
                txtRule.visibility=View.VISIBLE
                txtRule.visibility=View.VISIBLE
                txtTitle.text=this.resources.getString(R.string.pleaseEnterYourPhone)
                pageStatus = "getPhone"
            }
            R.id.btnOkPhone -> {
                if (edtGetPhone.text.toString().isEmpty()){
                    val message = this.resources.getString(R.string.pleaseEnterYourPhone)
                    CustomToast.show(message)
                    return
                }else if (edtGetPhone.text.toString().trim().length<11 || !checkMobileNumber(edtGetPhone.text.toString())){
                    CustomToast.show("لطفا شماره تماس خود را به صورت صحیح وارد کنید")
                    return
                }else{
                    // Greys out and disables resend while the code request and the later countdown
                    // run.
                    btnEditPhone.isEnabled=false
                    btnEditPhone.setCardBackgroundColor(ContextCompat.getColor(MyApp.context,R.color.grayButton))
                    btnOkPhone.visibility=View.GONE
                    loading.visibility=View.VISIBLE
                    presenter?.getCode(edtGetPhone.text.toString())
                }
            }
            R.id.btnOkVerificationCode -> {
                if (edtGetCode.text.toString().isEmpty()){
                    CustomToast.show("لطفا کد تایید را وارد کنید")
                    return
                }else if (edtGetCode.text.toString().length<5){
                    CustomToast.show("کد تایید به صورت 5 رقمی می باشد")
                    return
                }else{
                    linBtnVerificationCode.visibility=View.GONE
                    loading.visibility=View.VISIBLE
                    presenter?.verificationCode(edtGetPhone.text.toString(),edtGetCode.text.toString().toInt(),this.intent.getStringExtra("type")!!)
                }

            }
            R.id.btnTelephone -> {
                // ACTION_DIAL opens the dialer with the stored support number filled in and does
                // not place the call.
                val number = Uri.parse("tel:"+SessionManager.getInstance().getString("supportNumber"))
                val callIntent = Intent(Intent.ACTION_DIAL, number)
                startActivity(callIntent)
            }
            R.id.btnWhatsapp -> {
                // Builds a WhatsApp chat link from the same stored support number.
                val url = "https://wa.me/"+SessionManager.getInstance().getString("supportNumber")
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setData(Uri.parse(url))
                startActivity(intent)
            }
            R.id.txtRule -> {
                val intent = Intent(this, AboutUsActivity::class.java)
                // Tells AboutUsActivity which content to show.
                intent.putExtra("type","rule")
                startActivity(intent)
            }
        }
    }

    // Called after the code request succeeds. It swaps the phone input for the code input and
    // starts two timers.
    override fun getCodeSuccess() {
        inputGetPhone.visibility=View.GONE
        txtRule.visibility=View.GONE
        loading.visibility=View.GONE
        inputGetCode.visibility=View.VISIBLE
        linBtnVerificationCode.visibility=View.VISIBLE
        val string = "لطفا کد ارسال شده به شماره ${edtGetPhone.text} را وارد کنید"
        // highlights the phone number inside the title
        val wordtoSpan: Spannable = SpannableString(string)
        // The Persian prefix is 27 characters long, so indices 27 to 38 (end exclusive) cover
        // exactly the 11 characters of a valid number.
        wordtoSpan.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), 27, 38,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        wordtoSpan.setSpan(
            RelativeSizeSpan(1.2F), 27, 38,
            0
        )
        txtTitle.setText(wordtoSpan)
        pageStatus = "verificationCode"

        // Shows the seconds left each tick, such as 59, 58 and so on. When it finishes, it colours
        // and re-enables the resend button.
        object : CountDownTimer(60000, 1000) {

            override fun onTick(millisUntilFinished: Long) {
                txtBtnEditPhone.text = "ارسال مجدد (" + millisUntilFinished / 1000 + ")"
            }

            override fun onFinish() {
                btnEditPhone.setCardBackgroundColor(ContextCompat.getColor(MyApp.context,R.color.colorPrimary))
                txtBtnEditPhone.text = "ارسال مجدد"
                btnEditPhone.isEnabled=true
            }
        }.start()

        // Shows the phone and WhatsApp support options after 10 seconds.
        object : CountDownTimer(10000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
            }

            override fun onFinish() {
                linSupport.visibility=View.VISIBLE
            }
        }.start()
    }

    // Stores "code" so that retry requests a new code for the same number.
    override fun getCodeError() {
        loading.visibility=View.GONE
        error="code"
        CustomSnackBar.show(mainLayout,this)
    }

    // "admin" opens the employer screen and "user" opens the worker screen. Any other value starts
    // nothing, yet this activity still finishes.
    override fun goToHome() {
        when(this.intent.getStringExtra("type")){
            "admin" -> this.startActivity(Intent(this, EmployerMainActivity::class.java))
            "user" -> this.startActivity(Intent(this, WorkerMainActivity::class.java))
        }

        // Also closes the user-type picker, so pressing back from home skips the sign-in flow.
        if (SelectUserTypeActivity.selectUser!=null){
            SelectUserTypeActivity.selectUser?.finish()
        }
        finish()
    }

    // Shown for a new user. This activity receives the dialog's result as its Request.
    override fun newUser() {
        val dialog = RegisterDialog(this)
        dialog.show(supportFragmentManager, "dialog")
    }

    // The server rejected the code. This restores the submit button and clears the field. The
    // cleared text has length 0, so it does not trigger auto-submit.
    override fun verificationCodeError(message: String) {
        linBtnVerificationCode.visibility=View.VISIBLE
        MyApp.hideLoading(linBtnVerificationCode,loading)
        CustomToast.show(message)
        edtGetCode.setText("")
    }

    // Used when the request itself failed, not the code. It is recoverable through the snackbar's
    // retry.
    override fun verificationCodeError() {
        error="verificationCode"
        loading.visibility=View.GONE
        CustomSnackBar.show(mainLayout,this)
    }

    // Called back from the snackbar and dispatches on the key stored by the last failure callback.
    override fun retry() {
        loading.visibility=View.VISIBLE
        when(error){
            "verificationCode" -> presenter?.verificationCode(edtGetPhone.text.toString(),edtGetCode.text.toString().toInt(),this.intent.getStringExtra("type")!!)
            "resume" -> presenter?.getResume()
            "code" -> presenter?.getCode(edtGetPhone.text.toString())
            "data" -> presenter?.getData()
        }
    }

    override fun getResumeError() {
        loading.visibility=View.GONE
        error="resume"
        CustomSnackBar.show(mainLayout,this)
    }

    // After registration, loads the user's data through the presenter.
    override fun registerSuccess() {
        presenter?.getData()
    }

    override fun getDataError() {
        error="data"
        CustomSnackBar.show(mainLayout,this)
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

    // hides the keyboard once a full phone number is typed
    private object WatcherPhone : TextWatcher {
        /**
         * Eleven characters is the length that checkMobileNumber accepts.
         */
        override fun afterTextChanged(s: Editable) {
            if (s.length == 11){
                MyApp.hideKeyboard(RegisterActivity.activity!!)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
    }

}

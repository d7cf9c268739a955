/*
 * Shows and edits the signed-in account's profile. It fills the form from the stored user resume
 * in DbHelper and takes the credit and feature flags from SessionManager, then shows or hides
 * cards depending on whether the account is a worker ("user") or an employer. Every button goes
 * through the single onClick, which opens another activity, copies or shares the invite code, logs
 * out by clearing local tables, or starts a network call. sendRequest posts the name, last name
 * and email together and, once the server accepts them, writes them back to DbHelper and notifies
 * OnListener. switchUser asks the server to flip the account type, stores the new session values
 * and restarts from the splash screen; any failure shows a snackbar whose retry repeats the same
 * call.
 */
package ir.ixviren.android.activity.employer.fragment.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import ir.ixviren.android.R
import ir.ixviren.android.activity.about_us.AboutUsActivity
import ir.ixviren.android.activity.add_credit.AddCreditActivity
import ir.ixviren.android.activity.book_mark.BookMarkListActivity
import ir.ixviren.android.activity.divar_phone.DivarPhoneActivity
import ir.ixviren.android.activity.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.activity.splash.page.SplashActivity
import ir.ixviren.android.activity.transaction.page.TransactionActivity
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.FragmentAccountBinding
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.App
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.SwitchUser
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The fragment implements App.ErrorServer so it can be passed as the retry target of sendRequest's
 * snackbars. switchUser passes its own anonymous retry objects instead.
 */
@Suppress("SpellCheckingInspection")
class AccountFragment : Fragment, View.OnClickListener, App.ErrorServer {
    private lateinit var binding: FragmentAccountBinding
    /**
     * One DbHelper handles both the reads (userResume) and the writes (updateUserResume,
     * deleteTable, insertUserResume) for this screen.
     */
    private val db = DbHelper()
    /**
     * Host activity supplied by the three-argument constructor. Intents, the package manager, the
     * clipboard and the logout dialog's fragment manager all go through it.
     */
    private var activity: AppCompatActivity? = null
    /**
     * Copy of the session flag "divarPhone". The value 1 reveals btnDivarPhone; the value 0 hides
     * card4 for the "user" type and hides btnTransaction for worker sessions.
     */
    private var divarPhone = 0
    private var listener: OnListener? = null
    /**
     * Account type given by the caller. "user" selects the worker texts and any other value
     * selects the employer texts; switchUser sends this value to the server and uses it to choose
     * the new session type.
     */
    private var type: String? = null
    /**
     * Snapshot of the stored resume, taken when the fragment object is built. The form fields,
     * mobile number and copied invite code come from it, while the share text reads db.userResume
     * again at click time.
     */
    private val user = db.userResume

    /**
     * Called after the server accepts the edited profile and the local resume columns have been
     * updated.
     */
    interface OnListener {
        fun onOkInfo()
    }

    /**
     * A NameNotFoundException from getPackageInfo means the package is absent, so the lambda
     * returns false. Any other exception is not caught here.
     */
    private var isPackageInstalled = fun(packageName: String): Boolean {
        return try {
            activity!!.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    }


    constructor(activity: AppCompatActivity, type: String, listener: OnListener) : super() {
        this.activity = activity
        this.type = type
        this.listener = listener

    }

    /**
     * No-argument constructor. It leaves activity, type and listener null.
     */
    constructor()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAccountBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        divarPhone = SessionManager.getInstance().getInt("divarPhone")

        if (divarPhone == 1) {
            binding.btnDivarPhone.visibility = View.VISIBLE
        }

        // The counter shows 15 minus the current length, without clamping, and turns red from 12
        // characters on. For example, 13 characters give "2/15" in redLight, and 11 give "4/15" in
        // colorAccent.
        binding.edtName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val count = p0.toString().length
                if (count >= 12)
                    binding.txtCountName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redLight
                        )
                    )
                else
                    binding.txtCountName.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    )
                binding.txtCountName.text = "${15 - count}/15"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        // Same counter rule as for the first name, applied to txtCountFamily.
        binding.edtLastName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val count = p0.toString().length
                if (count >= 12)
                    binding.txtCountFamily.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redLight
                        )
                    )
                else
                    binding.txtCountFamily.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.colorAccent
                        )
                    )
                binding.txtCountFamily.text = "${15 - count}/15"
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }
        })

        binding.toolbar.txtTitleToolbar.text = resources.getString(R.string.account)

        // The watchers are registered before these setText calls, so they fire now and the
        // counters already match the stored name and last name.
        binding.txtMobile.text = user.mobile
        binding.txtInviteCode.text = user.code
        binding.edtName.setText(user.name)
        binding.edtLastName.setText(user.lastName)
        binding.edtEmail.setText(user.email)
        binding.toolbar.btnLogOut.visibility = View.VISIBLE

        // The button label switches to the edit wording when either name field already holds text,
        // and the same is done for email below. Otherwise the layout's own label stays.
        if (binding.edtName.text.toString().count() > 0 || binding.edtLastName.text.toString().count() > 0)
            binding.txtBtnEditName.text = "ویرایش"

        if (binding.edtEmail.text.toString().count() > 0)
            binding.txtBtnEmail.text = "ویرایش"

        when (type) {

            "user" -> {
                if (divarPhone == 0) {
                    binding.card4.visibility = View.GONE
                }
                binding.txtAgentDec.text =
                    "با معرفی کارکو به دیگران و ثبت نام با کد معرف شما، به عنوان کارجوی ویژه در سیستم شناخته شده و از جوایز دوره ای برنامه نیز بهره مند می شوید."
                binding.txtPanel.text = "ورود به عنوان کارفرما"
            }

            else -> {
                binding.txtPanel.text = "ورود به عنوان کارجو"
            }
        }

        // Same formatting as updateCredit, which onResume runs again.
        binding.txtAmount.text = App.separateAmount(
            SessionManager.getInstance().getInt("credit"),
        ) + " تومان"

        // Visibility here follows the "type" saved in SessionManager, not the type field that
        // drove the when above.
        if (SessionManager.getInstance().getString("type") == "user") {
            binding.txtWorker.visibility = View.VISIBLE
            binding.txtEmployer.visibility = View.GONE
            if (divarPhone == 0) {
                binding.btnTransaction.visibility = View.GONE
            }
            binding.line.visibility = View.GONE
        } else {
            binding.txtWorker.visibility = View.GONE
            binding.txtEmployer.visibility = View.VISIBLE
            binding.btnTransaction.visibility = View.VISIBLE
            binding.line.visibility = View.VISIBLE

        }

        // All buttons share this fragment as their listener; onClick tells them apart by view id.
        binding.btnAddCredit.setOnClickListener(this)
        binding.btnEditName.setOnClickListener(this)
        binding.btnEmail.setOnClickListener(this)
        binding.btnShareCode.setOnClickListener(this)
        binding.btnCopy.setOnClickListener(this)
        binding.toolbar.btnLogOut.setOnClickListener(this)
        binding.btnBookmarkList.setOnClickListener(this)
        binding.btnDivarPhone.setOnClickListener(this)
        binding.btnAboutUs.setOnClickListener(this)
        binding.btnRule.setOnClickListener(this)
        binding.btnContactUs.setOnClickListener(this)
        binding.btnTransaction.setOnClickListener(this)
        binding.btnSwitch.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnTransaction -> startActivity(Intent(activity!!, TransactionActivity::class.java))


            // Adding credit needs a particular store app. If that package is missing, a message
            // dialog is shown with its action button hidden by invisibleBtn and an empty callback.
            // Otherwise AddCreditActivity opens.
            R.id.btnAddCredit ->
                if (!isPackageInstalled("ir.mservices.market")) {
                    val dialog = ConfirmMessageDialog(
                        "نصب اپلیکیشن مایکت",
                        "برای افزایش موجودی، لازم است اپلیکیشن مایکت بر روی گوشی شما نصب باشد",
                        object : ConfirmMessageDialog.OnListener {
                            override fun onListener(status: String) {

                            }
                        }
                    )

                    dialog.invisibleBtn()
                    dialog.show(requireActivity().supportFragmentManager, "")

                } else {
                    startActivity(Intent(activity!!, AddCreditActivity::class.java))
                }

            // Both name fields must be non-empty. sendRequest also posts the current email field
            // exactly as it is, so an empty email goes along with the names.
            R.id.btnEditName ->
                if (binding.edtName.text.toString().count() == 0) {
                    CustomToast.show("لطفا نام خود را وارد کنید")
                } else if (binding.edtLastName.text.toString().count() == 0) {
                    CustomToast.show("لطفا نام خانوادگی خود را وارد کنید")
                } else {
                    binding.userNameLoader.visibility = View.VISIBLE
                    binding.txtBtnEditName.visibility = View.INVISIBLE
                    sendRequest()
                }

            // Only the email field is checked here. sendRequest still posts both name fields, even
            // when they are empty.
            R.id.btnEmail -> {
                if (binding.edtEmail.text.toString().count() == 0) {
                    CustomToast.show("لطفا ایمیل خود را وارد کنید")
                } else {
                    binding.emailLoader.visibility = View.VISIBLE
                    binding.txtBtnEmail.visibility = View.INVISIBLE
                    sendRequest()
                }
            }

            // The share text reads the code again from db.userResume and goes through a plain-text
            // chooser. Any exception thrown while starting the chooser is caught and ignored.
            R.id.btnShareCode -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                intent.putExtra(
                    Intent.EXTRA_TEXT,
                    "با کد " + db.userResume.code +
                            " تو کارکو ثبت نام کن و با معرفی به بقیه دوستات با ثبت هر آگهی، از طرف افرادی که معرفی کردی ۱۰ درصد سود کن.\n" +
                            "با کارکو خیلی راحت میتونی آگهی ثبت کنی و یا کاری که دنبالش هستی رو پیدا کنی. \n" +
                            " دریافت کارکو: \n" + "https://download.example/intro/download.php?download_id=1"
                )
                try {
                    startActivity(Intent.createChooser(intent, "ارسال کد معرف"))
                } catch (e: Exception) {

                }

            }

            R.id.btnCopy -> {
                val clipboard =
                    activity!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // The clip uses an empty label and the invite code from the user snapshot.
                val clip = ClipData.newPlainText("", user.code)
                clipboard.setPrimaryClip(clip)

                CustomToast.show("کپی انجام شد")

            }

            R.id.btnLogOut -> {
                val dialog = ConfirmMessageDialog("خروج از حساب",
                    "آیا میخواهید از حساب خود خارج شوید؟",
                    object : ConfirmMessageDialog.OnListener {
                        override fun onListener(status: String) {
                            // Only the "ok" status acts. The four user tables are cleared,
                            // insertUserResume is called after user_resume is emptied, the
                            // "register" flag is set to false, and the host activity is replaced
                            // by SelectUserTypeActivity.
                            if (status == "ok") {
                                db.deleteTable("user_resume")
                                db.deleteTable("user_province")
                                db.deleteTable("user_category")
                                db.deleteTable("user_cooperationType")
                                db.insertUserResume()


                                SessionManager.getInstance().putExtra("register", false)
                                activity!!.startActivity(
                                    Intent(
                                        activity!!,
                                        SelectUserTypeActivity::class.java
                                    )
                                )
                                activity!!.finish()
                            }
                        }
                    })
                dialog.show(activity!!.supportFragmentManager, "")
            }

            R.id.btnBookmarkList -> {
                startActivity(Intent(activity!!, BookMarkListActivity::class.java))
            }

            R.id.btnDivarPhone -> {
                startActivity(Intent(activity!!, DivarPhoneActivity::class.java))
            }

            // AboutUsActivity serves three buttons, told apart by the "type" extra: "aboutUs",
            // "rule" or "contactUs".
            R.id.btnAboutUs -> {
                val intent = Intent(activity!!, AboutUsActivity::class.java)
                intent.putExtra("type", "aboutUs")
                startActivity(intent)
            }


            R.id.btnRule -> {
                val intent = Intent(activity!!, AboutUsActivity::class.java)
                intent.putExtra("type", "rule")
                startActivity(intent)
            }

            R.id.btnContactUs -> {
                val intent = Intent(activity!!, AboutUsActivity::class.java)
                intent.putExtra("type", "contactUs")
                startActivity(intent)
            }

            R.id.btnSwitch -> switchUser()
        }
    }

    /**
     * A loader replaces the panel text while the request runs. Success is judged by the status
     * inside the doubly wrapped body, not only by the HTTP result.
     */
    private fun switchUser() {
        binding.switchLoader.visibility = View.VISIBLE
        binding.txtPanel.visibility = View.GONE
        ApiClient.getClient().switchUser(this.type!!)
            .enqueue(object : Callback<ResponseData<ResponseData<SwitchUser>>> {
                override fun onResponse(call: Call<ResponseData<ResponseData<SwitchUser>>>,
                    response: Response<ResponseData<ResponseData<SwitchUser>>>) {
                    if (response.isSuccessful) {
                        if (response.body()?.data?.status == "success") {
                            // The new session type is the opposite of the type field: "user"
                            // becomes "admin", and anything else becomes "user".
                            if (type == "user") {
                                SessionManager.getInstance().putExtra("type", "admin")
                            } else {
                                SessionManager.getInstance().putExtra("type", "user")
                            }

                            // The new jwt and token from the inner data object are saved before
                            // the splash screen starts, so the restarted flow reads the switched
                            // session.
                            SessionManager.getInstance().putExtra("jwt", response.body()!!.data!!.data!!.jwt)
                            SessionManager.getInstance().putExtra("", response.body()!!.data!!.data!!.token)
                            startActivity(Intent(activity!!, SplashActivity::class.java))
                            // finishAffinity closes this activity and those below it in the same
                            // task, so the app starts over from SplashActivity.
                            activity!!.finishAffinity()
                        } else {

                            // Each failure path restores the panel text and shows a snackbar whose
                            // retry calls switchUser again, not the fragment's own retry.
                            binding.switchLoader.visibility = View.GONE
                            binding.txtPanel.visibility = View.VISIBLE
                            App.showSnackBar(binding.customSnackBar,
                                object : App.ErrorServer {
                                    override fun retry() {
                                        switchUser()
                                    }
                                })
                        }

                    } else {
                        binding.switchLoader.visibility = View.GONE
                        binding.txtPanel.visibility = View.VISIBLE
                        App.showSnackBar(binding.customSnackBar,
                            object : App.ErrorServer {
                                override fun retry() {
                                    switchUser()
                                }
                            })
                    }
                }

                override fun onFailure(
                    call: Call<ResponseData<ResponseData<SwitchUser>>>?,
                    t: Throwable?,
                ) {
                    binding.switchLoader.visibility = View.GONE
                    binding.txtPanel.visibility = View.VISIBLE
                    App.showSnackBar(binding.customSnackBar,
                        object : App.ErrorServer {
                            override fun retry() {
                                switchUser()
                            }
                        })
                }

            })
    }

    /**
     * The credit is read again on every resume, so a value stored while another screen was in
     * front is shown on return.
     */
    override fun onResume() {
        super.onResume()
        updateCredit()
    }


    /**
     * Posts the first name, last name and email in one call, whichever button started it. Every
     * outcome restores both loaders and both button labels, because either pair may have been
     * swapped before the call.
     */
    private fun sendRequest() {
        ApiClient.getClient().setUserInfo(
            binding.edtName.text.toString(),
            binding.edtLastName.text.toString(),
            binding.edtEmail.text.toString()
        ).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>,
            ) {
                if (response.isSuccessful) {

                    // The local resume columns are written only after the server reports success,
                    // so DbHelper changes only for accepted data.
                    if (response.body()?.data?.status == "success") {

                        binding.userNameLoader.visibility = View.INVISIBLE

                        binding.txtBtnEditName.visibility = View.VISIBLE

                        binding.emailLoader.visibility = View.INVISIBLE

                        binding.txtBtnEmail.visibility = View.VISIBLE


                        db.updateUserResume("user_name", binding.edtName.text.toString())

                        db.updateUserResume("user_last_name", binding.edtLastName.text.toString())

                        db.updateUserResume("user_email", binding.edtEmail.text.toString())

                        listener!!.onOkInfo()

                        CustomToast.show("تغییرات با موفقیت ذخیره شد")
                    } else {
                        binding.userNameLoader.visibility = View.INVISIBLE

                        binding.txtBtnEditName.visibility = View.VISIBLE

                        binding.emailLoader.visibility = View.INVISIBLE

                        binding.txtBtnEmail.visibility = View.VISIBLE

                        // Passing the fragment makes its own retry method the snackbar's retry
                        // action.
                        App.showSnackBar(binding.customSnackBar, this@AccountFragment)
                    }


                } else {
                    binding.userNameLoader.visibility = View.INVISIBLE

                    binding.txtBtnEditName.visibility = View.VISIBLE

                    binding.emailLoader.visibility = View.INVISIBLE

                    binding.txtBtnEmail.visibility = View.VISIBLE

                    App.showSnackBar(binding.customSnackBar, this@AccountFragment)
                }
            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable?) {

                binding.userNameLoader.visibility = View.INVISIBLE

                binding.txtBtnEditName.visibility = View.VISIBLE

                binding.emailLoader.visibility = View.INVISIBLE

                binding.txtBtnEmail.visibility = View.VISIBLE

                App.showSnackBar(binding.customSnackBar, this@AccountFragment)

            }
        })
    }


    /**
     * Hides the snackbar and shows both loaders before resending, since sendRequest always posts
     * the name and the email together.
     */
    override fun retry() {
        App.hideSnackBar(binding.customSnackBar)
        binding.emailLoader.visibility = View.VISIBLE
        binding.txtBtnEmail.visibility = View.INVISIBLE

        binding.userNameLoader.visibility = View.VISIBLE
        binding.txtBtnEditName.visibility = View.INVISIBLE
        sendRequest()

    }

    /**
     * Formats the stored credit with App.separateAmount and appends the currency word. It is
     * public, so it can also be called from outside the fragment.
     */
    fun updateCredit() {
        binding.txtAmount.text = App.separateAmount(
            SessionManager.getInstance().getInt("credit"),
        ) + " تومان"
    }

}

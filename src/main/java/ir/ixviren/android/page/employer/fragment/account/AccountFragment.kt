/*
 * Shows the signed-in user's account page and handles every action on it: profile editing, credit
 * display, copying and sharing the invite code, bookmarks, info pages, transactions and logout.
 * The profile values come from a DbHelper snapshot read when the fragment is built, and the role
 * text comes from SessionManager. Clicks go through one onClick switch. A name or email save goes
 * to sendRequest, which posts all three profile fields to the server, writes them to the local
 * table on success, and tells the host through OnListener. On a server error a snack bar appears,
 * and its retry calls sendRequest again.
 */
package ir.ixviren.android.page.employer.fragment.account

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.dialog.ConfirmMessageDialog
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.MyApp
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.page.about_us.AboutUsActivity
import ir.ixviren.android.page.add_credit.AddCreditActivity
import ir.ixviren.android.page.book_mark.BookMarkListActivity
import ir.ixviren.android.page.select_user_type.SelectUserTypeActivity
import ir.ixviren.android.page.transaction.page.TransactionActivity
import ir.ixviren.android.widget.MyButtonSmale
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyText
import ir.ixviren.android.widget.MyTextViewBold

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own click listener for every button, and as the MyApp.ErrorServer whose retry the
 * error snack bar calls.
 */
class AccountFragment : Fragment, View.OnClickListener, MyApp.ErrorServer {

    /**
     * One DbHelper is used for the whole lifetime of the fragment, for reads, the profile updates
     * after a save and the table wipes on logout.
     */
    private val db = DbHelper()
    /**
     * Read once when the fragment is constructed. It is not reloaded after a save, so mobile, code
     * and the initial field texts reflect the row as it was at creation.
     */
    private val user = db.getUserResume()
    /**
     * Chooses between the "user" layout and the credit layout in onViewCreated and updateCredit.
     * It stays null when the fragment is built with the empty constructor, and null takes the
     * credit branch.
     */
    private var type: String? = null
    /**
     * Called only after a successful save. It must be set through the two-argument constructor,
     * because the non-null assertion on the success path throws while it is still null.
     */
    private var listener: OnListener? = null


    /**
     * Use this constructor to get the role-specific layout and the save callback; the arguments
     * are kept only in these fields, not in fragment arguments.
     */
    constructor(type: String, listener: OnListener) {
        this.type = type
        this.listener = listener
    }
    /**
     * Leaves type and listener null. A fragment built this way shows the credit amount and cannot
     * complete a successful save.
     */
    constructor()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_account, container, false)
    }


    /**
     * requireView() here returns the same view that was passed in, so every lookup below works on
     * the freshly inflated layout.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MyTextViewBold>(R.id.txtTitleToolbar).text =
            requireActivity().resources.getString(R.string.account)

        // Fills the fields straight from the cached resume row, so an edit text starts with
        // whatever value that row held.
        requireView().findViewById<MyText>(R.id.txtMobile).text = user.mobile
        requireView().findViewById<MyTextViewBold>(R.id.txtInviteCode).text = user.code
        requireView().findViewById<MyEditText>(R.id.edtName).setText(user.name)
        requireView().findViewById<MyEditText>(R.id.edtLastName).setText(user.lastName)
        requireView().findViewById<MyEditText>(R.id.edtEmail).setText(user.email)
        requireView().findViewById<CardView>(R.id.btnLogOut).visibility = View.VISIBLE

        // The name button's label switches to the edit wording when either the first name or the
        // last name already has a value. With both empty, the layout's own label stays.
        if (requireView().findViewById<MyEditText>(R.id.edtName).text.toString().isNotEmpty())
            requireView().findViewById<MyText>(R.id.txtBtnEditName).text = "ویرایش"
        else if (requireView().findViewById<MyEditText>(R.id.edtLastName).text.toString()
                .isNotEmpty()
        )
            requireView().findViewById<MyText>(R.id.txtBtnEditName).text = "ویرایش"


        // The email button uses the same rule, but checks only the email field.
        if (requireView().findViewById<MyEditText>(R.id.edtEmail).text.toString().isNotEmpty())
            requireView().findViewById<MyText>(R.id.txtBtnEmail).text = "ویرایش"


        // This check uses the constructor argument, not the session value. It decides whether
        // card4 is hidden and the referral text is shown, or the stored credit is shown with the
        // currency suffix.
        if (type == "user") {
            requireView().findViewById<CardView>(R.id.card4).visibility = View.GONE
            requireView().findViewById<MyText>(R.id.txtAgentDec).text =
                "با معرفی کارکو به دیگران و ثبت نام با کد معرف شما، به عنوان کارجوی ویژه در سیستم شناخته شده و از جوایز دوره ای برنامه نیز بهره مند می شوید."
        } else {
            requireView().findViewById<MyText>(R.id.txtAmount).text =
                MyApp.separateAmount(SessionManager.getInstance()
                    .getInt("credit")) + " تومان"
        }
        // Worker or employer heading, the transaction entry and its divider follow the "type"
        // stored in SessionManager, independently of the type field above.
        if (SessionManager.getInstance().getString("type") == "user") {
            requireView().findViewById<MyTextViewBold>(R.id.txtWorker).visibility = View.VISIBLE
            requireView().findViewById<MyTextViewBold>(R.id.txtEmployer).visibility = View.GONE
            requireView().findViewById<CardView>(R.id.btnTransaction).visibility = View.GONE
            requireView().findViewById<View>(R.id.line).visibility = View.GONE
        } else {
            requireView().findViewById<MyTextViewBold>(R.id.txtWorker).visibility = View.GONE
            requireView().findViewById<MyTextViewBold>(R.id.txtEmployer).visibility = View.VISIBLE
            requireView().findViewById<CardView>(R.id.btnTransaction).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.line).visibility = View.VISIBLE
        }
        // All eleven clickable views share this fragment as listener, and onClick tells them apart
        // by view id.
        requireView().findViewById<MyButtonSmale>(R.id.btnAddCredit).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.btnEditName).setOnClickListener(this)
        requireView().findViewById<RelativeLayout>(R.id.btnEmail).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnShareCode).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.btnCopy).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnLogOut).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnBookmarkList).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnAboutUs).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnRule).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnContactUs).setOnClickListener(this)
        requireView().findViewById<CardView>(R.id.btnTransaction).setOnClickListener(this)
    }

    /**
     * Dispatches by view id. The two save buttons validate their input first, then swap their
     * label for a loader before the network call.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnAddCredit -> {
                startActivity(Intent(requireActivity(), AddCreditActivity::class.java))
            }
            // The first name is checked before the last name, so only one toast appears even when
            // both are empty. Either check returns before the loader is shown.
            R.id.btnEditName -> {
                if (requireView().findViewById<MyEditText>(R.id.edtName).text.toString()
                        .isEmpty()
                ) {
                    CustomToast.show("لطفا نام خود را وارد کنید")
                    return
                } else if (requireView().findViewById<MyEditText>(R.id.edtLastName).text.toString()
                        .isEmpty()
                ) {
                    CustomToast.show("لطفا نام خانوادگی خود را وارد کنید")
                    return
                }
                requireView().findViewById<LottieAnimationView>(R.id.userNameLoader).visibility =
                    View.VISIBLE
                requireView().findViewById<MyText>(R.id.txtBtnEditName).visibility = View.INVISIBLE
                sendRequest()
            }
            // Only the email is checked here, yet sendRequest still sends the name and last name
            // fields as they currently stand.
            R.id.btnEmail -> {
                if (requireView().findViewById<MyEditText>(R.id.edtEmail).text.toString()
                        .isEmpty()
                ) {
                    CustomToast.show("لطفا ایمیل خود را وارد کنید")
                    return
                }
                requireView().findViewById<LottieAnimationView>(R.id.emailLoader).visibility =
                    View.VISIBLE
                requireView().findViewById<MyText>(R.id.txtBtnEmail).visibility = View.INVISIBLE
                sendRequest()
            }
            // Copies the code from the snapshot taken at construction, using a clip with an empty
            // label.
            R.id.btnCopy -> {
                val clipboard =
                    requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip = ClipData.newPlainText("", user.code)
                clipboard.setPrimaryClip(clip)
                CustomToast.show("کپی انجام شد")
            }
            // Unlike the copy action, this one reads the code from the database again when it is
            // clicked, and sends it as plain text through the system chooser.
            R.id.btnShareCode -> {

                val sendIntent: Intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(
                        Intent.EXTRA_TEXT,
                        "با کد ${db.getUserResume().code} تو کارکو ثبت نام کن و با معرفی به بقیه دوستانت با هر ثبت هر آگهی از طرف افرادی که معرفی کردی ۱۰ درصد سود کنبا کارکو خیلی راحت میتونی آگهی ثبت کنی و یا کاری که دنبال هستی رو پیدا کنی"
                    )
                    type = "text/plain"
                }

                val shareIntent = Intent.createChooser(sendIntent, "ارسال کد معرف")
                startActivity(shareIntent)

            }
            // Nothing is cleared until the confirmation dialog reports back. Any status other than
            // "ok" leaves the account untouched.
            R.id.btnLogOut -> {

                val dialog = ConfirmMessageDialog("خروج از حساب",
                    "آیا میخواهید از حساب خود خارج شوید؟",
                    object : ConfirmMessageDialog.OnListener {
                        override fun onListener(status: String) {
                            if (status == "ok") {
                                db.deleteTable("user_resume")
                                db.deleteTable("user_province")
                                db.deleteTable("user_category")
                                db.deleteTable("user_cooperationType")
                                // The four tables are wiped first and insertUserResume runs
                                // afterwards, so the resume table is refilled only after the old
                                // row is gone. Setting "register" to false in the session comes
                                // next.
                                db.insertUserResume()
                                SessionManager.getInstance().putExtra("register", false)
                                requireActivity().startActivity(
                                    Intent(
                                        requireActivity(),
                                        SelectUserTypeActivity::class.java
                                    )
                                )
                                // Finishing the host activity removes this screen from the back
                                // stack, so back from the user-type screen does not return to the
                                // logged-out account.
                                requireActivity().finish()
                            }
                        }
                    })
                dialog.show(requireActivity().supportFragmentManager, "")
            }
            R.id.btnBookmarkList -> {
                startActivity(Intent(requireActivity(), BookMarkListActivity::class.java))
            }
            // The About, Rule and Contact buttons all open AboutUsActivity. The "type" extra
            // ("aboutUs", "rule" or "contactUs") picks which page it shows.
            R.id.btnAboutUs -> {
                val intent = Intent(requireActivity(), AboutUsActivity::class.java)
                intent.putExtra("type", "aboutUs")
                startActivity(intent)
            }
            R.id.btnRule -> {
                val intent = Intent(requireActivity(), AboutUsActivity::class.java)
                intent.putExtra("type", "rule")
                startActivity(intent)
            }
            R.id.btnContactUs -> {
                val intent = Intent(requireActivity(), AboutUsActivity::class.java)
                intent.putExtra("type", "contactUs")
                startActivity(intent)
            }
            R.id.btnTransaction -> {
                startActivity(Intent(requireActivity(), TransactionActivity::class.java))
            }
        }

    }

    /**
     * Sends all three edit-text values in one profile call, whichever button triggered it. Every
     * outcome hides both loaders and shows both labels again, even if only one was showing a
     * loader.
     */
    private fun sendRequest() {
        ApiClient.getClient().setProfile(
            requireView().findViewById<MyEditText>(R.id.edtName).text.toString(),
            requireView().findViewById<MyEditText>(R.id.edtLastName).text.toString(),
            requireView().findViewById<MyEditText>(R.id.edtEmail).text.toString()
        ).enqueue(object : Callback<ResponseData<Main>> {
            // Retrofit delivers these callbacks on the main thread, and each one calls
            // requireView(), so a reply that arrives after the view is gone is dropped.
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (view == null) return
                if (response.isSuccessful) {
                    val json = response.body()
                    // Success needs an HTTP 2xx response and also a status of "success" in the
                    // body. A null body or null data falls through to the error branch.
                    if (json?.data?.status == "success") {
                        requireView().findViewById<LottieAnimationView>(R.id.userNameLoader).visibility =
                            View.INVISIBLE
                        requireView().findViewById<MyText>(R.id.txtBtnEditName).visibility =
                            View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.emailLoader).visibility =
                            View.INVISIBLE
                        requireView().findViewById<MyText>(R.id.txtBtnEmail).visibility =
                            View.VISIBLE
                        // The local row is updated from the edit texts only after the server
                        // accepts them, so the stored resume follows what the server saved.
                        db.updateUserResume(
                            "user_name",
                            requireView().findViewById<MyEditText>(R.id.edtName).text.toString()
                        )
                        db.updateUserResume(
                            "user_last_name",
                            requireView().findViewById<MyEditText>(R.id.edtLastName).text.toString()
                        )
                        db.updateUserResume(
                            "user_email",
                            requireView().findViewById<MyEditText>(R.id.edtEmail).text.toString()
                        )
                        // Lets the host react to the saved profile, then a confirmation toast
                        // appears.
                        listener!!.onOkInfo()
                        CustomToast.show("تغییرات با موفقیت ذخیره شد")

                    } else {
                        // The body reported a failure: restore both buttons and show the snack
                        // bar, with this fragment as the retry target.
                        requireView().findViewById<LottieAnimationView>(R.id.userNameLoader).visibility =
                            View.INVISIBLE
                        requireView().findViewById<MyText>(R.id.txtBtnEditName).visibility =
                            View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.emailLoader).visibility =
                            View.INVISIBLE
                        requireView().findViewById<MyText>(R.id.txtBtnEmail).visibility =
                            View.VISIBLE
                        MyApp.showSnackBar(requireView().findViewById(R.id.customSnackBar), this@AccountFragment)

                    }
                } else {
                    // A non-2xx HTTP response is handled the same way as a failed body status.
                    requireView().findViewById<LottieAnimationView>(R.id.userNameLoader).visibility =
                        View.INVISIBLE
                    requireView().findViewById<MyText>(R.id.txtBtnEditName).visibility =
                        View.VISIBLE
                    requireView().findViewById<LottieAnimationView>(R.id.emailLoader).visibility =
                        View.INVISIBLE
                    requireView().findViewById<MyText>(R.id.txtBtnEmail).visibility = View.VISIBLE
                    MyApp.showSnackBar(requireView().findViewById(R.id.customSnackBar), this@AccountFragment)

                }
            }

            // Network or conversion failures take the same recovery path: both buttons are
            // restored and the snack bar offers a retry.
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                if (view == null) return
                requireView().findViewById<LottieAnimationView>(R.id.userNameLoader).visibility =
                    View.INVISIBLE
                requireView().findViewById<MyText>(R.id.txtBtnEditName).visibility = View.VISIBLE
                requireView().findViewById<LottieAnimationView>(R.id.emailLoader).visibility =
                    View.INVISIBLE
                requireView().findViewById<MyText>(R.id.txtBtnEmail).visibility = View.VISIBLE
                MyApp.showSnackBar(requireView().findViewById(R.id.customSnackBar), this@AccountFragment)

            }
        })
    }

    /**
     * Called from the snack bar. It hides the snack bar, puts both buttons back into their loading
     * state and resends the current field values.
     */
    override fun retry() {
        MyApp.hideSnackBar(requireView().findViewById(R.id.customSnackBar))
        requireView().findViewById<LottieAnimationView>(R.id.emailLoader).visibility = View.VISIBLE
        requireView().findViewById<MyText>(R.id.txtBtnEmail).visibility = View.INVISIBLE
        requireView().findViewById<LottieAnimationView>(R.id.userNameLoader).visibility =
            View.VISIBLE
        requireView().findViewById<MyText>(R.id.txtBtnEditName).visibility = View.INVISIBLE
        sendRequest()
    }

    /**
     * Meant for the host to refresh the credit label after the session credit changes. It requires
     * a live view, since requireView() throws otherwise, and it does nothing when type is "user".
     */
    fun updateCredit() {
        if (type != "user")
            requireView().findViewById<MyText>(R.id.txtAmount).text =
                MyApp.separateAmount(SessionManager.getInstance()
                    .getInt("credit")) + " تومان"
    }

    /**
     * Implemented by the host to learn that a profile save succeeded. It is only invoked after the
     * local table has been updated.
     */
    interface OnListener {
        fun onOkInfo()
    }
}

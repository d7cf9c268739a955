/*
 * Collects a first name, last name and optional invitation code, checks them locally, and sends
 * them to the profile API. Tapping the OK card validates the fields, hides the keyboard, swaps the
 * button text for a loading animation and calls sendRequest. The network callback either marks the
 * user as registered in the session and database and notifies the Request listener, or calls
 * errorRequest, which shows a toast and restores the button. The dialog needs a Request from its
 * constructor and dismisses itself at creation when there is none.
 */
package ir.ixviren.android.page.register.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager
import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.widget.MyButtonPrimary
import ir.ixviren.android.widget.MyEditText
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class RegisterDialog(val request: Request? = null) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the dialog closes.
        if (request == null) dismiss()
    }


    /**
     * Implemented by the host; registerSuccess is called only after the server answers with status
     * "success".
     */
    interface Request {
        fun registerSuccess()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The window feature has to be requested before any content is attached, so it is set here
        // ahead of inflation; the transparent background leaves only the inflated layout visible.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        return inflater.inflate(R.layout.dialog_register, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)


        requireView().findViewById<CardView>(R.id.btnOk).setOnClickListener {
            // Emptiness is checked for both fields before length, so an empty field gets its own
            // message; a one-letter name such as "A" passes this check but stops at the length
            // check below.
            if (requireView().findViewById<MyEditText>(R.id.edtGetName).text.toString().isEmpty()) {
                CustomToast.show("لطفا نام خود را وارد کنید")
                return@setOnClickListener
            }
            if (requireView().findViewById<MyEditText>(R.id.edtGetLastName).text.toString()
                    .isEmpty()
            ) {
                CustomToast.show("لطفا نام خانوادگی خود را وارد کنید")
                return@setOnClickListener
            }

            if (requireView().findViewById<MyEditText>(R.id.edtGetName).text.toString().length < 2) {
                CustomToast.show("نام نمیتواند کمتر از 2 حرف باشد")
                return@setOnClickListener
            }
            if (requireView().findViewById<MyEditText>(R.id.edtGetLastName).text.toString().length < 2) {
                CustomToast.show("نام خانوادگی نمیتواند کمتر از 2 حرف باشد")
                return@setOnClickListener
            }

            (activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                requireView().windowToken,
                0
            )
            // These stay in the loading state on success; only errorRequest switches them back.
            requireView().findViewById<MyButtonPrimary>(R.id.txtBtnOk).visibility = View.INVISIBLE
            requireView().findViewById<LottieAnimationView>(R.id.loading).visibility =
                View.VISIBLE
            sendRequest()


        }
        // Returning false leaves the back key unconsumed, so the dialog's default handling still
        // runs after the log line.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK)
                Log.e("ixviren", "notClose")

            return@setOnKeyListener false
        }
    }

    private fun sendRequest() {

        // A blank invitation field is sent as "0"; any typed value is sent unchanged.
        val invitationCode =
            if (requireView().findViewById<MyEditText>(R.id.edtReagentCode).text.toString().isNotEmpty())
                requireView().findViewById<MyEditText>(R.id.edtReagentCode).text.toString()
            else
                "0"
        // The names are read before the call so the success path can store them without touching
        // views that may be gone when the response arrives.
        val userName = requireView().findViewById<MyEditText>(R.id.edtGetName).text.toString()
        val userLastName = requireView().findViewById<MyEditText>(R.id.edtGetLastName).text.toString()

        ApiClient.client.setProfile(
            SessionManager.getInstance().getString(""),
            requireView().findViewById<MyEditText>(R.id.edtGetName).text.toString(),
            requireView().findViewById<MyEditText>(R.id.edtGetLastName).text.toString(),
            "",
            invitationCode
        ).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    val main = response.body()
                    // A successful HTTP code is not enough: the body's status must equal
                    // "success", and a null body or data also falls through to errorRequest.
                    if (main?.data?.status == "success") {
                        SessionManager.getInstance().putExtra("register", true)
                        DbHelper().apply {
                            updateUserResume(
                                "user_name",
                                userName
                            )
                            updateUserResume(
                                "user_last_name",
                                userLastName
                            )
                            updateUserResume("user_email", "")
                        }
                        request?.registerSuccess()

                    } else errorRequest()
                } else errorRequest()
            }

            // Transport failures take the same recovery path as rejected replies.
            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                errorRequest()
            }

        })

    }

    private fun errorRequest() {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        // The toast is still shown when the view is already destroyed; this check keeps
        // requireView from throwing when a response arrives after the view is gone.
        if (view == null) return
        requireView().findViewById<MyButtonPrimary>(R.id.txtBtnOk).visibility = View.VISIBLE
        requireView().findViewById<LottieAnimationView>(R.id.loading).visibility = View.INVISIBLE
    }

    override fun onActivityCreated(arg0: Bundle?) {
        super.onActivityCreated(arg0)
        // Method to change width and height of DialogFragment programmatically.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

}

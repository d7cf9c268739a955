/*
 * Collects a first name, a last name and an optional reagent code in a dialog, checks them locally
 * and sends them to the server through ApiClient. Input filters drop digits in the two name
 * fields, and text watchers keep a remaining-character counter for each. Pressing OK runs the
 * checks, hides the keyboard, swaps the button text for a loading view and calls sendRequest. A
 * successful reply marks the session as registered, writes the names through DbHelper and calls
 * Request.registerSuccess. Any other reply or a network failure goes to errorRequest, which shows
 * a toast and restores the button.
 */
package ir.ixviren.android.activity.register.dialog

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.inputmethod.InputMethodManager

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.databinding.DialogRegisterBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.helper.SessionManager

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The request passed to the constructor is the only way the dialog reports success to its caller,
 * so callers must supply one when they create it.
 */
class RegisterDialog(val request: Request? = null) : DialogFragment() {
    /**
     * Assigned in onCreateView, so it must not be read before the view is created.
     */
    private lateinit var binding: DialogRegisterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Rebuilt by the system after a rotation without its caller's listener: the dialog closes.
        if (request == null) dismiss()
    }

    /**
     * The title feature must be requested before the content view is set, which is why it comes
     * before inflation here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        dialog!!.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        binding = DialogRegisterBinding.inflate(inflater, container, false)
        return binding.root
    }

    // Rejects digit input (Latin and Persian) in the name fields
    private val filter = InputFilter { source, start, end, dest, dstart, dend ->
        if (source != null && source.isNotEmpty() && source.subSequence(start, end).any { "1234567890\u06f0\u06f1\u06f2\u06f3\u06f4\u06f5\u06f6\u06f7\u06f8\u06f9".contains(it) }) {
            // Returning an empty string drops the whole inserted chunk, so a paste such as "ab1"
            // is rejected entirely rather than only losing the digit.
            CustomToast.show("امکان درج عدد نمی باشد")
            ""
        } else null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog!!.setCanceledOnTouchOutside(false)
        // Each field gets a fresh array containing only this filter, which replaces any filters
        // the layout may have set.
        binding.edtGetName.filters = arrayOf(filter)
        binding.edtGetLastName.filters = arrayOf(filter)

        binding.edtGetName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The counter shows 15 minus the current length, so 4 characters display "11/15". At
            // 15 or more characters it turns redLight, and below 15 it is colorAccent. When the
            // field is emptied, the early return leaves the colour from the last edit in place.
            override fun afterTextChanged(s: Editable?) {
                val textLength = s.toString().length
                binding.txtCountNameRegister.text = "${15 - textLength}/15"
                if (textLength <= 0)
                    return
                if (textLength >= 15)
                    binding.txtCountNameRegister.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redLight
                        )
                    )
                else binding.txtCountNameRegister.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
            }
        })

        binding.edtGetLastName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Works like the first-name watcher, but drives the family-name counter.
            override fun afterTextChanged(s: Editable?) {
                val textLength = s.toString().length
                binding.txtCountFamilyRegister.text = "${15 - textLength}/15"
                if (textLength <= 0)
                    return
                if (textLength >= 15)
                    binding.txtCountFamilyRegister.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.redLight
                        )
                    )
                else binding.txtCountFamilyRegister.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.colorAccent
                    )
                )
            }
        })


        // The checks run in a fixed order: empty first name, then empty last name, then each name
        // shorter than 2 characters. Only the first failing check shows its toast, and nothing is
        // sent until all of them pass.
        binding.btnOk.setOnClickListener {
            if (binding.edtGetName.text.toString().isEmpty()) {
                CustomToast.show("لطفا نام خود را وارد کنید")
                return@setOnClickListener
            }
            if (binding.edtGetLastName.text.toString().isEmpty()) {
                CustomToast.show("لطفا نام خانوادگی خود را وارد کنید")
                return@setOnClickListener
            }
            if (binding.edtGetName.text.toString().length < 2) {
                CustomToast.show("نام نمیتواند کمتر از 2 حرف باشد")
                return@setOnClickListener
            }
            if (binding.edtGetLastName.text.toString().length < 2) {
                CustomToast.show("نام خانوادگی نمیتواند کمتر از 2 حرف باشد")
                return@setOnClickListener
            }
            val imm: InputMethodManager? =
                activity!!.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm?.hideSoftInputFromWindow(this@RegisterDialog.view!!.windowToken, 0)
            // Hiding the label and showing the loading view signals a request in progress.
            // errorRequest reverses this, and a successful reply leaves it as it is.
            binding.txtBtnOk.visibility = View.INVISIBLE
            binding.loading.visibility = View.VISIBLE


            sendRequest()
        }

        // Returning false means the key is not consumed, so back presses are only logged and the
        // default handling still applies.
        dialog!!.setOnKeyListener { dialog, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Log.e("ixviren", "notClose")
            }
            false
        }


    }

    private fun sendRequest() {
        // When the reagent code field is empty, "0" is sent in its place.
        var rCode = "0"
        if (binding.edtReagentCode.text.toString().isNotEmpty()) {
            rCode = binding.edtReagentCode.text.toString()
        }
        ApiClient.getClient().setUserInfo(
            SessionManager.getInstance().getString(""),
            binding.edtGetName.text.toString(),
            binding.edtGetLastName.text.toString(),
            "",
            rCode

        ).enqueue(object : Callback<ResponseData<Main>> {
            override fun onResponse(
                call: Call<ResponseData<Main>>,
                response: Response<ResponseData<Main>>
            ) {
                if (response.isSuccessful) {
                    // Success requires both an HTTP success code and a body whose data.status
                    // equals "success". A null body or data fails the comparison and falls through
                    // to errorRequest.
                    if (response.body()?.data?.status == "success") {
                        // Sets the "register" flag in the session before the local copy of the
                        // user data is updated.
                        SessionManager.getInstance().putExtra("register", true)
                        val db = DbHelper()
                        db.updateUserResume("user_name", binding.edtGetName.text.toString())
                        db.updateUserResume("user_last_name", binding.edtGetLastName.text.toString())
                        // The stored email is cleared, which matches the empty value sent in the
                        // request.
                        db.updateUserResume("user_email", "")
                        // The dialog does not dismiss itself here; closing it is left to whoever
                        // implements Request.
                        request?.registerSuccess()
                        return
                    }
                }
                errorRequest()

            }

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                errorRequest()
            }
        })
    }

    /**
     * Shared by HTTP errors, non-success statuses and network failures, so the same toast is shown
     * for all of them.
     */
    private fun errorRequest() {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")

        binding.txtBtnOk.visibility = View.VISIBLE
        binding.loading.visibility = View.INVISIBLE
    }

    /**
     * Stretches the dialog window to the full screen width, with the height following its content.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val width = ViewGroup.LayoutParams.MATCH_PARENT
        val height = ViewGroup.LayoutParams.WRAP_CONTENT

        val window = dialog!!.window!!

        window.setLayout(width, height)
    }

    /**
     * Implemented by the caller to learn when the server has accepted the registration.
     */
    interface Request {
        fun registerSuccess()
    }
}

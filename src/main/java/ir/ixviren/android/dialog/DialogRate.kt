/*
 * Shows a five-level rating dialog. Each face button greys every icon, colours the one tapped,
 * sets a caption and stores its level in rate. OK sends rate through ApiClient, and a "success"
 * status marks the rating in SessionManager. A rating of 4 or 5 then opens a ConfirmMessageDialog
 * offering a store comment page, while lower ratings just dismiss with a thank-you toast. Network
 * failure, a non-2xx reply or any other status restores the OK button and cancelability, so the
 * user can send again.
 */
package ir.ixviren.android.dialog

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.databinding.DialogRateBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.SessionManager
import ir.ixviren.android.model.Rate
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DialogRate() : DialogFragment(), View.OnClickListener {

    private lateinit var binding: DialogRateBinding
    /**
     * Defaults to 5, so pressing OK without tapping a face sends the top rating.
     */
    private var rate = 5
    /**
     * Set only by the secondary constructor. When the framework recreates the fragment it uses the
     * no-argument constructor, leaving this null, so later code falls back to requireActivity().
     */
    var activity: AppCompatActivity? = null

    constructor(activity: AppCompatActivity) : this() {
        this.activity = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before content is attached to the window, which
        // happens after onCreateView returns; requesting it later throws.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogRateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btn1.setOnClickListener(this)
        binding.btn2.setOnClickListener(this)
        binding.btn3.setOnClickListener(this)
        binding.btn4.setOnClickListener(this)
        binding.btn5.setOnClickListener(this)
        binding.btnOk.setOnClickListener(this)
        binding.btnLater.setOnClickListener(this)

        // The listener returns true for every key, so the dialog consumes all key events. Back, on
        // key-up only, finishes the whole host activity rather than just closing the dialog.
        dialog!!.setOnKeyListener { _, keyCode, event ->
            if (event!!.action == KeyEvent.ACTION_UP) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    requireActivity().finish()
                }
            }
            return@setOnKeyListener true
        }
    }

    override fun onClick(v: View) {
        // Each face branch resets all icons to grey first, so only the tapped face stays coloured,
        // then records its level, 1 to 5, in rate.
        when (v.id) {
            R.id.btn1 -> {
                changeIconColor()
                binding.txt.text = "راستش حال نکردم!"
                binding.btn1.setImageResource(R.drawable.ic_rate1)
                rate = 1
            }
            R.id.btn2 -> {
                changeIconColor()
                binding.txt.text = "یه خورده بیشتر تلاش کنید!"
                binding.btn2.setImageResource(R.drawable.ic_rate2)
                rate = 2
            }
            R.id.btn3 -> {
                changeIconColor()
                binding.txt.text = "نمیدونم چی بگم!"
                binding.btn3.setImageResource(R.drawable.ic_rate3)
                rate = 3
            }
            R.id.btn4 -> {
                changeIconColor()
                binding.txt.text = "خوبه، بهترم میتونه باشه!"
                binding.btn4.setImageResource(R.drawable.ic_rate4)
                rate = 4
            }
            R.id.btn5 -> {
                changeIconColor()
                binding.txt.text = "حال کردم واقعا!"
                binding.btn5.setImageResource(R.drawable.ic_rate5)
                rate = 5
            }
            R.id.btnOk -> {
                sendRequest()
            }
            R.id.btnLater -> {
                // Dismissing the dialog is followed by finishing the activity, so Later leaves the
                // screen entirely, matching the back key.
                dismiss()
                requireActivity().finish()
            }
        }
    }

    private fun sendRequest() {
        // Showing the loader, hiding OK and blocking cancel keep the request from being sent twice
        // or the dialog being closed mid-call. Every failure path below undoes these three steps.
        binding.loaderLottie.visibility = View.VISIBLE
        binding.btnOk.visibility = View.GONE
        isCancelable = false
        val apiInterface = ApiClient.getClient()
        val call = apiInterface.rate(rate)
        call.enqueue(object : Callback<ResponseData<Rate>> {
            override fun onFailure(
                call: Call<ResponseData<Rate>>,
                t: Throwable
            ) {
                binding.loaderLottie.visibility = View.GONE
                binding.btnOk.visibility = View.VISIBLE
                isCancelable = true
                CustomToast.show("خطا در اتصال به شبکه")
            }

            override fun onResponse(
                call: Call<ResponseData<Rate>>,
                response: Response<ResponseData<Rate>>
            ) {
                if (response.isSuccessful) {
                    val responde = response.body()!!.data
                    if (responde!!.status == "success") {
                        SessionManager.getInstance().setRate()
                        // Only 4 or 5 reach the store prompt; for example, rate 3 falls to the
                        // else branch and just thanks the user.
                        if (rate == 5 || rate == 4) {
                            // The host is resolved before dismiss() so that the listener below,
                            // which runs after this dialog is gone, starts the activity from a
                            // stored reference instead of this fragment.
                            val host = activity ?: requireActivity()
                            dismiss()
                            val dialogSimple = ConfirmMessageDialog(
                                "با تشکر از نظر شما",
                                if (SessionManager.getInstance().getString("type") == "user") {
                                    "برای دریافت بهتر مشاغل پیشنهادی در مایکت به ما 5 ستاره بدهید"
                                } else {
                                    "برای حمایت از ما در مایکت به ما 5 ستاره بدهید"
                                },
                                object : ConfirmMessageDialog.OnListener {
                                    override fun onListener(status: String) {
                                        // "ok" opens the store's comment page through an
                                        // ACTION_VIEW intent on a custom scheme; any other status
                                        // dismisses and shows the thank-you toast.
                                        if (status == "ok") {
                                            val intent = Intent()
                                            intent.action = Intent.ACTION_VIEW
                                            intent.data =
                                                Uri.parse("myket://comment?id=ir.ixviren.adnroid")
                                            host.startActivity(intent)
                                        } else {
                                            dismiss()
                                            CustomToast.show("با تشکر، نظر شما ثبت شد")
                                        }
                                    }
                                }
                            )
                            dialogSimple.show((activity ?: requireActivity()).supportFragmentManager, "")
                        } else {
                            dismiss()
                            CustomToast.show("با تشکر، نظر شما ثبت شد")
                        }
                    } else {
                        // The server answered, but with a status other than "success": the UI is
                        // restored and the server's own message is shown.
                        binding.loaderLottie.visibility = View.GONE
                        binding.btnOk.visibility = View.VISIBLE
                        isCancelable = true
                        CustomToast.show(response.body()!!.data!!.message!!)
                    }
                } else {
                    // The HTTP status is not 2xx, which is reported with the same text as a
                    // connection failure.
                    binding.loaderLottie.visibility = View.GONE
                    binding.btnOk.visibility = View.VISIBLE
                    isCancelable = true
                    CustomToast.show("خطا در اتصال به شبکه")
                }
            }
        })
    }

    /**
     * Shared reset used by every face branch before it highlights its own icon.
     */
    private fun changeIconColor() {
        binding.btn1.setImageResource(R.drawable.ic_rate1_gray)
        binding.btn2.setImageResource(R.drawable.ic_rate2_gray)
        binding.btn3.setImageResource(R.drawable.ic_rate3_gray)
        binding.btn4.setImageResource(R.drawable.ic_rate4_gray)
        binding.btn5.setImageResource(R.drawable.ic_rate5_gray)
    }

    // Returns whether a package with the given name is installed on the device.
    private fun isBazarInstalled(packageName: String): Boolean {
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and the
            // empty catch turns that into false.
            requireActivity().packageManager.getPackageInfo(packageName, 0)
            return true
        } catch (e: PackageManager.NameNotFoundException) {
        }
        return false
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Full width, with height wrapping the content. This is set here, after the dialog window
        // exists, rather than in onCreateView.
        dialog!!.window!!.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
    }
}

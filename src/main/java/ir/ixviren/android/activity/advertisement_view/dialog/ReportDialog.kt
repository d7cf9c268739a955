/*
 * Lets the user report an advertisement by picking a reason and writing a description, then posts
 * the report to the server. onViewCreated fills the list through AdapterReport, and its taps call
 * onClickReport to set reportID. The OK button runs onClick, which checks that a reason is chosen
 * and that the trimmed description has at least 10 characters before calling sendRequest. While
 * the request is pending the button is disabled and a loader replaces its label. Each failure
 * restores both, and a success dismisses the dialog.
 */
package ir.ixviren.android.activity.advertisement_view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.Report
import ir.ixviren.android.databinding.DialogReportBinding
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportDialog() :
    DialogFragment(),
    View.OnClickListener,
    AdapterReport.OnClickItem {

    // Kept in the arguments, so the dialog the system rebuilds after a rotation reports the same ad.
    constructor(advertisementID: Int, isSiteAds: Boolean) : this() {
        arguments = Bundle().apply {
            putInt("advertisementID", advertisementID)
            putBoolean("isSiteAds", isSiteAds)
        }
    }

    /**
     * These are read from the arguments on each access, so requireArguments throws if they were
     * never set.
     */
    private val advertisementID get() = requireArguments().getInt("advertisementID")
    private val isSiteAds get() = requireArguments().getBoolean("isSiteAds")

    private lateinit var binding: DialogReportBinding

    /**
     * 0 means no reason has been chosen, and onClick refuses to send while reportID holds it.
     */
    private var reportID = 0;

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // requestFeature must run before the window gets its content, which is why it comes before
        // the layout is inflated.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        binding = DialogReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recReport.layoutManager = LinearLayoutManager(activity!!)
        // The dialog passes itself as the click listener, so picking a row updates reportID
        // through onClickReport.
        binding.recReport.adapter = AdapterReport(activity!!, DbHelper().getReport(), this)

        binding.btnOk.setOnClickListener(this)

        binding.edtDescription.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                // Counts how many characters are still needed to reach 10, ignoring leading and
                // trailing spaces. For example, "abc" gives 7 and shows 7/10.
                val length = 10 - s.toString().trim().length

                binding.txtLength.text = "$length/10"

                // The counter is hidden when the field is blank. It is also hidden once 10 or more
                // characters are entered, where length drops to 0 or below.
                if (length > 0 && s.toString().trim().length != 0) {
                    binding.txtLength.visibility = View.VISIBLE
                } else {
                    binding.txtLength.visibility = View.GONE
                }
            }
        })
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Makes the window full width; its height still follows the content.
        dialog!!.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnOk -> {

                // The checks run in order, and each one shows a toast and stops: no reason chosen,
                // then an empty description, then fewer than 10 trimmed characters.
                if (reportID == 0) {
                    CustomToast.show("لطفا یک گزینه را انتخاب کنید")
                    return
                }

                if (binding.edtDescription.text.toString().trim().length == 0) {
                    CustomToast.show("توضیحات را وارد کنید")
                    return
                }

                if (binding.edtDescription.text.toString().trim().length > 0) {
                    if (binding.edtDescription.text.toString().trim().length < 10) {
                        CustomToast.show("حداقل 10 کاراکتر وارد کنید")
                        return
                    }
                }

                // Disabling the button stops repeated taps from sending more requests while one is
                // pending. Every non-success path in sendRequest turns it back on.
                binding.btnOk.isEnabled = false
                binding.txtBtnOk.visibility = View.GONE
                binding.loaderBtnOk.visibility = View.VISIBLE

                sendRequest()

            }
        }
    }

    private fun sendRequest() {
        // The description is sent trimmed, and isSiteAds is sent as 1 or 0.
        ApiClient.getClient().report(
            advertisementID,
            reportID,
            if (binding.edtDescription.text.toString().isEmpty()) "" else binding.edtDescription.text.toString().trim(),
            if (isSiteAds) 1 else 0
        ).enqueue(object : Callback<ResponseData<Main>> {

            override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                CustomToast.show("خطا در اتصال به شبکه")
                binding.btnOk.isEnabled = true
                binding.txtBtnOk.visibility = View.VISIBLE
                binding.loaderBtnOk.visibility = View.GONE
            }

            override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                if (response.isSuccessful) {
                    val data = response.body()

                    // Only an HTTP success whose body has data.status equal to "success" counts. A
                    // null body or any other status goes to the error branch.
                    if (data?.data?.status == "success") {
                        dismiss()
                        CustomToast.show("با تشکر، گزارش شما ثبت شد")
                    } else {
                        CustomToast.show("خطا در اتصال به شبکه")
                        binding.btnOk.isEnabled = true
                        binding.txtBtnOk.visibility = View.VISIBLE
                        binding.loaderBtnOk.visibility = View.GONE
                    }
                } else {
                    CustomToast.show("خطا در اتصال به شبکه")
                    binding.btnOk.isEnabled = true
                    binding.txtBtnOk.visibility = View.VISIBLE
                    binding.loaderBtnOk.visibility = View.GONE
                }
            }
        })
    }

    override fun onClickReport(model: Report) {
        // The !! throws if the chosen Report has no id.
        reportID = model.id!!
    }

}

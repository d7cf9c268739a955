/*
 * Lets the user report an advertisement by choosing a reason from a list and writing a description
 * of at least 10 characters. The reasons come from DbHelper and are shown in a RecyclerView
 * through AdapterReport, which calls back onClickReport to store the chosen id. onClick checks the
 * input and then calls sendRequest. The Retrofit callback closes the dialog when the response
 * body's status is "success". Otherwise it shows an error and turns the OK button back on, but
 * only while the view still exists.
 */
package ir.ixviren.android.page.advertisement_view.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.airbnb.lottie.LottieAnimationView

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.api_model.Report
import ir.ixviren.android.helper.CustomToast
import ir.ixviren.android.helper.DbHelper
import ir.ixviren.android.widget.MyEditText
import ir.ixviren.android.widget.MyText

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ReportDialog() : DialogFragment(), View.OnClickListener, AdapterReport.OnClickItem {

    // Kept in the arguments, so the dialog the system rebuilds after a rotation reports the same ad.
    constructor(advertisementID: Int) : this() {
        arguments = Bundle().apply { putInt("advertisementID", advertisementID) }
    }

    /**
     * The value is read from the arguments on every access, so the arguments must be set before
     * first use; with only the no-argument constructor, requireArguments throws.
     */
    private val advertisementID get() = requireArguments().getInt("advertisementID")

    /**
     * Zero means no reason has been chosen, and onClick will not send while it stays 0. The value
     * is not saved in the instance state, so a rebuilt dialog starts again at 0.
     */
    private var reportID= 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A window feature must be requested before the dialog's content is set, which is why this
        // runs while the view is being created.
        dialog!!.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        val view: View = inflater.inflate(R.layout.dialog_report, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recReport).layoutManager= LinearLayoutManager(requireActivity())
        val helper=DbHelper()
        // Passing this as the listener makes row taps reach onClickReport.
        requireView().findViewById<RecyclerView>(R.id.recReport).adapter=AdapterReport(requireActivity(),
            helper.getReport(),this)

        requireView().findViewById<MyEditText>(R.id.edtDescription).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Remaining characters up to the 10 minimum; hidden when empty or reached
                val length=10-s.toString().trim().length
                requireView().findViewById<MyText>(R.id.txtLength).text="$length/10"

                if (length>0 && s.toString().trim().isNotEmpty())
                    requireView().findViewById<MyText>(R.id.txtLength).visibility= View.VISIBLE
                else
                    requireView().findViewById<MyText>(R.id.txtLength).visibility= View.GONE
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        requireView().findViewById<RelativeLayout>(R.id.btnOk).setOnClickListener(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This widens the dialog window to the full screen width while its height follows the
        // content.
        dialog!!.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onClick(v: View) {
        when(v.id){
            R.id.btnOk->{
                // The checks run in order and stop at the first failure, each showing its own
                // toast.
                if (reportID==0)
                {
                    CustomToast.show("لطفا یک گزینه را انتخاب کنید")
                    return
                }
                if (requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString().trim().isEmpty())
                {
                    CustomToast.show("توضیحات را وارد کنید")
                    return
                }
                // At this point the trimmed text is known to be non-empty, so in effect this
                // rejects descriptions of 1 to 9 characters.
                if (requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString().trim().isNotEmpty() && requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString().trim().length<10)
                {
                    CustomToast.show("حداقل 10 کاراکتر وارد کنید")
                    return
                }

                // Disabling the button stops a second tap from sending a duplicate report while
                // the request is running. Every failure path turns it back on.
                requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled=false
                requireView().findViewById<MyText>(R.id.txtBtnOk).visibility= View.GONE
                requireView().findViewById<LottieAnimationView>(R.id.loaderBtnOk).visibility= View.VISIBLE

                sendRequest()
            }
        }
    }

    private fun sendRequest() {
        // The request sends the ad id from the arguments, the chosen reason id and the trimmed
        // description. enqueue runs the call in the background and delivers the callbacks on the
        // main thread.
        ApiClient.getClient().report(advertisementID,reportID,if (requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString().isEmpty())""else requireView().findViewById<MyEditText>(R.id.edtDescription).text.toString().trim()).enqueue(object : Callback<ResponseData<Main>> {
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    CustomToast.show("خطا در اتصال به شبکه")
                    // The callback can arrive after the dialog has been dismissed. In that case
                    // view is null and requireView would throw, so only the toast is shown.
                    if (view == null) return

                    requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled=true
                    requireView().findViewById<MyText>(R.id.txtBtnOk).visibility= View.VISIBLE
                    requireView().findViewById<LottieAnimationView>(R.id.loaderBtnOk).visibility= View.GONE
                }

                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {

                    if (response.isSuccessful) {

                        // Only a successful HTTP response whose body's data.status equals
                        // "success" counts as sent. A null body or any other status takes the
                        // error path below.
                        if (response.body()?.data?.status== "success"){
                            dismiss()
                            CustomToast.show("با تشکر، گزارش شما ثبت شد")
                        }
                        else {
                            CustomToast.show("خطا در اتصال به شبکه")
                            if (view == null) return

                            requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled=true
                            requireView().findViewById<MyText>(R.id.txtBtnOk).visibility= View.VISIBLE
                            requireView().findViewById<LottieAnimationView>(R.id.loaderBtnOk).visibility= View.GONE
                        }

                    } else {
                        // HTTP error codes are handled the same way as network failures.
                        CustomToast.show("خطا در اتصال به شبکه")
                        if (view == null) return

                        requireView().findViewById<RelativeLayout>(R.id.btnOk).isEnabled=true
                        requireView().findViewById<MyText>(R.id.txtBtnOk).visibility= View.VISIBLE
                        requireView().findViewById<LottieAnimationView>(R.id.loaderBtnOk).visibility= View.GONE
                    }

                }

            })
    }

    override fun onClickReport(model: Report) {
        // The !! throws if the selected Report has no id.
        reportID=model.id!!
    }


}

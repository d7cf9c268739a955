/*
 * Handles the resume-visibility switch. When it is toggled, the switch is disabled and the new
 * hidden flag is sent to the server. When the reply arrives, the switch is re-enabled and its
 * border is reset to the accent colour. A network failure, an HTTP error or a non-"success" status
 * shows a toast and flips the switch back to its previous state. Each callback returns early once
 * the fragment has lost its view or activity.
 */
package ir.ixviren.android.page.worker.fragment.cv.page

import androidx.core.content.ContextCompat

import com.github.angads25.toggle.interfaces.OnToggledListener
import com.github.angads25.toggle.model.ToggleableView
import com.github.angads25.toggle.widget.LabeledSwitch

import ir.ixviren.android.R
import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class CvFragmentToggleListener(private val fragment: CvFragment) : OnToggledListener {

    override fun onSwitched(toggleableView: ToggleableView, isOn: Boolean) {

        fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).let {
            // Disabling blocks a second toggle while the request is in flight; every callback path
            // that still has a view enables it again.
            it.isEnabled = false
            // switch off means the resume gets hidden
            ApiClient.client.hideResume(if (!isOn) 1 else 0).enqueue(object : Callback<ResponseData<Main>> {
                // The toast is shown before the lifecycle check, so it appears even when the
                // fragment's view is already gone.
                override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
                    CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                    // This guard keeps the `!!` accesses below from throwing after the fragment is
                    // detached or its view is destroyed.
                    if (fragment.view == null || fragment.activity == null) return
                    fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isEnabled = true
                    fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).setColorBorder(ContextCompat.getColor(fragment.activity!!, R.color.colorAccent))
                    // Setting `isOn` to `!isOn` undoes the user's toggle, so the switch matches
                    // the server state that the request failed to change.
                    fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isOn = !isOn
                }

                override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
                    if (fragment.view == null || fragment.activity == null) return
                    if (response.isSuccessful) {
                        // The `!!` on `body()` and `data` means a successful HTTP reply without a
                        // body or data throws here instead of being treated as an error.
                        if (response.body()!!.data!!.status == "success") {
                            fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).setColorBorder(ContextCompat.getColor(fragment.activity!!, R.color.colorAccent))
                            fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isEnabled = true
                        } else {
                            // The server's own message is shown, and the `!!` throws if it is
                            // null.
                            CustomToast.show(response.body()!!.data!!.message!!)
                            fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isOn = !isOn
                            fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isEnabled = true
                            fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).setColorBorder(ContextCompat.getColor(fragment.activity!!, R.color.colorAccent))
                        }
                    } else {
                        fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).setColorBorder(ContextCompat.getColor(fragment.activity!!, R.color.colorAccent))
                        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
                        fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isEnabled = true
                        fragment.view!!.findViewById<LabeledSwitch>(R.id.showResume).isOn = !isOn
                    }
                }

            })
        }

    }

}

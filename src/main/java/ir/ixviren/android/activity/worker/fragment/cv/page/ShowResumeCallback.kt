/*
 * A Retrofit callback for the request behind the fragment's showResume switch, built the same way
 * as SendSmsCallback. It enables the switch again and recolours it after every reply or failure.
 * It sets the switch to !isOn only when the HTTP call fails or does not succeed. A non-"success"
 * status shows the server message and keeps the switch's current position.
 */
package ir.ixviren.android.activity.worker.fragment.cv.page

import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isOn is the switch value this request was made for. Transport errors apply its inverse.
 */
class ShowResumeCallback(
    private val fragment : CvFragment,
    private val isOn : Boolean
) : Callback<ResponseData<Main>>{

    override fun onResponse(call: Call<ResponseData<Main>>, response: Response<ResponseData<Main>>) {
        if (response.isSuccessful){
            // Both the body and its data are force-unwrapped, so a successful reply without them
            // throws here.
            val body = response.body()!!.data!!
            if (body.status == "success"){
                fragment.binding.showResume.isEnabled = true
                fragment.setColorShowResume(fragment.binding.showResume)
            }else{
                CustomToast.show(body.message!!)
                fragment.binding.showResume.isEnabled = true
                fragment.setColorShowResume(fragment.binding.showResume)
            }
        }else{
            CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
            fragment.binding.showResume.isEnabled = true
            // Only this HTTP-error branch and onFailure change the switch position. The
            // server-message branch above leaves it alone.
            fragment.binding.showResume.setOn(!isOn)
            fragment.setColorShowResume(fragment.binding.showResume)
        }
    }

    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        fragment.binding.showResume.isEnabled = true
        fragment.binding.showResume.setOn(!isOn)
        fragment.setColorShowResume(fragment.binding.showResume)
    }

}

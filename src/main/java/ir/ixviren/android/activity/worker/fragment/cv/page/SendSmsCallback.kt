/*
 * A Retrofit callback for the request behind the fragment's sendSms switch. Every outcome enables
 * the switch again and refreshes its colour through setColorShowResume. An HTTP error or network
 * failure also shows a fixed error toast and sets the switch to the opposite of isOn. A reply
 * whose status is not "success" shows the server's message but leaves the switch as it is.
 */
package ir.ixviren.android.activity.worker.fragment.cv.page

import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.api_model.Main
import ir.ixviren.android.helper.CustomToast
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * isOn is the switch value this callback was made for. It is inverted on transport failures.
 */
class SendSmsCallback(
    private val fragment : CvFragment,
    private val isOn : Boolean

) : Callback<ResponseData<Main>>{

    override fun onResponse(
        call: Call<ResponseData<Main>>,
        response: Response<ResponseData<Main>>
    ) {
        if (response.isSuccessful){
            val body = response.body()!!.data!!
            // Any status text other than exactly "success" takes the message branch.
            if (body.status == "success"){
                fragment.binding.sendSms.isEnabled = true
                fragment.setColorShowResume(fragment.binding.sendSms)
            }else{
                CustomToast.show(body.message!!)
                fragment.binding.sendSms.isEnabled = true
                fragment.setColorShowResume(fragment.binding.sendSms)
            }
        }else{
            CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
            fragment.binding.sendSms.isEnabled = true
            // Sets the switch to the opposite of isOn, the reverse of the value this request was
            // made with.
            fragment.binding.sendSms.setOn(!isOn)
            fragment.setColorShowResume(fragment.binding.sendSms)
        }
    }

    override fun onFailure(call: Call<ResponseData<Main>>, t: Throwable) {
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
        fragment.binding.sendSms.isEnabled = true
        fragment.binding.sendSms.setOn(!isOn)
        fragment.setColorShowResume(fragment.binding.sendSms)
    }


}

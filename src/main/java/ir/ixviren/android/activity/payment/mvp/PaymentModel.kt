/*
 * Loads VIP payment details and a price list for an id through ApiClient and hands the results, or
 * an error signal, to the PaymentView it was built with. The two requests are independent and
 * asynchronous. Each has its own error callback, so the view can handle a failed price list apart
 * from failed payment details.
 */
package ir.ixviren.android.activity.payment.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.Price
import ir.ixviren.android.model.VipPay

import java.util.ArrayList

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PaymentModel(val view: PaymentView) : PaymentPresenter {
    override fun getData(id: Int) {
        // The first argument to getVipPrice is fixed at 1 for every call, so only id varies
        // between requests.
        ApiClient.getClient().getVipPrice(1,id).enqueue(object : Callback<ResponseData<VipPay>> {
            override fun onFailure(call: Call<ResponseData<VipPay>>, t: Throwable) {
                view.responseError()
            }

            override fun onResponse(call: Call<ResponseData<VipPay>>, response: Response<ResponseData<VipPay>>) {
                if(response.isSuccessful){
                    if(response.body()?.data?.status=="success" && response.body()?.data?.data!=null){
                        // The !! assertions are covered by the null check just above, because the
                        // body is read again here rather than kept in a local.
                        view.setData(response.body()!!.data!!.data!!)
                    }else{
                        view.responseError()
                    }
                }else{
                    view.responseError()
                }
            }
        })
    }

    override fun getPrice(id: Int, isAds: Boolean) {
        // This reply is a bare list rather than ResponseData, so there is no status check. Any 2xx
        // reply with a body goes to setPrice.
        ApiClient.getClient().getPrice(id,isAds).enqueue(object : Callback<ArrayList<Price>> {
            override fun onResponse(call: Call<ArrayList<Price>>, response: Response<ArrayList<Price>>) {
                if(response.isSuccessful && response.body()!=null){
                    view.setPrice(response.body()!!)
                }else{
                    view.getPriceError()
                }
            }

            override fun onFailure(call: Call<ArrayList<Price>>, t: Throwable) {
                view.getPriceError()
            }

        })
    }
}

/*
 * Fetches pages of transactions through the Retrofit client and passes the outcome to a
 * TransactionView. getData and getNextPage send the same request for the given page. They differ
 * only in which view callback gets a successful result. Network failures and non-2xx responses
 * both go to serverError. A 2xx body whose status is not "success" passes its message to
 * responseError.
 */
package ir.ixviren.android.page.transaction.mvp

import ir.ixviren.android.api.ApiClient
import ir.ixviren.android.api.ResponseData
import ir.ixviren.android.model.Transaction

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class TransactionModel (val view: TransactionView) : TransactionPresenter {



    /**
     * The callbacks run when enqueue delivers the response. A success goes to setData, which the
     * activity uses to replace the whole list.
     */
    override fun getData(page: Int) {
      ApiClient.getClient().getTransaction(page).enqueue(object : Callback<ResponseData<Transaction>> {
          override fun onFailure(call: Call<ResponseData<Transaction>>, t: Throwable) {
              view.serverError()
          }

          override fun onResponse(
              call: Call<ResponseData<Transaction>>,
              response: Response<ResponseData<Transaction>>
          ) {
              if (response.isSuccessful){
                  // Only the exact string "success" counts as success; any other status, even with
                  // different letter case, is treated as a business error.
                  if (response.body()!!.data!!.status == "success"){
                      view.setData(response.body()!!.data!!)
                  }else{
                      view.responseError(response.body()!!.data!!.message!!)
                  }
              }else{
                  view.serverError()
              }
          }

      })

    }

    /**
     * This is the same request as getData, but a success goes to setNextPage, so the caller passes
     * the index of the page that follows the ones already shown.
     */
    override fun getNextPage(page: Int) {
       ApiClient.getClient().getTransaction(page).enqueue(object : Callback<ResponseData<Transaction>>{
           override fun onFailure(call: Call<ResponseData<Transaction>>, t: Throwable) {

               view.serverError()
           }

           override fun onResponse(
               call: Call<ResponseData<Transaction>>,
               response: Response<ResponseData<Transaction>>
           ) {
               if (response.isSuccessful){
                   if (response.body()!!.data!!.status == "success"){
                       view.setNextPage(response.body()!!.data!!)
                   }else{
                       view.responseError(response.body()!!.data!!.message!!)
                   }
               }else{
                   view.serverError()
               }
           }

       })

    }

}

package ir.ixviren.android.helper

import android.util.Log
import retrofit2.Response

/**
 * Reports a failed API call: logs it and shows the network error toast.
 */
class CatchErrorApi(response: Response<*>?, t: Throwable?) {
    init {
        Log.e("CatchErrorApi", "code: ${response?.code()}", t)
        CustomToast.show("خطا در اتصال به شبکه، لطفا مجددا تلاش کنید")
    }
}

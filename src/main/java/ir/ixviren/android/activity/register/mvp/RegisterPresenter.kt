/*
 * Declares the four sign-in steps that RegisterModel implements as network calls.
 */
package ir.ixviren.android.activity.register.mvp

interface RegisterPresenter {
    fun getCode(mobile:String)
    fun verificationCode(mobile:String, code:Int,type :String,regId:String)
    fun getResume()
    fun getData()
}

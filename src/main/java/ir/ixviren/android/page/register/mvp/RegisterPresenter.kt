/*
 * Actions the register screen asks of its model, implemented by RegisterModel.
 */
package ir.ixviren.android.page.register.mvp

internal interface RegisterPresenter {
    fun getCode(mobile: String)
    fun verificationCode(mobile: String, code: Int, type:String)
    fun getResume()
    fun getData()
}

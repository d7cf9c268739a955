/*
 * Callbacks RegisterModel makes to report each registration step's success, failure or next
 * screen.
 */
package ir.ixviren.android.page.register.mvp

internal interface RegisterView {
    fun getCodeSuccess()
    fun getCodeError()
    fun verificationCodeError()
    fun verificationCodeError(message: String)
    fun newUser()
    fun goToHome()
    fun getResumeError()
    fun getDataError()
}

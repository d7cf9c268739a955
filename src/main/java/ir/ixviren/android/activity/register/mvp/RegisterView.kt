/*
 * Receives each outcome of the sign-in requests: separate error and network-error callbacks for
 * each step, plus goToHome, blockedUser and newUser for where verification ends.
 */
package ir.ixviren.android.activity.register.mvp

interface RegisterView {
    fun getCodeSuccess()
    fun getCodeError()
    fun getCodeNetworkError()

    fun verificationCodeError()
    fun verificationCodeError(message: String)
    fun verificationCodeNetworkError()

    fun getResumeError()
    fun getResumeNetworkError()

    fun getDataError()
    fun getDataNetworkError()

    fun goToHome()
    fun blockedUser(message:String)
    fun newUser()
}

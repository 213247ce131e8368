/*
 * Only getPhoneNumber and getNumberType return values, which the presenter reads from the screen;
 * every other method is a command the presenter issues to the screen and returns nothing.
 */
package mobi.dalmetix.app.modules.account.ui.signup.otp

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

/** The OTP step of sign-up (OTPFragment) as its presenter drives it. */
interface OTPView {
    fun getPhoneNumber(): String
    fun getNumberType(): String
    fun showError(error: ErrorCode)
    fun showSuccess(success: SuccessCode)
    fun notifyVerified()
    fun resetTimer()
    fun clearOtpInput()
    fun setOtp(otp: String)
    fun showResendOtp()
    fun hideResendOtp()
    fun showResendMessage()
    fun hideResendMessage()
    fun hideErrorMessage()
    fun stopCountdown()
}

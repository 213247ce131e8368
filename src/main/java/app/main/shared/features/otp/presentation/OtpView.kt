/*
 * The presenter reads the phone number and its type from the view, then pushes back the code, an
 * error or success, the resend option and the timer state.
 */
package app.main.shared.features.otp.presentation

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

/** The full-screen OTP entry (OTPScreenActivity) as its presenter drives it. */
interface OtpView {
    fun onViewReady()
    fun getPhoneNumber(): String
    fun getNumberType(): String
    fun showOtp(otp: String)
    fun showError(error: ErrorCode)
    fun hideError()
    fun showSuccess(success: SuccessCode)
    fun showResendOtp()
    fun hideResendOtp()
    fun startTimer()
    fun stopTimer()
    fun setResultOk()
    fun close()
}

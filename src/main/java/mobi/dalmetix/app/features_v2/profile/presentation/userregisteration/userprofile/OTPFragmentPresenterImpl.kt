/*
 * Requests a one-time code for the view's phone number, keeps the returned Otp, and later verifies
 * a typed code against it. sendOtp resets the screen and timer, listens for SMS only for "mobile"
 * numbers, then runs GetOtpUseCase. onSmsReceived copies a six-digit code from a message into the
 * input. verifyOTP puts the typed code on the stored Otp and runs VerifyOtpUseCase, whose observer
 * either reports success or falls into handleError. handleError is the shared failure path, and
 * the fragment's timeout uses it too.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import android.util.Log

import java.util.regex.Pattern

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.event.bus.EventBus
import mobi.dalmetix.app.domain.models.Otp
import mobi.dalmetix.app.modules.account.usecase.GetOtpUseCase
import mobi.dalmetix.app.modules.account.usecase.VerifyOtpUseCase

import reactive.ResultCallback

import app.log.Logger

class OTPFragmentPresenterImpl(
    val getOtpUseCase: GetOtpUseCase,
    val verifyOtpUseCase: VerifyOtpUseCase,
    val smsReceiver: EventBus
) : OTPContract.Presenter(), EventBus.EventListener {

    /**
     * Set only by GetOtpObserver.onSuccess, so codes typed before the request completes are
     * ignored by verifyOTP.
     */
    private lateinit var otp: Otp

    /**
     * Exceptions thrown synchronously by sendOtp, such as a missing argument in the view getters,
     * are printed and swallowed.
     */
    override fun onCreated() {
        try {
            sendOtp()

        } catch (exception: Exception) {
            exception.printStackTrace()
        }
    }

    /**
     * Hides stale error and resend UI and restarts the timer before requesting, so a repeated call
     * starts as a fresh attempt.
     */
    fun sendOtp() {
        view.hideErrorMessage()
        view.hideResendOtp()
        view.hideResendMessage()
        view.resetTimer()
        val numberType = view.getNumberType()
        // Any type other than exactly "mobile" skips SMS registration, so the code can only be
        // typed in.
        if (numberType.equals("mobile"))
            smsReceiver.register(this)
        Logger.log("Number Type is:" + view.getNumberType(), Log.ERROR)
        getOtpUseCase.execute(view.getPhoneNumber(), numberType, GetOtpObserver())
    }


    override fun onDestroyed() {

        smsReceiver.unregister(this)
        getOtpUseCase.dispose()
        verifyOtpUseCase.dispose()

        smsReceiver.unregister(this)
    }

    override fun onError(exception: Exception?) {
        exception?.printStackTrace()
    }


    /**
     * The first run of six digits in the body becomes the code; for example, "code 482913." gives
     * "482913". Without a match the code stays empty. The code reaches the view only when a
     * non-null sender contains "IMHERE".
     */
    override fun onSmsReceived(sender: String?, body: String?) {
        var code = ""
        val pattern = Pattern.compile("(|^)\\d{6}")
        val matcher = pattern.matcher(body)
        if (matcher.find()) {
            code = matcher.group(0)
        } else {
            Logger.log("Unable to find otp, body is: " + body, Log.ERROR)
        }
        if (sender != null && sender.contains("IMHERE"))
            view.setOtp(code)

    }

    internal inner class GetOtpObserver : ResultCallback<Otp>() {

        override fun onSuccess(otp: Otp) {
            this@OTPFragmentPresenterImpl.otp = otp

        }


        /**
         * A failed request takes the shared error path as UNKNOWN_NETWORK_ERROR.
         */
        override fun onError(e: Throwable) {

            handleError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }
    /** Checks the typed code against the one sent (OtpTextWatcher calls it at six digits). */
    fun verifyOTP(code: String) {
        // Once an Otp is stored, the typed code overwrites its code field, and that same object is
        // sent to VerifyOtpUseCase.
        if (!::otp.isInitialized) return
        otp.code = code
        verifyOtpUseCase.execute(otp, VerifyOtpObserver())
    }

    /**
     * Shows the error and the resend link, stops the countdown, disposes the code request and
     * stops SMS listening. verifyOtpUseCase is not disposed here.
     */
    fun handleError(error: ErrorCode) {
        view.showError(error)
        view.showResendOtp()
        view.stopCountdown()
        getOtpUseCase.dispose()
        smsReceiver.unregister(this@OTPFragmentPresenterImpl)
    }

    internal inner class VerifyOtpObserver : ResultCallback<Otp>() {

        override fun onSuccess(otpVerified: Otp) {
            // Success depends only on the returned code being exactly "001". Any other value goes
            // through handleError as an incorrect code.
            if (otpVerified.code == "001") {
                view.showSuccess(SuccessCode.OTP_VERIFICATION_SUCCESS)
                view.notifyVerified()
                smsReceiver.unregister(this@OTPFragmentPresenterImpl)
            } else {
                handleError(ErrorCode.OTP_VERIFICATION_INCORRECT_OTP)
            }
        }

        /**
         * Unlike handleError, this neither shows the resend link nor stops the countdown.
         */
        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

}

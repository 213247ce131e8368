/*
 * Requests a one-time code for the view's phone number and checks the code the user types.
 * requestOtp resets the error and resend state, starts the view's timer and, for mobile numbers
 * only, listens for SMS events. The Otp returned by getOtpUseCase is kept and reused for
 * verification; a code typed before it arrives waits in pendingCode. handleError is the common
 * failure path, and the activity also uses it on timeout.
 */
package mobi.dalmetix.app.features_v2.otp.presentation

import android.util.Log

import app.event.bus.EventBus
import mobi.dalmetix.app.modules.account.usecase.GetOtpUseCase
import mobi.dalmetix.app.modules.account.usecase.VerifyOtpUseCase
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import java.util.regex.Pattern
import mobi.dalmetix.app.domain.models.Otp
import reactive.ResultCallback
import app.log.Logger

class OTPScreenPresenterImpl(private val getOtpUseCase: GetOtpUseCase, private val verifyOtpUseCase: VerifyOtpUseCase, private val smsReceiver: EventBus) : OTPScreenContract.Presenter(), EventBus.EventListener {

    private var otp: Otp? = null
    /**
     * Only the last code typed before the Otp arrives is kept. GetOtpCallback clears it on error.
     */
    private var pendingCode: String? = null
    override fun onCreated() {
        requestOtp()
    }

    override fun onDestroyed() {
        getOtpUseCase.dispose()
        verifyOtpUseCase.dispose()
        smsReceiver.unregister(this)
    }

    override fun onSmsReceived(sender: String?, message: String?) {

        // Takes the first run of six digits in the message; with no match, otp stays empty. It is
        // shown only for senders containing the given string, and filling the pin field goes
        // through the same text watcher that calls verifyOTP.
        val pattern = Pattern.compile("(|^)\\d{6}")

        val matcher = pattern.matcher(message)
        var otp = ""
        if (matcher.find()) {
            otp = matcher.group(0)
        } else {
            Logger.log("Unable to find otp, body is: " + message, Log.ERROR)
        }
        if (sender?.contains("IMHERE") == true) {
            view.showOtp(otp)
        }
    }
    private inner class GetOtpCallback : ResultCallback<Otp>() {
        override fun onSuccess(value: Otp) {
            this@OTPScreenPresenterImpl.otp = value
            pendingCode?.let { code ->
                pendingCode = null
                verifyOTP(code)
            }
        }

        override fun onError(error: Throwable) {
            pendingCode = null
            handleError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

    private inner class VerifyOtpCallback : ResultCallback<Otp>() {
        override fun onSuccess(otp: Otp) {
            // A response code of "001" counts as verified. Any other code is treated as a wrong
            // code.
            if (otp.code == "001") {
                view.showSuccess(SuccessCode.OTP_VERIFICATION_SUCCESS)
                view.setResultOk()
                view.close()
                smsReceiver.unregister(this@OTPScreenPresenterImpl)
            } else {
                handleError(ErrorCode.OTP_VERIFICATION_INCORRECT_OTP)
            }
        }

        override fun onError(error: Throwable) {
            // A network failure during verification only shows the error. The timer keeps running
            // and resend stays hidden.
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

    /** Checks the typed code against the one sent (OtpTextWatcher calls it at six digits). */
    fun verifyOTP(code: String) {
        val sent = otp ?: run {
            pendingCode = code
            return
        }
        // The typed code is written into the stored Otp, and that same object is sent for
        // verification.
        sent.code = code
        verifyOtpUseCase.execute(sent, VerifyOtpCallback())
    }

    fun requestOtp() {
        view.hideError()
        view.hideResendOtp()
        view.startTimer()

        val numberType = view.getNumberType()
        if (numberType == "mobile") {
            smsReceiver.register(this)
        }

        Logger.log("Number Type is:" + view.getNumberType(), Log.ERROR)
        getOtpUseCase.execute(view.getPhoneNumber(), numberType, GetOtpCallback())
    }

    override fun onError(e: Exception?) {
       e?.printStackTrace()
    }

    /**
     * Leaves the screen waiting for a resend: the request use case is disposed and SMS events are
     * no longer taken.
     */
    fun handleError(errorCode: ErrorCode) {
        view.showError(errorCode)
        view.showResendOtp()
        view.stopTimer()
        getOtpUseCase.dispose()
        smsReceiver.unregister(this)
    }
}

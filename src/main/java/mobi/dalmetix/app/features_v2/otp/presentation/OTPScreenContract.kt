/*
 * Declares the OTP screen's presenter as a BasePresenter bound to an OtpView.
 */
package mobi.dalmetix.app.features_v2.otp.presentation

import app.main.shared.features.otp.presentation.OtpView
import mobi.dalmetix.app.core.base.BasePresenter

abstract class OTPScreenContract {
    abstract class Presenter : BasePresenter<OtpView>()
}

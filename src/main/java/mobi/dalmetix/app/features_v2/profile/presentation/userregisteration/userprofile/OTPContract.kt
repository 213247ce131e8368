/*
 * Declares the presenter base type for the OTP screen, binding BasePresenter to OTPView.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import mobi.dalmetix.app.core.base.BasePresenter
import mobi.dalmetix.app.modules.account.ui.signup.otp.OTPView

class OTPContract {

    abstract class Presenter : BasePresenter<OTPView>()

}

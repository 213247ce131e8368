package app.ui.signup.social

import mobi.dalmetix.app.domain.models.Phone
import mobi.dalmetix.app.domain.models.Profile

/** The login screen (SocialLoginActivity) as its presenter and the login observers drive it. */
interface SocialLoginView {
    fun getReLoginReason(): String?
    fun getReLoginMessage(): String?
    fun showReLoginDialog(reLoginReason: String, reLoginMessage: String)
    fun showLoginTooltip(loginMethod: String?)
    fun showLoginError()
    fun openPrivacyPolicy()
    fun onPhoneSelected(phone: Phone)
    fun onOtpProfileReady(otpMedium: String, profile: Profile)
    fun openProfileEditor(profile: Profile)
    fun disableNextButton()
    fun enableNextButton()
}

package app.core.shared.ui.screens.signup.social

import mobi.dalmetix.app.domain.models.Profile

/** The phone log-in page of UserRegistrationActivity (UserLogInFragment) as its presenter drives it. */
interface UserLogInView {
    val phoneNumber: String
    val dialCode: String
    fun showProgress()
    fun hideProgress()
    fun openOtpScreen(phoneNumber: String, otpMedium: String)
    fun ensureActivity()
    fun openTerms()
    fun showOtpDialog()
    fun onLoginSuccess(profile: Profile)
    fun onLoginFailure(error: Throwable)
}

/*
 * The presenter reads the typed name and phone numbers from the page through these properties and
 * answers through the calls: loading, errors, the code screen and the picked picture.
 */
package app.ui.signup.social

import mobi.dalmetix.app.domain.models.Media

/** The sign-up page of UserRegistrationActivity (UserSignUpFragment) as its presenter drives it. */
interface UserSignUpView {
    val fullPhoneNumber: String
    val phoneNumberWithCode: String
    val name: String
    fun showLoading()
    fun hideLoading()
    fun navigateToOtpScreen(phone: String, otpMedium: String)
    fun showOtpDialog()
    fun openTermsAndConditions()
    fun disableSignUpButton()
    fun startImageCrop()
    fun showProfileCreatedSuccess()
    fun showProfileCreateError()
    fun showMedia(media: Media)
}

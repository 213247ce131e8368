package mobi.dalmetix.app.ui.profile.presentation.edit

import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Media

/**
 * The profile edit screen (UserProfileEditActivity) as its presenter sees it: name and phone
 * fields, the profile picture, the save (next) button, the OTP step and the results.
 */
interface ProfileEditView {
    fun showLoading()
    fun hideLoading()
    fun showError(message: String)
    fun setUserName(name: String?)
    fun getName(): String
    fun setPhoneNumber(countryCode: String?, phoneNumber: String?)
    fun getNationalNumber(): Long?
    fun getCountryCode(): Int?
    fun showSocialLoginStatus(type: String?)
    fun close()
    fun setProfilePic(media: Media?)
    fun getCurrentMedia(): Media?
    fun openImagePicker()
    fun showUpdateResult(status: SuccessCode)
    fun showOtpDialog(unVerifiedPhone: String)
    fun showStoragePermissionRationale()
    fun openOtpScreen(unverifiedPhone: String, selectedOtpMedium: String)
    fun enableNextButton()
    fun disableNextButton()
}

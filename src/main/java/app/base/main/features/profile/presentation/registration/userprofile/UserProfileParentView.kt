package app.base.main.features.profile.presentation.registration.userprofile

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.Profile

/** The sign-up host screen (UserProfileParentActivity): OTP step, then name and picture. */
interface UserProfileParentView {
    fun showOtpFragment(phoneNumber: String)
    fun showProfileFragment(profile: Profile)
    fun showStoragePermissionDialog()
    fun openProfileSetup()
    fun showProgress()
    fun hideProgress()
    fun showError(error: ErrorCode)
    fun logout()
    fun close()
}

package mobi.dalmetix.app.modules.account.ui.signup.otp

import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile

/** The name-and-picture step of sign-up (UserProfileFragment) as its presenter drives it. */
interface UserProfileView {
    fun getCurrentProfile(): Profile?
    fun setUserName(userName: String?)
    fun showMedia(media: Media)
    fun startImageCrop()
}

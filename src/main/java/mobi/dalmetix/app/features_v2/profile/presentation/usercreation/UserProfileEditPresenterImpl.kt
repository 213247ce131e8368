/*
 * Drives the screen where users edit their own profile, working through ProfileManager. onCreated
 * fetches the profile. ProfilePermissionObserver fills the form from it, asks for storage
 * permission, and in that callback loads the profile's media with this presenter as the
 * MediaListCallback. onMediaList shows the first item as the picture. saveProfile sends a profile
 * and selectedMedia to updateMyProfile, and ProfileUpdateObserver ends the loading state,
 * reporting success and closing or showing the error.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.usercreation

import android.Manifest
import app.status.codes.SuccessCode
import app.media.service.MediaService.MediaListCallback
import app.profile.ProfileManager
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Profile

class UserProfileEditPresenterImpl(private val profileManager: ProfileManager) :

    UserProfileEditContract.Presenter(), MediaListCallback {

    /**
     * Null until the permission callback runs, then replaced by the server's result after each
     * successful update.
     */
    var currentProfile: Profile? = null

    var cachedText: String? = null

    /**
     * Public and passed to updateMyProfile as it stands, null included.
     */
    var selectedMedia: Media? = null

    override fun onCreated() {
        profileManager.getMyProfile(ProfilePermissionObserver())
    }

    override fun onDestroyed() {
    }

    fun saveProfile(profile: Profile) {
        // Both stay until ProfileUpdateObserver handles success or error, and both of its branches
        // hide loading and re-enable the button.
        view.showLoading()
        view.disableNextButton()
        profile.id = profile.id
        profileManager.updateMyProfile(profile, selectedMedia, ProfileUpdateObserver())
    }


    override fun onMediaList(
        source: String?,
        mediaList: List<out Media>?,
        position: Int
    ) {
        // A null or empty list leaves the picture as it was, and position plays no part.
        if (mediaList?.isNotEmpty() == true) {
            view.setProfilePic(mediaList[0])
        }
    }


    inner class ProfilePermissionObserver : ResultCallback<Profile>() {
        override fun onSuccess(result: Profile?) {
            (result as Profile?)?.let { profile ->
                // The form opens with what the profile holds: its name, its phone and how it signed in.
                view.setUserName(profile.name)
                profile.phone?.let { view.setPhoneNumber(it.countryCode, it.number.toString()) }
                view.showSocialLoginStatus(profile.socialMedia?.platform)
                // Media of the profile is read from storage, so the permission is needed first
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) { _, _ ->
                    profileManager.loadMedia(profile, this@UserProfileEditPresenterImpl)
                    currentProfile = profile
                }
            }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }
    }

    inner class ProfileUpdateObserver : ResultCallback<Profile>() {
        override fun onSuccess(result: Profile?) {
            currentProfile = result as Profile
            view.hideLoading()
            view.enableNextButton()
            view.showUpdateResult(SuccessCode.PROFILE_UPDATED_SUCCESSFULLY)
            view.close()
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.hideLoading()
            view.enableNextButton()
            view.showError(e.message ?: e.toString())
        }
    }

}

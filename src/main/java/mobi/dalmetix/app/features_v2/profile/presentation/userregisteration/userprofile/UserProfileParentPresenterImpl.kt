/*
 * Keeps the profiles shared with the parent activity and clears the current one through the
 * profile manager. The activity fills pendingProfile from the event and reads savedProfile on
 * submit.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory
import app.profile.ProfileManager
import app.base.main.features.profile.presentation.registration.userprofile.ClearProfileCallback

import mobi.dalmetix.app.domain.models.Profile

class UserProfileParentPresenterImpl(val profileManager: ProfileManager, mediaPlayerFactory: MediaPlayerFactory)
    : UserProfileParentContract.Presenter() {
    var pendingProfile: Profile? = null
    var savedProfile: Profile? = null

    override fun onCreated() {

    }

    override fun onDestroyed() {

    }

    override fun clearProfile() {
        // Logs out with the reason "user_initiated", and the outcome goes to a
        // ClearProfileCallback for this presenter.
        profileManager.logout("user_initiated", ClearProfileCallback(this))
    }
}

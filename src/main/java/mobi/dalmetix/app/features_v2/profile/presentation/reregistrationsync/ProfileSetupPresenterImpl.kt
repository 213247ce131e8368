package mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync

import callbacks.ResultCallback

import app.profile.ProfileManager
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.ui.profile.presentation.setup.ProfileSaveCallback

class ProfileSetupPresenterImpl(val profileManager: ProfileManager) : ProfileSetupContract.Presenter() {

    /**
     * Fetches the profile and saves it back. A null result skips the save, and errors are only
     * printed.
     */
    override fun onCreated() {
        profileManager.fetchProfile(object : ResultCallback {
            override fun onResult(o: Any?) {
                val profile = o as Profile?
                profile?.let {
                    // Here `this` is the anonymous ResultCallback, not the presenter.
                    profileManager.saveProfile(profile, ProfileSaveCallback(this))
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    override fun onDestroyed() {
        profileManager.cancel()
    }

    /**
     * The result is shown before navigating, and the screen finishes last.
     */
    fun onSetupComplete() {
        view.showSetupResult(true)
        view.openHomeScreen()
        view.close()
    }
}

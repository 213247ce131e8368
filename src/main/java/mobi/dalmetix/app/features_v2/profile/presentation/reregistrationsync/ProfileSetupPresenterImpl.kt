/*
 * On creation, loads the user's own profile through ProfileManager and passes it to
 * syncProfileData with a ProfileSaveCallback wrapping this presenter. A failed load only prints
 * the stack trace. onSetupComplete then shows success, opens home and closes the view, and
 * destruction releases the ProfileManager.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync

import reactive.ResultCallback

import app.profile.ProfileManager
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.ui.profile.presentation.setup.ProfileSaveCallback

class ProfileSetupPresenterImpl(val profileManager: ProfileManager) : ProfileSetupContract.Presenter() {

    override fun onCreated() {
        profileManager.getMyProfile(object : ResultCallback<Profile>() {
            override fun onSuccess(value: Profile) {
                val profile: Profile? = value
                profile?.let {
                    profileManager.syncProfileData(profile, ProfileSaveCallback(this@ProfileSetupPresenterImpl))
                }
            }

            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
            }
        })
    }

    override fun onDestroyed() {
        profileManager.release()
    }

    /**
     * Home is opened before close, so the next screen is started before this one finishes.
     */
    fun onSetupComplete() {
        view.showSetupResult(true)
        view.openHomeScreen()
        view.close()
    }
}

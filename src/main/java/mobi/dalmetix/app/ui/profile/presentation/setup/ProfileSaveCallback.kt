package mobi.dalmetix.app.ui.profile.presentation.setup

import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupPresenterImpl
import reactive.ResultCallback

/**
 * The profile is synced: the media sync starts and the screen waits for its broadcast. A failed
 * sync shows the failure and sends the user to login.
 */
class ProfileSaveCallback(private val presenter: ProfileSetupPresenterImpl) : ResultCallback<Profile>() {

    override fun onSuccess(value: Profile) {
        presenter.view.registerMediaSyncReceiver()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.view.showSetupResult(false)
        presenter.view.openLoginScreen()
        presenter.view.close()
    }
}

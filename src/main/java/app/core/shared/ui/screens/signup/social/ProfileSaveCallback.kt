package app.core.shared.ui.screens.signup.social

import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInPresenterImpl
import reactive.ResultCallback

/** The profile the server returned for the phone log-in is stored: the page reports the log-in. */
class ProfileSaveCallback(private val presenter: UserLogInPresenterImpl) : ResultCallback<Profile>() {

    override fun onSuccess(value: Profile) {
        presenter.view.onLoginSuccess(value)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.view.onLoginFailure(error)
    }
}

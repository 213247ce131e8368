package app.base.main.features.profile.presentation.registration.userprofile

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentPresenterImpl
import reactive.ResultCallback

/**
 * The backend knows the user now (phone verified or social login): the profile form opens with
 * what it sent, and that profile is the one saved from the form.
 */
class ProfileRegistrationCallback(private val presenter: UserProfileParentPresenterImpl) : ResultCallback<Profile>() {

    override fun onSuccess(value: Profile) {
        presenter.view.hideProgress()
        // The social account signed in with stays with the profile (its name fills the form).
        value.social = value.social ?: presenter.pendingProfile?.social
        presenter.savedProfile = value
        presenter.pendingProfile = value
        presenter.view.showProfileFragment(value)
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.view.hideProgress()
        presenter.view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
    }
}

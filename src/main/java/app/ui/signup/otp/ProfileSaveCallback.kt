package app.ui.signup.otp

import app.status.codes.ErrorCode
import mobi.dalmetix.app.domain.models.Profile
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentPresenterImpl
import reactive.ResultCallback

/** The profile with its name and picture is saved: the profile set-up screen takes over. */
class ProfileSaveCallback(private val presenter: UserProfileParentPresenterImpl) : ResultCallback<Profile>() {

    override fun onSuccess(value: Profile) {
        presenter.view.hideProgress()
        presenter.view.openProfileSetup()
        presenter.view.close()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
        presenter.view.hideProgress()
        presenter.view.showError(ErrorCode.PROFILE_UPDATE_FAILED)
    }
}

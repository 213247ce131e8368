package app.currentusercommunity

import app.status.codes.ErrorCode
import g0.a0_2
import mobi.dalmetix.app.domain.models.ProfileSummary
import mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfilePresenterImpl

/** Shows another account's profile summary once it is fetched by id. */
class ProfileLoadCallback(private val presenter: UserProfilePresenterImpl) : a0_2<ProfileSummary>() {
    override fun a(value: ProfileSummary?) {
        if (value == null) return
        presenter.profileSummary = value
        value.user?.let { presenter.showUser(it) }
        presenter.view.showTitle()
    }

    override fun a(error: Throwable?) {
        presenter.view.hideLoading()
        presenter.view.showError(ErrorCode.DEFAULT)
    }
}

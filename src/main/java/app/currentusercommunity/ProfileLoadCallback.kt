/*
 * Handles the one answer of a profile-summary fetch for the user-profile presenter: a success
 * stores the summary and shows its user and the title, and a failure hides loading and shows the
 * default error.
 */
package app.currentusercommunity

import app.status.codes.ErrorCode
import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.ProfileSummary
import mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfilePresenterImpl

/** Shows another account's profile summary once it is fetched by id. */
class ProfileLoadCallback(private val presenter: UserProfilePresenterImpl) : SingleSubscriber<ProfileSummary>() {
    override fun onSuccess(value: ProfileSummary?) {
        // A null summary changes nothing on the presenter or the view.
        if (value == null) return
        presenter.profileSummary = value
        value.user?.let { presenter.showUser(it) }
        presenter.view.showTitle()
    }

    override fun onError(error: Throwable?) {
        presenter.view.hideLoading()
        presenter.view.showError(ErrorCode.DEFAULT)
    }
}

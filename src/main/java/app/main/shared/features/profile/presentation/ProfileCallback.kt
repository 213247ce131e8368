/*
 * Handles a profile summary request for the presenter; both outcomes first report the request
 * finished, and only success stores the summary and moves on.
 */
package app.main.shared.features.profile.presentation

import mobi.dalmetix.app.domain.models.ProfileSummary
import mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfilePresenterImpl
import reactive.ResultCallback

/**
 * Another user's profile summary: the header shows its user, and the profile's circles load next.
 */
class ProfileCallback(private val presenter: MyProfilePresenterImpl) : ResultCallback<ProfileSummary>() {
    override fun onSuccess(profileSummary: ProfileSummary) {
        MyProfilePresenterImpl.onRequestFinished(presenter)
        presenter.profileSummary = profileSummary
        presenter.showUser(profileSummary.user)
        // Circles load only after the header is shown, the same order UserObserver uses.
        presenter.loadCommunities()
    }

    override fun onError(error: Throwable) {
        MyProfilePresenterImpl.onRequestFinished(presenter)
        error.printStackTrace()
    }
}

package shared.app.common.features.userprofile.presentation.neighbourhood

import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.ProfileSummary
import mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood.CurrentUserNeighbourhoodPresenter

/**
 * Receives the user's profile summary for the neighbourhood page: its joined-event count goes to the
 * header. Either way the presenter's pending request is finished.
 */
class StoryDeleteListener(private val presenter: CurrentUserNeighbourhoodPresenter) : SingleSubscriber<ProfileSummary>() {
    override fun onSuccess(value: ProfileSummary?) {
        presenter.onRequestFinished()
        value?.joinedEventCount?.let { presenter.view.updateHeaderCount(it) }
    }

    override fun onError(error: Throwable?) {
        presenter.onRequestFinished()
        error?.printStackTrace()
    }
}

package app.community.tab

import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.AvatarsCheck
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter

/** Answer of checkCommunityHasAvatars for the tab's circle: without an avatar, suggest joining. */
class CommunityLoadCallback(private val presenter: CommunityTabPresenter) : SingleSubscriber<AvatarsCheck>() {
    override fun onSuccess(check: AvatarsCheck) {
        if (check.available) presenter.view.disableLoadingFooter() else presenter.view.enableLoadingFooter()
    }

    override fun onError(error: Throwable) {
        error.printStackTrace()
    }
}

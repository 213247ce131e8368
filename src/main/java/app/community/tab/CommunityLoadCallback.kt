package app.community.tab

import g0.a0_2
import mobi.dalmetix.app.domain.models.AvatarsCheck
import mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter

/** Answer of checkCommunityHasAvatars for the tab's circle: without an avatar, suggest joining. */
class CommunityLoadCallback(private val presenter: CommunityTabPresenter) : a0_2<AvatarsCheck>() {
    override fun a(check: AvatarsCheck) {
        if (check.available) presenter.view.disableLoadingFooter() else presenter.view.enableLoadingFooter()
    }

    override fun a(error: Throwable) {
        error.printStackTrace()
    }
}

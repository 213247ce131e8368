package neighbourhood.tab

import g0.a0_2
import mobi.dalmetix.app.domain.models.AvatarsCheck
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodPresenter

/** Answer of checkCommunityHasAvatars for the neighbourhood: without an avatar, suggest joining. */
class CommunityAvatarCallback(private val presenter: NeighbourhoodPresenter) : a0_2<AvatarsCheck>() {
    override fun a(check: AvatarsCheck) {
        presenter.view.showJoinSuggestion(!check.available)
    }

    override fun a(error: Throwable) {
        error.printStackTrace()
    }
}

/*
 * Reacts once to an avatar check, with either its result or its error.
 */
package neighbourhood.tab

import rx.SingleSubscriber
import mobi.dalmetix.app.domain.models.AvatarsCheck
import mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodPresenter

/** Answer of checkCommunityHasAvatars for the neighbourhood: without an avatar, suggest joining. */
class CommunityAvatarCallback(private val presenter: NeighbourhoodPresenter) : SingleSubscriber<AvatarsCheck>() {
    override fun onSuccess(check: AvatarsCheck) {
        // The flag is passed inverted: available false shows the suggestion and true hides it.
        presenter.view.showJoinSuggestion(!check.available)
    }

    override fun onError(error: Throwable) {
        // A failed check only logs its trace, so the suggestion stays as it was.
        error.printStackTrace()
    }
}

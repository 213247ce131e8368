package app.core.main.ui.stories.view

import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewPresenterImpl

/**
 * Observes the signed-in user and loads the user's cards in the story's community, from which the
 * presenter picks the avatar to comment and like as.
 */
class CommunityObserver(private val presenter: StoriesViewPresenterImpl, private val communityId: String) : Observer<User?> {
    override fun onChanged(value: User?) {
        val user = value ?: return
        presenter.communityManager.getUserLannoBex(communityId, user.userId, presenter.LannoBexObserver())
    }
}

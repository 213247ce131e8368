package mobi.dalmetix.app.screens.avatar.creation

import d.a.a.i.avatar.presenter.CommunityListView
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity

/**
 * The avatar creation screen's request for the circles it can create avatars in; the presenter
 * answers with the circles, whose categories the screen then offers.
 */
class AvatarCreationRequest(private val activity: CreateAvatarActivity) : CommunityListView {
    override fun clear() {
        activity.clearCommunities()
    }

    override fun showCommunities(communities: List<Community>) {
        activity.setCommunities(communities)
    }
}

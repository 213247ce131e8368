package app.ui.community.listeners

import app.ui.home.listeners.ChildCommunitiesAdapter
import mobi.dalmetix.app.domain.models.Community

/**
 * What the circle rows of the neighbourhood circles screen (NeighbourhoodAdapter and its list,
 * grid and spotlight rows) ask of it: a circle, its button and its info icon were tapped.
 */
interface CommunityListener : app.square.CommunityListener, ChildCommunitiesAdapter.Listener {
    fun onButtonClicked(community: Community)

    fun onInfoClicked(community: Community)

    // The rows of MyCirclesAdapter (app.square.CommunityListener) do the same.
    override fun onCommunityClick(community: Community) = onCommunityClicked(community)

    override fun onCommunityAvatarsClick(community: Community) = onCommunityClicked(community)

    override fun onButtonClick(community: Community) = onButtonClicked(community)

    override fun onCommunityDetails(community: Community) = onInfoClicked(community)
}

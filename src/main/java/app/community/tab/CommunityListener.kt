package app.community.tab

import app.ui.home.listeners.ChildCommunitiesAdapter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post

/**
 * What the rows of a community tab (CommunityTabAdapter) ask of their screen: the circle shown,
 * its stories, the join suggestion, the location request, member management and the banner
 * (app.ui.community.CommunityListener).
 */
interface CommunityListener : app.ui.community.CommunityListener, ChildCommunitiesAdapter.Listener {
    fun getCurrentCommunity(): Community

    fun onJoinClick()

    fun onLocationAccessAllowClick()

    fun onManageMembersClick()

    /** A story of the grid; position indexes the nearby and then the city stories. */
    fun onStoryClick(posts: List<Post>, position: Int, storiesMode: String)

    /** The stories header: the wall opens with the stories of the mode. */
    fun showStoriesMode(stories: List<Post>, storiesMode: String)

    fun onJoinClicked(community: Community)

    fun onCreateAvatarClicked()

    fun onCirclesClicked()

    fun onCommunityOpened(community: Community)

    fun openSectionCircles(section: CommunitySection)
}

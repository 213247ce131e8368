package mobi.dalmetix.app.ui.square.communities

import app.ui.home.listeners.ChildCommunitiesAdapter
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Post

/**
 * What the rows of the home neighbourhood list (CommunitiesParentAdapter) ask of their screen:
 * the circles of a section, the stories and their filter, the join suggestion, the location
 * request and the banner (app.ui.community.CommunityListener).
 */
interface CommunityListener : app.ui.community.CommunityListener, ChildCommunitiesAdapter.Listener,
    app.square.CommunityListener {
    /** The stories row was tapped: the wall opens with the stories of the mode. */
    fun onStoriesOpened(posts: List<Post>, storiesMode: String)

    fun onStoriesFilterChanged(storiesMode: String)

    /** A story of the grid was tapped; position indexes featured and then further stories. */
    fun onStoryClicked(position: Int, storiesMode: String)

    fun onSuggestJoinClick()

    fun onAllowLocationAccess()

    fun onSeeAllClick()

    fun onMoreClick()

    // The circle list rows (CommunityListAdapter) open the circle, or show its description.
    override fun onCommunityClick(community: Community) = onCommunityClicked(community)

    override fun onCommunityAvatarsClick(community: Community) = onCommunityClicked(community)

    override fun onButtonClick(community: Community) = onCommunityClicked(community)

    override fun onCommunityDetails(community: Community) = showInfoDialog(community.description)

    override fun onAddCommunityClick() = onSeeAllClick()
}

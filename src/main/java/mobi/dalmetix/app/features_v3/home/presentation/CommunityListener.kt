package mobi.dalmetix.app.features_v3.home.presentation

import app.square.CommunityListener as CommunityRowListener
import app.ui.home.listeners.ChildCommunitiesAdapter
import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post

/**
 * What the rows of the v3 home list (CommunitiesParentAdapter and its circle rows) ask of
 * CommunitiesActivity: a circle, the neighbourhood cards, the stories and their filter, and the
 * location request.
 */
interface CommunityListener : CommunityRowListener, ChildCommunitiesAdapter.Listener {
    fun openCommunity(community: Community)

    fun openAggregatedCommunity(community: Community)

    fun openCommunityFromSearch(community: Community)

    fun unsupportedCommunity(community: Community)

    fun openNeighbourhood(communitySection: CommunitySection)

    fun openCommunityPage()

    fun openAvatarCreationFromMenu()

    fun onBannerClick(banner: BannerItem)

    fun openCommunityStories(posts: List<Post>, position: Int, storiesMode: String)

    fun openStoriesPage(stories: List<Post>, storiesMode: String)

    fun setMode(mode: String)

    fun loadCommunities()

    // A tapped circle opens its page (or, from the search dialog, the community page).
    override fun onCommunityClicked(community: Community) = openCommunityFromSearch(community)

    override fun onCommunityClick(community: Community) = onCommunityClicked(community)

    override fun onCommunityAvatarsClick(community: Community) = onCommunityClicked(community)

    override fun onButtonClick(community: Community) = openCommunity(community)

    override fun onCommunityDetails(community: Community) = openAggregatedCommunity(community)

    override fun onAddCommunityClick() = openAvatarCreationFromMenu()

    fun onNeighbourhoodJoinClick() = openCommunityPage()

    fun onNeighbourhoodCircleClick(section: CommunitySection) = openNeighbourhood(section)

    fun onNeighbourhoodMapClick() = openCommunityPage()

    fun onStoryClick(posts: List<Post>, position: Int) = openCommunityStories(posts, position, "none")

    fun openStories(stories: List<Post>, storiesMode: String) = openStoriesPage(stories, storiesMode)

    fun onStoriesModeChanged(mode: String) = setMode(mode)

    /** The "allow" row of a screen without location access asks for it again. */
    fun requestLocationAccess() = loadCommunities()
}

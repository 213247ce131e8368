package app.community.suggest

import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection

/**
 * Clicks on a user's circles, sections and banners. The rows of the shared community adapters
 * (app.square.CommunityListener) lead to the same actions: a row, its button or its info open the
 * circle, its avatars link opens the avatars, and the add cell opens avatar creation.
 */
interface CommunityListener : app.square.CommunityListener {
    fun onCommunitySelected(community: Community)

    fun onCommunityAvatarsClicked(community: Community)

    fun onCommunityRemoved(community: Community)

    fun onSectionSelected(communitySection: CommunitySection)

    fun onBannerClicked(banner: BannerItem)

    fun onSwipeRefresh()

    fun onRetry()

    fun openCreateAvatar()

    override fun onCommunityClick(community: Community) = onCommunitySelected(community)

    override fun onCommunityAvatarsClick(community: Community) = onCommunityAvatarsClicked(community)

    override fun onAddCommunityClick() = openCreateAvatar()

    override fun onButtonClick(community: Community) = onCommunitySelected(community)

    override fun onCommunityDetails(community: Community) = onCommunitySelected(community)
}

package app.shared.core.features.community.listeners

import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post

/**
 * Clicks on a screen's circles: a circle, its details, its avatars, a section, a banner and a
 * section header. The circle rows' own clicks (app.square.CommunityListener) map onto these.
 */
interface CommunityListener : app.square.CommunityListener {
    fun onAttached()
    fun onDetached()
    fun onRefresh()
    fun onStoriesModeChanged(posts: MutableList<Post>, mode: String)
    fun onBannerClick(banner: BannerItem)
    fun onSectionClick(communitySection: CommunitySection)
    fun onCommunityDetails(community: Community)
    fun onCommunityAvatarsClick(community: Community)
    fun onHeaderClick(id: String?)

    override fun onViewCommunityClick(community: Community) = onCommunityAvatarsClick(community)

    override fun onInfoClick(community: Community) = onCommunityDetails(community)

    override fun onButtonClick(community: Community) = onCommunityClick(community)

    override fun onAddCommunityClick() {}
}

package app.shared.core.features.community.listeners

import mobi.dalmetix.app.domain.models.BannerItem
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post

/**
 * Clicks on a screen's circles: a circle, its details, its avatars, a section, a banner and a
 * section header; a circle row's button opens the circle, as a click on the row does.
 */
interface CommunityListener : app.square.CommunityListener {
    fun onAttached()
    fun onDetached()
    fun onRefresh()
    fun onStoriesModeChanged(posts: MutableList<Post>, mode: String)
    fun onBannerClick(banner: BannerItem)
    fun onSectionClick(communitySection: CommunitySection)
    fun onHeaderClick(id: String?)

    override fun onButtonClick(community: Community) = onCommunityClick(community)

    override fun onAddCommunityClick() {}
}

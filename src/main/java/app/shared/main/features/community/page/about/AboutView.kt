package app.shared.main.features.community.page.about

import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community

/**
 * The About tab of a community page as AboutPresenter drives it: the community's title,
 * description, picture and contact, the join or manage action, members, and the host's header.
 */
interface AboutView {
    fun getCommunity(): Community
    fun enableChildren()
    fun openCreateAvatar()
    fun showTitle(title: String?)
    fun showDescription(description: String?)
    fun showCommunityPicture(url: String?)
    fun showContactGroup(email: String?, phone: String?)
    fun showJoinButton()
    fun showManageAvatars()
    fun hideEmptyState2()
    fun hideEmptyStateUnused()
    fun showProgress()
    fun hideProgress()
    fun showToolbarTitle(title: String)
    fun updateSearchFilters(title: String, groups: Boolean, business: Boolean, joined: Boolean)
    fun openCommunityMembers(avatarType: AvatarType, userId: String, moderator: Boolean)
    fun openTelriLia(userId: String, communityId: String, affiliatedCategories: HashMap<String, List<String>>)
    fun sendMessage(senderId: String?, sendername: String?, avatarName: String, avatarCategory: String, avatarType: AvatarType, message: String)
}

/*
 * Declares the calls a profile presenter makes into its screen, in four groups. Getters read what
 * the screen was opened for: user, community id or tag, location, and whether it is the own
 * profile. Setters push header, circle and story data. The open methods navigate to other screens.
 * The remaining calls report loading, errors and success.
 */
package app.shared.core.ui.profile.view

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.User

/**
 * The profile screen as its presenter drives it: the shown user (null for the signed-in user),
 * the header, the circles and the stories, and the screens it opens.
 */
interface MyProfileView {
    fun getProfileUserId(): String?
    fun getCommunityId(): String?
    fun getCommunityTag(): String?
    fun getLocation(): Location?
    fun isOwnProfile(): Boolean
    fun setMode(mode: String)
    fun close()
    fun setUnreadCount(unreadCount: Int)
    fun setProfileMedia(media: Media?)
    fun setProfileName(profileName: String?)
    fun setStories(posts: List<Post>)
    fun showCommunities(communities: List<Community>)
    fun showLikedAvatars(avatars: List<Avatar>)
    fun updateTitle()
    /**
     * Addresses a story by both a position and an index, while removeStoryAt uses a position
     * alone.
     */
    fun removeStory(position: Int, index: Int)
    /**
     * Uses the same position and index pair as removeStory to find the story whose like state
     * changes.
     */
    fun updateLikeStatus(position: Int, index: Int, liked: Boolean)
    fun removeStoryAt(position: Int)
    fun showError(error: ErrorCode)
    fun showLocationError()
    fun sharePost(post: Post, mode: String?)
    fun openSocialLogin()
    fun openCreateAvatar()
    fun openAvatars(userId: String?, community: Community)
    fun openNewHomePage()
    fun openProfileEdit()
    fun showCommunity(community: Community)
    fun notifyUser(user: User)
    fun openAvatarDetails(userId: String, avatarId: String, gender: String?, type: AvatarType)
    /**
     * Needs a non-null location, while getLocation may return null.
     */
    fun openCommunityPage(community: Community, location: Location)
    fun showLoading()
    fun hideLoading()
    fun showSuccess(successCode: SuccessCode)
    fun showSuccessToast(successCode: SuccessCode)
    fun setupToolbarActions()
    fun logout()
    fun sendFeedback(feedback: String)
}

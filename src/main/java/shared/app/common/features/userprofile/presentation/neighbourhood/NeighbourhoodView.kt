package shared.app.common.features.userprofile.presentation.neighbourhood

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Location
import mobi.dalmetix.app.domain.models.Post

/**
 * The signed-in user's neighbourhood page as CurrentUserNeighbourhoodPresenter drives it: their posts,
 * their circles and the header count.
 */
interface NeighbourhoodView {
    fun getCommunityId(): String?

    /** Builds the list adapter; every other list call needs it first. */
    fun setupAdapter()

    fun showLoading()

    fun hideLoading()

    fun showPosts(posts: List<Post>)

    fun showCommunities(communities: List<Community>)

    fun updateHeaderCount(count: Int)

    /** position is the adapter row, postPosition the story index; only isLiked true flips the like. */
    fun updatePostLikeStatus(position: Int, postPosition: Int, isLiked: Boolean)

    fun removePostAt(position: Int)

    fun showError(error: ErrorCode)

    fun showSuccess(success: SuccessCode)

    fun showLikedByDialog(avatars: List<Avatar>)

    fun sharePost(post: Post, creatorImage: String?)

    fun openAvatarProfile(userId: String, avatarId: String, gender: String?, avatarType: AvatarType)

    fun openTelriLia(id: String?, community: Community)

    fun openCommunityPage(community: Community, location: Location)
}

/*
 * Lists the calls that drive one community page of a user's profile: reading the user id and
 * getLanguage, toggling loading, filling in communities and posts, removing or updating single
 * items, and showing status codes.
 */
package app.currentusercommunity.ui

import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Community

/**
 * One community page of a user's profile, as CurrentUserCommunityPresenter drives it.
 */
interface CurrentUserCommunityView {
    fun getUserId(): String?

    fun getLanguage(): String?

    fun refreshUser()

    fun showLoading()

    fun hideLoading()

    fun setCommunities(communities: List<Community>)

    fun showPosts(posts: List<*>)

    fun removeItem(itemPosition: Int, itemIndex: Int)

    fun removeStory(position: Int)

    fun updatePostLike(postPosition: Int, sectionPosition: Int, liked: Boolean)

    fun showError(error: ErrorCode)

    fun showSuccess(success: SuccessCode)
}

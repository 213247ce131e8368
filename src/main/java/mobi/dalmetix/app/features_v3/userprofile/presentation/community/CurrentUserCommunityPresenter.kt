/*
 * Loads and shows a user's communities and posts. onCreated starts two loads: a community search
 * of the MY_CIRCLES type, and a lifecycle-bound observer on the current user that loads that
 * user's posts for each non-null user it receives. loadingCount counts pending requests. Each
 * start increments it and shows loading, and each observer's completion calls finishLoading, which
 * hides loading when the count reaches zero. The inner callbacks remove items or stories, or set a
 * post's like state, by position in the view.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation.community

import androidx.lifecycle.Observer
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import app.community.CommunityService
import app.currentusercommunity.ui.CommunityComparator
import app.post.PostRepository
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.profile.ProfileManager
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.user.repository.UserRepository
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.User

class CurrentUserCommunityPresenter(dbAccessManager: UserRepository,
                              postManager: PostRepository,
                              profileManager: ProfileManager,
                              communityManager: CommunityService,
                              val preferenceHelper: PreferenceHelper)
    : CurrentUserCommunityContract.Presenter() {

    val dbAccessManager = dbAccessManager
    val postManager = postManager
    val profileManager = profileManager
    val communityManager = communityManager

    /**
     * Null until the user observer delivers a non-null user.
     */
    var currentUser: User? = null
    lateinit var currentCommunity: Community
    var loadingCount = 0

    override fun onCreated() {
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object : Observer<Any> {
            override fun onChanged(obj: Any?) {
                val user = obj as User?
                if (user != null) {
                    currentUser = user
                    view.refreshUser()
                    // Raised once per post request and matched by one finishLoading in
                    // PostsObserver.
                    loadingCount++
                    if (loadingCount > 0) {
                        view.showLoading()
                    }
                    // The view's user id wins, otherwise the id of the user just received is used;
                    // the !! below throws if both are null.
                    var userId: String? = view.getUserId()
                    if (userId == null) {
                        userId = currentUser?.userId
                    }
                    postManager.getPostsByCreator(userId!!, PostsObserver(), null, view.getLanguage())
                }
            }
        })
        loadingCount++
        if (loadingCount > 0) {
            view.showLoading()
        }
        // If the observer has not yet delivered a user, currentUser is still null here, so without
        // a view id the search gets a null user id.
        var userId: String? = view.getUserId()
        if (userId == null) {
            userId = currentUser?.userId
        }
        communityManager.searchCommunitiesByType(userId, 0.0, 0.0, CommunitySection.SectionType.MY_CIRCLES.typeId, null, null, CommunitySearchObserver(), view.getLanguage())
    }

    /**
     * Releases the profile manager, cancels pending community requests and clears posts when the
     * screen is destroyed.
     */
    override fun onDestroyed() {
        profileManager.release()
        communityManager.cancelRequests()
        postManager.clearAll()
    }

    inner class CommunitySearchObserver : ResultCallback<Any>() {
        override fun onError(e: Throwable?) {
            // Success and failure each call finishLoading once, balancing the increment made in
            // onCreated.
            finishLoading(this@CurrentUserCommunityPresenter)
            if (e != null) {
                e.printStackTrace()
            }
        }

        override fun onSuccess(obj: Any) {
            val communitySearchResponse = obj as CommunitySearchResponse
            finishLoading(this@CurrentUserCommunityPresenter)
            if (communitySearchResponse.communities != null) {
                // A null community list leaves the view untouched; otherwise the list is shown
                // ordered by CommunityComparator.
                view.setCommunities(communitySearchResponse.communities.sortedWith(CommunityComparator))
            }
        }
    }

    /**
     * On completion removes the item at the given position and index, and errors are ignored.
     */
    inner class ItemActionCallback(val itemPosition: Int, val itemIndex: Int) : CompletableCallback {
        override fun onSubscribe(d: Disposable?) {}
        override fun onError(e: Throwable?) {}

        override fun onComplete() {
            view.removeItem(itemPosition, itemIndex)
        }

    }

    /**
     * On success removes the story at position and shows a success message; on failure shows a
     * delete error.
     */
    inner class StoryDeleteCallback(val position: Int) : CompletableCallback {
        override fun onSubscribe(d: Disposable?) {}
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.showError(ErrorCode.STORY_DELETE_FAILED)
        }

        override fun onComplete() {
            view.removeStory(position)
            view.showSuccess(SuccessCode.STORY_DELETE_SUCCESS)
        }

    }

    inner class PostsObserver : ResultCallback<List<Post>>() {
        override fun onError(e: Throwable) {
            finishLoading(this@CurrentUserCommunityPresenter)
            e.printStackTrace()
        }

        override fun onSuccess(obj: List<Post>) {
            val items = obj
            finishLoading(this@CurrentUserCommunityPresenter)
            view.showPosts(items)
        }
    }

    inner class PostLikeObserver(val postPosition: Int, val sectionPosition: Int) : ResultCallback<Map<String, String>>() {

        /**
         * Always true: success sets the post liked and an error sets it back to unliked. For post
         * 2 in section 0, a failure calls updatePostLike(2, 0, false) and then shows the error.
         */
        val liked: Boolean = true

        override fun onSuccess(o: Map<String, String>?) {
            val response = o as Map<*, *>?
            view.updatePostLike(postPosition, sectionPosition, liked)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.updatePostLike(postPosition, sectionPosition, !liked)
            view.showError(ErrorCode.POST_LIKE_UPDATE_FAILED)
        }
    }

    // Hides the loading indicator once no request is pending any more
    fun finishLoading(presenter: CurrentUserCommunityPresenter) {
        // With two requests pending the count goes 2 to 1 and loading stays, then 1 to 0 and
        // loading hides; the <= test also covers a count pushed below zero.
        presenter.loadingCount--
        if (presenter.loadingCount <= 0) {
            presenter.view.hideLoading()
        }
    }

}

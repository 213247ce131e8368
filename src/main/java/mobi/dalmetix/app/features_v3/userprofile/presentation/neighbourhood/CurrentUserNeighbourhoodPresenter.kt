/*
 * Loads the current user's posts and community list into a NeighbourhoodView and passes the
 * results of post actions back to it. onCreated observes the current user: each non-null user
 * starts a posts fetch and a profile-summary fetch, and a community search for the circles section
 * starts once straight away. Inner callback classes carry each response to the view. The
 * pendingRequests counter rises before requests and falls in onRequestFinished, which decides when
 * loading is hidden. onDestroyed releases the three services.
 */
package mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood

import android.util.Log
import androidx.lifecycle.Observer
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.CommunitySearchResponse
import mobi.dalmetix.app.domain.models.CommunitySection
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.User
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.community.CommunityService
import app.user.repository.UserRepository
import app.post.PostRepository
import app.profile.ProfileManager
import shared.app.common.features.userprofile.presentation.neighbourhood.NeighbourhoodSorter
import shared.app.common.features.userprofile.presentation.neighbourhood.NeighbourhoodView
import shared.app.common.features.userprofile.presentation.neighbourhood.StoryDeleteListener
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode

class CurrentUserNeighbourhoodPresenter(
        private val dbAccessManager: UserRepository,
        val postManager: PostRepository,
        private val profileManager: ProfileManager,
        private val communityManager: CommunityService,
        val preferenceHelper: PreferenceHelper
) : CurrentUserNeighbourhoodContract.Presenter(){

    var currentCommunity: Community? = null

    // Number of requests still running; progress is shown while it is above zero.
    private var pendingRequests: Int = 0

    /**
     * Set from each non-null emission of the user observer and stays null until the first one
     * arrives.
     */
    var currentUser: User? = null

    override fun onCreated() {
        Log.e("TRACE", "currentUserNeighbourhoodPresenter onAttach")
        // Runs again on every change of the stored user, so the adapter is set up and both fetches
        // are repeated for each new non-null value; null emissions are ignored.
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, object : Observer<User?> {
            override fun onChanged(user: User?) {
                Log.e("TRACE", "currentUserNeighbourhoodPresenter dbAccessManager userLivedata observe")
                if (user != null) {
                    currentUser = user
                    view.setupAdapter()
                    val userId = user.userId
                    postManager.getPostsByCreator(userId, PostsObserver(), null, null)
                    ++pendingRequests
                    if (pendingRequests > 0) {
                        view.showLoading()
                    }
                    profileManager.getProfileSummary(userId, StoryDeleteListener(this@CurrentUserNeighbourhoodPresenter))
                }
            }
        })

        // This increment belongs to the community search below, which starts once per onCreated
        // whatever the user emissions do.
        ++pendingRequests
        if (pendingRequests > 0) {
            view.showLoading()
        }
        // Passes whatever currentUser holds at this moment, which is null unless the observer
        // above has already assigned it.
        communityManager.searchCommunitiesByType(
                currentUser?.userId,
                0.0,
                0.0,
                CommunitySection.SectionType.MY_CIRCLES.typeId,
                null,
                null,
                CommunitySearchObserver(),
                null)
    }

    override fun onDestroyed() {
        // Ends, on each service this presenter used, the work that onCreated started.
        profileManager.release()
        communityManager.cancelRequests()
        postManager.clearAll()
    }

    inner class PostsObserver : ResultCallback<List<Post>>() {
        override fun onSuccess(posts: List<Post>) {
            view.showPosts(posts)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    inner class CommunitySearchObserver : ResultCallback<CommunitySearchResponse>() {
        override fun onSuccess(communitySearchResponse: CommunitySearchResponse) {
            // Lowers the counter before the response is read, so loading can end even when the
            // community list is null.
            onRequestFinished()

            val communities = communitySearchResponse.communities

            if (communities != null) {
                // Sorts communities with NeighbourhoodSorter's comparator before they are shown; a
                // null list leaves the view as it was.
                view.showCommunities(communities.sortedWith(NeighbourhoodSorter.comparator))
            }
        }

        override fun onError(e: Throwable?) {
            onRequestFinished()
            e?.printStackTrace()
        }
    }

    inner class PostLikeObserver(private val position: Int, private val likeCount: Int) : ResultCallback<Map<String, String>>() {

        // Like state applied on success; the opposite state is restored on failure.
        private val liked = true

        override fun onSuccess(likeToggleResponse: Map<String, String>?) {
            // Position and like count come from the constructor, so the view gets the values the
            // caller captured when it created this observer.
            view.updatePostLikeStatus(position, likeCount, liked)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.updatePostLikeStatus(position, likeCount, !liked)
            view.showError(ErrorCode.POST_LIKE_UPDATE_FAILED)
        }
    }

    inner class StoryDeleteCallback(private val position: Int) : CompletableCallback {
        override fun onComplete() {
            // Removes the row at the position captured when this callback was built.
            view.removePostAt(position)
            view.showSuccess(SuccessCode.STORY_DELETE_SUCCESS)
        }

        override fun onSubscribe(disposable: Disposable?) {
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showError(ErrorCode.STORY_DELETE_FAILED)
        }
    }

    inner class LikeUpdateCallback(private val position: Int, private val likeCount: Int) : CompletableCallback {
        override fun onComplete() {
            view.updatePostLikeStatus(position, likeCount, true)
        }

        override fun onError(e: Throwable?) {
        }

        override fun onSubscribe(disposable: Disposable?) {
        }
    }

    fun onRequestFinished() {
        // Decrements before comparing. With two requests counted, the first finish leaves 1 and
        // loading stays; the second reaches 0 and hides it. Using <= also hides loading if the
        // counter is already at or below zero.
        if(--pendingRequests <= 0) {
            view.hideLoading()
        }
    }
}

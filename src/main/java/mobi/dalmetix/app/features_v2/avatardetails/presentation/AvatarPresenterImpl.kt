/*
 * Runs an avatar details screen. AvatarLoadSubscriber stores the loaded avatar and then starts
 * requests for its community, favorite state, media, posts, the user's own review and the review
 * list. Each inner callback class handles one kind of result and passes it to the view, and they
 * share the presenter's avatar, review and pendingRequests fields. beginLoading and endLoading
 * wrap only some of these requests, and the loading indicator hides when their count returns to
 * zero. Favorite state arrives through LiveData, with the presenter itself registered as the
 * observer so onChanged updates the bookmark.
 */
package mobi.dalmetix.app.features_v2.avatardetails.presentation

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import reactive.ActionObserver
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Claim
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Favorite
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Report
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.domain.models.User
import app.avatar.details.CommunityLoadSubscriber
import app.avatar.details.CommunityViewSubscriber
import app.domain.avatar.ClaimAvatarUseCase
import app.domain.avatar.GetAvatarUseCase
import app.domain.avatar.ReportAvatarUseCase
import app.community.CommunityService
import app.favorites.repository.FavoriteRepository.FavoriteCallback
import app.favorites.repository.FavoriteRepository
import app.media.service.MediaService
import app.post.PostRepository
import app.review.remote.ReviewService
import app.user.repository.UserRepository
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.util.AppUtils
import app.log.Logger
import retrofit2.adapter.rxjava.HttpException
import java.util.ArrayList

/**
 * Implements FavoriteCallback to report favorite add and remove results, and Observer<Any> so it
 * can observe the favorite LiveData directly.
 */
class AvatarPresenterImpl(
    private val dbAccessManager: UserRepository,
    @JvmField val getAvatarUseCase: GetAvatarUseCase,
    @JvmField val claimAvatarUseCase: ClaimAvatarUseCase,
    @JvmField val reportAvatarUseCase: ReportAvatarUseCase,
    private val mediaManager: MediaService,
    @JvmField val favoritesManager: FavoriteRepository,
    @JvmField val reviewManager: ReviewService,
    @JvmField val postManager: PostRepository,
    @JvmField val preferenceHelper: PreferenceHelper,
    private val communityManager: CommunityService
) : AvatarContract.Presenter(),
    FavoriteCallback, Observer<Any> {

    /**
     * Kept current by the observer registered in onCreated.
     */
    @JvmField var currentUser: User? = null
    /**
     * Null until AvatarLoadSubscriber.onSuccess; onRatedReview and the review and report callbacks
     * read it with !!, so they require a loaded avatar.
     */
    @JvmField var avatar: Avatar? = null
    /**
     * The user's own review of this avatar: set by ReviewObserver, AddReviewSubscriber and
     * SubmitReviewSubscriber, and cleared by DeleteReviewSubscriber.
     */
    @JvmField var review: Review? = null
    private var favoriteLiveData: LiveData<Favorite>? = null
    /**
     * True while the observed favorite LiveData holds a non-null value.
     */
    @JvmField var isFavorite = false

    // number of requests in flight; the loading indicator stays up while it is above zero
    private var pendingRequests = 0
    @JvmField var community: Community? = null
    @JvmField var events: List<Event> = ArrayList()
    /**
     * Stays -1 until onCreated reads the distance from the view.
     */
    private var distance: Int = -1

    override fun onCreated() {
        // Only positive distances are shown, in metres: 850 becomes "850 m", while 2345 becomes
        // 2.345f and is formatted with one decimal as "2.3 km".
        distance = view.getDistance()
        Logger.log("distance $distance", Log.ERROR)
        if (distance > 0) {
            view.setDistance(
                if (distance < 1000) {
                    "$distance m"
                } else {
                    val km = distance / 1000f
                    "${String.format("%.01f", km)} km"
                }
            )
        }

        // The observation is tied to lifecycleOwner, so updates stop when that owner is destroyed.
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer { user ->
            currentUser = user
        })
    }

    override fun onDestroyed() {

    }

    fun beginLoading() {
        // Pre-increment, so the check uses the new count and showLoading runs on every call, not
        // only on the first.
        if (++pendingRequests > 0)
            view.showLoading()
    }

    fun endLoading() {
        // Hides only when the last counted request ends, so every call must pair with an earlier
        // beginLoading or the count will not return to zero.
        if (--pendingRequests == 0)
            view.hideLoading()
    }

    /** Adds the user's review of the loaded avatar; AddReviewSubscriber shows it and updates the counts. */
    fun onRatedReview(rating: Float, comment: String) {
        // The Float rating from the view is stored as Double on the review.
        val newReview = Review()
        newReview.rating = rating.toDouble()
        newReview.comment = comment
        reviewManager.editReview(avatar!!.firstName, avatar!!.avatarId!!, newReview, AddReviewSubscriber())
    }

    /**
     * Null means the avatar is not a favorite; the cast throws if a non-Favorite value is emitted.
     */
    override fun onChanged(favorite: Any?) {
        favorite as Favorite?
        Logger.log("Favorite $favorite", Log.ERROR)
        isFavorite = favorite != null
        view.setBookmarked(isFavorite)
    }

    /**
     * Receives the first page of the avatar's media, requested with page 1, and shows the album
     * only if an avatar is still set.
     */
    inner class MediaSubscriber : rx.Subscriber<List<Media>>() {
        override fun onNext(mediaList: List<Media>) {
            avatar?.let { view.showAlbum(mediaList, it) }
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onCompleted() {
        }
    }

    /**
     * Ends loading on both paths to balance the beginLoading made before getAvatarPosts.
     */
    inner class PostsSubscriber : ResultCallback<List<Post>>() {
        override fun onSuccess(posts: List<Post>) {
            endLoading()
            view.setPosts(posts)
        }

        override fun onError(error: Throwable) {
            endLoading()
            error.printStackTrace()
        }
    }

    inner class AddReviewSubscriber : ResultCallback<Review>() {
        override fun onSuccess(review: Review) {
            Logger.log("Listing reviews", Log.ERROR)
            this@AvatarPresenterImpl.review = review
            view.setSelectedReview(review)
            // The avatar's rating field acts as a review count and its distance field as a running
            // sum of ratings: with rating 4 and distance 10.0, a new review of 5.0 gives 5 and
            // 15.0.
            avatar!!.setRating(avatar!!.rating + 1)
            avatar!!.distance = avatar!!.distance + review.rating
            view.updateAvatarHeader(avatar!!)
            // Reloads the review list so it includes the new review.
            reviewManager.listReviewsPage(avatar!!.firstName, avatar!!.avatarId!!, ReviewsSubscriber())
        }

        override fun onError(error: Throwable) {
            view.showToast(ErrorCode.ADD_REVIEW_FAILED)
        }
    }

    inner class DeleteReviewSubscriber : ResultCallback<Review>() {
        override fun onSuccess(review: Review) {
            this@AvatarPresenterImpl.review = null
            view.setSelectedReview(null as Review?)
            // Reverses AddReviewSubscriber's update, so the returned review must carry the rating
            // that was counted in.
            avatar!!.setRating(avatar!!.rating - 1)
            avatar!!.distance = avatar!!.distance - review.rating
            view.updateAvatarHeader(avatar!!)
        }

        override fun onError(error: Throwable) {
            view.showToast(ErrorCode.DELETE_REVIEW_FAILED)
        }
    }

    inner class ReviewsSubscriber : ResultCallback<List<Review>>() {
        override fun onSuccess(reviews: List<Review>) {
            // Logs the number of reviews received before showing them.
            AppUtils.appendSizeAndLog(reviews, StringBuilder("Reviews "), Log.ERROR)
            view.showReviews(reviews)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    inner class ReportSubscriber : ResultCallback<Report>() {
        override fun onSuccess(avatarReport: Report) {
            // Sends a chat message with the avatar's shareId and the reason the server returned,
            // then confirms the report.
            view.sendReportChatMessage(avatar!!, avatar!!.shareId, avatarReport.reason)
            view.showToast(SuccessCode.AVATAR_REPORT_SUCCESS)
        }

        override fun onError(error: Throwable) {
            // HTTP failures get the report-specific message; any other error gets the default one.
            if (error is HttpException)
                view.showToast(ErrorCode.AVATAR_REPORT_FAILED)
            else
                view.showToast(ErrorCode.DEFAULT)
        }
    }

    /**
     * Stores and shows the review but leaves the avatar's counters and the review list unchanged.
     */
    inner class SubmitReviewSubscriber : ResultCallback<Review>() {
        override fun onSuccess(review: Review) {
            this@AvatarPresenterImpl.review = review
            view.setSelectedReview(review)
        }

        override fun onError(error: Throwable) {
            view.showToast(ErrorCode.ADD_REVIEW_FAILED)
        }
    }

    inner class ReviewObserver : ResultCallback<Review?>() {
        override fun onSuccess(review: Review?) {
            // A null result clears the stored review and leaves the view as it is.
            this@AvatarPresenterImpl.review = review
            review?.let { view.setSelectedReview(it) }
        }

        override fun onError(error: Throwable) {
            Logger.log("cancel onError" + error.message, Log.ERROR)
        }
    }

    /**
     * Ends loading on both paths, with the same split between HTTP and other errors as
     * ReportSubscriber.
     */
    inner class ClaimSubscriber : ResultCallback<Claim>() {
        override fun onSuccess(avatarClaim: Claim) {
            endLoading()
            view.showToast(SuccessCode.AVATAR_CLAIM_SUCCESS)
        }

        override fun onError(error: Throwable) {
            endLoading()
            if (error is HttpException)
                view.showToast(ErrorCode.AVATAR_CLAIM_FAILED)
            else
                view.showToast(ErrorCode.DEFAULT)
        }
    }

    inner class AvatarLoadSubscriber : ResultCallback<Avatar>() {
        /** The presenter, for the community subscribers this one starts. */
        val presenter: AvatarPresenterImpl get() = this@AvatarPresenterImpl

        override fun onSuccess(avatar: Avatar) {
            // Balances the beginLoading made for the avatar request, before any new requests are
            // counted.
            endLoading()
            this@AvatarPresenterImpl.avatar = avatar
            view.showAvatar(avatar)
            if (avatar.memberships != null) {
                // Only the first membership's community is requested, once here for
                // CommunityViewSubscriber and again below for CommunityLoadSubscriber, and each
                // request adds to the pending count.
                if (avatar.memberships.isNotEmpty()) {
                    beginLoading()
                    communityManager.getCommunity(
                        avatar.memberships[0].communityId,
                        null,
                        false,
                        CommunityViewSubscriber(this)
                    )
                }
            }
            // Only business avatars refresh the header at this point.
            if (avatar.avatarType == AvatarType.AVATAR_TYPE_BUSINESS) {
                view.updateAvatarHeader(avatar)
            }
            // Keyed by avatarId; the presenter is registered as the observer, so each emission
            // goes through onChanged.
            favoriteLiveData = favoritesManager.observeFavoriteByIdentifier(avatar.avatarId)
            favoriteLiveData!!.observe(lifecycleOwner, this@AvatarPresenterImpl)
            mediaManager.loadMediaListAsyncByKey(
                avatar.firstName,
                avatar.avatarId!!,
                1,
                MediaSubscriber()
            )
            // Posts are counted as pending, while the media, own-review and review-list requests
            // are not.
            beginLoading()
            postManager.getAvatarPosts(
                "",
                avatar.avatarId!!,
                PostsSubscriber()
            )
            reviewManager.getReview(
                avatar.firstName, avatar.avatarId!!,
                ReviewObserver()
            )
            reviewManager.listReviewsPage(
                avatar.firstName,
                avatar.avatarId!!,
                ReviewsSubscriber()
            )

            if (avatar.memberships != null) {
                if (avatar.memberships.isNotEmpty()) {
                    beginLoading()
                    communityManager.getCommunity(
                        avatar.memberships[0].communityId,
                        null,
                        false,
                        CommunityLoadSubscriber(this)
                    )
                }
            }
        }

        override fun onError(error: Throwable) {
            endLoading()
            error.printStackTrace()
            // A failed avatar load shows a network error and closes the screen.
            view.showToastAndFinish(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

    /**
     * position identifies the post the view removes once deletion completes.
     */
    inner class StoryDeleteCallback(val position: Int) : CompletableCallback {
        override fun onSubscribe(d: Disposable) {}

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showToast(ErrorCode.STORY_DELETE_FAILED)
        }

        override fun onComplete() {
            view.removePost(position)
            view.showResourceToast(SuccessCode.STORY_DELETE_SUCCESS)
        }

    }

    override fun onFavoriteLoaded(favorite: Favorite?, error: Int) {
        // An error value of 0 means success; this callback reports a removal from favorites.
        if (error == 0) {
            view.showToast(SuccessCode.AVATAR_REMOVED_FROM_FAVORITES)
        } else {
            view.showToast(ErrorCode.DEFAULT)
        }
    }

    override fun onFavoritesLoaded(favorites: List<Favorite?>?, error: Int) {
        // An error value of 0 means success; this callback reports an addition to favorites.
        if (error == 0) {
            view.showToast(SuccessCode.AVATAR_ADDED_TO_FAVORITES)
        } else {
            view.showToast(ErrorCode.DEFAULT)
        }
    }


}

/*
 * Drives a cause details screen. The presenter holds the loaded cause, the user's own review and a
 * bookmark flag, and pushes them to the view through its inner callback classes. When a cause
 * arrives in CauseLoadCallback, it sends separate requests for the community, favorite state,
 * media, posts, the user's review and the review list. Each request has its own callback that
 * updates the view. The review add and delete callbacks change the cause's review count and rating
 * total in place, so they depend on a cause having been stored first.
 */
package mobi.dalmetix.app.features_v2.causedetails.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.user.repository.UserRepository
import app.favorites.repository.FavoriteRepository
import app.media.service.MediaService
import app.metrics.MetricsRepository
import app.entity.moderation.EntityModerator
import app.post.PostRepository
import app.review.remote.ReviewService
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.cause.details.CauseDetailsView
import app.cause.details.CommunityLoadCallback
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Claim
import mobi.dalmetix.app.domain.models.Entity
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Favorite
import mobi.dalmetix.app.domain.models.Report
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.User
import reactive.ActionObserver
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import retrofit2.adapter.rxjava.HttpException
import app.log.Logger.log
import rx.Subscriber
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Post

class CausePresenterImpl(
    @JvmField val userRepository: UserRepository,
    @JvmField val causeManager: CauseRepository,
    val mediaManager: MediaService,
    @JvmField val favoriteRepository: FavoriteRepository,
    @JvmField val reviewService: ReviewService,
    @JvmField val postService: PostRepository,
    @JvmField val entityModerator: EntityModerator,
    val metricsManager: MetricsRepository,
    @JvmField val preferences: PreferenceHelper,
    val communityManager: CommunityService
) : CauseContract.Presenter(), Observer<Favorite> {
    /**
     * Must be set before a cause loads, because CauseLoadCallback reads user!!.language when it
     * requests the user's own review.
     */
    @JvmField var user: User? = null
    /**
     * Assigned by CauseLoadCallback; onRatedReview and the review add and delete callbacks
     * dereference it with !!, so they require a loaded cause.
     */
    @JvmField var cause: Cause? = null
    /**
     * The current user's review of this cause, or null when there is none; the load and add
     * callbacks replace it, and DeleteReviewCallback or a null result in ReviewCancelCallback
     * clears it.
     */
    @JvmField var review: Review? = null
    /**
     * Holds the LiveData last returned for the loaded cause's id.
     */
    var favoriteLiveData: LiveData<Favorite>? = null
    /**
     * Set true after the favorite stream emits a non-null value and false after it emits null.
     */
    @JvmField var bookmarked = false
    var media: List<Event> = ArrayList()
    /**
     * Starts at -1, and onCreated builds a title only when the value is above zero, so -1 and 0
     * both show no title.
     */
    var distance = -1
    override fun onCreated() {
        view!!.selectedTab
        view!!.causeId
        // The view's selectedTab value is used as the distance in metres for the title.
        distance = view!!.selectedTab
        log("distance $distance", Log.ERROR)
        if (distance > 0) {
            var title = ""
            // Below 1000 the value shows in metres, e.g. 850 gives "850 m"; otherwise it is
            // divided by 1000 and formatted to one decimal, e.g. 1500 gives 1.5 and "1.5 km".
            if (distance < 1000) {
                title = "$distance m"
            } else {
                val formatedNum = String.format("%.01f", distance / 1000.0f)
                title = "$formatedNum km"
            }
            view!!.showTitle(title)
        }
        // Count and rating show zero until data arrives.
        view!!.showCount(0)
        view!!.showRating(0)
    }

    override fun onDestroyed() {}

    /** Adds the user's review of the loaded cause; AddReviewCallback shows it and updates the counts. */
    fun onRatedReview(rating: Float, comment: String) {
        val newReview = Review()
        newReview.rating = rating.toDouble()
        newReview.comment = comment
        // Sends the review through editReview, keyed by the cause tab key and the cause id; a null
        // cause or cause id throws here.
        reviewService.editReview(Tab.CAUSE.key, cause!!.causeId!!, newReview, AddReviewCallback())
    }
    override fun onChanged(favorite: Favorite?) {
        log("Favorite $favorite", Log.ERROR)
        // Any non-null favorite counts as bookmarked, and a null emission clears the flag.
        bookmarked = if (favorite != null) true else false
        view!!.setFavorite(bookmarked)
    }

    inner class CauseLoadCallback() : ResultCallback<Cause>() {
        @JvmField val outer = this@CausePresenterImpl
        override fun onSuccess(result: Cause) {
            // Stored before any follow-up request so that MediaListCallback and the review
            // callbacks can read it.
            cause = result
            view!!.showCause(result)
            // the page's header row and picture show the loaded cause
            view!!.showCauseImage(result)
            // Only the first community membership is fetched; a null or empty list skips the
            // request.
            if (!result.communityMemberships.isNullOrEmpty()) {
                communityManager.getCommunity(
                    result.communityMemberships!![0].communityId, null, false, (CommunityLoadCallback(this))
                )
            }

            val info: Cause.AdditionalInfo? = result.additionalInfo
            if (info != null) {
                // Each additional-info check stands alone: a non-empty donation link calls
                // showProgress, a logo URL together with a certificate message calls dismiss, and
                // the subtitle needs both campaign title and text non-empty.
                if (info.donationLink != null && info.donationLink!!.length > 0) {
                    view!!.showProgress()
                }
                if (info.logoUrl != null && info.certificateMessage != null) {
                    view!!.dismiss()
                }
                if (info.donationCampaignTitle != null && info.donationCampaignTitle!!.length > 0 &&
                    info.donationCampaignText != null && info.donationCampaignText!!.length > 0
                ) {
                    view!!.showSubtitle(info.donationCampaignTitle!!, info.donationCampaignText!!)
                }
            }
            view!!.showCauseInfo(result)
            val key: String = result.causeId!!
            // The presenter observes this stream itself, bound to lifecycleOwner, so onChanged
            // receives the favorite for this cause id.
            favoriteRepository.observeFavoriteByKey(key).also { favoriteLiveData = it }
                .observe(lifecycleOwner, this@CausePresenterImpl)
            mediaManager.loadEntityMediaAsync(Entity.CAUSE, result.causeId, false, MediaListCallback())
            postService.getCausePosts("", result.causeId!!, PostsListCallback())
            // Fetches the current user's review in the user's language; user!! throws if no user
            // was set.
            reviewService.getReviewByKey(
                Tab.CAUSE.key, result.causeId!!,
                user!!.language, ReviewCancelCallback()
            )
            reviewService.listReviews(Tab.CAUSE.key, result.causeId!!, ReviewsListCallback())
        }

        /**
         * Any failure to load the cause is shown as a generic network error.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view!!.showErrorUpdate(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }

    }

    /**
     * adapterIntent is passed back to showTab once the deletion completes.
     */
    inner class DeletePostCallback(val adapterIntent: Int) :
        CompletableCallback {
        override fun onSubscribe(d: Disposable) {}
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view!!.showErrorStatus(ErrorCode.STORY_DELETE_FAILED)
        }

        override fun onComplete() {
            view!!.showTab(adapterIntent)
            view!!.showFavoriteStatus(SuccessCode.STORY_DELETE_SUCCESS)
        }
    }

    inner class MediaListCallback : Subscriber<List<Media>>() {
        override fun onNext(result: List<Media>) {
            // Media that arrives before a cause has loaded is dropped.
            if (cause != null) view!!.showMedia(result, cause!!)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

        override fun onCompleted() {}
    }

    inner class ReviewsListCallback : ResultCallback<List<Review>>() {
        override fun onSuccess(result: List<Review>) {
            log("Reviews $result", Log.ERROR)
            // Replaces the whole list; this callback is also reused after a review is added.
            view!!.showReviews(result)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    inner class ReviewCancelCallback : ResultCallback<Review?>() {
        override fun onSuccess(result: Review?) {
            // Assigned even when null, so a missing review clears any earlier one; the view is
            // told only when a review exists.
            review = result
            if (result != null) {
                view!!.showReview(result)
            }
        }

        override fun onError(e: Throwable) {
            // Failures are only logged; the view is not updated.
            log("cancel onError" + e.message, Log.ERROR)
        }

    }

    inner class PostsListCallback : ResultCallback<List<Post>>() {
        override fun onSuccess(result: List<Post>) {
            view!!.showPosts(result)
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
        }

    }

    inner class AddReviewCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review) {
            log("Listing reviews", Log.ERROR)
            review = result
            view!!.showReview(result)
            // Updates the cached totals in place and then reloads the full list. For example, 4
            // reviews totalling 16.0 plus a 3.0 rating become 5 reviews totalling 19.0. Both
            // totals must be non-null.
            cause!!.noOfReviews = cause!!.noOfReviews!! + 1
            cause!!.totalRatingsScore = cause!!.totalRatingsScore!! + result.rating
            view!!.showCauseFooter(cause!!)
            reviewService.listReviews(Tab.CAUSE.key, cause!!.causeId!!,
                ReviewsListCallback())
        }

        override fun onError(e: Throwable) {
            view!!.showErrorStatus(ErrorCode.ADD_REVIEW_FAILED)
        }

    }

    inner class DeleteReviewCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review) {
            review = null
            view!!.showReview(null)
            // Undoes the add using the returned review's rating, e.g. 5 reviews totalling 19.0
            // minus a 3.0 rating go back to 4 and 16.0.
            cause!!.noOfReviews = cause!!.noOfReviews!! - 1
            cause!!.totalRatingsScore = cause!!.totalRatingsScore!! - result.rating
            view!!.showCauseFooter(cause!!)
        }

        override fun onError(e: Throwable) {
            view!!.showErrorStatus(ErrorCode.DELETE_REVIEW_FAILED)
        }

    }

    inner class ClaimCallback : ResultCallback<Claim>() {
        override fun onSuccess(result: Claim) {
            view!!.showFavoriteUpdate(SuccessCode.AVATAR_CLAIM_SUCCESS)
        }

        override fun onError(e: Throwable) {
            // HTTP errors get the claim-specific code; any other throwable falls back to DEFAULT.
            if (e is HttpException) view!!.showErrorStatus(ErrorCode.AVATAR_CLAIM_FAILED) else view!!.showErrorStatus(
                ErrorCode.DEFAULT
            )
        }

    }

    inner class ReportCallback : ResultCallback<Report>() {
        override fun onSuccess(result: Report) {
            view!!.showFavoriteUpdate(SuccessCode.AVATAR_REPORT_SUCCESS)
        }

        override fun onError(e: Throwable) {
            // Uses the same split as ClaimCallback, with the report codes.
            if (e is HttpException) view!!.showErrorStatus(ErrorCode.AVATAR_REPORT_FAILED) else view!!.showErrorStatus(
                ErrorCode.DEFAULT
            )
        }

    }

    inner class ReviewLoadCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review) {
            // Stores the review before showing it, so later delete or edit flows see the same
            // instance.
            review = result
            view!!.showReview(review)
        }

        override fun onError(e: Throwable) {
            // Load failures are reported with the add-review error code.
            view!!.showErrorStatus(ErrorCode.ADD_REVIEW_FAILED)
        }

    }

}

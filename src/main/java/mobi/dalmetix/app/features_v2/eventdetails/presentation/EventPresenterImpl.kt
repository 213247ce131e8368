/*
 * Drives the event details screen: once an event arrives through onEventFailure with no error, it
 * sends out requests for the community, favorite state, media, posts and reviews. It then pushes
 * the results to the view through the listener methods and the inner callback classes. The
 * presenter itself is passed as the listener to the repositories, so success and failure share one
 * method per operation, and a null error means success. The fields event, user, joinEvent and
 * review hold shared state that later callbacks read with non-null assertions. So onCreated must
 * set user, and an event must be loaded, before join, media or review results arrive.
 */
package mobi.dalmetix.app.features_v2.eventdetails.presentation

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.community.CommunityService
import app.event.EventRepository
import app.favorites.repository.FavoriteRepository
import app.media.service.MediaService
import app.post.PostRepository
import app.review.remote.ReviewService
import app.user.repository.UserRepository
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.report.usecase.SendReportUseCase
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.Community
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Favorite
import mobi.dalmetix.app.domain.models.JoinEvent
import mobi.dalmetix.app.domain.models.Post
import mobi.dalmetix.app.domain.models.Media
import mobi.dalmetix.app.domain.models.Report
import mobi.dalmetix.app.domain.models.Review
import mobi.dalmetix.app.domain.models.User
import retrofit2.adapter.rxjava.HttpException
import rx.Subscriber
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import app.log.Logger

class EventPresenterImpl(
    @JvmField val eventManager: EventRepository,
    private val mediaManager: MediaService,
    @JvmField val reviewService: ReviewService,
    @JvmField val bookmarkRepository: FavoriteRepository,
    private val dbAccessManager: UserRepository,
    @JvmField val sendReportUseCase: SendReportUseCase,
    @JvmField val postRepository: PostRepository,
    @JvmField val preferenceHelper: PreferenceHelper,
    private val communityManager: CommunityService

) : EventContract.Presenter(), Observer<Any?>,
    EventRepository.EventFailureListener,
    FavoriteRepository.FavoriteCallback,
    EventRepository.JoinFailureListener,
    EventRepository.JoinResultListener,
    EventRepository.FailureListener {
    @JvmField var event: Event? = null
    /**
     * Mirrors whether the observed favorite for the current event holds a value; it is updated
     * only in onChanged.
     */
    @JvmField var isBookmarked: Boolean = false
    /**
     * Holds the LiveData registered in onEventFailure; each value it emits reaches onChanged, with
     * this presenter as the observer.
     */
    private var favoriteData: LiveData<Favorite>? = null
    /**
     * Must be assigned before a successful join result for an eventId containing business reaches
     * onJoinFailure, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var selectedAvatar: Avatar
    @JvmField var review: Review? = null
    @JvmField var user: User? = null
    @JvmField var joinEvent: JoinEvent? = null
    /**
     * Copied from the loaded event's maxAttendees and shown through showSelection.
     */
    @JvmField var joinCount: Int = 0
    /**
     * Checked in onJoinFailure for the text business, ignoring case, and passed back to the view
     * with join and leave results; nothing in this class assigns it.
     */
    @JvmField var eventId: String = ""

    /**
     * A status of 0 counts as success and reports the event as added to favorites; any other
     * status shows the default error.
     */
    override fun onFavoritesLoaded(eventList: MutableList<Favorite>?, status: Int) {
        if (status == 0)
            view.showFavoriteUpdate(SuccessCode.EVENT_ADDED_TO_FAVORITES)
        else
            view.showErrorStatus(ErrorCode.DEFAULT)
    }

    /**
     * Handles both outcomes: a null error means the join went through, so the avatar may be shown,
     * the invite is accepted for the current user, and the view gets the joined message and the
     * updated join.
     */
    override fun onJoinFailure(updatedJoin: JoinEvent?, error: Throwable?) {
        if (error == null) {
            // The match ignores case, so an eventId containing Business also qualifies; even then
            // the avatar is shown only if the event has a layout.
            if (eventId.contains("business", true) && event!!.layout != null)
                view.showAvatar(selectedAvatar, event!!)
            eventManager.acceptEventInvite(user!!.userId, event!!.id, this)
            view.showFavoriteResult(eventId, SuccessCode.EVENT_JOINED_SUCCESS)

            view.showJoinEvent(updatedJoin)
        } else {
            view.showErrorStatus(ErrorCode.UNKNOWN_NETWORK_ERROR)
            error.printStackTrace()
        }
    }


    /**
     * A null error with a non-null event is the success path; if both are null, nothing happens.
     */
    override fun onEventFailure(dbEvent: Event?, error: Throwable?) {

        if (error != null) {
            error.printStackTrace()
            view.showErrorUpdate(ErrorCode.UNKNOWN_NETWORK_ERROR)
        } else if (dbEvent != null) {
            // Stored before any request below is issued, because their callbacks read event with
            // !!.
            this.event = dbEvent
            val memberships = dbEvent.memberships
            if (memberships != null && !memberships.isEmpty()) {

                // With several memberships, a leading membership of this community is moved to the end
                if (memberships.size > 1 && memberships[0].communityId == "5d81f445a29d400fac00945e") {
                    memberships.reverse()
                } else {
                    // Otherwise only the first communityId is logged; the community fetched below
                    // is always memberships[0] after any reversal.
                    Log.e(
                        "DEVTAG",
                        "communityId = " + memberships[0].communityId
                    )
                }


                communityManager.getCommunity(
                    memberships[0].communityId,
                    null,

                    false, object : ResultCallback<Community>() {
                        override fun onSuccess(community: Community) {
                            Logger.log("Community Name ${community.name}", Log.ERROR)
                            view.showCommunity(community)
                        }

                        override fun onError(error: Throwable) {
                            error.printStackTrace()
                        }


                    })
            }
            joinCount = dbEvent.maxAttendees
            view.showSelection(joinCount)
            Logger.log("Name ${dbEvent.name}", Log.ERROR)


            view.showEventActions(dbEvent)
            if (dbEvent.additionalDetails != null) {
                // Non-empty notes open the join requests; null details or empty notes dismiss the
                // dialog instead.
                if (!dbEvent?.additionalDetails?.notes.isNullOrEmpty()) {
                    view.openJoinRequests()
                } else {
                    view.dismissDialog()
                }

            } else
                view.dismissDialog()
            // Observing with lifecycleOwner delivers the current favorite and its later changes to
            // onChanged.
            favoriteData = bookmarkRepository.observeFavoriteByLabel(dbEvent.id)
            favoriteData!!.observe(lifecycleOwner, this)
            mediaManager.loadMediaListAsync(dbEvent.id, 1, MediaListCallback())
            // user!! here requires onCreated to have run first.
            eventManager.acceptEventInvite(user!!.userId, dbEvent.id, this)
            postRepository.getEventPosts("", dbEvent.id, PostsCallback())
            reviewService.getReviewDetails(dbEvent.id, user!!.language, ReviewLoadCallback())
            reviewService.getReviews(dbEvent.id, ReviewListCallback())
        }

    }

    /**
     * A positive selectedTab is formatted as a distance title: 850 shows "850 m" and 2500 shows
     * "2.5 km", with one decimal and the default locale's separator. Zero or less shows no title.
     */
    override fun onCreated() {
        user = dbAccessManager.currentUser
        view.selectedTab
        if (view.selectedTab > 0) {
            val selection = view.selectedTab
            val label = if (selection < 1000) {
                selection.toString() + " m"
            } else {
                "${String.format("%.01f", selection / 1000f)} km"
            }
            view.showTitle(label)
        }
        view.showCount(0)
        view.showRating(5)
    }

    override fun onDestroyed() {
        eventManager.clearCache()
    }

    /**
     * Any non-null favorite means the event is bookmarked, and null clears the flag; the cast
     * fails if data is not a Favorite.
     */
    override fun onChanged(data: Any?) {
        val favorite = data as Favorite?
        Logger.log(("Favorite $data"), Log.ERROR)
        isBookmarked = favorite != null
        view.setFavorite(isBookmarked)
    }

    /**
     * Status 0 means the event was removed from favorites; other statuses show the default error.
     */
    override fun onFavoriteLoaded(favorite: Favorite?, status: Int) {
        if (status == 0)
            view.showFavoriteUpdate(SuccessCode.EVENT_REMOVED_FROM_FAVORITES)
        else
            view.showErrorStatus(ErrorCode.DEFAULT)
    }

    /**
     * Featured events hand the avatar and eventId to the view. Other events respond to the join
     * with the avatar's id, which needs a non-null joinEvent. A null event does nothing.
     */
    fun handleEventWithAvatar(
        event: Event?,
        avatar: Avatar,
        joinEvent: JoinEvent?,
        eventId: String?
    ) {
        if (event != null) {
            if (event.featured)
                view.showAvatarDetails(event, avatar, eventId)
            else
                eventManager.respondToJoin(avatar.avatarId, joinEvent!!, this)
        }
    }

    /**
     * joinEvent is replaced with updatedJoin even when error is set.
     */
    override fun onJoinResult(updatedJoin: JoinEvent?, error: Throwable?) {

        Logger.log(("UpdateJoinStatus $updatedJoin"), Log.ERROR)
        this.joinEvent = updatedJoin

        if (error != null) {
            view.showErrorStatus(ErrorCode.UNKNOWN_NETWORK_ERROR)
            error.printStackTrace()
        } else
            view.showJoinEvent(updatedJoin)
    }


    /**
     * A null error means leaving succeeded; joinEvent is cleared before either outcome.
     */
    override fun onFailure(error: Throwable?) {
        this.joinEvent = null
        if (error == null) {
            view.showJoinEvent(null)
            view.showFavoriteResult(eventId, SuccessCode.EVENT_LEAVE_SUCCESS)
        } else {
            error.printStackTrace()
            view.showErrorStatus(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }
    }

    inner class ReviewListCallback : ResultCallback<List<Review>>() {
        override fun onSuccess(result: List<Review>) {
            Logger.log("Reviews $result", Log.ERROR)
            view.showReviews(result)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Reverses AddReviewCallback: review is cleared, ticketLimit drops by one and price drops by
     * the deleted rating. For example, ticketLimit 4 and price 18 with rating 5 become 3 and 13.
     * The view is touched only while started, but review is cleared either way.
     */
    inner class ReviewDeleteCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review) {
            review = null
            if (isStarted) {
                view.showReview(review)
                event!!.ticketLimit = event!!.ticketLimit - 1
                event!!.price = event!!.price - result.rating
                view.showEventInfo(event!!)
            }

        }

        override fun onError(error: Throwable) {
            if (isStarted) {
                view.showErrorStatus(ErrorCode.DELETE_REVIEW_FAILED)
            }
        }
    }

    inner class ReviewLoadCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review?) {
            review = result
            view.showReview(result)

        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }

    /**
     * Adds one to ticketLimit and the new review's rating to price, then redraws the event info;
     * for example, 3 and 13 with rating 5 become 4 and 18.
     */
    inner class AddReviewCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review) {
            Logger.log(("Listing reviews"), Log.ERROR)
            review = result
            view.showReview(result)
            event!!.ticketLimit = event!!.ticketLimit + 1
            event!!.price = event!!.price + result.rating
            view.showEventInfo(event!!)
        }

        override fun onError(error: Throwable) {
            view.showErrorStatus(ErrorCode.ADD_REVIEW_FAILED)

        }
    }

    /**
     * Unlike AddReviewCallback, stores and shows the review without changing the event counters.
     */
    inner class ReviewAddedCallback : ResultCallback<Review>() {
        override fun onSuccess(result: Review) {
            review = result
            view.showReview(review)
        }

        override fun onError(error: Throwable) {
            view.showErrorStatus(ErrorCode.ADD_REVIEW_FAILED)
        }
    }

    /**
     * Needs event to be loaded, since onNext reads it with !!; completion needs no action.
     */
    inner class MediaListCallback : Subscriber<List<Media>>() {
        override fun onNext(result: List<Media>) {
            view.showMedia(result, event!!)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }

        override fun onCompleted() {

        }

    }

    /**
     * page is held so the view can show it again once the delete completes.
     */
    inner class PostCallback(val page: Int) : CompletableCallback {
        override fun onSubscribe(d: Disposable) {
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
            view.showErrorStatus(ErrorCode.STORY_DELETE_FAILED)
        }

        override fun onComplete() {
            view.showPage(page)
            view.showFavoriteStatus(SuccessCode.STORY_DELETE_SUCCESS)
        }
    }

    /**
     * HTTP failures get the report-specific error; any other failure gets the default one.
     */
    inner class ReportCallback : ResultCallback<Report>() {

        override fun onSuccess(result: Report) {
            view.showFavoriteUpdate(SuccessCode.EVENT_REPORT_SUCCESS)

        }

        override fun onError(error: Throwable) {
            if (error is HttpException)
                view.showErrorStatus(ErrorCode.EVENT_REPORT_FAILED)
            else
                view.showErrorStatus(ErrorCode.DEFAULT)
        }

    }

    inner class PostsCallback : ResultCallback<List<Post>>() {

        override fun onSuccess(result: List<Post>) {
            view.showPosts(result)
        }

        override fun onError(error: Throwable) {
            error.printStackTrace()
        }
    }
}

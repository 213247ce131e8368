/*
 * Presents a profile's list of CynoDex items and reacts to item actions. onCreated watches the
 * logged-in user, decides whether the profile belongs to someone else, and calls loadAvatars.
 * loadAvatars fetches the list through communityManager into AvatarsObserver, which either shows
 * the items or shows an error. The privacy, delete and update results return through inner
 * observers and the repository listener callbacks. Each of these acts on the row in the shared
 * itemPosition, so that field must hold the affected row before the result arrives. onDestroyed
 * cancels pending requests and clears the repositories and use cases.
 */
package mobi.dalmetix.app.features_v3.profile.presentation

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.category.CategoryRepository
import app.cause.repository.CauseRepository
import app.community.CommunityService
import app.user.repository.UserRepository
import app.event.EventRepository
import app.avatars.domain.DeleteAvatarTask
import app.avatar.usecase.AvatarUpdateUseCase
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.User
import mobi.dalmetix.app.domain.models.CynoDex
import reactive.ActionObserver
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback

class TelriLiaPresenterImpl(
    val communityManager: CommunityService,
    val dbAccessManager: UserRepository,
    val deleteMyAvatarUseCase: DeleteAvatarTask,
    val updateMyAvatarUseCase: AvatarUpdateUseCase,
    val causeManager: CauseRepository,
    val eventManager: EventRepository,
    val categoryManager: CategoryRepository
) : TelriLiaContract.Presenter(), EventRepository.AvatarFailureListener, EventRepository.EventUpdateListener {

    /**
     * This is set only by the current-user observer. loadAvatars dereferences it with !! when the
     * view gives no profile id, so that path needs the user to have been emitted first.
     */
    var currentUser: User? = null
    /**
     * This row index is passed unchecked to the view's row updates, removals and refreshes, and it
     * may be null.
     */
    var itemPosition: Int? = null
    /**
     * This is true only when the view supplies a profile id that differs from the current user's
     * id. A null profile id means the user's own profile.
     */
    var isOtherUser = false


    /**
     * A null throwable is the success path, and it assumes a non-null event. For example,
     * published true shows the NON_SEARCHABLE success code, and both branches pass published to
     * setCardLikedAt. On error, only the row at itemPosition is refreshed.
     */
    override fun onUpdateFailure(event: Event?, e: Throwable?) {
        if (e == null) {
            if (event!!.published) {
                view.showSuccess(SuccessCode.EVENT_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
                view.setCardLikedAt(event.published, itemPosition)
            } else {
                view.showSuccess(SuccessCode.EVENT_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
                view.setCardLikedAt(event.published, itemPosition)
            }
        } else {
            e.printStackTrace()
            view.showError(ErrorCode.EVENT_UPDATE_FAILED)
            view.notifyItemChangedAt(itemPosition)
        }
    }

    /**
     * Every emission of the current user re-runs this block. For example, profile id "a" with user
     * id "b" gives isOtherUser true: the create button is not shown, and the list is reloaded.
     */
    override fun onCreated() {
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer { loggedInUser ->
            currentUser = loggedInUser
            isOtherUser = if (view.getProfileUserId() != null) {
                currentUser!!.userId != view.getProfileUserId()
            } else false
            if (!isOtherUser) {
                view.showCreateAvatarButton()
            }
            loadAvatars()
        })
    }

    /**
     * This releases each dependency the presenter holds, so none keeps serving or caching after
     * the view is gone.
     */
    override fun onDestroyed() {
        communityManager.cancelRequests()
        eventManager.clearCache()
        causeManager.clear()
        categoryManager.clearCache()
        deleteMyAvatarUseCase.dispose()
        updateMyAvatarUseCase.dispose()
    }

    /**
     * A null tab, or an ordinal of 0 or above 4, matches no branch, and nothing opens.
     */
    fun dispatchTabClick(avatar: CynoDex){
        // The tab's position in the Tab enum selects the screen to open (1 people, 2 events, 3 business, 4 causes)
        when (avatar.tab?.ordinal) {
            1 -> view.openEditAvatar(avatar, AvatarType.AVATAR_TYPE_PEOPLE)
            2 -> view.openEditEvent(avatar)
            3 -> view.openEditAvatar(avatar, AvatarType.AVATAR_TYPE_BUSINESS)
            4 -> view.openEditCause(avatar)
        }
    }

    fun loadAvatars() {
        // The profile id from the view wins. Without one, the list is loaded for the logged-in
        // user. Each call uses a fresh AvatarsObserver.
        val circleUserId = view.getProfileUserId() ?: currentUser!!.userId
        communityManager.getUserLannoBex(
            view.communityId,
            circleUserId,
            AvatarsObserver()
        )
    }

    inner class AvatarPrivacyObserver : ActionObserver<Avatar>() {
        override fun onSuccess(avatar: Avatar) {
            // View calls are made only while the lifecycle owner is at least CREATED, so a result
            // that arrives after destruction is dropped. A private avatar maps to the
            // NON_SEARCHABLE success code.
            if (lifecycleOwner.lifecycle.currentState
                    .isAtLeast(Lifecycle.State.CREATED)
            ) {
                if (avatar.permissions.avatarPrivate) {
                    view.showSuccess(SuccessCode.AVATAR_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
                    view.setCardLikedAt(avatar.permissions.avatarPrivate, itemPosition)
                } else {
                    view.showSuccess(SuccessCode.AVATAR_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
                    view.setCardLikedAt(avatar.permissions.avatarPrivate, itemPosition)
                }
            }
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            // The stack trace is printed in any state, but the error message and the row refresh
            // wait for the same lifecycle check as onSuccess.
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                view.showError(ErrorCode.AVATAR_UPDATE_FAILED)
                view.notifyItemChangedAt(itemPosition)
            }
        }

        override fun onComplete() {}
    }

    inner class AvatarDeleteObserver : ActionObserver<Int?>() {
        override fun onSuccess(responseData: Int?) {}
        /**
         * The result is handled in onComplete and onSuccess ignores its payload. The deleted row
         * is removed before the reload.
         */
        override fun onComplete() {
            view.removeItemAt(itemPosition)
            view.showSuccess(SuccessCode.AVATAR_DELETE_SUCCESS)
            loadAvatars()
        }

        /**
         * On failure the row stays in place, and no reload is started.
         */
        override fun onError(e: Throwable) {
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            e.printStackTrace()
        }
    }

    /**
     * This handles cause deletion through an rx Completable. On completion it removes the row,
     * reports success and reloads, like AvatarDeleteObserver. The subscription passed to
     * onSubscribe is not kept.
     */
    inner class CauseDeleteCallback : rx.CompletableSubscriber {
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }

        override fun onCompleted() {
            view.removeItemAt(itemPosition)
            view.showSuccess(SuccessCode.CAUSE_DELETE_SUCCESS)
            loadAvatars()
        }

        override fun onSubscribe(subscription: rx.Subscription) {}
    }

    inner class AvatarsObserver : ResultCallback<List<CynoDex>?>() {
        override fun onSuccess(responseData: List<CynoDex>?) {
            val avatars = responseData
            // A null list and an empty list both show AVATARS_HIDDEN_IN_CIRCLE. The progress bar
            // is hidden on every outcome.
            if (avatars != null && avatars.isNotEmpty()) {
                view.showLannoBex(avatars, isOtherUser)
            } else {
                view.showError(ErrorCode.AVATARS_HIDDEN_IN_CIRCLE)
            }
            view.hideProgressBar()
        }

        /**
         * The throwable is assumed non-null. Its message, when present, is shown as it stands, and
         * otherwise the generic network error code is shown.
         */
        override fun onError(e: Throwable?) {
            e!!.printStackTrace()
            view.hideProgressBar()
            e.printStackTrace()
            if (e.message != null) {
                view.showMessage(e.message!!)
            } else {
                view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            }
        }
    }

    override fun onAvatarFailure(avatarId: String, e: Throwable?) {
        // A null throwable means the event deletion succeeded: the row at itemPosition is removed,
        // and the list is reloaded from the server.
        if (e == null) {
            view.removeItemAt(itemPosition)
            view.showSuccess(SuccessCode.EVENT_DELETE_SUCCESS)
            loadAvatars()
        } else {
            e.printStackTrace()
            view.showError(ErrorCode.EVENT_DELETE_FAILED)
        }
    }

}

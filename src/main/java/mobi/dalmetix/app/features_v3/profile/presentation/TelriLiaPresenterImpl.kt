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

    var currentUser: User? = null
    var itemPosition: Int? = null
    var isOtherUser = false


    override fun onUpdateFailure(event: Event?, e: Throwable?) {
        if (e == null) {
            // A null throwable marks a successful update, and the event must then be non-null or
            // this throws.
            if (event!!.isPublished) {
                view.showMessage(SuccessCode.EVENT_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
                view.setPrivacy(event.isPublished, itemPosition)
            } else {
                view.showMessage(SuccessCode.EVENT_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
                view.setPrivacy(event.isPublished, itemPosition)
            }
        } else {
            e.printStackTrace()
            view.showError(ErrorCode.EVENT_UPDATE_FAILED)
            view.refreshItem(itemPosition)
        }
    }

    override fun onCreated() {
        dbAccessManager.observeCurrentUser().observe(lifecycleOwner, Observer { loggedInUser ->
            currentUser = loggedInUser
            // A null view.userId means the list belongs to the signed-in user, so isOtherUser
            // stays false.
            isOtherUser = if (view.userId != null) {
                // Throws if the observed user is null.
                currentUser!!.userId != view.userId
            } else false
            if (!isOtherUser) {
                view.hideActions()
            }
            // Runs on every emission of the current user, so each change of signed-in user
            // refetches the list.
            loadAvatars()
        })
    }

    /**
     * Clears the shared repositories and disposes both use cases, so none of them should be used
     * after this point.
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
     * A null tab, ordinal 0 and ordinals above 4 open nothing; reordering the Tab enum changes
     * which screen each tab opens.
     */
    fun dispatchTabClick(avatar: CynoDex){
        // The tab's position in the Tab enum selects the screen to open
        when (avatar.tab?.ordinal) {
            1 -> view.openAvatarForm(avatar, AvatarType.AVATAR_TYPE_PEOPLE)
            2 -> view.showAvatarDetails(avatar)
            3 -> view.openAvatarForm(avatar, AvatarType.AVATAR_TYPE_BUSINESS)
            4 -> view.openAffiliatedAvatarsActivity(avatar)
        }
    }

    fun loadAvatars() {
        // Falls back to the signed-in user's id, so this needs currentUser set whenever
        // view.userId is null.
        val circleUserId = view.userId ?: currentUser!!.userId
        communityManager.getUserLannoBex(
            view.communityId,
            circleUserId,
            AvatarsObserver()
        )
    }

    /**
     * UI calls run only while the owner is at least CREATED, so results that arrive later are
     * dropped. itemPosition is read when the callback runs, so it must still point at the toggled
     * item.
     */
    inner class AvatarPrivacyObserver : ActionObserver<Avatar>() {
        override fun onSuccess(avatar: Avatar) {
            if (lifecycleOwner.lifecycle.currentState
                    .isAtLeast(Lifecycle.State.CREATED)
            ) {
                if (avatar.permissions.avatarPrivate) {
                    view.showMessage(SuccessCode.AVATAR_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
                    view.setPrivacy(avatar.permissions.avatarPrivate, itemPosition)
                } else {
                    view.showMessage(SuccessCode.AVATAR_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
                    view.setPrivacy(avatar.permissions.avatarPrivate, itemPosition)
                }
            }
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                view.showError(ErrorCode.AVATAR_UPDATE_FAILED)
                view.refreshItem(itemPosition)
            }
        }

        override fun onComplete() {}
    }

    inner class AvatarDeleteObserver : ActionObserver<Int?>() {
        override fun onSuccess(responseData: Int?) {}
        /**
         * The result is handled in onComplete and onSuccess ignores its payload. currentPage is
         * set before the reload so the view can return to that item.
         */
        override fun onComplete() {
            view.currentPage = itemPosition
            view.showMessage(SuccessCode.AVATAR_DELETE_SUCCESS)
            view.reloadAvatars()
        }

        override fun onError(e: Throwable) {
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            e.printStackTrace()
        }
    }

    inner class CauseDeleteCallback : CompletableCallback {
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.currentPage = itemPosition
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }

        override fun onComplete() {
            view.showMessage(SuccessCode.CAUSE_DELETE_SUCCESS)
            view.reloadAvatars()
        }

        override fun onSubscribe(disposable: Disposable?) {}
    }

    inner class AvatarsObserver : ResultCallback<List<CynoDex>?>() {
        override fun onSuccess(responseData: List<CynoDex>?) {
            val avatars = responseData
            // A null or empty list is shown as the hidden-in-circle error, and progress is hidden
            // in both cases.
            if (avatars != null && avatars.isNotEmpty()) {
                view.showAvatars(avatars, isOtherUser)
            } else {
                view.showError(ErrorCode.AVATARS_HIDDEN_IN_CIRCLE)
            }
            view.hideProgress()
        }

        override fun onError(e: Throwable?) {
            e!!.printStackTrace()
            view.hideProgress()
            e.printStackTrace()
            // A non-null exception message is shown to the user as is; otherwise a generic network
            // error is shown.
            if (e.message != null) {
                view.showMessage(e.message!!)
            } else {
                view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            }
        }
    }

    override fun onAvatarFailure(avatarId: String?, e: Throwable?) {
        // A null throwable means the deletion succeeded, whatever the callback's name.
        if (e == null) {
            view.showMessage(SuccessCode.EVENT_DELETE_SUCCESS)
            view.reloadAvatars()
        } else {
            e.printStackTrace()
            view.showError(ErrorCode.EVENT_DELETE_FAILED)
        }
    }

}

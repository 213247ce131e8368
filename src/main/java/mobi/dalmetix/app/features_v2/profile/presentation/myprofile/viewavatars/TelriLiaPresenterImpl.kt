/*
 * Presenter for a profile screen that shows one user's avatars, events or causes as CynoDex cards,
 * chosen by the view's tab. onCreated resolves the user id, either from the view or through a
 * current-user fetch, and then loadTabContent asks the matching repository. Each result callback
 * maps the domain list through its mapper and passes it to view.setLannoBex. The listener
 * callbacks report the outcome of event, avatar and cause operations as success or error codes,
 * moving the view to pendingId after a leave or delete. The "pref_11" preference drives the
 * loading indicator, and onDestroyed disposes the use cases and clears the repository caches.
 */
package mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars

import androidx.lifecycle.Lifecycle
import d.a.a.f.mapper.Mapper
import app.status.codes.ErrorCode
import app.status.codes.SuccessCode
import app.mobile.core.main.util.prefs.PreferenceHelper
import app.category.CategoryRepository
import app.cause.repository.CauseRepository
import app.event.EventRepository
import app.event.EventRepository.AvatarFailureListener
import app.event.EventRepository.FailureListener
import app.event.EventRepository.EventUpdateListener
import app.profile.ProfileManager
import app.feed.callbacks.ListItemListener
import app.user.repository.UserRepository
import app.profile.telrilia.ui.CurrentUserObserver
import app.avatar.usecase.AvatarUpdateUseCase
import app.avatar.usecase.DeleteAvatarUseCase
import reactive.ActionObserver
import reactive.CompletableCallback
import reactive.Disposable
import reactive.ResultCallback
import mobi.dalmetix.app.domain.models.Avatar
import mobi.dalmetix.app.domain.models.AvatarType
import mobi.dalmetix.app.domain.models.Cause
import mobi.dalmetix.app.domain.models.Event
import mobi.dalmetix.app.domain.models.Tab
import mobi.dalmetix.app.domain.models.CynoDex

/**
 * Implements the repository listener interfaces, so the presenter itself receives the results of
 * event updates, leaves and avatar deletes; a null throwable in those callbacks is treated as
 * success.
 */
class TelriLiaPresenterImpl(
    @JvmField val dbAccessManager: UserRepository,
    val updateMyAvatarUseCase: AvatarUpdateUseCase,
    val deleteMyAvatarUseCase: DeleteAvatarUseCase,
    private val dbSyncManager: ListItemListener,
    private val preferenceHelper: PreferenceHelper,
    @JvmField val avatarToCynoDexMapper: Mapper<Avatar, CynoDex>,
    @JvmField val eventToCynoDexMapper: Mapper<Event, CynoDex>,
    @JvmField val causeToCynoDexMapper: Mapper<Cause, CynoDex>,
    @JvmField val eventManager: EventRepository,
    @JvmField val causeManager: CauseRepository,
    private val profileManager: ProfileManager,
    categoryManager: CategoryRepository
) : TelriLiaContract.Presenter(), PreferenceHelper.Listener, AvatarFailureListener,
    EventUpdateListener, FailureListener {

    /**
     * Holds the last user id given to loadTabContent, including null.
     */
    @JvmField var currentQuery: String? = null

    /**
     * Page index given to view.setCurrentPage after a successful leave or delete; nothing in this
     * class assigns it, so it stays null until set from outside.
     */
    var pendingId: Int?=null

    override fun onCreated() {
        // Any exception thrown during setup is printed and swallowed, so the screen still opens
        // with partial state.
        try {
            val userId = view.userId
            if (userId == null) {
                // With no id on the view, the current user is fetched and CurrentUserObserver,
                // holding this presenter, continues from there; otherwise content loads at once.
                dbAccessManager.fetchUser(CurrentUserObserver(this@TelriLiaPresenterImpl))
            } else {
                loadTabContent(userId)
            }
            // Registering first means later changes reach onPreferenceChanged, and
            // refreshSearchable then syncs the indicator with the value already stored.
            preferenceHelper.addListener(this@TelriLiaPresenterImpl)
            refreshSearchable()
            // The lookup defaults to true, so setItems runs only when "pref_11" is stored as
            // false.
            if (!preferenceHelper["pref_11", true]) {
                dbSyncManager.setItems(listOf(ListItemListener.ListItemKind.AVATAR))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyed() {
        // Replace this presenter's preference listener with a no-op one
        preferenceHelper.setListener(object : PreferenceHelper.Listener {
            override fun onPreferenceChanged(key: String) {
            }
        })
        // Disposing both use cases stops their pending work from calling back into a destroyed
        // view.
        updateMyAvatarUseCase.dispose()
        deleteMyAvatarUseCase.dispose()

        eventManager.clearCache()
        causeManager.clear()
    }

    override fun onPreferenceChanged(key: String) {
        // This is a substring match, so a key such as "pref_110" would also trigger a refresh.
        if (key.contains("pref_11")) {
            refreshSearchable()
        }
    }

    private fun refreshSearchable() {
        // With a default of true, an absent value hides the loading indicator and a stored false
        // shows it.
        if (preferenceHelper["pref_11", true]) {
            view.hideLoading()
        } else {
            view.showLoading()
        }
    }

    override fun onAvatarFailure(avatarId: String, e: Throwable?) {
        if (e == null) {
            view.showMessage(SuccessCode.EVENT_DELETE_SUCCESS)
        } else {
            e.printStackTrace()
            view.showError(ErrorCode.EVENT_DELETE_FAILED)
        }
    }

    override fun onUpdateFailure(event: Event?, error: Throwable?) {
        if (error == null) {
            // A null error requires a non-null event, or the !! throws; a published event reports
            // the non-searchable message, an unpublished one the searchable message.
            if (event!!.published) {
                view.showMessage(SuccessCode.EVENT_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
            } else {
                view.showMessage(SuccessCode.EVENT_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
            }
        } else {
            error.printStackTrace()
            view.showError(ErrorCode.EVENT_UPDATE_FAILED)
        }
    }

    override fun onFailure(error: Throwable?) {
        if (error == null) {
            // The page is switched before the message is shown, using whatever pendingId holds at
            // that moment.
            view.setCurrentPage(pendingId)
            view.showMessage(SuccessCode.EVENT_LEAVE_SUCCESS)
        } else {
            error.printStackTrace()
            view.showError(ErrorCode.EVENT_LEAVE_FAILED)
        }
    }

    /**
     * Does nothing when view.tab is null or is a tab with no branch below.
     */
    fun loadTabContent(userId: String?) {
        this.currentQuery = userId
        view.tab?.let {
            when (it) {
                Tab.PROFILE_TAB_PEOPLE -> {
                    profileManager.getAvatars(
                        userId,
                        AvatarType.AVATAR_TYPE_PEOPLE,
                        object : ResultCallback<List<Avatar>>() {
                            override fun onError(error: Throwable) {
                                error.printStackTrace()
                            }

                            override fun onSuccess(avatars: List<Avatar>?) {
                                // A null list leaves the cards unchanged, and load errors are only
                                // printed.
                                if (avatars != null) {
                                    view.setLannoBex(
                                        avatarToCynoDexMapper.mapAll(
                                            avatars
                                        )
                                    )
                                }
                            }
                        })
                }
                Tab.PROFILE_TAB_BUSINESS -> {
                    profileManager.getAvatars(
                        userId,
                        AvatarType.AVATAR_TYPE_BUSINESS,
                        object : ResultCallback<List<Avatar>>() {
                            override fun onError(error: Throwable) {
                                error.printStackTrace()
                            }

                            override fun onSuccess(avatars: List<Avatar>?) {
                                if (avatars != null) {
                                    view.setLannoBex(
                                        avatarToCynoDexMapper.mapAll(
                                            avatars
                                        )
                                    )
                                }
                            }
                        })
                }
                Tab.PROFILE_TAB_EVENTS, Tab.EVENT -> {
                    // Page 0 loads nearby events and throws if userId is null; page 1 loads the
                    // user's events; any other page loads nothing.
                    when (view.currentPage) {
                        0 -> {
                            eventManager.getNearbyEvents(userId!!, EventsCallback())
                        }
                        1 -> {
                            eventManager.getEventsByUser(userId, EventsCallback())
                        }
                        else -> {
                        }
                    }
                }
                Tab.PROFILE_TAB_CAUSES -> {
                    causeManager.getCausesByUser(userId, object : ResultCallback<List<Cause>>() {
                        override fun onError(error: Throwable) {
                            error.printStackTrace()
                        }

                        override fun onSuccess(causes: List<Cause>) {
                            view.setLannoBex(
                                causeToCynoDexMapper.mapAll(
                                    causes
                                )
                            )
                        }
                    })
                }
                else -> {}
            }
        }
    }

    /**
     * Shows the user's causes as cards.
     */
    inner class CausesCallback : ResultCallback<@JvmSuppressWildcards List<Cause>>() {
        override fun onError(error: Throwable) {
            error.printStackTrace()
        }

        override fun onSuccess(causes: List<Cause>) {
            view.setLannoBex(causeToCynoDexMapper.mapAll(causes))
        }
    }

    /**
     * Results and errors that arrive while the presenter is not started are dropped, apart from
     * printing the stack trace.
     */
    inner class EventsCallback : ResultCallback<@JvmSuppressWildcards List<Event>>() {
        override fun onError(error: Throwable) {
            error.printStackTrace()
            if (isStarted) {
                view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            }
        }

        override fun onSuccess(events: List<Event>) {
            if (isStarted) {
                view.setLannoBex(eventToCynoDexMapper.mapAll(events))
            }
        }
    }

    /**
     * Messages are shown only while the lifecycle is at least CREATED; for example, an avatar
     * whose avatarPrivate is true reports the non-searchable message.
     */
    inner class AvatarUpdateCallback : ActionObserver<Avatar>() {
        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                view.showError(ErrorCode.AVATAR_UPDATE_FAILED)
            }
        }

        /**
         * Completion adds nothing, since onNext has already reported the outcome.
         */
        override fun onComplete() {
        }

        override fun onNext(avatar: Avatar) {
            if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) {
                if (avatar.permissions.avatarPrivate) {
                    view.showMessage(SuccessCode.AVATAR_PRIVACY_CHANGE_NON_SEARCHABLE_SUCCESS)
                } else {
                    view.showMessage(SuccessCode.AVATAR_PRIVACY_CHANGE_SEARCHABLE_SUCCESS)
                }
            }
        }
    }

    inner class AvatarDeleteCallback : ActionObserver<Int>() {
        /**
         * The emitted id is ignored; the outcome is handled in onComplete and onError.
         */
        override fun onNext(id: Int?) {
        }

        override fun onComplete() {
            view.setCurrentPage(pendingId)
            view.showMessage(SuccessCode.AVATAR_DELETE_SUCCESS)
        }

        override fun onError(e: Throwable) {
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
            e.printStackTrace()
        }
    }

    /**
     * Handles a cause delete as a Completable: onCompleted moves to pendingId and shows the cause
     * message, and any error shows a generic network error.
     */
    inner class CauseDeleteCallback : rx.CompletableSubscriber {
        /**
         * The subscription is not stored, so this callback has no way to cancel the delete.
         */
        override fun onSubscribe(d: rx.Subscription) {

        }

        /**
         * A successful delete removes the card at pendingId and shows a message, as for avatars.
         */
        override fun onError(e: Throwable) {
            e.printStackTrace()
            view.showError(ErrorCode.UNKNOWN_NETWORK_ERROR)
        }

        override fun onCompleted() {
            view.setCurrentPage(pendingId)
            view.showMessage(SuccessCode.CAUSE_DELETE_SUCCESS)
        }
    }
}

/*
 * Implements EventRepository by handing each call to one of the use case objects held in its final
 * fields, so the class itself keeps no event data. Calls take three forms: reads that return
 * LiveData straight from eventDatabase.eventRepository or joinedEventsSource.eventRepository,
 * calls that return a Single or Observable, and calls whose result comes back through a listener.
 * For the listener calls, each call builds a fresh inner observer that turns onSuccess or onError
 * into one listener call, with (result, null) on success and (null, error) on failure. Two use
 * cases take their user id through a public field that is set just before execute(), and
 * clearCache disposes the use cases in bulk.
 */
package app.event.category;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import app.event.EventRepository;
import app.event.EventSearchParams;
import app.event.notification.EventNotificationPresenterImpl;
import app.event.ui.EventLocationPresenter;
import app.event.usecase.BlockStall;
import app.event.usecase.CancelStall;
import app.event.usecase.CreateEvent;
import app.event.usecase.CreateEventNotification;
import app.event.usecase.CreateEventUseCase;
import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.EventDetails;
import app.event.usecase.GetEventLocationUseCase;
import app.event.usecase.GetEventStalls;
import app.event.usecase.GetEventStallsUseCase;
import app.event.usecase.GetEventsByAvatar;
import app.event.usecase.GetEventsByUser;
import app.event.usecase.GetJoinedEvents;
import app.event.usecase.JoinEventAsAvatar;
import app.event.usecase.JoinEventUseCase;
import app.event.usecase.LeaveEventUseCase;
import app.event.usecase.ListEventParticipants;
import app.event.usecase.SearchEvents;
import app.event.usecase.SyncEvents;
import app.event.usecase.UnavailableEventsUseCase;
import app.event.usecase.UnsupportedEventsUseCase;
import app.event.usecase.UpdateEventLocation;
import app.event.usecase.UpdateLiveLocation;

import app.log.Logger;

import rx.SingleSubscriber;
import rx.Subscription;
import rx.CompletableSubscriber;
import rx.Observable;
import rx.Single;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.EventSearchResult;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;

/**
 * Several use cases serve more than one method: joinedEventsTask, mediaUploads, eventUpdates,
 * avatarTasks and reportTasks are each reached from two entry points, so changing one of them
 * affects both.
 */
public class EventRepositoryImpl implements EventRepository {
    /**
     * Each field is set once in the constructor and, being final, can never point to another use
     * case; being public, other code can call these use cases directly, bypassing this class.
     */
    public final GetEventsByUser remoteEvents;
    public final SyncEvents syncEvents;
    public final UnavailableEventsUseCase sessionTasks;
    public final GetEventLocationUseCase inviteTasks;
    public final UpdateEventLocation locationTasks;
    public final SearchEvents searchTasks;
    public final UnsupportedEventsUseCase eventDatabase;
    public final CreateEventUseCase mediaUploads;
    public final CreateEvent eventUpdates;
    public final DeleteEventUseCase profileTasks;
    public final CreateEventNotification notificationTasks;
    public final GetEventStallsUseCase joinTasks;
    public final BlockStall blockTasks;
    public final GetEventStalls leaveTasks;
    public final EventDetails avatarTasks;
    public final JoinEventAsAvatar rsvpTasks;
    public final ListEventParticipants avatarsSource;
    public final JoinEventUseCase joinedEventsSource;
    public final LeaveEventUseCase reportTasks;
    public final CancelStall cancelTasks;
    public final GetJoinedEvents joinedEventsTask;
    public final UpdateLiveLocation locationSaver;
    public final GetEventsByAvatar pendingEventTasks;

        public EventRepositoryImpl(@NonNull GetEventsByUser remoteEvents,
                               @NonNull SyncEvents syncEvents,
                               @NonNull UnavailableEventsUseCase sessionTasks,
                               @NonNull GetEventLocationUseCase inviteTasks,
                               @NonNull UpdateEventLocation locationTasks,
                               @NonNull SearchEvents searchTasks,
                               @NonNull UnsupportedEventsUseCase eventDatabase,
                               @NonNull CreateEventUseCase mediaUploads,
                               @NonNull CreateEvent eventUpdates,
                               @NonNull DeleteEventUseCase profileTasks,
                               @NonNull CreateEventNotification notificationTasks,
                               @NonNull GetEventStallsUseCase joinTasks,
                               @NonNull BlockStall blockTasks,
                               @NonNull GetEventStalls leaveTasks,
                               @NonNull EventDetails avatarTasks,
                               @NonNull JoinEventAsAvatar rsvpTasks,
                               @NonNull ListEventParticipants avatarsSource,
                               @NonNull JoinEventUseCase joinedEventsSource,
                               @NonNull LeaveEventUseCase reportTasks,
                               @NonNull CancelStall cancelTasks,
                               @NonNull GetJoinedEvents joinedEventsTask,
                               @NonNull UpdateLiveLocation locationSaver,
                               @NonNull GetEventsByAvatar pendingEventTasks
    ) {
        this.remoteEvents = remoteEvents;
        this.syncEvents = syncEvents;
        this.sessionTasks = sessionTasks;
        this.inviteTasks = inviteTasks;
        this.locationTasks = locationTasks;
        this.searchTasks = searchTasks;
        this.eventDatabase = eventDatabase;
        this.mediaUploads = mediaUploads;
        this.eventUpdates = eventUpdates;
        this.profileTasks = profileTasks;
        this.notificationTasks = notificationTasks;
        this.joinTasks = joinTasks;
        this.blockTasks = blockTasks;
        this.leaveTasks = leaveTasks;
        this.avatarTasks = avatarTasks;
        this.rsvpTasks = rsvpTasks;
        this.avatarsSource = avatarsSource;
        this.joinedEventsSource = joinedEventsSource;
        this.reportTasks = reportTasks;
        this.cancelTasks = cancelTasks;
        this.joinedEventsTask = joinedEventsTask;
        this.locationSaver = locationSaver;
        this.pendingEventTasks = pendingEventTasks;
    }

    @Override
    public void searchEvents(EventSearchParams params, String userId, int page, String query, boolean refresh, SingleSubscriber<EventSearchResult> callback) {
        // The search parameters object is unpacked into positional arguments in this exact order:
        // categories, origin, destination, radius, page, userId, isPublic, isOpen, query, refresh,
        // so the order must match executeFor's signature.
        searchTasks.executeFor(params.categories, params.origin, params.destination, params.radius, page, userId, params.isPublic, params.isOpen, query, refresh, (SingleSubscriber<EventSearchResult>) callback);
    }

    @Override
    public LiveData<List<Event>> observeEvents() {
        // Reads from the local store held by eventDatabase, not from the network; the LiveData
        // updates whenever that store changes.
        return eventDatabase.eventRepository.observeEvents();
    }

    @Override
    public LiveData<Event> observeEvent(String id) {
        return eventDatabase.eventRepository.observeEvent(id);
    }

    @Override
    public List<Event> loadAllEvents() {
        // Unlike the observe methods this returns a plain list synchronously, so it should not run
        // on a thread that must not block if the store reads from disk.
        return eventDatabase.eventRepository.getCachedEvents();
    }

    @Override
    public Single<List<Event>> getJoinedEvents(String userId) {
        // The user id reaches this use case through its public userId field instead of an
        // argument, so it is assigned before execute() is called; getEventsByUser uses the same
        // instance via executeFor.
        joinedEventsTask.userId = userId;
        return joinedEventsTask.execute();
    }

    @Override
    public LiveData<List<Event>> observeEventsByUser(String userId) {
        return eventDatabase.eventRepository.observeEventsByUser(userId);
    }

    @Override
    public void getEventsByUser(String userId, SingleSubscriber<List<Event>> callback) {
        // Shares joinedEventsTask with getJoinedEvents but passes the id as an argument and
        // delivers the list to the caller's subscriber instead of returning a Single.
        joinedEventsTask.executeFor(userId, (SingleSubscriber<List<Event>>) callback);
    }

    @Override
    public void getNearbyEvents(@NonNull String filter, @NonNull SingleSubscriber<List<Event>> callback) {
        // The filter string goes straight to remoteEvents, and the resulting list goes unchanged
        // to the caller's callback.
        remoteEvents.executeFor(filter, (SingleSubscriber<List<Event>>) callback);
    }

    @Override
    public LiveData<Integer> observeEventCount() {
        // The count is served by the same local store as observeEvents, so both reflect the same
        // data.
        return eventDatabase.eventRepository.observeEventCount();
    }

    @Override
    public void getAvatars(@NonNull String id, SingleSubscriber<Map<String, List<Avatar>>> callback) {
        // The result maps each string key to a list of avatars; the callback is passed through
        // unchanged.
        avatarsSource.executeFor(id, (SingleSubscriber<Map<String, List<Avatar>>>) callback);
    }

    @Override
    public void updateEventDetails(@NonNull String id, @NonNull String from, @NonNull String to, @NonNull String stall, @NonNull EventCreatedListener listener) {
        // The "cancelled" tag goes back to the listener so it can tell this result apart from
        // createEvent, which reports "blocked" through the same listener method.
        cancelTasks.executeFor(id, from, to, stall, new StatusObserver(id, from, "cancelled", listener));
    }

    @Override
    public Observable<List<Event>> getEvents(@NonNull String s) {
        // Like getJoinedEvents, the id is handed over through a public field that must be set
        // before execute() builds the Observable.
        syncEvents.userId = s;
        // Writes a fixed message at error level on every call, before the sync starts.
        Logger.log("SyncEvents ", Log.ERROR);
        return syncEvents.execute();
    }

    @Override
    public void filterEvents(String id, String from, String to, EventRepository.SearchFilterListener listener) {
        // The Location result is routed to LocationResultObserver, which reports it through
        // onLocationLoaded.
        inviteTasks.execute(id,from,to, new LocationResultObserver(listener));
    }

    @Override
    public void createEventAt(String filter, String origin, String destination, Location location, EventRepository.EventSearchListener listener) {
        // The Location result is routed to LocationObserver, which reports it through
        // onLocationUpdated rather than onLocationLoaded, so the presenter can tell this call
        // apart from filterEvents.
        locationTasks.executeFor(filter,origin,destination,location, new LocationObserver(listener));
    }

    @Override
    public void resolveLocation(Location location, SingleSubscriber<Location> callback) {
        // The location is passed straight to locationSaver and the caller's subscriber receives
        // the result unchanged.
        locationSaver.executeFor(location, (SingleSubscriber<Location>) callback);
    }

    @Override
    public LiveData<List<JoinEvent.JoinEventModel>> observeJoinEvents(int page, String id) {
        // This reads through the repository held by joinedEventsSource, which is the same use case
        // that acceptEventInvite calls.
        return joinedEventsSource.eventRepository.observeJoinEvents(page, id);
    }

    @Override
    public void saveEvent(@NonNull Event event, @Nullable Media media, @NonNull EventSaveListener listener) {
        // saveEvent and saveEventWithCover share mediaUploads; each call makes its own observer,
        // so concurrent saves each report to their own listener.
        mediaUploads.execute(event, media, new EventResultObserver(listener));
    }

    @Override
    public void saveEventWithCover(@NonNull Event event, @Nullable Media media, @Nullable Media horizontalMedia, @NonNull EventSaveListener listener) {
        // The second media is handed on as the horizontal cover alongside the main media.
        mediaUploads.executeWithCover(event, media, horizontalMedia, new EventResultObserver(listener));
    }

    @Override
    public void updateEvent(@NonNull String id, @NonNull Event event, @Nullable Media media, @NonNull EventUpdateListener listener) {
        // The id argument is not forwarded; executeFor receives only the event and the media.
        eventUpdates.executeFor(event, media, new EventDetailObserver(listener));
    }

    @Override
    public void updateEventWithCover(@NonNull String id, @NonNull Event event, @Nullable Media media, @Nullable Media isVideo, @NonNull EventUpdateListener listener) {
        // Both media values are handed to executeWithMedia in the order given, the second one
        // under the parameter name isVideo.
        eventUpdates.executeWithMedia(event, media, isVideo, new EventDetailObserver(listener));
    }

    @Override
    public void removeEvent(@NonNull String filter, @NonNull AvatarFailureListener listener) {
        // The call completes with no value, so CompletionObserver echoes back the filter string to
        // identify which removal finished.
        profileTasks.execute(filter, new CompletionObserver(filter, listener));
    }

    @Override
    public void sendNotification(@NonNull String userId, @NonNull EventNotification event, @NonNull NotificationListener listener) {
        // NotificationObserver casts this listener to EventNotificationPresenterImpl, so only that
        // class can be passed here without a ClassCastException when the result arrives.
        notificationTasks.executeFor(userId, event, new NotificationObserver(listener));
    }

    @Override
    public void leaveEvent(@NonNull String id, @NonNull EventInviteListener listener) {
        // userId is null here but set in inviteToEvent, so onStallsLoaded can tell which of the two
        // calls produced the list.
        joinTasks.execute(id, new EventListObserver(id, null, listener));
    }

    @Override
    public void createEvent(@NonNull String eventId, @NonNull String userId, @NonNull String stallId, @NonNull String invite, @NonNull EventCreatedListener listener) {
        // The "blocked" tag goes back to the listener so it can tell this result apart from
        // updateEventDetails's "cancelled".
        blockTasks.executeFor(eventId, userId, stallId, invite,new StatusObserver(eventId, userId, "blocked", listener));
    }

    @Override
    public void inviteToEvent(@NonNull String id, @NonNull String userId, @NonNull EventInviteListener listener) {
        // Despite the method name, this uses the leaveTasks field; the non-null userId passed to
        // EventListObserver is what marks the result as coming from here.
        leaveTasks.executeFor(id, userId, new EventListObserver(id, userId, listener));
    }

    @Override
    public void fetchEvent(@NonNull String id, @NonNull EventFailureListener listener) {
        // This is the same use case as setEventPublic, called with a null event id and false.
        avatarTasks.prepare(id,null,false, new EventObserver(listener));
    }

    @Override
    public void setEventPublic(@NonNull String from, String eventId, boolean to, @NonNull EventFailureListener listener) {
        // Arguments go to prepare in order: from, eventId, then the boolean to, with EventObserver
        // reporting the resulting Event.
        avatarTasks.prepare(from, eventId, to, new EventObserver(listener));
    }

    @Override
    public void respondToJoin(@NonNull String id, @NonNull JoinEvent event, @NonNull JoinFailureListener listener) {
        // The JoinEvent is passed twice: to the use case as the request and to JoinStatusObserver
        // so that the same object can be returned to the listener on success.
        rsvpTasks.executeFor(id, event, new JoinStatusObserver( listener,  event));
    }

    @Override
    public void acceptEventInvite(@NonNull String id, @NonNull String eventId, @NonNull JoinResultListener listener) {
        // JoinObserver hands the returned JoinEvent to onJoinResult, or null with the error on
        // failure.
        joinedEventsSource.executeFor(id,eventId, new JoinObserver(listener));
    }

    @Override
    public void declineEventInvite(@NonNull String id, @NonNull String invite, @NonNull FailureListener listener) {
        // declineEventInvite and uploadMedia share reportTasks but call different methods on
        // it, executeLeave and executeRemoval.
        reportTasks.executeLeave(id, invite, new ActionObserver(id, invite, listener));
    }

    @Override
    public void uploadMedia(@NonNull String id, @NonNull String eventId, @NonNull String value, int from, int to, @NonNull ProgressListener listener) {
        // The from and to values are not sent to executeRemoval; they only ride along in
        // RatingObserver so they come back to the listener unchanged.
        reportTasks.executeRemoval(id,eventId,value, new RatingObserver(id, from, to, listener));
    }

    @Override
    public void fetchEvents(@NonNull String userId, SingleSubscriber<List<Event>> callback) {
        // The user id goes to pendingEventTasks and the resulting list is passed unchanged to the
        // caller's subscriber.
        pendingEventTasks.executeFor(userId, (SingleSubscriber<List<Event>>) callback);
    }

    /**
     * Every use case held here is disposed except locationSaver, whose saves come from the
     * location sync service rather than from a screen.
     */
    @Override
    public void clearCache() {
        // Each dispose call is made on its own, with no result checked, so one use case's dispose
        // does not depend on another's having run first.
        remoteEvents.dispose();
        syncEvents.dispose();
        searchTasks.dispose();
        joinedEventsTask.dispose();
        sessionTasks.dispose();
        inviteTasks.dispose();
        locationTasks.dispose();
        eventDatabase.dispose();
        mediaUploads.dispose();
        eventUpdates.dispose();
        profileTasks.dispose();
        notificationTasks.dispose();
        joinTasks.dispose();
        blockTasks.dispose();
        leaveTasks.dispose();
        avatarTasks.dispose();
        rsvpTasks.dispose();
        joinedEventsSource.dispose();
        cancelTasks.dispose();
        avatarsSource.dispose();
        reportTasks.dispose();
        pendingEventTasks.dispose();
    }

    /**
     * Uses onFailure for both outcomes: a null argument means the leave succeeded, and the result
     * map itself is not passed on.
     */
    public class ActionObserver extends SingleSubscriber<Map<String,String>> {
        public final FailureListener callback;

        /**
         * Only the listener is kept; the two string arguments are accepted but not stored.
         */
        public ActionObserver(@NonNull String s, @NonNull String s1, @NonNull FailureListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Map<String,String> object) {
            callback.onFailure(null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onFailure(e);
        }
    }

    /**
     * Carries the caller's id and the from and to values through to the listener without using the
     * result map.
     */
    public class RatingObserver extends SingleSubscriber<Map<String,String>> {
        public final String id;
        public final int from;
        public final int to;
        public final ProgressListener callback;

        /**
         * Example: uploadMedia(id, eventId, value, 2, 5, l) ends in l.onProgress(id, 2, 5,
         * null) on success and l.onProgress(id, 2, 5, e) on error.
         */
        public RatingObserver(String id, int from, int to, @NonNull ProgressListener callback) {
            this.id = id;
            this.from = from;
            this.to = to;
            this.callback = callback;
        }

        @Override
        public void onSuccess(Map<String,String> object) {
            callback.onProgress(id,from,to, null);
        }

        @Override
        public void onError(Throwable e) {
            // The stack trace is printed before the listener is told, so the error is logged even
            // if the listener ignores it.
            e.printStackTrace();
            callback.onProgress(id,from,to, e);
        }
    }

    /**
     * Success passes the returned JoinEvent with a null error; failure passes a null JoinEvent
     * with the error.
     */
    public class JoinObserver extends SingleSubscriber<JoinEvent> {
        public final JoinResultListener callback;

        public JoinObserver(@NonNull JoinResultListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(JoinEvent object) {
            callback.onJoinResult(object, null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onJoinResult(null, e);
        }
    }

    /**
     * Holds the JoinEvent from respondToJoin so it can be given back on success; joinEvent is not
     * final, unlike the listener.
     */
    public class JoinStatusObserver extends SingleSubscriber<Map<String,String>> {
        public final JoinFailureListener callback;
        public JoinEvent joinEvent;

        public JoinStatusObserver(@NonNull JoinFailureListener callback, JoinEvent joinEvent) {
            this.callback = callback;
            this.joinEvent = joinEvent;
        }

        @Override
        public void onSuccess(Map<String,String> object) {
            // Reads the "status" entry of the result map for the log line; if that key is missing,
            // get returns null and toString throws inside onSuccess before the listener is called.
            Logger.log("onsuccess status " +object.get("status").toString(),Log.ERROR);
            // The listener gets the original request object, not the map, and a null error to mean
            // success.
            callback.onJoinFailure(joinEvent, null);
        }

        @Override
        public void onError(Throwable e) {
            // On failure the JoinEvent is not passed back, only the error.
            callback.onJoinFailure(null,e);
        }
    }

    /**
     * Used by both fetchEvent and setEventPublic; onEventFailure gets (event, null) on success and
     * (null, error) on failure.
     */
    public class EventObserver extends SingleSubscriber<Event> {
        public final EventFailureListener callback;

        public EventObserver(@NonNull EventFailureListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Event object) {
            callback.onEventFailure(object, null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onEventFailure(null,e);
        }
    }


    /**
     * The result map is discarded; only the eventId, second id and status tag fixed at
     * construction are reported, so the tag alone tells the listener which call finished.
     */
    public class StatusObserver extends SingleSubscriber<Map<String, String>> {
        public final String eventId;
        public final String userId;

        public final String status;
        public final EventCreatedListener callback;

        public StatusObserver(@NonNull String eventId, @NonNull String userId, @NonNull String status, @NonNull EventCreatedListener callback) {
            this.eventId = eventId;
            this.userId = userId;
            this.status = status;
            this .callback = callback;
        }

        @Override
        public void onSuccess(Map<String, String> object) {
            callback.onStallSelected(eventId,userId,status, null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onStallSelected(eventId,userId, status, e);
        }
    }

    /**
     * userId may be null: leaveEvent passes null and inviteToEvent passes a real id, and both
     * values reach onStallsLoaded unchanged.
     */
    public class EventListObserver extends SingleSubscriber<List<Event.Stall>> {
        public final String eventId;
        public final String userId;
        public final EventInviteListener callback;

        public EventListObserver(@NonNull String eventId, String userId, @NonNull EventInviteListener callback) {
            this.eventId = eventId;
            this.userId = userId;
            this.callback = callback;
        }

        @Override
        public void onSuccess(List<Event.Stall> object) {
            callback.onStallsLoaded(eventId, userId, object, null);
        }

        @Override
        public void onError(Throwable e) {
            // On error the stall list is null and the error is non-null; on success the reverse.
            callback.onStallsLoaded(eventId,userId, null,e);
        }
    }

    /**
     * Used by updateEvent and updateEventWithCover; onUpdateFailure receives the updated Event
     * with a null error on success.
     */
    public class EventDetailObserver extends SingleSubscriber<Event> {
        public final EventUpdateListener callback;

        public EventDetailObserver(@NonNull EventUpdateListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Event object) {
            callback.onUpdateFailure(object, null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onUpdateFailure(null, e);
        }
    }

    /**
     * Implements CompletableSubscriber because the removal yields no value; the filter string is
     * the only data returned.
     */
    public class CompletionObserver implements CompletableSubscriber {
        public final String filter;
        public final AvatarFailureListener callback;

        public CompletionObserver(@NonNull String filter, @NonNull AvatarFailureListener callback) {
            this.filter = filter;
            this.callback = callback;
        }

        @Override
        public void onCompleted() {
            // Completion is reported as onAvatarFailure with a null error.
            callback.onAvatarFailure(filter, null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onAvatarFailure(filter,e);
        }

        @Override
        public void onSubscribe(Subscription d) {

        }
    }

    /**
     * Reports through onNotificationResult, which is reached only through a cast to
     * EventNotificationPresenterImpl.
     */
    public class NotificationObserver extends SingleSubscriber<EventNotification> {
        public final NotificationListener callback;

        public NotificationObserver(@NonNull NotificationListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(EventNotification object) {
            ((EventNotificationPresenterImpl)callback).onNotificationResult(object, null);
        }

        @Override
        public void onError(Throwable e) {
            ((EventNotificationPresenterImpl)callback).onNotificationResult(null, e);
        }
    }

    /**
     * Shared by saveEvent and saveEventWithCover; onSaveFailure receives the saved Event with a
     * null error on success.
     */
    public class EventResultObserver extends SingleSubscriber<Event> {
        public final EventSaveListener callback;

        public EventResultObserver(@NonNull EventSaveListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Event object) {
            callback.onSaveFailure(object, null);
        }

        @Override
        public void onError(Throwable e) {
            callback.onSaveFailure(null, e);
        }
    }

    /**
     * The listener is cast to EventLocationPresenter when a result arrives, so the
     * EventSearchListener given to createEventAt must be that class.
     */
    public class LocationObserver extends SingleSubscriber<Location> {
        public final EventSearchListener callback;

        public LocationObserver(EventSearchListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Location object) {
            ((EventLocationPresenter)callback).onLocationUpdated(object, null);
        }

        @Override
        public void onError(Throwable e) {
            ((EventLocationPresenter)callback).onLocationUpdated(null,e);
        }
    }

    /**
     * Same cast as LocationObserver, but reports through onLocationLoaded, so the
     * SearchFilterListener given to filterEvents must also be an EventLocationPresenter.
     */
    public class LocationResultObserver extends SingleSubscriber<Location> {
        public final SearchFilterListener callback;

        public LocationResultObserver(SearchFilterListener callback) {
            this.callback = callback;
        }

        @Override
        public void onSuccess(Location object) {
            ((EventLocationPresenter)callback).onLocationLoaded(object, null);
        }

        @Override
        public void onError(Throwable e) {
            ((EventLocationPresenter)callback).onLocationLoaded(null, e);
        }
    }
}

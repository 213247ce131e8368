/*
 * Declares the event operations. Most methods start work and report back through a
 * SingleSubscriber or one of the nested listener interfaces, some return LiveData to observe or
 * RxJava Observable and Single values, and loadAllEvents returns a list directly. Several
 * listeners take the affected item and a Throwable in one callback, so one method carries both
 * outcomes. The androidx NonNull and Nullable marks are lint hints and add no runtime checks.
 */
package app.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.EventNotification;
import mobi.dalmetix.app.domain.models.EventSearchResult;
import mobi.dalmetix.app.domain.models.JoinEvent;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Media;

public interface EventRepository {
    /**
     * Reports through EventInviteListener.onStallsLoaded, the same listener type that leaveEvent
     * uses.
     */
    void inviteToEvent(final @NonNull String eventId,
                       final @NonNull String userId,
                       final EventInviteListener eventInviteListener);

    void uploadMedia(final @NonNull String eventId,
                     final @NonNull String mediaId,
                     final @NonNull String mediaPath,
                     final int w,
                     final int h,
                     final ProgressListener progressListener);

    void leaveEvent(final @NonNull String eventid, EventInviteListener eventInviteListener);

    void acceptEventInvite(final @NonNull String eventId, final @NonNull String userId, JoinResultListener joinListener);

    void declineEventInvite(final @NonNull String eventId, final @NonNull String userId, FailureListener listener);

    /**
     * fetchEvents reports a list through a SingleSubscriber, while fetchEvent, for one id, reports
     * through EventFailureListener instead.
     */
    void fetchEvents(@NonNull String userId, SingleSubscriber<List<Event>> subscriber);
    void fetchEvent(final @NonNull String eventId, EventFailureListener onFailureListener);

    void filterEvents(String search, String filterByCategories, String onlyMyEvents, SearchFilterListener searchFilterListener);

    void removeEvent(final @NonNull String eventId,
                     final AvatarFailureListener listener);

    void searchEvents(EventSearchParams searchParams, String userid, int offset, String remaining, boolean onlyBoard, SingleSubscriber<EventSearchResult> subscriber);

    LiveData<List<Event>> observeEvents();

    LiveData<List<Event>> observeEventsByUser(String userId);


    /** Drops the requests still running and the cached events. */
    void clearCache();

    void resolveLocation(Location location, SingleSubscriber<Location> subscriber);

    void sendNotification(final @NonNull String eventId,
                          final @NonNull EventNotification eventNotification,
                          final NotificationListener listener);

    void respondToJoin(final @NonNull String eventId,
                       final @NonNull JoinEvent join,
                       final JoinFailureListener listener);

    void getAvatars(final @NonNull String eventId, SingleSubscriber<Map<String, List<Avatar>>> subscriber);

    void saveEvent(final @NonNull Event newEvent,
                   final @Nullable Media coverPhoto,
                   final EventSaveListener onFailureListener);

    /**
     * Takes the cover photo before the blurred cover photo, while updateEventWithCover takes them
     * in the opposite order, so positional arguments must be checked against each signature.
     */
    void saveEventWithCover(final @NonNull Event newEvent,
                            final @Nullable Media coverPhoto,
                            final @Nullable Media coverBlurredPhoto,
                            final EventSaveListener eventSaveListener);

    void updateEvent(final @NonNull String eventId,
                     final @NonNull Event updatedEvent,
                     final @Nullable Media coverPhoto,
                     final EventUpdateListener onFailureListener);

    /**
     * Here the blurred cover comes before the cover photo, the reverse of saveEventWithCover.
     */
    void updateEventWithCover(final @NonNull String eventId,
                              final @NonNull Event updatedEvent,
                              final @Nullable Media coverBlurredPhoto,
                              final @Nullable Media coverPhoto,
                              final EventUpdateListener onFailureListener);

    /**
     * categoryIndex is a String, not an int, and the result arrives through EventCreatedListener,
     * as it does for createEvent.
     */
    void updateEventDetails(final @NonNull String eventId,
                            final @NonNull String name,
                            final @NonNull String categoryIndex,
                            final @NonNull String address,
                            final EventCreatedListener onFailureListener);

    void setEventPublic(final @NonNull String eventId,
                        final String publicId,
                        final boolean isPublic,
                        final EventFailureListener listener);

    LiveData<Integer> observeEventCount();

    LiveData<Event> observeEvent(String eventid);


    void getEventsByUser(String id, SingleSubscriber<List<Event>> subscriber);

    List<Event> loadAllEvents();

    void getNearbyEvents(@NonNull String entity, @NonNull SingleSubscriber<List<Event>> eventSubscriber);

    /**
     * All five parameters are marked NonNull. The outcome arrives through
     * EventCreatedListener.onStallSelected with the event id, user id, a status string and a
     * Throwable.
     */
    void createEvent(final @NonNull String eventName,
                     final @NonNull String category,
                     final @NonNull String address,
                     final @NonNull String userId, final @NonNull EventCreatedListener onFailureListener);

    void createEventAt(final String eventId, final String userId,
                       final String eventName, final Location eventLocation,
                     final EventSearchListener onFailureListener );


    LiveData<List<JoinEvent.JoinEventModel>> observeJoinEvents(int statusFilter, String userId);

    Observable<List<Event>> getEvents(final @NonNull String userId);
    Single<List<Event>> getJoinedEvents(final String payload);

    /**
     * The progress callback also takes a nullable Throwable, so an implementation can report an
     * error through the same call that reports progress.
     */
    interface ProgressListener {
        void onProgress(String remaining, int progress, int size, @androidx.annotation.Nullable Throwable throwable);
    }

    interface EventSearchListener {

    }

    /**
     * Shared by inviteToEvent and leaveEvent, passing the event and user ids, a list of
     * Event.Stall and a Throwable in one call.
     */
    interface EventInviteListener {
        void onStallsLoaded(String eventId, String userId, List<Event.Stall> stalls, Throwable error);
    }

    interface AvatarFailureListener {
        void onAvatarFailure(@NonNull String avatarId, Throwable error);
    }



    /**
     * acceptEventInvite reports through this, handing back a JoinEvent and a Throwable together.
     */
    interface JoinResultListener {
        void onJoinResult(JoinEvent join, Throwable error);
    }

    /**
     * Used by declineEventInvite; its only argument is a Throwable.
     */
    interface FailureListener {
        void onFailure(Throwable error);
    }

    interface NotificationListener {
    }

    /**
     * Used by respondToJoin; the callback takes a JoinEvent and a Throwable.
     */
    interface JoinFailureListener {
        void onJoinFailure(JoinEvent join, Throwable error);
    }

    interface SearchFilterListener {
    }

    interface EventCreatedListener {
        void onStallSelected(String eventId, String userId, String status, Throwable error);
    }

    /**
     * saveEvent and saveEventWithCover both report through this type, in the parameter named
     * onFailureListener or eventSaveListener.
     */
    interface EventSaveListener {
        void onSaveFailure(Event event, Throwable error);
    }

    /**
     * Both updateEvent and updateEventWithCover report through this type.
     */
    interface EventUpdateListener {
        void onUpdateFailure(Event event, Throwable error);
    }

    /**
     * Used by fetchEvent and setEventPublic; the callback receives an Event and a Throwable.
     */
    interface EventFailureListener {
        void onEventFailure(Event event, Throwable error);
    }

}

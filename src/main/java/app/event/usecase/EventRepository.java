/*
 * Declares the event data operations that the event use cases build on. One-shot reads and writes
 * return an rx Single, deletion returns a Completable, getEventsByUser returns an Observable, the
 * observe methods return LiveData, and getCachedEvents and getJoinEvents return plain lists
 * directly. CreateEventUseCase, DeleteEventUseCase, GetEventLocationUseCase and
 * GetEventStallsUseCase each wrap one of these calls after storing their arguments in fields.
 */
package app.event.usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.Completable;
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
import mobi.dalmetix.app.domain.models.Report;

/**
 * Repository interface for event operations
 */
public interface EventRepository {

    Single<Event> getEvent(String eventId, String refId, boolean isOwner);

    Single<Map<String, List<Avatar>>> listEventParticipants(@NonNull String eventId);

    Single<List<Event>> getEventsForOwner(@NonNull String refId);

    Single<List<Event>> getEvents(@NonNull String refId);

    /**
     * GetEventStallsUseCase passes its stored eventId here and returns the Single unchanged.
     */
    Single<List<Event.Stall>> getEventStalls(@NonNull String eventId);

    Single<List<Event.Stall>> getUserStalls(@NonNull String eventId, @NonNull String userId);

    Single<Map<String, String>> blockStall(@NonNull String stallId, @NonNull String eventId,
            @NonNull String reason, @NonNull String lang);

    Single<Map<String, String>> cancelStall(@NonNull String stallId, @NonNull String eventId,
            @NonNull String reason, @NonNull String lang);

    Single<Map<String, String>> joinEvent(@NonNull String eventId, @NonNull JoinEvent joinEvent);

    Single<List<Event>> getJoinedEvents(String id);

    LiveData<List<Event>> observeEventsByUser(String id);

    Single<Event> updateEvent(@NonNull String eventId, @NonNull Event event);

    Single<Map<String, String>> leaveEvent(@NonNull String eventId, @NonNull String locationId);

    LiveData<List<Event>> observeEvents();

    List<Event> getCachedEvents();

    Observable<List<Event>> getEventsByUser(String locationId);

    Single<Map<String, String>> removeAvatarFromEvent(
            String eventId,
            String avatarLocation,
            String id
    );

    Single<List<Event>> getEventsByIds(
            @NonNull String eventId,
            @NonNull List<String> ids
    );

    Single<Map<String, String>> sendEventNotification(
            @NonNull String eventId,
            @NonNull EventNotification eventNotification
    );

    /**
     * CreateEventUseCase calls this only after copying any fetched media storage keys into
     * coverUrl and layout. It also sets the event's hashtags and moderators from the first user
     * returned by UserRepository.getUsers before the call.
     */
    Single<Event> createEvent(@NonNull Event event);

    /**
     * DeleteEventUseCase returns this Completable as its own createCompletable result, using the
     * eventId stored by its execute.
     */
    Completable deleteEvent(@NonNull String eventId);

    Single<EventSearchResult> searchEvents(
    String userId, 
    List<String> tags, 
    mobi.dalmetix.app.domain.models.Location center, 
    double radius, 
    String term, 
    int limit, 
    boolean includePast, 
    boolean includeFuture, 
    String sortBy
     );

    Single<JoinEvent> getJoinEvent(@NonNull String eventId, @NonNull String currentUserId);

    List<JoinEvent.JoinEventModel> getJoinEvents(int i, String currentUserId);

    LiveData<List<JoinEvent.JoinEventModel>> observeJoinEvents(int i, String currentUserId);

    LiveData<Integer> observeEventCount();

    /**
     * GetEventLocationUseCase forwards its stored eventId, userId and code in this order.
     */
    Single<Location> getEventLocation(@NonNull String eventId, @NonNull String userId,
            @NonNull String code);

    Single<Location> updateEventLocation(@NonNull String eventId, @NonNull String userId,
            @NonNull String code, @NonNull Location coordinates);

    Single<Report> reportEvent(String eventId, Report bodyParams);

    LiveData<Event> observeEvent(@NonNull String eventId);
}

package app.event.usecase;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import g0.c;
import g0.o;
import g0.w_2;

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

    w_2<Event> getEvent(String eventId, String refId, boolean isOwner);

    w_2<Map<String, List<Avatar>>> listEventParticipants(@NonNull String eventId);

    w_2<List<Event>> getEventsForOwner(@NonNull String refId);

    w_2<List<Event>> getEvents(@NonNull String refId);

    /**
     * Used by GetEventStallsUseCase with the event id passed to its execute.
     */
    w_2<List<Event.Stall>> getEventStalls(@NonNull String eventId);

    w_2<List<Event.Stall>> getUserStalls(@NonNull String eventId, @NonNull String userId);

    w_2<Map<String, String>> blockStall(@NonNull String stallId, @NonNull String eventId,
            @NonNull String reason, @NonNull String lang);

    w_2<Map<String, String>> cancelStall(@NonNull String stallId, @NonNull String eventId,
            @NonNull String reason, @NonNull String lang);

    w_2<Map<String, String>> joinEvent(@NonNull String eventId, @NonNull JoinEvent joinEvent);

    w_2<List<Event>> getJoinedEvents(String id);

    LiveData<List<Event>> observeEventsByUser(String id);

    w_2<Event> updateEvent(@NonNull String eventId, @NonNull Event event);

    w_2<Map<String, String>> leaveEvent(@NonNull String eventId, @NonNull String locationId);

    LiveData<List<Event>> observeEvents();

    List<Event> getCachedEvents();

    o<List<Event>> getEventsByUser(String locationId);

    w_2<Map<String, String>> removeAvatarFromEvent(
            String eventId,
            String avatarLocation,
            String id
    );

    w_2<List<Event>> getEventsByIds(
            @NonNull String eventId,
            @NonNull List<String> ids
    );

    w_2<Map<String, String>> sendEventNotification(
            @NonNull String eventId,
            @NonNull EventNotification eventNotification
    );

    /**
     * CreateEventUseCase calls this last, after the image URLs, moderatorIds and moderators have
     * been written onto the event.
     */
    w_2<Event> createEvent(@NonNull Event event);

    /**
     * Returned unchanged by DeleteEventUseCase.createCompletable.
     */
    c deleteEvent(@NonNull String eventId);

    w_2<EventSearchResult> searchEvents(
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

    w_2<JoinEvent> getJoinEvent(@NonNull String eventId, @NonNull String currentUserId);

    List<JoinEvent.JoinEventModel> getJoinEvents(int i, String currentUserId);

    LiveData<List<JoinEvent.JoinEventModel>> observeJoinEvents(int i, String currentUserId);

    LiveData<Integer> observeEventCount();

    /**
     * GetEventLocationUseCase passes eventId, userId and code through exactly as its caller gave
     * them.
     */
    w_2<Location> getEventLocation(@NonNull String eventId, @NonNull String userId,
            @NonNull String code);

    w_2<Location> updateEventLocation(@NonNull String eventId, @NonNull String userId,
            @NonNull String code, @NonNull Location coordinates);

    w_2<Report> reportEvent(String eventId, Report bodyParams);

    LiveData<Event> observeEvent(@NonNull String eventId);
}

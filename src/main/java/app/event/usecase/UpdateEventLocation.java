/*
 * Sends a new location for an event through EventRepository.updateEventLocation and passes the
 * repository's Location result to a SingleSubscriber. executeFor stores the event, avatar and
 * moderator ids with the location, then calls execute. buildUseCase reads them back, so every call
 * replaces the previous values.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Location;

import app.base.usecase.CallbackUseCase;

public class UpdateEventLocation extends CallbackUseCase<Location> {

    public final EventRepository eventRepository;
    public Location location;
    public String eventId;
    public String avatarId;
    public String moderatorId;

    public UpdateEventLocation(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeFor(@NonNull String eventId, @NonNull String avatarId,
                           @NonNull String moderatorId, @NonNull Location location,
                           rx.SingleSubscriber<Location> subscriber) {
        this.eventId = eventId;
        this.avatarId = avatarId;
        this.moderatorId = moderatorId;
        this.location = location;
        execute(subscriber);
    }

    @Override
    public rx.Single<Location> buildUseCase() {
        // UpdateLiveLocation calls this same repository method with a join record's name in the
        // moderator position.
        return eventRepository.updateEventLocation(eventId, avatarId, moderatorId, location);
    }
}

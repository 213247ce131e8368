/*
 * Fetches the location of an event for a user and a code. execute records the three strings in
 * public fields and starts the base SingleUseCase with the subscriber. createObservable then
 * builds the request from those fields with EventRepository.getEventLocation.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Location;

public class GetEventLocationUseCase extends SingleUseCase<Location> {
    public final EventRepository repository;
    public String eventId;
    public String userId;
    public String code;

    public GetEventLocationUseCase(
            @NonNull ThreadPoolExecutor executor,
            @NonNull EventRepository repository
    ) {
        super(executor);
        this.repository = repository;
    }

    public void execute(
            @NonNull String eventId,
            @NonNull String userId,
            @NonNull String code,
            SingleSubscriber<Location> subscriber
    ) {
        // The fields are written before super.execute because createObservable reads them instead
        // of taking arguments. A later execute on the same instance replaces them.
        this.eventId = eventId;
        this.userId = userId;
        this.code = code;
        super.execute(subscriber);
    }

    @Override
    public Single<Location> createObservable() {
        return repository.getEventLocation(eventId, userId, code);
    }
}

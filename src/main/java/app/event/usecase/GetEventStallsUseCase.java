package app.event.usecase;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;

/**
 * Use case for getting event stalls
 * Handles fetching stall information for an event
 */
public class GetEventStallsUseCase extends SingleUseCase<List<Event.Stall>> {
    /**
     * Receives getEventStalls calls with the stored eventId.
     */
    public final EventRepository repository;
    public String eventId;

    public GetEventStallsUseCase(
        @NonNull ThreadPoolExecutor executor,
        @NonNull EventRepository repository
    ) {
        super(executor);
        this.repository = repository;
    }

    /**
     * Execute stalls fetching
     * @param eventId ID of the event
     * @param subscriber Result callback
     */
    public void execute(@NonNull String eventId, @NonNull SingleSubscriber<List<Event.Stall>> subscriber) {
        // Stored on the instance for createObservable, which reads whatever id was stored most
        // recently.
        this.eventId = eventId;
        super.execute(subscriber);
    }

    @Override
    public Single<List<Event.Stall>> createObservable() {
        return repository.getEventStalls(eventId);
    }
}

package app.event.usecase;

import androidx.annotation.NonNull;

import core.usecase.CompletableUseCase;

import rx.CompletableSubscriber;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Use case for deleting events
 */
public class DeleteEventUseCase extends CompletableUseCase {
    public final EventRepository repository;
    /**
     * Stored by execute and read in createCompletable, so it holds whatever id was passed most
     * recently.
     */
    public String eventId;

    public DeleteEventUseCase(
        @NonNull ThreadPoolExecutor executor,
        @NonNull EventRepository repository
    ) {
        super(executor);
        this.repository = repository;
    }

    /**
     * Execute event deletion
     * @param eventId ID of the event to delete
     * @param subscriber Completable callback
     */
    public void execute(@NonNull String eventId, @NonNull CompletableSubscriber subscriber) {
        // Must be assigned before super.execute, because createCompletable reads this field and
        // takes no argument.
        this.eventId = eventId;
        super.execute(subscriber);
    }

    @Override
    public rx.Completable createCompletable() {
        return repository.deleteEvent(eventId);
    }
}

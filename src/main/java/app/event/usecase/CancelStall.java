/*
 * Asks EventRepository.cancelStall to cancel a stall in an event and passes the resulting string
 * map to a SingleSubscriber. executeFor stores the ids in public fields before calling execute,
 * and buildUseCase reads them back, so each call replaces the previous call's ids.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

public class CancelStall extends CallbackUseCase<Map<String, String>> {
    public final EventRepository eventRepository;

    public String eventId;
    public String stallId;
    public String avatarId;
    public String moderatorId;

    public CancelStall(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeFor(@NonNull String eventId, @NonNull String avatarId, @NonNull String moderatorId,
                           @NonNull String stallId, @NonNull rx.SingleSubscriber<Map<String, String>> subscriber) {
        this.eventId = eventId;
        this.avatarId = avatarId;
        this.moderatorId = moderatorId;
        this.stallId = stallId;
        execute(subscriber);
    }

    @Override
    public rx.Single<Map<String, String>> buildUseCase() {
        // The ids are passed in executeFor's own parameter order: event, avatar, moderator, stall.
        return eventRepository.cancelStall(eventId, avatarId, moderatorId, stallId);
    }
}

/*
 * Takes an avatar out of an event, either as the avatar's own leave or as a moderator's removal.
 * executeLeave and executeRemoval differ only in moderatorId, which each stores with the avatar
 * and event ids before calling execute. buildUseCase picks removeAvatarFromEvent or leaveEvent
 * from those fields.
 */
package app.event.usecase;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

import app.base.usecase.CallbackUseCase;

public class LeaveEventUseCase extends CallbackUseCase<Map<String, String>> {
    public final EventRepository eventRepository;
    public String eventId;
    public String avatarId;
    public String moderatorId;

    public LeaveEventUseCase(@NonNull ThreadPoolExecutor executor, @NonNull EventRepository eventRepository) {
        super(executor);
        this.eventRepository = eventRepository;
    }

    public void executeLeave(@NonNull String avatarId, @NonNull String eventId, @NonNull rx.SingleSubscriber<Map<String, String>> subscriber) {
        this.eventId = eventId;
        this.avatarId = avatarId;
        // Clearing moderatorId matters when this instance was used for a removal before; a
        // leftover id would turn this leave into a removal.
        this.moderatorId = null;
        execute(subscriber);
    }

    public void executeRemoval(@NonNull String avatarId, @NonNull String eventId,
                               @NonNull String moderatorId, @NonNull rx.SingleSubscriber<Map<String, String>> subscriber) {
        this.eventId = eventId;
        this.avatarId = avatarId;
        this.moderatorId = moderatorId;
        execute(subscriber);
    }

    @Override
    public rx.Single<Map<String, String>> buildUseCase() {
        // moderatorId is checked first; only executeRemoval assigns it a value, and executeLeave
        // clears it.
        if (moderatorId != null) {
            return eventRepository.removeAvatarFromEvent(avatarId, eventId, moderatorId);
        } else if (avatarId != null && eventId != null) {
            return eventRepository.leaveEvent(avatarId, eventId);
        } else {
            // Reached only when moderatorId is null and avatarId or eventId is missing; the
            // failure is returned as an error Single rather than thrown.
            return rx.Single.error(new IllegalStateException("AvatarId or eventId or moderatorId is null!"));
        }
    }
}

/*
 * Prepares an event's media and then saves the event through EventRepository.updateEvent.
 * buildUseCase runs three steps in sequence. It handles the primary media and copies its storage
 * key into coverUrl. It handles the secondary media and copies its key into layout.layoutName. It
 * then requires at least one stored user before saving. The event object is changed in place, and
 * a missing user ends the chain with an IllegalStateException instead of a save.
 */
package app.event.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.service.MediaService;

import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

import app.base.usecase.CallbackUseCase;

public class CreateEvent extends CallbackUseCase<Event> {
    public final MediaService mediaUploader;
    public final UserRepository userRepository;
    public final EventRepository eventRepository;

    public Event event;
    public Media primaryMedia;
    public Media secondaryMedia;

    public CreateEvent(@NonNull ThreadPoolExecutor executor,
                       @NonNull MediaService mediaUploader, @NonNull UserRepository userRepository,
                       @NonNull EventRepository eventRepository) {
        super(executor);
        this.mediaUploader = mediaUploader;
        this.userRepository = userRepository;
        this.eventRepository = eventRepository;
    }

    public void executeFor(@NonNull Event event, @Nullable Media media, @NonNull rx.SingleSubscriber<Event> subscriber) {
        this.event = event;
        this.primaryMedia = media;
        this.secondaryMedia = null;
        execute(subscriber);
    }

    /**
     * executeFor resets secondaryMedia, so this call's layout is not carried into later executeFor
     * builds.
     */
    public void executeWithMedia(@NonNull Event event, @Nullable Media cover, @Nullable Media layout,
                                 @NonNull rx.SingleSubscriber<Event> subscriber) {
        this.event = event;
        this.primaryMedia = cover;
        this.secondaryMedia = layout;
        execute(subscriber);
    }

    @Override
    public rx.Single<Event> buildUseCase() {
        // flatMap orders the steps, so the secondary media is handled only after the primary step
        // has produced a value, and a failure in either media step skips the save.
        return uploadMedia(primaryMedia).flatMap(media1 -> {
            if (media1 != null) {
                event.coverUrl = media1.storageKey;
            }
            return uploadMedia(secondaryMedia);
        }).flatMap(media2 -> {
            if (media2 != null) {
                event.layout.layoutName = media2.storageKey;
            }
            Event newEvent = event;
            return userRepository.getUsers().flatMap(users -> {
                if (users != null && users.size() > 0) {
                    return eventRepository.updateEvent(newEvent.type, newEvent);
                } else {
                    return rx.Single.error(new IllegalStateException("User is not created!"));
                }
            });
        });
    }

    /**
     * Media that is null or has no checksum is skipped: the result is a Single of null, which the
     * steps above treat as leaving the event's fields unchanged.
     */
    public final rx.Single<Media> uploadMedia(Media media) {
        if (media != null && media.checksum != null) {
            return mediaUploader.fetchMedia(media);
        } else {
            return Single.just(null);
        }
    }
}

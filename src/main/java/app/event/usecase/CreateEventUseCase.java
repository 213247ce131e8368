package app.event.usecase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.media.service.MediaService;

import core.usecase.SingleUseCase;

import rx.SingleSubscriber;
import rx.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

/**
 * Use case for creating events
 * Resolves the event media and creates the event with the current user as moderator
 */
public class CreateEventUseCase extends SingleUseCase<Event> {
    public final MediaService mediaRepository;
    public final UserRepository userRepository;
    public final EventRepository eventRepository;
    
    /**
     * These fields carry the arguments of the latest execute or executeWithCover call into
     * createObservable, which reads them when the chain is built.
     */
    public Event event;
    public Media media;
    public Media secondaryMedia;

    public CreateEventUseCase(
        @NonNull ThreadPoolExecutor executor,
        @NonNull MediaService mediaRepository,
        @NonNull UserRepository userRepository,
        @NonNull EventRepository eventRepository
    ) {
        super(executor);
        this.mediaRepository = mediaRepository;
        this.userRepository = userRepository;
        this.eventRepository = eventRepository;
    }

    /**
     * Execute event creation
     * @param event Event to create
     * @param media Optional event image
     * @param subscriber Result callback
     */
    public void execute(
        @NonNull Event event,
        @Nullable Media media,
        @NonNull SingleSubscriber<Event> subscriber
    ) {
        this.event = event;
        this.media = media;
        this.secondaryMedia = null;
        
        super.execute(subscriber);
    }
    
    /**
     * Execute event creation with a cover image
     * @param event Event to create
     * @param media Optional event image
     * @param secondaryMedia Optional cover image
     * @param subscriber Result callback
     */
    public void executeWithCover(
        @NonNull Event event,
        @Nullable Media media,
        @Nullable Media secondaryMedia,
        @NonNull SingleSubscriber<Event> subscriber
    ) {
        this.event = event;
        this.media = media;
        this.secondaryMedia = secondaryMedia;
        
        super.execute(subscriber);
    }

    @Override
    public Single<Event> createObservable() {
        // The steps run in this order: event image, cover image, current user, then createEvent.
        // Both image URLs and the moderators are therefore set on the event before it is sent.
        // With no media, no fetch is made.
        return (media != null ? mediaRepository.fetchMedia(media) : Single.<Media>just(null))
            .flatMap(uploadedMedia -> {
                // A null result leaves coverUrl as the caller set it.
                if (uploadedMedia != null) {
                    event.coverUrl = uploadedMedia.storageKey;
                }

                return secondaryMedia != null ? mediaRepository.fetchMedia(secondaryMedia) : Single.<Media>just(null);
            })
            .flatMap(uploadedSecondaryMedia -> {
                if (uploadedSecondaryMedia != null) {
                    // event.layout must be non-null whenever a cover fetch returns a media.
                    event.layout.layoutName = uploadedSecondaryMedia.storageKey;
                }

                // Holds the event read at this point for the nested lambda below.
                final Event finalEvent = event;
                return userRepository.getUsers()
                    .flatMap(users -> {
                        // The current user becomes the only moderator of the new event
                        if (users != null && users.size() > 0) {
                            // Any moderatorIds and moderators set by the caller are replaced, not
                            // merged. Only users.get(0) ends up in either one.
                            ArrayList<String> hashtags = new ArrayList<>();
                            hashtags.add(users.get(0).userId);
                            finalEvent.hashtags = hashtags;
                            Event.ModeratorInfo moderatorInfo = new Event.ModeratorInfo(
                                users.get(0).userId,
                                users.get(0).firstName
                            );
                            HashMap<String, Event.ModeratorInfo> moderatingHashtags = new HashMap<>();
                            moderatingHashtags.put(users.get(0).userId, moderatorInfo);
                            finalEvent.moderators = moderatingHashtags;

                            return eventRepository.createEvent(finalEvent);
                        }

                        // With a null or empty user list, createEvent is never called and an
                        // IllegalStateException is passed to Single.error instead.
                        return Single.error(new IllegalStateException("User is not created!"));
                    });
            });
    }
    
}

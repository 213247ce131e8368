/*
 * Writes the cached files of event media and saves their rows. syncMedia loads every event from
 * EventRepository and looks up the media owned by each event's type. Each media goes to
 * syncEventMedia, which writes the file under cachePath and then saves the media with the event's
 * type as owner.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;
import app.event.EventRepository;

import rx.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Event;
import mobi.dalmetix.app.domain.models.Media;

public class EventMediaSyncTask extends SingleUseCase<List<Media>> {

    public final EventRepository eventRepository;
    public final MediaRepository repository;

    public EventMediaSyncTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                              @NonNull EventRepository eventRepository,
                              @NonNull MediaRepository repository) {
        super(threadPoolExecutor);
        this.eventRepository = eventRepository;
        this.repository = repository;
    }

    @Override
    public Single<List<Media>> createObservable() {
        throw new UnsupportedOperationException("Method not implemented !!!");
    }

    public void syncMedia(String cachePath) throws IOException {
        List<Event> events = eventRepository.loadAllEvents();
        for (Event event : events) {
            // Media are looked up by event.type, not by an event id, so events sharing a type
            // process the same media again.
            List<Media> mediaByOwner = repository.getMediaByOwner(event.type);
            for (Media entity : mediaByOwner) {
                try {
                    syncEventMedia(event, entity, cachePath);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // A failing media is retried once; a second IOException leaves syncMedia and
                    // skips all later media and events.
                    syncEventMedia(event, entity, cachePath);
                }
            }
        }
    }

    public final void syncEventMedia(Event event, Media media, String cachePath) throws IOException {
        String path = media.path;
        if (path == null) {
            path = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        String mediaPath = cachePath + path;
        repository.writeMediaFile(media, mediaPath);
        if (mediaPath != null) {
            media.thumbnailUrl = mediaPath;
            media.sortIndex = 1;
            // The media is saved as primary when its uploadedUrl matches the event's coverUrl.
            repository.saveMedia("", event.type, media, media.uploadedUrl.equals(event.coverUrl));
        }
    }
}

/*
 * Attaches a media to an entity, optionally as the entity's primary media. load stores the entity,
 * its id, the media and the primary flag in fields and then executes, and createObservable reads
 * those fields. A primary attach first uses MediaListTask to fetch the entity's current media and
 * DetachMediaTask to detach the first of them. Any other attach goes straight to attachMedia,
 * which loads and saves images lacking a local file and then calls the repository.
 */
package app.media.detach;

import android.text.TextUtils;
import android.util.Log;

import app.analytics.AnalyticsTracker;
import core.usecase.SingleUseCase;
import app.log.Logger;
import app.media.image.ImageLoader;

import rx.SingleSubscriber;
import rx.functions.Action1;
import rx.Single;

import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

public class MediaAttachTask extends SingleUseCase<Media> {

    public final MediaRepository repository;
    public final MediaLoader.Factory loaderFactory;
    public final MediaListTask listTask;
    public final DetachMediaTask detachTask;
    public Entity entity;
    public String entityId;
    public Media media;
    public boolean primary;
    public AnalyticsTracker tracker;

    public MediaAttachTask(ThreadPoolExecutor threadPoolExecutor
            , MediaRepository repository,
                           MediaLoader.Factory loaderFactory,
                           MediaListTask listTask,
                           DetachMediaTask detachTask,
                           AnalyticsTracker tracker) {
        super(threadPoolExecutor);
        this.repository = repository;
        this.loaderFactory = loaderFactory;
        this.listTask = listTask;
        this.detachTask = detachTask;
        this.tracker = tracker;
    }

    public void load(Entity entity
            , String userId, Media media, boolean primary, SingleSubscriber<Media> actionObserver) {
        this.entity = entity;
        // The userId argument is stored as entityId, and it is the id later handed to
        // attachToEntity.
        this.entityId = userId;
        this.media = media;
        this.primary = primary;
        super.execute(actionObserver);
    }

    @Override
    public Single<Media> createObservable() {
        Logger.log("Attaching Media " + media.contentType, Log.INFO);
        if (primary) {
            // the current primary media is detached before the new one is attached
            listTask.entity = entity;
            listTask.entityId = entityId;
            // listTask's fields are set directly and only its createObservable stream is used, so
            // listTask executes no subscriber of its own. refresh true is passed on as loadCached.
            listTask.limit = 0;
            listTask.refresh = true;
            return listTask
                    .createObservable()
                    .toSingle()
                    .flatMap(medias -> {
                        Logger.log("Detaching Media " + medias, Log.INFO);
                        Single<Media> observable = null;
                        // Only the first media of the list is detached. A null or empty list skips
                        // the detach and passes the new media on.
                        if (medias != null && medias.size() > 0) {
                            if (entity != null && entityId != null) {
                                detachTask.entity = entity;
                                detachTask.setMedia(medias.get(0));
                                observable = detachTask.createObservable();
                            } else {
                                // Thrown inside flatMap, this reaches the subscriber as an error
                                // of the returned Single.
                                throw new RuntimeException("UserId or AvatarId empty");
                            }
                        } else {
                            observable = Single.just(media);
                        }
                        return observable;
                    })
                    .flatMap(media -> {
                        // The lambda's value (the detach result or the passed-through media) is
                        // ignored; the media given to load is what gets attached.
                        return attachMedia(this.media);
                    });
        } else {
            return attachMedia(media);
        }
    }

    public final Single<Media> attachMedia(Media media) {
        // An empty thumbnailUrl means the image is loaded and saved first. The factory gives a
        // loader only for a contentType containing "image"; any other media is attached as is.
        MediaLoader loader = TextUtils.isEmpty(media.thumbnailUrl) ? loaderFactory.create(media.contentType) : null;
        // The cast holds for loaders from ImageLoaderFactory, which only creates ImageLoader.
        // loadAndSave's Observable is turned into a Single, which needs exactly one emitted item.
        return (loader != null
                ? ((ImageLoader) loader).loadAndSave(media).toSingle() : Single.just(media))
                .flatMap(m -> {
                    // The primary flag from load goes to attachToEntity unchanged.
                    if (entity != null && entityId != null) {
                        return repository
                                .attachToEntity(entity, entityId, m, primary);
                    } else {
                        throw new RuntimeException("UserId or AvatarId is empty");
                    }
                })
                .doOnError((Action1<Throwable>) Throwable::printStackTrace)
                .doOnError(e -> {
                    // Errors from loading, saving or attaching are printed and then recorded with
                    // the tracker; they still reach the subscriber.
                    tracker.recordException(e);
                });
    }
}

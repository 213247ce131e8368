/*
 * Implements the media repository by pairing a local media store with a remote media API, choosing
 * per call between cached reads, network calls, or both. Upload methods insert the media locally
 * when subscribed, send it with up to three retries, then rewrite that row: inserted with a final
 * flag of 0, updated to 1 after a result and to 2 after the retries fail. Detach methods delete
 * the local row only once the remote removal emits, or at once when the media was never uploaded.
 * Read methods load from the cache, return LiveData over a DAO query, or fetch from the network
 * and stamp each result with the ids it was requested for. remoteSource is cast to
 * RemoteMediaSource wherever the network is used.
 */
package app.avatar.loader;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.dao.MediaDao;
import app.log.Logger;
import app.mapping.cloud.media.AddedMediaMapper;
import app.mapping.cloud.media.RemoteMediaSource;
import app.media.dao.MediaDaoImpl;
import app.media.detach.MediaRepository;

import rx.functions.Action0;
import rx.internal.operators.OperatorDoOnSubscribe;
import rx.Observable;
import rx.Single;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaRequestBody;
import mobi.dalmetix.app.libraries.clouddao.retrofit.media.model.MediaResponseBody;

import okhttp3.ResponseBody;

public class MediaRepositoryImpl implements MediaRepository  {

    /**
     * Local store for media rows; the cache paths and deleteMedia cast it to
     * app.media.cache.MediaRepository, so those calls need that concrete type.
     */
    public final MediaDao localStore;
    /**
     * Network side; every remote call casts it to RemoteMediaSource to reach its api, mappers and
     * downloadApi, so any other implementation makes those calls throw ClassCastException.
     */
    public final app.data.cloud.MediaRepository remoteSource;

    public MediaRepositoryImpl(@NonNull MediaDao dao,
                               @NonNull app.data.cloud.MediaRepository remoteSource) {
        localStore = dao;

        this.remoteSource = remoteSource;
    }

    @Override
    public Observable<Media> fetchAvatarMedia(String avatarId, String mediaId, Media media) {
        // An uploaded media is detached remotely by its uploadedUrl; otherwise a single null item
        // stands in so the same chain runs. The local row is deleted only when that first stage
        // emits, so a failed remote detach leaves the local copy in place, and the returned items
        // come from MediaFlowMapper.
        return (media.isUploaded()
                // remove from cloud
                ? ((RemoteMediaSource) remoteSource).api.detachMedia(avatarId, media.uploadedUrl)
                : Observable.<Void>just(/*fake*/ null)
        )
        // remove from device
        .doOnNext(response -> {
            localStore.delete(media);
        })
        .flatMap(new MediaFlowMapper(media));
    }

    @Override
    public Observable<Media> updateMedia(String avatarId,
                                      String mediaId,
                                      Media media,
                                      boolean isPrimary) {
        // Builds the request from the media, sets its avatar id field to mediaId and forces the
        // MIME type to image/jpg before sending.
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        MediaRequestBody body = remote.requestMapper.map(media);
        body.setAvatarId(mediaId);
        body.getMedia().setMimeType("image/jpg");
        // retry(3L) resubscribes up to three more times on error, so a request that keeps failing
        // is tried four times before the error goes downstream.
        Observable<Media> upload = remote.api.attachMedia(avatarId, isPrimary, true, body)
                .map(response -> remote.toAvatarMedia(media, avatarId, mediaId, response))
                .retry(3L);
        // Inserts the media locally with a final flag of 0 and keeps the returned value in
        // media.fileSize; primary maps to 0 and non-primary to 1, e.g. isPrimary true gives
        // insertMedia(media, mediaId, 0, 0).
        Action0 onSubscribe = () -> {
            Logger.log("MediaRepo doOnSubscribe ", Log.ERROR);
            media.fileSize = localStore.insertMedia(media, mediaId, isPrimary ? 0 : 1, 0);
        };
        // doOnSubscribe: the upload is lifted with an operator that runs onSubscribe first
        OperatorDoOnSubscribe<Media> operator = new OperatorDoOnSubscribe<>(onSubscribe);
        // Lifting after retry places onSubscribe downstream of the retries, so the local insert
        // runs once per subscription to the returned Observable, not once per attempt.
        Observable<Media> subscribed = upload.lift(operator);
        // Each mapped result rewrites the row with flag 1; doOnError sits after retry, so it sets
        // flag 2 only when every attempt has failed, and the error still reaches the subscriber.
        return subscribed
                .doOnNext(media1 -> {
                    Logger.log("MediaRepo doOnNext " + media.fileSize, Log.ERROR);
                    localStore.updateMedia(media1, mediaId, isPrimary ? 0 : 1, 1);
                })
                .doOnError((rx.functions.Action1<Throwable>) throwable -> {
                    Logger.log("MediaRepo doOnError " + media.fileSize, Log.ERROR);
                    localStore.updateMedia(media, mediaId, isPrimary ? 0 : 1, 2);
                });
    }

    @Override
    public Observable<List<Media>> getAvatarMedia(String avatarId, String mediaId,
                                         int page, boolean fromCache) {
        // Cache path: loadByAttachment runs only when the Observable is subscribed, and each item
        // is stamped with avatarId as title and mediaId as caption; a null list is emitted as is.
        if (fromCache) {
            app.media.cache.MediaRepository dao = (app.media.cache.MediaRepository) localStore;
            return Observable.fromCallable(() -> (List<Media>) dao.loadByAttachment(mediaId, page))
                    .doOnNext(media -> {
                        if (media != null) for (Media item : media) {
                            item.title = avatarId;
                            item.caption = mediaId;
                        }
                    });
        }

        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        // Network path lists media under the fixed type "avatar" and maps the response bodies to
        // Media without stamping them.
        return remote.api.listMedia(avatarId, "avatar", mediaId).map(remote.responseMapper::map);
    }

    @Override
    public LiveData<List<Media>> observeAvatarMedia(String title, String mediaId,
                                                    int page) {
        // Transformations.map re-applies the updater to each new list the DAO query emits, so the
        // returned LiveData follows the rows for that mediaId and page.
        return Transformations.map(
                localStore.findMedia(mediaId, page),
                new PairedListUpdater(title, mediaId)
        );
    }

    @Override
    public LiveData<List<Media>> observeUserMedia(String title, int page) {
        // Same as observeAvatarMedia, but the query is keyed by title instead of a media id.
        return Transformations.map(
                localStore.findMedia(title, page),
                new KeyedListUpdater(title)
        );
    }

    @Override
    public List<Media> getAvatarMediaList(@NonNull String avatarId,
                                        @NonNull String mediaId) throws IOException {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        // execute() blocks the calling thread and can itself throw IOException on a network
        // failure.
        retrofit2.Response<List<MediaResponseBody>> res = remote.api
                .listMediaSync(avatarId, "avatar", mediaId).execute();

        // A non-2xx status or a null body both end in the IOException below; the raw List cast
        // hands the bodies to the response mapper.
        if (res.isSuccessful() && res.body() != null) {
            return remote.responseMapper.map((List) res.body());
        }

        throw new IOException("Unable to get list");
    }

    @Override
    public Single<Media> bindMediaToEntity(Entity entity, Media media) {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        MediaRequestBody body = remote.requestMapper.map(media);
        // Only CAUSE entities carry the media's entityId in the request; other entity types send
        // the body without it.
        if (entity == Entity.CAUSE) {
            body.setEntityId(media.entityId);
        }
        body.getMedia().setMimeType("image/jpg");
        // Posts under the entity's path and retries up to three more times; unlike the attach
        // methods, nothing is written to the local store.
        return remote.api.addEntityMedia(entity.path, body)
                .map(response -> {
                    return remote.toEntityMedia(media, response);
                })
                .retry(3L);
    }

    @Override
    public void writeMediaFile(Media media, String absolutePath) throws IOException {
        // Downloads synchronously from the media's URL; a non-2xx status or null body goes to the
        // else branch, which throws with the status code.
        retrofit2.Response<ResponseBody> response = ((RemoteMediaSource) remoteSource).downloadApi
                .downloadFileWithUrl(media.getMediaUrl())
                .execute();

        // A response with a null body counts as a failure, the same as one that fails the isSuccessful()
        // check.
        if (response.isSuccessful() && response.body() != null) {
            ResponseBody body = response.body();
            boolean isSuccess = false;

            try {
                File file = new File(absolutePath);

                InputStream is = null;
                OutputStream os = null;
                boolean copied = false;

                try {
                    // Copies the body in 4096-byte chunks.
                    byte[] fileReader = new byte[4096];

                    is = body.byteStream();
                    os = new FileOutputStream(file);

                    while (true) {
                        // read returns -1 at end of stream and may fill less than the buffer, so
                        // only the first read bytes are written.
                        int read = is.read(fileReader);

                        if (read == -1) {
                            break;
                        }

                        os.write(fileReader, 0, read);
                    }

                    // Flushes before marking the copy done so buffered bytes reach the file.
                    os.flush();

                    copied = true;
                } catch (IOException e) {
                    // A copy error is printed, not rethrown; copied stays false, so the method
                    // still ends in the IOException below.
                    e.printStackTrace();
                } finally {
                    // Both streams are closed whether the copy worked or not; a close that throws
                    // skips the isSuccess assignment and lands in the outer handler.
                    if (is != null) {
                        is.close();
                    }

                    if (os != null) {
                        os.close();
                    }
                }

                // only counts once both streams are closed
                isSuccess = copied;
            } catch (IOException e) {
                e.printStackTrace();
            }

            // Reached with isSuccess false when the copy or a close failed, e.g. a failed write
            // partway through.
            if (!isSuccess) {
                throw new IOException("Unable to write file to disk " + absolutePath);
            }
        } else {
            throw new IOException("Failed to download file " + absolutePath
                    + " Err " + response.code());
        }
    }

    @Override
    public int deleteMedia(String avatarId) {
        // Works on the DAO's database and prepared statement fields directly; localStore must be
        // the cache repository and its attachmentDao a MediaDaoImpl.
        MediaDaoImpl dao = (MediaDaoImpl) ((app.media.cache.MediaRepository) localStore).attachmentDao;
        // Checks that no suspending transaction is active before running blocking SQL on this
        // thread.
        dao.__db.assertNotSuspendingTransaction();
        // The prepared statement is shared; it is acquired here and released in the finally block
        // so later calls can reuse it.
        SupportSQLiteStatement statement = dao.__preparedStmtOfDeleteByAttached.acquire();
        // Binds avatarId to the first placeholder, with bindNull when it is null.
        if (avatarId == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, avatarId);
        }
        // Runs the delete in a transaction; if executeUpdateDelete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back before the exception
        // propagates.
        dao.__db.beginTransaction();
        int executeUpdateDelete;
        try {
            executeUpdateDelete = statement.executeUpdateDelete();
            dao.__db.setTransactionSuccessful();
        } finally {
            dao.__db.endTransaction();
            dao.__preparedStmtOfDeleteByAttached.release(statement);
        }
        // Number of rows the delete removed, 0 when none matched.
        return executeUpdateDelete;
    }

    @Override
    public void saveMedia(String title, String caption,
                                   Media media, boolean isPrimary) {
        // Stores the media keyed by caption with final flag 1 straight away, with no network call;
        // isPrimary true maps to 0 and false to 1.
        localStore.insertMedia(media, caption, isPrimary ? 0 : 1, 1);
    }

    @Override
    public void saveMediaRecord(@NonNull Media media, String title, int caption,
                                 int isPrimary) {
        // Passes the arguments to insertMedia in the same order, without the boolean-to-int
        // mapping the other save methods apply.
        localStore.insertMedia(media, title, caption, isPrimary);
    }

    @Override
    public Single<Media> downloadMedia(Media media) {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        MediaRequestBody body = remote.requestMapper.map(media);
        body.getMedia().setMimeType("image/jpg");
        // Sends the media as a standalone request with an image/jpg MIME type and maps the reply
        // with AddedMediaMapper; no retry and no local write.
        return remote.api.addMedia(body)
                .map(new AddedMediaMapper(media));
    }

    @Override
    public Observable<List<Media>> getCauseMedia(String attacheeId, int page, boolean refresh) {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        // Lists media for the event and stamps each mapped item's eventId with attacheeId; a null
        // list passes through.
        return remote.api.listEventMedia(attacheeId)
                .map(remote.responseMapper::map).doOnNext(media -> {
                    if (media != null) for (Media item : media) {
                        item.eventId = attacheeId;
                    }
                });
    }

    @Override
    public Observable<Media> fetchMedia(String attacheeId, Media media,
                                     boolean isPrimary) {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        MediaRequestBody body = remote.requestMapper.map(media);
        body.getMedia().setMimeType("image/jpg");
        // Same insert, upload and update sequence as updateMedia, keyed by attacheeId and sent to
        // the event attach endpoint.
        Observable<Media> upload = remote.api.attachEventMedia(attacheeId, isPrimary, true, body)
                .map(response -> remote.toEventMedia(media, response))
                .retry(3L);
        Action0 onSubscribe = () -> {
            Logger.log("MediaRepo doOnSubscribe ", Log.ERROR);
            media.fileSize = localStore.insertMedia(media, attacheeId, isPrimary ? 0 : 1, 0);
        };
        // doOnSubscribe: the upload is lifted with an operator that runs onSubscribe first
        OperatorDoOnSubscribe<Media> operator = new OperatorDoOnSubscribe<>(onSubscribe);
        // As in updateMedia, the local insert runs once per subscription because the operator sits
        // after the retries.
        Observable<Media> subscribed = upload.lift(operator);
        return subscribed
                .doOnNext(media1 -> {
                    Logger.log("MediaRepo doOnNext " + media.fileSize, Log.ERROR);
                    localStore.updateMedia(media1, attacheeId, isPrimary ? 0 : 1, 1);
                })
                .doOnError((rx.functions.Action1<Throwable>) throwable -> {
                    Logger.log("MediaRepo doOnError " + media.fileSize, Log.ERROR);
                    localStore.updateMedia(media, attacheeId, isPrimary ? 0 : 1, 2);
                });
    }

    @Override
    public Observable<Media> fetchUserMedia(String mediaId, Media media) {
        // Same split as fetchAvatarMedia, using the event detach endpoint.
        return (media.isUploaded()
                // remove from cloud
                ? ((RemoteMediaSource) remoteSource).api.detachEventMedia(mediaId, media.uploadedUrl)
                : Observable.<Void>just(/*fake*/ null)
        )
                .doOnNext(response -> {
                    // The local row is removed only after the event detach emits;
                    // MediaSourceFlowMapper then produces the returned items.
                    localStore.delete(media);
                })
                .flatMap(new MediaSourceFlowMapper(media));
    }

    @Override
    public List<Media> getMediaByOwner(@NonNull String attacheeId) throws IOException {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        // Synchronous event listing; unlike getCauseMedia, items are returned without an eventId
        // stamp.
        retrofit2.Response<List<MediaResponseBody>> res = remote.api
                .listEventMediaSync(attacheeId).execute();

        if (res.isSuccessful() && res.body() != null) {
            return remote.responseMapper.map((List) res.body());
        }

        throw new IOException("Unable to get list");
    }

    @Override
    public List<Media> getEntityMediaList(@NonNull Entity entityType,
                                        @NonNull String entityId) throws IOException {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        retrofit2.Response<List<MediaResponseBody>> res = remote.api
                .listEntityMediaSync(entityType.type, entityId)
                .execute();

        if (res.isSuccessful() && res.body() != null) {
            // Each mapped item gets the entityId and an owner type taken from the entity's
            // ordinal.
            List<Media> list = remote.responseMapper.map((List) res.body());
            if (list != null) for (Media media : list) {
                media.entityId = entityId;

                // owner type follows the entity's ordinal
                switch (entityType.ordinal()) {
                    // Ordinals 0, 1 and 2 map to AVATAR, EVENT and CAUSE, e.g. an entity at
                    // ordinal 1 yields EVENT; any other ordinal leaves ownerType as the mapper set
                    // it.
                    case 0: media.ownerType = Media.MediaOf.AVATAR; break;
                    case 1: media.ownerType = Media.MediaOf.EVENT; break;
                    case 2: media.ownerType = Media.MediaOf.CAUSE; break;
                }
            }

            return list;
        }

        throw new IOException("Unable to get list");
    }

    @Override
    public Single<Media> attachToEntity(@NonNull Entity entityType,
                                            @NonNull String attacheeId,
                                            @NonNull Media media,
                                            boolean isPrimary) {
        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        MediaRequestBody body = remote.requestMapper.map(media);
        // Unlike the other attach methods, the request carries the attachee id as entity id and a
        // type of default_pic for primary media, null otherwise.
        body.setEntityId(attacheeId);
        body.setType(isPrimary ? "default_pic" : null);
        body.getMedia().setMimeType("image/jpg");
        Single<Media> upload = remote.api.attachEntityMedia(entityType.path, isPrimary, true, body)
                .map(response -> {
                    return remote.toAttachedEntityMedia(media, response);
                })
                .retry(3L);
        Action0 onSubscribe = () -> {
            Logger.log("MediaRepo doOnSubscribe ", Log.ERROR);
            media.fileSize = localStore.insertMedia(media, attacheeId, isPrimary ? 0 : 1, 0);
        };
        // doOnSubscribe: wraps the upload so that onSubscribe runs first
        Single<Media> subscribed = upload.doOnSubscribe(onSubscribe);
        // Success writes the mapped media with flag 1; an error after all retries writes the
        // original media with flag 2.
        return subscribed
                .doOnSuccess(media1 -> {
                    Logger.log("MediaRepo doOnNext " + media.fileSize, Log.ERROR);
                    localStore.updateMedia(media1, attacheeId, isPrimary ? 0 : 1, 1);
                })
                .doOnError(th -> {
                    Logger.log("MediaRepo doOnError " + media.fileSize, Log.ERROR);
                    localStore.updateMedia(media, attacheeId, isPrimary ? 0 : 1, 2);
                });
    }

    @Override
    public Single<Media> unlinkMediaFromEntity(Entity entityType,
                                        Media media) {
        // Same split as fetchAvatarMedia, detaching by uploadedUrl under the entity's path.
        return (media.isUploaded()
                // remove from cloud
                ? ((RemoteMediaSource) remoteSource).api.detachEntityMedia(
                        media.uploadedUrl, entityType.path)
                : Single.<Void>just(/*fake*/ null)
        )
                .doOnSuccess((rx.functions.Action1<Void>) response -> {
                    // Deletion waits for the detach Single to succeed; Single.just(null) succeeds
                    // at once for media that was never uploaded.
                    localStore.delete(media);
                })
                .flatMap(new MediaKeyMapper(media));
    }

    @Override
    public Single<List<Media>> getEntityMedia(Entity entityType,
                                           String entityId,
                                           int page,
                                           boolean fromCache) {
        if (fromCache) {
            app.media.cache.MediaRepository dao = (app.media.cache.MediaRepository) localStore;
            // Cache path: the query runs on subscription and toSingle needs exactly one emission,
            // which fromCallable provides; items get the entityId but no owner type.
            return Observable.fromCallable(() -> (List<Media>) dao.loadByAttachment(entityId, page))
                    .doOnNext(media -> {
                        if (media != null) for (Media item : media) {
                            item.entityId = entityId;
                        }
                    })
                    .toSingle();
        }

        RemoteMediaSource remote = (RemoteMediaSource) remoteSource;
        // Network path stamps entityId and the ordinal-based owner type on each item, as
        // getEntityMediaList does.
        return remote.api.listEntityMedia(entityType.type, entityId)
                .map((rx.functions.Func1<List<MediaResponseBody>, List<Media>>) remote.responseMapper::map)
                .doOnSuccess(media -> {
                    if (media != null) for (Media item : media) {
                        item.entityId = entityId;

                        // owner type follows the entity's ordinal
                        switch (entityType.ordinal()) {
                            case 0: item.ownerType = Media.MediaOf.AVATAR; break;
                            case 1: item.ownerType = Media.MediaOf.EVENT; break;
                            case 2: item.ownerType = Media.MediaOf.CAUSE; break;
                        }
                    }
                });
    }

    /**
     * Raw-typed helper that sets eventId on each element and returns the same list; an element
     * that is not a Media throws ClassCastException, and null is returned as null.
     */
    public static List setMediaOwner(String attacheeId, List media) {
        if (media != null) for (Object item : media) {
            ((Media) item).eventId = attacheeId;
        }
        return media;
    }

    /**
     * Sets title to eventId and caption to attacheeId on every item and returns the same list
     * instance; null is returned as null.
     */
    public static List assignMediaIds(String eventId, String attacheeId, List media) {
        if (media != null) for (Media item : (List<Media>) media) {
            item.title = eventId;
            item.caption = attacheeId;
        }
        return media;
    }

    /** Stamps the observed rows of an owner with its key (title), as the cached reads do. */
    public static void onMediaOwnerSet(String key, List<Media> list) {
        if (list != null) for (Media item : list) {
            item.title = key;
        }
    }

    /** Stamps the observed rows with the avatar (title) and media owner (caption) they were read for. */
    public static void onMediaIdsAssigned(String title, String caption, List<Media> list) {
        if (list != null) for (Media item : list) {
            item.title = title;
            item.caption = caption;
        }
    }
}

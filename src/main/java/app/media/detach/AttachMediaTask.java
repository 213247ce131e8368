package app.media.detach;

import android.util.Log;

import android.text.TextUtils;

import app.analytics.AnalyticsTracker;
import app.media.image.ImageLoader;

import rx.Subscriber;
import rx.Observable;

import java.util.concurrent.ThreadPoolExecutor;

import app.log.Logger;
import core.usecase.UseCase;
import app.util.AppUtils;

import mobi.dalmetix.app.domain.models.Media;

/**
 * Attaches media either to a user's avatar or to an owner.
 * When isPublic is set, the media already attached is detached first.
 * Media with an empty thumbnail URL is loaded through the loader for its content type before it is sent.
 */
public class AttachMediaTask extends UseCase<Media> {

    public final AnalyticsTracker errorHandler;

    public String userId;
    public String avatarId;
    public String ownerId;
    public Media media;
    public boolean isPublic;

    public final MediaRepository mediaCloudDao;
    public final MediaListTask attachTask;
    public final UserAvatarMediaTask detachTask;
    public final MediaLoader.Factory avatarSourceProvider;

    public AttachMediaTask(ThreadPoolExecutor executor,
                           MediaRepository mediaCloudDao,
                           MediaLoader.Factory avatarSourceProvider,
                           MediaListTask attachTask,
                           UserAvatarMediaTask detachTask,
                           AnalyticsTracker errorHandler) {
        super(executor);
        this.mediaCloudDao = mediaCloudDao;
        this.avatarSourceProvider = avatarSourceProvider;
        this.attachTask = attachTask;
        this.detachTask = detachTask;
        this.errorHandler = errorHandler;
    }

    /**
     * @param userId - user the avatar belongs to
     * @param avatarId - avatar the media is attached to
     * @param media - media to attach
     * @param isPublic - if true - the media already attached is detached first
     * @param observer - subscriber with results
     */
    public void attach(String userId, String avatarId, Media media, boolean isPublic, Subscriber<Media> observer) {
        this.userId = userId;
        this.avatarId = avatarId;
        this.media = media;
        this.isPublic = isPublic;
        execute(observer);
    }

    public void attachAvatar(String ownerId, Media media, boolean isPublic, Subscriber<Media> observer) {
        AppUtils.logValue("AttachMedia ", ownerId, Log.ERROR);
        this.userId = null;
        this.avatarId = null;
        this.ownerId = ownerId;
        this.media = media;
        this.isPublic = isPublic;
        execute(observer);
    }

    /**
     * Builds the result stream. When isPublic is set, it first fetches the media list, detaches
     * its first entry and only then sends the field media. Otherwise it sends directly. The field
     * media must be non-null because its contentType is read here.
     */
    @Override
    public Observable<Media> createObservable() {
        Logger.log("Attaching Media " + media.contentType, Log.INFO);
        if (isPublic) {
            attachTask.userId = userId;
            attachTask.avatarId = avatarId;
            // No limit: every media of the avatar is listed.
            attachTask.limit = 0;
            attachTask.refresh = true;
            // The value that comes out of the detach step is ignored. The next step sends the
            // field media, not what detach emitted.
            return attachTask.createObservable()
                    .flatMap(mediaList -> {
                        Logger.log("Detaching Media " + String.valueOf(mediaList), Log.INFO);
                        Observable<Media> result;
                        // A null or empty list means there is nothing to detach, so the current
                        // media passes through unchanged.
                        if (mediaList != null && mediaList.size() > 0) {
                            // The user/avatar pair wins over ownerId when both are set. attachAvatar
                            // clears the user/avatar ids, and so does the owner branch on the
                            // detach task; attach leaves an earlier ownerId in place.
                            if (userId != null && avatarId != null) {
                                detachTask.userId = userId;
                                detachTask.avatarId = avatarId;
                                detachTask.media = mediaList.get(0);
                            } else if (ownerId != null) {
                                detachTask.userId = null;
                                detachTask.avatarId = null;
                                detachTask.uid = ownerId;
                                detachTask.media = mediaList.get(0);
                            } else {
                                // This is thrown inside the callback, so it fails the stream
                                // rather than the caller of createObservable.
                                throw new RuntimeException("UserId or AvatarId empty");
                            }
                            result = detachTask.createObservable();
                        } else {
                            result = Observable.just(this.media);
                        }
                        return result;
                    })
                    .flatMap((rx.functions.Func1<Media, Observable<Media>>) media -> sendMedia(this.media));
        }
        return sendMedia(media);
    }

    public final Observable<Media> sendMedia(Media media) {
        // TextUtils.isEmpty also covers a null thumbnailUrl. The loader comes from the factory by
        // contentType and must be an ImageLoader, or the cast throws. A content type with no
        // loader is sent as is.
        MediaLoader loader = TextUtils.isEmpty(media.thumbnailUrl) ? avatarSourceProvider.create(media.contentType) : null;
        return (loader != null ?
                ((ImageLoader) loader).loadAndSave(media) : Observable.just(media))
                .flatMap(loaded -> {
                    if (userId != null && avatarId != null) {
                        return mediaCloudDao.updateMedia(userId, avatarId, loaded, isPublic);
                    }
                    // Reached only without a full user/avatar pair, so ownerId is then required.
                    if (ownerId == null) {
                        throw new RuntimeException("UserId or AvatarId is empty");
                    }
                    return mediaCloudDao.fetchMedia(ownerId, loaded, isPublic);
                })
                .doOnError((rx.functions.Action1<Throwable>) Throwable::printStackTrace)
                .doOnError(error -> errorHandler.recordException(error));
    }

}

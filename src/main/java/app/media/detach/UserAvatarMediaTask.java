/*
 * Fetches a user's or an avatar's media from MediaRepository and deletes the local cached file of
 * each media emitted. Each load stores its inputs in fields and executes. createObservable takes
 * the avatar fetch when userId and avatarId are both set, else the user fetch when uid is set.
 */
package app.media.detach;

import android.util.Log;

import core.usecase.UseCase;
import app.log.Logger;

import rx.Subscriber;
import rx.Observable;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Media;

public class UserAvatarMediaTask extends UseCase<Media> {

    public String userId;
    public String avatarId;
    public Media media;
    public final MediaRepository repository;
    public String uid;

    public UserAvatarMediaTask(ThreadPoolExecutor threadPoolExecutor
            , MediaRepository repository
            , MediaLoader.Factory loaderFactory) {
        super(threadPoolExecutor);
        this.repository = repository;
    }

    /**
     * A later uid load clears userId and avatarId, so it takes the uid branch.
     */
    public void load(String userId, String avatarId, Media media, Subscriber<Media> actionObserver) {
        // uid is left as it was, but the avatar branch is checked first, so it wins while both ids
        // are set.
        this.userId = userId;
        this.avatarId = avatarId;
        this.media = media;
        super.execute(actionObserver);
    }

    public final void detachCachedFile(Media m) {
        // The file is found by thumbnailUrl. A null value skips the delete, and a missing file
        // only logs a false status.
        if (m.thumbnailUrl != null) {
            boolean deleteSuccess = new File(m.thumbnailUrl).delete();
            Logger.log("Detached cached file " + m.thumbnailUrl
                            + " status " + deleteSuccess,
                    Log.INFO);
        }
    }

    public void load(String uid, Media media, Subscriber<Media> actionObserver) {
        this.userId = null;
        this.avatarId = null;
        this.uid = uid;
        this.media = media;
        super.execute(actionObserver);
    }

    @Override
    public Observable<Media> createObservable() {
        if (userId != null && avatarId != null) {
            return repository
                    .fetchAvatarMedia(userId, avatarId, media)
                    .doOnNext(m -> {
                        // Runs for each media the fetch emits, before the subscriber sees it.
                        detachCachedFile(m);
                    });
        }

        if (uid != null) {
            return repository
                    .fetchUserMedia(uid, media)
                    .doOnNext(m -> {
                        detachCachedFile(m);
                    });
        }
        throw new RuntimeException("UserId or AvatarId is empty");
    }

}

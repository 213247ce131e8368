/*
 * Storage and network contract used by the media tasks. It covers reactive lookups and attach,
 * detach, fetch and download calls for user, avatar, cause and entity media. It also has blocking
 * file and row methods, which the sync tasks call on their own thread.
 */
package app.media.detach;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import rx.Observable;
import rx.Single;

import java.io.IOException;
import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

public interface MediaRepository {

    LiveData<List<Media>> observeUserMedia(String userId, int limit);

    LiveData<List<Media>> observeAvatarMedia(String userId, String avatarId, int limit);

    Observable<List<Media>> getCauseMedia(String causeId, int limit, boolean loadCached);

    Observable<List<Media>> getAvatarMedia(String userId, String avatarId, int limit, boolean loadCached);

    /**
     * Entity media comes as a Single while cause and avatar media come as Observables;
     * MediaListTask converts it with toObservable.
     */
    Single<List<Media>> getEntityMedia(Entity entityType, String entityId, int limit, boolean loadCached);

    Single<Media> attachToEntity(@NonNull Entity entity, @NonNull String entityId, @NonNull Media media, boolean primary);

    Observable<Media> fetchMedia(String mediaId, Media oldMedia, boolean copy);

    Observable<Media> updateMedia(String userId, String avatarId, Media media, boolean copy);

    Single<Media> bindMediaToEntity(Entity entity, Media media);

    Single<Media> downloadMedia(Media media);

    Observable<Media> fetchUserMedia(String uid, Media media);

    Observable<Media> fetchAvatarMedia(String userId, String avatarId, Media media);

    Single<Media> unlinkMediaFromEntity(@NonNull Entity entity, @NonNull Media media);

    void saveMedia(String userId, String avatarId, Media media, boolean primary);

    /** Deletes the stored media rows of an owner and returns how many went. */
    int deleteMedia(String ownerId);

    /**
     * Cause and post syncs call this with the owner's id as causeId. The cause sync sends 0 as
     * isPrimary for the default picture and 1 for other media; the post sync sends 1.
     */
    void saveMediaRecord(@NonNull Media local, String causeId, int isPrimary, int miKey);

    List<Media> getEntityMediaList(@NonNull Entity entity, @NonNull String userId) throws IOException;

    List<Media> getAvatarMediaList(@NonNull String userId, @NonNull String avatarId) throws IOException;

    /**
     * The sync tasks call this before saving a row and pass cachePath plus the file name, so the
     * second argument is a full file path.
     */
    void writeMediaFile(Media media, String cachePath) throws IOException;

    List<Media> getMediaByOwner(@NonNull String ownerId) throws IOException;
}

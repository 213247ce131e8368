package app.media.detach;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import g0.o;
import g0.w_2;

import java.io.IOException;
import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

/**
 * Media storage for users, avatars, causes and other entities. The List-returning methods are
 * called synchronously by the sync tasks and may throw IOException.
 */
public interface MediaRepository {

    LiveData<List<Media>> observeUserMedia(String userId, int limit);

    LiveData<List<Media>> observeAvatarMedia(String userId, String avatarId, int limit);

    o<List<Media>> getCauseMedia(String causeId, int limit, boolean loadCached);

    o<List<Media>> getAvatarMedia(String userId, String avatarId, int limit, boolean loadCached);

    w_2<List<Media>> getEntityMedia(Entity entityType, String entityId, int limit, boolean loadCached);

    /**
     * primary tells the repository whether the attached media becomes the entity's primary one.
     */
    w_2<Media> attachToEntity(@NonNull Entity entity, @NonNull String entityId, @NonNull Media media, boolean primary);

    o<Media> fetchMedia(String mediaId, Media oldMedia, boolean copy);

    o<Media> updateMedia(String userId, String avatarId, Media media, boolean copy);

    w_2<Media> bindMediaToEntity(Entity entity, Media media);

    w_2<Media> downloadMedia(Media media);

    o<Media> fetchUserMedia(String uid, Media media);

    o<Media> fetchAvatarMedia(String userId, String avatarId, Media media);

    w_2<Media> unlinkMediaFromEntity(@NonNull Entity entity, @NonNull Media media);

    void saveMedia(String userId, String avatarId, Media media, boolean primary);

    /** Deletes the stored media rows of an owner and returns how many went. */
    int deleteMedia(String ownerId);

    /**
     * The sync tasks pass the owning cause or post id as causeId, with miKey always 1.
     */
    void saveMediaRecord(@NonNull Media local, String causeId, int isPrimary, int miKey);

    List<Media> getEntityMediaList(@NonNull Entity entity, @NonNull String userId) throws IOException;

    List<Media> getAvatarMediaList(@NonNull String userId, @NonNull String avatarId) throws IOException;

    /**
     * The sync tasks call this before recording cachePath as the media's thumbnailUrl.
     */
    void writeMediaFile(Media media, String cachePath) throws IOException;

    List<Media> getMediaByOwner(@NonNull String ownerId) throws IOException;
}

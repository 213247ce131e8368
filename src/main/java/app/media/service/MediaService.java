/*
 * Contract for media operations: creating Media values, resolving them to players, saving and
 * attaching them to users or entities, loading and observing media lists, and caching or detaching
 * stored media. Most operations come both in an Rx form (Observable, Single or Subscriber) and in
 * a callback form using the nested interfaces. MediaRepository reads each int visibility argument
 * as public or primary when it is 0.
 */
package app.media.service;

import androidx.lifecycle.LiveData;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Observable;
import rx.Single;

import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

public interface MediaService {

    OpenableMediaPlayer resolveLinks(Media media);

    Media createMedia(String contentType, String fileName, String storageKey);

    /**
     * MediaRepository reads these arguments in order as path, contentType, thumbnailUrl, fileName
     * and storageKey, and routes the last one by its "http" prefix.
     */
    Media createMediaFromUrl(String contentType, String fileName, String fileName1, String fileName2, String imageUrl);

    void attachMediaWithCallback(String userId, String entityId, Media media, int visibility, AttachCallback callback);

    Observable<Media> saveMediaWithMode(String userId, String avatarId, Media media, int visibility);

    void saveMediaWithCallback(String userId, String entityId, Media media, MediaCallback callback);

    /**
     * In MediaRepository the first argument becomes the upload's userId and the second its
     * avatarId.
     */
    Observable<Media> saveMedia(String avatarId, String userId, Media media);

    void loadMediaListWithCallback(String id, String name, int position, MediaListCallback callback);

    void loadMediaListAsyncByKey(String id, String name, int position, Subscriber<List<Media>> subscriber);

    void loadEntityMediaAsync(Entity entity, String key, boolean showOnMap, Subscriber<List<Media>> subscriber);

    Single<List<Media>> loadEntityMedia(Entity entity, String key, int position, boolean visibility);

    void attachMediaToEntityId(String key, Media media, int visibility, AttachCallback callback);

    void saveMediaCallbackByName(String key, Media media, MediaCallback callback);

    Single<Media> attachEntityMedia(Entity entity, String key, Media media, int visibility);

    Single<Media> attachToEntity(Entity entity, Media media);

    void attachEntityMediaAsync(Entity entity, String key, Media media, int visibility, SingleSubscriber<Media> callback);

    Single<Media> fetchMedia(Media media);

    void cacheMediaFile(Media media, String key);

    // Removes the stored entries and deletes their local files
    void detachMedia(String causeId, List<Media> mediaList);

    void loadMediaListAsync(String causeId, int position, Subscriber<List<Media>> subscriber);

    /**
     * The returned LiveData comes from the list repository and updates as its stored data changes.
     */
    LiveData<List<Media>> observeMediaList(String causeId, int position);

    LiveData<List<Media>> observeMediaListByKey(String id, String key, int position);

    interface MediaListCallback {

        /**
         * In MediaRepository, taskCode is the position given to loadMediaListWithCallback, and
         * mediaList is null on error.
         */
        void onMediaList(String key, List<Media> mediaList, int taskCode);
    }

    interface MediaCallback {
        // errorCode is 0 on success, 1 on failure
        void onMedia(Media media, int errorCode);
    }

    interface AttachCallback {
        // errorCode is 0 on success, 1 on failure
        void onAttached(Media media, int errorCode);
    }
}

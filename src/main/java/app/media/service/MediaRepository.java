/*
 * Implements MediaService by routing each call to one of the injected media tasks, the
 * MediaPlayerFactory or the MediaUtil. Many methods write their inputs into public fields of a
 * shared task instance and then call createObservable or read that task's repository, so those
 * fields stay set on the task after the call returns. Callback-style methods wrap the caller's
 * callback in one of the inner Subscriber adapters, which report the first result with code 0 and
 * an error with code 1.
 */
package app.media.service;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.log.Logger;
import app.media.detach.MediaLoader;
import app.media.detach.AttachMediaTask;
import app.media.detach.DetachMediaTask;
import app.media.detach.EntityMediaBindTask;
import app.media.detach.MediaAttachTask;
import app.media.detach.MediaDownloadTask;
import app.media.detach.MediaListTask;
import app.media.detach.MediaStubTask;
import app.media.detach.UnimplementedMediaTask;
import app.media.detach.UserAvatarMediaTask;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;
import app.core.client.domain.contract.media.MediaUtil;

import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Observable;
import rx.Single;

import java.io.File;
import java.util.List;

import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

public class MediaRepository implements MediaService {

   public final AttachMediaTask attachTask;
   public final EntityMediaBindTask entityTask;
   public final MediaAttachTask updateTask;
   public final MediaListTask listTask;
   /**
    * Only its repository is used, by cacheMediaFile.
    */
   public final MediaStubTask liveTask;
   public final UserAvatarMediaTask uploadTask;
   /**
    * Supplies fetchMedia with a loader factory, the download step and error tracking.
    */
   public final MediaDownloadTask cacheTask;
   /**
    * Only its mediaCloudDao is used, by detachMedia.
    */
   public final UnimplementedMediaTask cacheManager;
   /**
    * Creates the OpenableMediaPlayer returned by resolveLinks.
    */
   public final MediaPlayerFactory urlResolver;
   /**
    * Used only to compute baseUrl in createMediaFromUrl.
    */
   public final MediaUtil checksumCalculator;

   public MediaRepository(@NonNull AttachMediaTask attachTask ,
                          @NonNull EntityMediaBindTask entityTask,
                          @NonNull MediaAttachTask updateTask,
                          @NonNull DetachMediaTask detachMediaTask,
                          @NonNull MediaStubTask liveTask,
                          @NonNull MediaListTask listTask,
                          @NonNull UserAvatarMediaTask uploadTask,
                          @NonNull MediaDownloadTask cacheTask,
                          @NonNull UnimplementedMediaTask cacheManager,
                          @NonNull MediaPlayerFactory urlResolver,
                          @NonNull MediaUtil checksumCalculator) {
      this.attachTask = attachTask;
      this.listTask = listTask;
      this.uploadTask = uploadTask;
      this.cacheTask = cacheTask;
      this.entityTask = entityTask;
      this.updateTask = updateTask;
      this.liveTask = liveTask;
      this.cacheManager = cacheManager;
      this.urlResolver = urlResolver;
      this.checksumCalculator = checksumCalculator;
   }

   @Override
   public Observable<Media> saveMedia(String userId, String entityId, Media media) {
      // The first argument is stored as uploadTask.userId and the second as avatarId, whatever the
      // interface calls them.
      uploadTask.userId = userId;
      uploadTask.avatarId = entityId;
      uploadTask.media = media;
      return uploadTask.createObservable();
   }

   @Override
   public Media createMedia(String contentType, String fileName, String storageKey) {
      return new Media(contentType, fileName, storageKey);
   }

   @Override
   public OpenableMediaPlayer resolveLinks(Media media) {
      return urlResolver.create(media);
   }

   /**
    * For example, a storageKey starting with "http" stays in storageKey, while a plain key such as
    * "abc123" ends up in uploadedUrl.
    */
   @Override
   public Media createMediaFromUrl(String path, String contentType, String thumbnailUrl, String fileName, String storageKey) {
        Media media = new Media();
        media.path = path;
        media.contentType = contentType;
        media.thumbnailUrl = thumbnailUrl;
        media.fileName = fileName;
        // Only keys starting with "http" go to storageKey. Anything else, including null, goes to
        // uploadedUrl, the stored media id.
        if (storageKey != null && storageKey.startsWith("http")) {
            media.storageKey = storageKey;
        } else {
            media.uploadedUrl = storageKey;
        }
        // Runs last so that buildBaseUrl sees path, contentType, fileName and the storage key or
        // uploadedUrl already set.
        media.baseUrl = checksumCalculator.buildBaseUrl(media);
        return media;
   }

   @Override
   public void attachMediaWithCallback(String userId, String avatarId, Media media, int visibility, AttachCallback callback) {
      // Visibility 0 means public; any other value, such as 1 or -1, is passed as false.
      attachTask.attach(userId, avatarId, media, visibility == 0,
            new AttachCallbackAdapter(callback));
   }

   @Override
   public Observable<Media> saveMediaWithMode(String userId, String avatarId, Media media, int visibility) {
      attachTask.userId = userId;
      attachTask.avatarId = avatarId;
      attachTask.media = media;
      // Same visibility rule as attachMediaWithCallback.
      attachTask.isPublic = visibility == 0;
      return attachTask.createObservable();
   }

   @Override
   public void saveMediaWithCallback(String id, String key, Media media, MediaCallback callback) {
      uploadTask.load(id, key, media, new MediaCallbackAdapter(callback));
   }

   @Override
   public void loadMediaListWithCallback(String avatarId, String key, int position, MediaListCallback callback) {
      // Same listTask.load as loadMediaListAsyncByKey, but with true for the flag, and with
      // results routed through MediaListCallbackAdapter, which echoes key and position back.
      listTask.load(avatarId, key, position, true, new MediaListCallbackAdapter(key, callback, position));
   }

   @Override
   public void loadMediaListAsyncByKey(String userId, String avatarId, int limit, Subscriber<List<Media>> subscriber) {
      listTask.load(userId, avatarId, limit, false, subscriber);
   }

   @Override
   public void loadEntityMediaAsync(Entity entityEntity, String entityId, boolean showOnMap, Subscriber<List<Media>> subscriber) {
      // The limit is fixed at 1 and showOnMap is passed in as the flag.
      listTask.load(entityEntity, entityId, 1, showOnMap, subscriber);
   }

   @Override
   public Single<List<Media>> loadEntityMedia(Entity entityEntity, String entityId, int limit, boolean showOnMap) {
      // clearInputs runs before the fields are set, so it cannot wipe them; showOnMap is stored as
      // refresh.
      listTask.clearInputs();
      listTask.entity = entityEntity;
      listTask.entityId = entityId;
      listTask.limit = limit;
      listTask.refresh = showOnMap;
      // toSingle needs exactly one emitted list: an empty stream or a second list ends in an
      // error.
      return listTask.createObservable().toSingle();
   }

   @Override
   public Single<Media> fetchMedia(Media media) {
      MediaDownloadTask task = cacheTask;
      // A media with a local file, or with no loader for its content type, is used as is,
      // otherwise it is loaded by its content type first
      String localFilePath = media.localFilePath;
      // An empty localFilePath counts as no local file, so a media with "" still goes through the
      // loader.
      Object loader = localFilePath != null && !localFilePath.isEmpty()
            ? null : task.loaderFactory.create(media.contentType);
      // Both doOnError steps only observe: the error is printed and passed to trackError, and it
      // still reaches the subscriber.
      return (loader == null
            ? Single.just(media)
            : ((app.media.image.ImageLoader) loader).loadAndSave(media).toSingle())
            .flatMap(loaded -> {
               // Receives either the loaded media or the original one.
               return (Single<Media>) task.download(loaded);
            })
            .doOnError((rx.functions.Action1<Throwable>) Throwable::printStackTrace)
            .doOnError((rx.functions.Action1<Throwable>) task::trackError);
   }

   @Override
   public void loadMediaListAsync(String userId, int limit, Subscriber<List<Media>> subscriber) {
      listTask.load(userId, limit, false, subscriber);
   }

   @Override
   public void attachMediaToEntityId(String userId, Media media, int visibility, AttachCallback callback) {
      // Logged at Log.ERROR priority on every call, not only on failure.
      Logger.log("AttachMedia " + userId, Log.ERROR);
      attachTask.attachAvatar(userId, media, visibility == 0,
            new AttachCallbackAdapter(callback));

   }

   @Override
   public void saveMediaCallbackByName(String entityId, Media media, MediaCallback callback) {
      uploadTask.load(entityId, media, new MediaCallbackAdapter(callback));
   }

   @Override
   public Single<Media> attachToEntity(Entity entityEntity, Media media) {
      EntityMediaBindTask task = entityTask;
      // A media with a local file, or with no loader for its content type, is used as is,
      // otherwise it is loaded by its content type first
      String localFilePath = media.localFilePath;
      Object loader = localFilePath != null && !localFilePath.isEmpty()
            ? null : task.loaderFactory.create(media.contentType);
      // Same flow as fetchMedia, but with entityTask's loader factory, bind and trackError in
      // place of cacheTask's.
      return (loader == null
            ? Single.just(media)
            : ((app.media.image.ImageLoader) loader).loadAndSave(media).toSingle())
            .flatMap(loaded -> {
               return (Single<Media>) task.bind(entityEntity, loaded);
            })
            .doOnError((rx.functions.Action1<Throwable>) Throwable::printStackTrace)
            .doOnError((rx.functions.Action1<Throwable>) task::trackError);
   }

   @Override
   public Single<Media> attachEntityMedia(Entity entityEntity, String entityId, Media media, int visibility) {
      updateTask.entity = entityEntity;
      updateTask.entityId = entityId;
      updateTask.media = media;
      // Visibility 0 marks the media as primary.
      updateTask.primary = visibility == 0;
      return updateTask.createObservable();
   }

   @Override
   public void attachEntityMediaAsync(Entity entityEntity, String entityId, Media media, int visibility,
                                      SingleSubscriber<Media> subscriber) {
      updateTask.load(entityEntity, entityId, media, visibility == 0, subscriber);
   }

   @Override
   public void cacheMediaFile(Media media, String causeId) {
      // The two trailing arguments are always 1.
      liveTask.repository.saveMediaRecord(media, causeId, 1, 1);
   }

   @Override
   public void detachMedia(String causeId, List<Media> mediaList) {
      // Records for causeId are removed first. Then each media with a non-null localFilePath has
      // its file deleted, and the result is only logged, so a missing file logs false. An empty
      // list removes only the records.
      cacheManager.mediaCloudDao.deleteMedia(causeId);
      for(Media media: mediaList) {
         if(media.localFilePath != null) {
            boolean deleted = new File(media.localFilePath).delete();
            Logger.log("Detached cached file " + media.localFilePath + " status " + deleted, Log.INFO);
         }
      }
   }

   @Override
   public LiveData<List<Media>> observeMediaListByKey(String userId, String causeId, int limit) {
      listTask.userId = userId;
      listTask.avatarId = causeId;
      listTask.limit = limit;
      // The LiveData comes straight from listTask.repository with the same arguments; the fields
      // above are still written onto the shared listTask.
      return listTask.repository.observeAvatarMedia(userId, causeId, limit);
   }

   @Override
   public LiveData<List<Media>> observeMediaList(String causeId, int limit) {
      listTask.causeId = causeId;
      listTask.limit = limit;
      // causeId is passed to observeUserMedia as its first argument.
      return listTask.repository.observeUserMedia(causeId, limit);
   }

   // Work with callback interfaces in observer
   public class MediaCallbackAdapter extends Subscriber<Media> {

      public MediaCallback callback;

      public MediaCallbackAdapter(MediaCallback callback) {
         this.callback = callback;
      }

      @Override
      public void onNext(Media media) {
         if(callback != null) {
            callback.onMedia(media, 0);
         }
      }

      @Override
      public void onError(Throwable e) {
         // Errors are printed and reported as a null media with code 1.
         e.printStackTrace();
         if(callback != null) {
            callback.onMedia(null, 1);
         }
      }

      @Override
      public void onCompleted() {

      }
   }

   // Work with callback interfaces in observer
   public class MediaListCallbackAdapter extends Subscriber<List<Media>> {

      public String key;
      public MediaListCallback callback;
      public int position;

      public MediaListCallbackAdapter(String key, MediaListCallback callback, int position) {

         this.key = key;
         this.callback = callback;
         this.position = position;
      }

      @Override
      public void onNext(List<Media> medias) {
         if(callback != null) {
            // The key and position given at construction are passed back, so the caller can match
            // the list to its request.
            callback.onMediaList(key, medias, position);
         }
      }

      @Override
      public void onError(Throwable e) {

         // Unlike the other adapters, this one does not print the error; it reports a null list
         // with the same key and position.
         if(callback != null) {
            callback.onMediaList(key, null, position);
         }
      }

      @Override
      public void onCompleted() {

      }
   }

   public class AttachCallbackAdapter extends Subscriber<Media> {

      public AttachCallback callback;

      public AttachCallbackAdapter(AttachCallback callback) {
         this.callback = callback;
      }

      @Override
      public void onNext(Media media) {
         if(callback != null) {
            callback.onAttached(media, 0);
         }
      }

      @Override
      public void onError(Throwable e) {
         // Printed, then reported as a null media with code 1.
         e.printStackTrace();
         if(callback != null) {
            callback.onAttached(null, 1);
         }
      }

      @Override
      public void onCompleted() {

      }
   }
}

/*
 * Caches each cached cause's media files and stores their records. syncMedia takes the causes from
 * CauseRepository and fetches each cause's entity media list. When the cause has a default
 * picture, it adds a media built from it. Every media then goes to syncCauseMedia, which writes
 * the file under cachePath and then saves a record keyed by the cause id.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import app.cause.repository.CauseRepository;
import core.usecase.SingleUseCase;

import rx.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Entity;
import mobi.dalmetix.app.domain.models.Media;

public class CauseMediaSyncTask extends SingleUseCase<List<Media>> {

    public final CauseRepository causeRepository;
    public final MediaRepository repository;

    public CauseMediaSyncTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                              @NonNull CauseRepository causeRepository,
                              @NonNull MediaRepository repository) {
        super(threadPoolExecutor);
        this.causeRepository = causeRepository;
        this.repository = repository;
    }

    @Override
    public Single<List<Media>> createObservable() {
        throw new UnsupportedOperationException("Method not implemented !!!");
    }

    public void syncMedia(String cachePath) throws IOException {
        List<Cause> causes = causeRepository.getCachedCauses();
        for (Cause cause : causes) {
            List<Media> mediaList = repository.getEntityMediaList(Entity.CAUSE, cause.getId());

            // A null or empty default picture adds nothing. Otherwise a media is built with the
            // user id in mimeType, the cause id in caption and the default picture as uploadedUrl.
            // baseUrl is that value appended to a fixed endpoint, and the content type is a
            // generic image type.
            if (cause.getDefaultPic() != null && cause.getDefaultPic().length() > 0) {
                Media media = new Media();
                media.mimeType = cause.getUserId();
                media.caption = cause.getId();
                media.uploadedUrl = cause.getDefaultPic();
                media.baseUrl = "https://api.media-app.example/v1/media/" + media.uploadedUrl;
                media.ownerType = Media.MediaOf.CAUSE;
                media.contentType = "image/*";
                // The list from the repository is appended to in place, so it has to be mutable.
                mediaList.add(media);
            }

            for (Media media : mediaList) {
                try {
                    syncCauseMedia(cause, media, cachePath);
                } catch (IOException ex) {
                    ex.printStackTrace();
                    // Each media gets one retry; a second IOException ends syncMedia for all
                    // remaining media and causes.
                    syncCauseMedia(cause, media, cachePath);
                }
            }
        }
    }

    public final void syncCauseMedia(Cause cause, Media m, String cachePath) throws IOException {
        String mediaPath;
        String path = m.path;
        if (path == null) {
            path = "IMG_" + System.currentTimeMillis() + ".jpg";
        }

        mediaPath = cachePath + path;
        repository.writeMediaFile(m, mediaPath);
        // The flag is flipped before saving: the default picture (isPrimary 1) is stored with 0
        // and any other media with 1, with 1 as miKey.
        int isPrimary = m.uploadedUrl.equals(cause.getDefaultPic()) ? 1 : 0;
        if (mediaPath != null) {
            m.thumbnailUrl = mediaPath;
            m.sortIndex = 1;
            repository.saveMediaRecord(m, cause.getId(), isPrimary ^ 1, 1);
        }
    }
}

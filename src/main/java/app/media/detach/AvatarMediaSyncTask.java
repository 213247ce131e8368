/*
 * Copies avatar media into a local cache and records it. syncMedia gets the avatars from
 * AvatarListProvider and asks MediaRepository for each chosen avatar's media list. It hands each
 * media to syncAvatarMedia, which writes the file under cachePath and then saves the media row.
 * All of this runs synchronously on the caller's thread.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;

import rx.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Media;

public class AvatarMediaSyncTask extends SingleUseCase<List<Media>> {

    public final AvatarListProvider avatarListProvider;
    public final MediaRepository repository;

    public AvatarMediaSyncTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                               @NonNull AvatarListProvider avatarListProvider,
                               @NonNull MediaRepository repository) {
        super(threadPoolExecutor);
        this.avatarListProvider = avatarListProvider;
        this.repository = repository;
    }

    @Override
    public Single<List<Media>> createObservable() {
        throw new UnsupportedOperationException("Method not implemented !!!");
    }

    public void syncMedia(String cachePath) throws IOException {
        List<Avatar> avatars = avatarListProvider.getAvatars();
        for (Avatar avatar : avatars) {
            // Only avatars with a viewCount of zero have their media synced; all others are
            // skipped.
            if (avatar.viewCount == 0) {
                List<Media> mediaList = repository.getAvatarMediaList(avatar.firstName, avatar.avatarId);
                for (Media media : mediaList) {
                    try {
                        syncAvatarMedia(avatar, media, cachePath);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // Each media gets one retry; a second IOException leaves syncMedia and
                        // stops the sync of all later media and avatars.
                        syncAvatarMedia(avatar, media, cachePath);
                    }
                }
            }
        }
    }

    public final void syncAvatarMedia(Avatar avatar, Media media, String cachePath) throws IOException {
        String path = media.path;
        if (path == null) {
            path = "IMG_" + System.currentTimeMillis() + ".jpg";
        }
        // cachePath is joined with no separator, so it has to end in one: "/cache/" plus "a.jpg"
        // gives "/cache/a.jpg". A media with no path gets a name of the form IMG_<millis>.jpg.
        String mediaPath = cachePath + path;
        repository.writeMediaFile(media, mediaPath);
        if (mediaPath != null) {
            media.thumbnailUrl = mediaPath;
            media.sortIndex = 1;
            // The file is written before the row is saved. The media counts as primary when its
            // uploadedUrl equals the avatar's slug, and firstName goes in the userId position.
            repository.saveMedia(avatar.firstName, avatar.avatarId, media, media.uploadedUrl.equals(avatar.slug));
        }
    }
}

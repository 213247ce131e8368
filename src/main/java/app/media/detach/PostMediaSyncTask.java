/*
 * Caches the media of local posts and records it. syncMedia goes through
 * PostRepository.getLocalPosts and builds a media for each non-text post that has a media id. Each
 * media goes to syncPostMedia, which writes the file under cachePath and then saves a record keyed
 * by the post id.
 */
package app.media.detach;

import androidx.annotation.NonNull;

import core.usecase.SingleUseCase;
import app.post.PostRepository;

import rx.Single;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Post;

public class PostMediaSyncTask extends SingleUseCase<List<Media>> {

    public final PostRepository postRepository;
    public final MediaRepository mediaRepository;

    public PostMediaSyncTask(@NonNull ThreadPoolExecutor threadPoolExecutor,
                             @NonNull PostRepository postRepository,
                             @NonNull MediaRepository mediaRepository) {
        super(threadPoolExecutor);
        this.postRepository = postRepository;
        this.mediaRepository = mediaRepository;
    }

    @Override
    public Single<List<Media>> createObservable() {
        throw new UnsupportedOperationException("Method not implemented !!!");
    }

    public void syncMedia(String cachePath) throws IOException {
        List<Post> posts = postRepository.getLocalPosts();
        for (Post post : posts) {
            // Posts of type "text" are skipped, as are posts with a null or empty media id.
            if (!post.getPostType().equals("text")) {
                if (post.getMediaId() != null && post.getMediaId().length() > 0) {
                    // A new media is built for each post. It holds the creator id in mimeType, the
                    // post id in caption and the media id as uploadedUrl. baseUrl is the media id
                    // after a fixed endpoint.
                    Media media = new Media();
                    media.mimeType = post.getCreatorUserId();
                    media.caption = post.getId();
                    media.uploadedUrl = post.getMediaId();
                    media.baseUrl = "https://api.media-app.example/v1/media/" + post.getMediaId();
                    media.ownerType = Media.MediaOf.POST;
                    media.contentType = "image/*";

                    try {
                        syncPostMedia(post, media, cachePath);
                    } catch (IOException ex) {
                        ex.printStackTrace();
                        // One retry; a second IOException leaves syncMedia and stops the remaining
                        // posts.
                        syncPostMedia(post, media, cachePath);
                    }
                }
            }
        }
    }

    public final void syncPostMedia(Post post, Media entity, String cachePath) throws IOException {

        String mediaPath;
        String path = entity.path;
        if (path == null) {
            path = "IMG_" + System.currentTimeMillis() + ".jpg";
        }

        // cachePath is joined with no separator; a media without a path gets IMG_<millis>.jpg, as
        // in the other sync tasks.
        mediaPath = cachePath + path;
        mediaRepository.writeMediaFile(entity, mediaPath);
        if (mediaPath != null) {
            entity.thumbnailUrl = mediaPath;
            entity.sortIndex = 1;
            // Every post media is saved with 1 as both isPrimary and miKey.
            mediaRepository.saveMediaRecord(entity, post.getId(), 1, 1);
        }
    }
}

/*
 * Picks an image loader by substring match and returns null for anything else.
 */
package app.image;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer;
import mobi.dalmetix.app.domain.models.Media;

public class ImageLoaderFactory implements MediaPlayerFactory {


    @Override
    public OpenableMediaPlayer createLoaderForUrl(String url) {
        // A url such as photos/image/1 matches, and the loader gets no media; a null url throws
        // NullPointerException.
        if (url.contains("image"))
            return new MediaImageLoader();
        else
            return null;
    }

    @Override
    public OpenableMediaPlayer createLoaderForMedia(Media media) {
        // A content type of image/png yields a loader bound to the media; video/mp4 yields null.
        if (media.contentType.contains("image"))
            return new MediaImageLoader(media);
        else
            return null;
    }
}

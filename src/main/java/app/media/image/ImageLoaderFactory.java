package app.media.image;

import app.media.detach.MediaLoader;

public class ImageLoaderFactory implements MediaLoader.Factory {

    @Override
    public MediaLoader create(String contentType) {
        // Any content type containing "image" gets a new ImageLoader. All other types get null.
        return contentType.contains("image") ? new ImageLoader() : null;
    }
}

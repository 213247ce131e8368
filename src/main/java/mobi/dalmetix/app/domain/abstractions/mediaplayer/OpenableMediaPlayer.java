package mobi.dalmetix.app.domain.abstractions.mediaplayer;

import android.graphics.Bitmap;

/**
 * Shows one media item (or an image url) in a view: thumbnail, full attachment, placeholder, or a
 * bitmap handed to a callback. Context and view are passed as Object so the domain stays free of views.
 */
public interface OpenableMediaPlayer {

    enum ScaleType { CENTER_CROP, FIT_CENTER }

    interface BitmapCallback {
        void onBitmapLoaded(Bitmap bitmap);
    }

    void loadUrlImage(Object context, Object view, String url);

    void loadUrlImageWithMode(Object context, Object view, String url, ScaleType scaleType);

    void clearImage(Object context, Object view);

    void loadBitmap(Object context, String url, BitmapCallback callback);

    String getThumbnailUrl();

    void loadThumbnail(Object context, Object view, int thumbnailHeight);

    void loadAttachmentPlaceholder(Object context, Object view);

    void loadAttachment(Object context, Object view, int collapsedHeight);
}

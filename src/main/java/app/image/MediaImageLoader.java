/*
 * Implements the image media player on top of Glide. Context and view arrive as Object and are
 * cast to Context and ImageView, so other types throw ClassCastException. URL loads go straight
 * into the view, and loadBitmap delivers a decoded Bitmap through a callback. The thumbnail and
 * attachment loads take their URL from the held media via inherited resolvers.
 */
package app.image;

import app.log.AppLog;
import android.util.Log;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import jp.wasabeef.glide.transformations.CropTransformation;

import mobi.dalmetix.app.domain.abstractions.mediaplayer.ImageMediaPlayer;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer.BitmapCallback;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.OpenableMediaPlayer.ScaleType;
import mobi.dalmetix.app.R;
import mobi.dalmetix.app.domain.models.Media;

public class MediaImageLoader extends ImageMediaPlayer {

    /**
     * This is null when the loader is built with the no-arg constructor, as createLoaderForUrl
     * does; the thumbnail and attachment methods pass it to the resolvers as is.
     */
    public Media media;

    public MediaImageLoader(Media media) {
        this.media = media;
    }

    public MediaImageLoader() {

    }

    @Override
    public void loadUrlImage(@NonNull Object context, @NonNull Object view, String url) {
        // Loads the URL as a Drawable, center-cropped with animation disabled, into the view.
        Context currContext = (Context) context;

        ((ImageRequest) Glide.with(currContext).asDrawable().load(url)).centerCrop().dontAnimate().into((ImageView) view);
    }

    @Override
    public void loadUrlImageWithMode(@NonNull Object context, @NonNull Object view, String url, @NonNull ScaleType scaleType) {
        Context currContext = (Context) context;

        // Only CENTER_CROP and FIT_CENTER load anything; other scale types leave the view
        // untouched, and a null scaleType throws NullPointerException at the switch.
        switch (scaleType){
            case CENTER_CROP:
                ((ImageRequest) Glide.with(currContext).asDrawable().load(url)).centerCrop().dontAnimate().into((ImageView) view);
                break;
            case FIT_CENTER:
                ((ImageRequest) Glide.with(currContext).asDrawable().load(url)).fitCenter().dontAnimate().into((ImageView) view);
                break;

            default:
                break;
        }

    }


    @Override
    public void clearImage(@NonNull Object context, @NonNull Object view) {
        Context currContext = (Context) context;
        ImageView imageView = (ImageView) view;
        // Cancels any pending Glide request for the view and frees its resource.
        Glide.with(currContext).clear(imageView);
    }

    @Override
    public void loadBitmap(@NonNull Object context, String url, BitmapCallback callback) {
        Context currContext = (Context) context;

        // bitmap request for the url; its result goes to the callback
        RequestBuilder glidelUrl = Glide.with(currContext).asBitmap();
        glidelUrl.load(url);

        // Only a successful load reaches the callback; on failure the trace is printed and the
        // callback is never called.
        RequestListener listener = new RequestListener() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target target, boolean isFirstResource) {
                e.printStackTrace(System.err);
                // Returning true tells Glide the event is handled, so the target's own callbacks
                // are not invoked.
                return true;
            }

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                callback.onBitmapLoaded((Bitmap) resource);
                return true;
            }
        };
        // Clears any listeners already on the builder, so the one added next is the only one.
        glidelUrl.listener(null);
        glidelUrl.addListener(listener);
        // Integer.MIN_VALUE equals Glide's Target.SIZE_ORIGINAL, so the bitmap is decoded at its
        // source size; the result arrives only through the listener.
        glidelUrl.submit(Integer.MIN_VALUE, Integer.MIN_VALUE);


    }

    @Override
    public String getThumbnailUrl() {
        // Delegates to the inherited resolver with the held media, which may be null.
        String thumbUrl = resolveThumbnailUrl(media);
        return thumbUrl;
    }

    @Override
    public void loadThumbnail(@NonNull Object context, @NonNull Object view, int thumbnailHeight) {
        String itemUrl = resolveThumbnailUrl(media);
        AppLog.log("Thumbnail Url " + itemUrl, Log.ERROR);
        Context currContext = (Context) context;
        Glide.with(currContext).load(itemUrl).centerCrop().dontAnimate().error(thumbnailHeight).into((ImageView) view);
    }

    @Override
    public void loadAttachmentPlaceholder(@NonNull Object context, @NonNull Object view) {

        String thumbUrl = resolveAttachmentUrl(media);
        AppLog.log("Attachment Url " + thumbUrl, Log.ERROR);
        Context currContext = (Context) context;
        // If the load fails, the view shows R.drawable.default_media.
        Glide.with(currContext).load(thumbUrl).centerCrop().dontAnimate().error(R.drawable.default_media).into((ImageView) view);

    }

    @Override
    public void loadAttachment(@NonNull Object context, @NonNull Object view, int COLLAPSED_HEIGHT) {
        ImageView imageView = (ImageView) view;
        String itemUrl = resolveAttachmentUrl(media);
        AppLog.log("Attachment Uri " + itemUrl, Log.ERROR);
        Context currContext = (Context) context;
        // The size is read at call time, so a view not yet laid out reports 0 for both; the crop
        // keeps the top of the image at this size.
        int width = imageView.getWidth();
        int height = imageView.getHeight();

        ((ImageRequest) Glide.with(currContext).load(itemUrl).error(COLLAPSED_HEIGHT).dontAnimate().transform(new CropTransformation(width, height, CropTransformation.CropType.TOP))).into(imageView);


    }

}

package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out {@link ImageRequest} builders and keeps its default
 * options as {@link ImageOptions}.
 */
public class ImageManager extends RequestManager {
    public ImageManager(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull Lifecycle lifecycle,
            @NonNull RequestManagerTreeNode treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        // Each call builds a new ImageRequest from glide, context and this manager, so no two calls return
        // the same builder.
        return new ImageRequest<>(glide, this, resourceClass, context);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> asDrawable() {
        return (ImageRequest<Drawable>) super.asDrawable();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<GifDrawable> asGif() {
        // This starts from a typed builder and applies the GIF decode options before returning it.
        return (ImageRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Bitmap> asBitmap() {
        return (ImageRequest<Bitmap>) super.asBitmap();
    }

    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Options that are not already ImageOptions are first applied onto a new ImageOptions. The
        // parent therefore only receives an ImageOptions from here.
        if (requestOptions instanceof ImageOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new ImageOptions().apply(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable String string) {
        // The model setters all start from the Drawable builder asDrawable() and set the model on it.
        return (ImageRequest<Drawable>)asDrawable().load(string);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> load(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) asDrawable().load(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public RequestBuilder<Drawable> load(@Nullable File model) {
        return (ImageRequest<Drawable>)asDrawable().load(model);
    }

    @Override
    @NonNull
    @CheckResult
    public RequestBuilder<Drawable> load(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (ImageRequest<Drawable>) asDrawable().load(resourceId);
    }
}

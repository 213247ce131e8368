/*
 * Narrows the return type of Glide's chained option setters to ImageOptions, so a chain such as
 * new ImageOptions().centerCrop().placeholder(id) stays typed as this class with no casts at the
 * call site. Every override only forwards to RequestOptions and casts the result. The cast holds
 * because the superclass returns either this instance or a clone of it, and a clone keeps the
 * runtime class. ImageManager.setRequestOptions relies on apply to turn any plain RequestOptions
 * into an ImageOptions.
 */
package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning {@link ImageOptions}.
 */
public final class ImageOptions extends RequestOptions implements Cloneable{
    /**
     * When true, a load whose resource is not already cached fails instead of fetching from its
     * source.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageOptions onlyRetrieveFromCache(boolean value) {
        return (ImageOptions) super.onlyRetrieveFromCache(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions centerCrop() {
        return (ImageOptions) super.centerCrop();
    }

    /**
     * Object.clone keeps the runtime class, so the copy is an ImageOptions and the cast cannot
     * fail.
     */
    @Override
    @CheckResult
    public ImageOptions clone() {
        return (ImageOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions centerInside() {
        return (ImageOptions) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions fitCenter() {
        return (ImageOptions) super.fitCenter();
    }

    @Override
    @NonNull
    public ImageOptions lock() {
        // Unlike the other setters, this one locks this same instance and returns it.
        return (ImageOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions circleCrop() {
        return (ImageOptions) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions dontTransform() {
        return (ImageOptions) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions dontAnimate() {
        return (ImageOptions) super.dontAnimate();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions error(@DrawableRes int resourceId) {
        return (ImageOptions) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions priority(@NonNull Priority priority) {
        return (ImageOptions) super.priority(priority);
    }

    /**
     * After this call the instance is locked, and each later setter works on and returns a copy,
     * leaving this one unchanged.
     */
    @Override
    @NonNull
    public ImageOptions autoClone() {
        return (ImageOptions) super.autoClone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions placeholder(@Nullable Drawable drawable) {
        return (ImageOptions) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions placeholder(@DrawableRes int resourceId) {
        return (ImageOptions) super.placeholder(resourceId);
    }

    /**
     * Only the memory cache is bypassed; disk caching still follows diskCacheStrategy.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageOptions skipMemoryCache(boolean value) {
        return (ImageOptions) super.skipMemoryCache(value);
    }

    /**
     * Fixes the target size in pixels instead of using the view's measured size;
     * Target.SIZE_ORIGINAL for both asks for the source dimensions.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageOptions override(int width, int height) {
        return (ImageOptions) super.override(width, height);
    }

    /**
     * The key is mixed into the cache key, so passing a new key makes earlier cached results miss.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageOptions signature(@NonNull Key key) {
        return (ImageOptions) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions decode(@NonNull Class<?> resourceClass) {
        return (ImageOptions) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageOptions) super.downsample(downsampleStrategy);
    }

    /**
     * Options set in the argument overwrite those already set here, and options it leaves unset
     * keep their current values; this is how ImageManager wraps a plain RequestOptions in a fresh
     * ImageOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageOptions apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageOptions) super.apply(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions transform(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageOptions) super.transform(transformation);
    }
}

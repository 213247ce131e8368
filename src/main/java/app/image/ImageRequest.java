/*
 * Narrows the return type of Glide's RequestBuilder setters to ImageRequest, so a chain started
 * from ImageManager, such as load(uri).centerCrop().placeholder(id), keeps the project type. Most
 * overrides forward to RequestBuilder and cast the result back. The model setters, thumbnail,
 * listener and addListener are typed as plain RequestBuilder, so chaining after them drops back to
 * the library type unless the caller casts. ImageManager.as constructs each instance, and the
 * transcode class passed there fixes the resource type the request delivers.
 */
package app.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import java.io.File;

import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request builder whose chained calls keep returning {@link ImageRequest}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource.
 */
public class ImageRequest<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {
    /**
     * Takes the same four arguments as RequestBuilder; ImageManager.as supplies its own glide and
     * context and passes itself as the manager.
     */
    public ImageRequest(
            @NonNull com.bumptech.glide.Glide glide,
            @NonNull RequestManager requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (ImageRequest<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> centerInside() {
        return (ImageRequest<TranscodeType>) super.centerInside();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> circleCrop() {
        return (ImageRequest<TranscodeType>) super.circleCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> dontTransform() {
        return (ImageRequest<TranscodeType>) super.dontTransform();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> dontAnimate() {
        return (ImageRequest<TranscodeType>) super.dontAnimate();
    }

    /**
     * Sets the boolean option {@code GifOptions.DISABLE_ANIMATION} to {@code true}.
     */
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> enableOption() {
        // Routes through the set override below, so the result is already an ImageRequest; the
        // boolean is boxed to match the option's value type.
        return (ImageRequest<TranscodeType>) set(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION, Boolean.valueOf(true));
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> priority(@NonNull Priority priority) {
        return (ImageRequest<TranscodeType>) super.priority(priority);
    }

    /**
     * With true, a resource missing from the caches makes the request fail rather than load from
     * its source.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> onlyRetrieveFromCache(boolean value) {
        return (ImageRequest<TranscodeType>) super.onlyRetrieveFromCache(value);
    }

    /**
     * Crops to fill the target, while fitCenter and centerInside below scale to fit within it;
     * centerInside never enlarges a smaller source.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> centerCrop() {
        return (ImageRequest<TranscodeType>) super.centerCrop();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> fitCenter() {
        return (ImageRequest<TranscodeType>) super.fitCenter();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (ImageRequest<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> error(@DrawableRes int resourceId) {
        return (ImageRequest<TranscodeType>) super.error(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (ImageRequest<TranscodeType>) super.placeholder(resourceId);
    }

    /**
     * Drops all listeners set before and adds the given one.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> listener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        // The listeners are cleared before the add, never after it, so the add starts with none.
        super.listener(listener);
        // The return type is RequestBuilder, so a chain continuing from here needs a cast to reach
        // ImageRequest-only methods such as enableOption.
        return this;
    }

    /**
     * Object.clone keeps the runtime class, so the copy is still an ImageRequest and the cast
     * holds; the copy can be changed without touching this builder.
     */
    @Override
    @CheckResult
    public ImageRequest<TranscodeType> clone() {
        return (ImageRequest<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> skipMemoryCache(boolean value) {
        return (ImageRequest<TranscodeType>) super.skipMemoryCache(value);
    }

    /**
     * Fixes the decode size in pixels instead of waiting for the target's measured size;
     * Target.SIZE_ORIGINAL asks for the source dimensions.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> override(int width, int height) {
        return (ImageRequest<TranscodeType>) super.override(width, height);
    }

    /**
     * Changing the key changes the cache key, so results cached under an earlier key are not
     * reused.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> signature(@NonNull Key key) {
        return (ImageRequest<TranscodeType>) super.signature(key);
    }

    @Override
    @CheckResult
    @NonNull
    public <Y> ImageRequest<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (ImageRequest<TranscodeType>) super.set(option, value);
    }

    /**
     * The thumbnail request runs alongside this one and its result is dropped once the full
     * resource is shown; null clears any thumbnail set earlier.
     */
    @Override
    @NonNull
    public RequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbnailRequest) {
        return super.thumbnail(thumbnailRequest);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (ImageRequest<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> downsample(@NonNull DownsampleStrategy downsampleStrategy) {
        return (ImageRequest<TranscodeType>) super.downsample(downsampleStrategy);
    }

    // The model setters below store the model and mark it as set.
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        // Each setter overwrites the earlier model. The model counts as set even when the model
        // passed is null.
        return super.load(uri);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable File model) {
        return super.load(model);
    }

    /**
     * The Object overload accepts any model; which loader handles it is chosen at run time from
     * the model's class.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable Object model) {
        return super.load(model);
    }

    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@Nullable String string) {
        return super.load(string);
    }

    /**
     * Options set in the argument overwrite the matching ones already held; unset ones leave the
     * current values in place.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> apply(@NonNull com.bumptech.glide.request.BaseRequestOptions<?> options) {
        return (ImageRequest<TranscodeType>) super.apply(options);
    }

    /**
     * Unlike listener, this keeps earlier listeners and appends the new one; the method returns
     * this builder typed as RequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> addListener(@Nullable com.bumptech.glide.request.RequestListener<TranscodeType> listener) {
        super.addListener(listener);
        return this;
    }

    /**
     * Unlike the other load overrides, this casts the result to ImageRequest, though its declared
     * return type is still RequestBuilder.
     */
    @Override
    @CheckResult
    @NonNull
    public RequestBuilder<TranscodeType> load(@DrawableRes @Nullable @RawRes Integer resourceId) {
        return (ImageRequest<TranscodeType>) super.load(resourceId);
    }

    /**
     * Replaces any transformation set earlier, including one from centerCrop or circleCrop, rather
     * than stacking with it.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> transform(@NonNull com.bumptech.glide.load.Transformation<android.graphics.Bitmap> transformation) {
        return (ImageRequest<TranscodeType>) super.transform(transformation);
    }
}

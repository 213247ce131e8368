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

import t.i.a.g;
import t.i.a.i;
import t.i.a.j;
import t.i.a.o.e;
import t.i.a.o.f;
import t.i.a.o.m.k;
import t.i.a.o.o.c.l;

/**
 * Request builder whose chained calls keep returning {@link ImageRequest}.
 *
 * @param <TranscodeType> The type of resource that will be transcoded from the loaded resource.
 */
public class ImageRequest<TranscodeType> extends i<TranscodeType> implements Cloneable {
    /**
     * All four arguments go to the parent unchanged. This class declares no fields of its own.
     */
    public ImageRequest(
            @NonNull t.i.a.c glide,
            @NonNull j requestManager,
            @NonNull Class<TranscodeType> transcodeClass,
            @NonNull Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull k strategy) {
        // Every cast in this class throws ClassCastException if a parent call returns a builder of
        // another class.
        return (ImageRequest<TranscodeType>) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> d() {
        return (ImageRequest<TranscodeType>) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> g() {
        return (ImageRequest<TranscodeType>) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> h() {
        return (ImageRequest<TranscodeType>) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> i() {
        return (ImageRequest<TranscodeType>) super.i();
    }

    /**
     * Sets the boolean option {@code t.i.a.o.o.g.i.b_3} to {@code true}.
     */
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> enableOption() {
        // This calls this class's own two-argument override, so the result is already an
        // ImageRequest and the cast cannot fail.
        return (ImageRequest<TranscodeType>) a(t.i.a.o.o.g.i.b_3, Boolean.valueOf(true));
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull g priority) {
        return (ImageRequest<TranscodeType>) super.a(priority);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> b(boolean value) {
        return (ImageRequest<TranscodeType>) super.b(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> c() {
        return (ImageRequest<TranscodeType>) super.c();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> e() {
        return (ImageRequest<TranscodeType>) super.e();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@Nullable Drawable drawable) {
        return (ImageRequest<TranscodeType>) super.a(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> b(@DrawableRes int resourceId) {
        return (ImageRequest<TranscodeType>) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@DrawableRes int resourceId) {
        return (ImageRequest<TranscodeType>) super.a(resourceId);
    }

    /**
     * Drops all listeners set before and adds the given one.
     */
    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> b(@Nullable t.i.a.s.g listener) {
        // K is cleared before the add, never after it, so the add below starts with K empty.
        K = null;
        a(listener);
        return this;
    }

    @Override
    @CheckResult
    public ImageRequest<TranscodeType> clone() {
        return (ImageRequest<TranscodeType>) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(boolean value) {
        return (ImageRequest<TranscodeType>) super.a(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(int width, int height) {
        return (ImageRequest<TranscodeType>) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull e key) {
        return (ImageRequest<TranscodeType>) super.a(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull f option, @NonNull Object value) {
        return (ImageRequest<TranscodeType>) super.a(option, value);
    }

    @Override
    @NonNull
    public i<TranscodeType> a(@Nullable i thumbnailRequest) {
        // The thumbnail request is stored as given, null included, and replaces any earlier one.
        // This instance is returned, not another builder.
        L = thumbnailRequest;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull Class resourceClass) {
        return (ImageRequest<TranscodeType>) super.a(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull l downsampleStrategy) {
        return (ImageRequest<TranscodeType>) super.a(downsampleStrategy);
    }

    // The model setters below store the model and mark it as set.
    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a(@Nullable Uri uri) {
        // Each setter overwrites the earlier model in J. N becomes true even when the model passed
        // is null, so a null model still counts as set.
        J = uri;
        N = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a(@Nullable File model) {
        J = model;
        N = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a(@Nullable Object model) {
        J = model;
        N = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a(@Nullable String string) {
        J = string;
        N = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a_6(@NonNull t.i.a.s.a options) {
        // The declared return type stays i, but the cast still requires the parent to return an
        // ImageRequest.
        return (ImageRequest<TranscodeType>) super.a_6(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull t.i.a.s.a<?> options) {
        // This routes through super.a_6, like the a_6 override above, so both option overloads
        // reach the same parent method.
        return (ImageRequest<TranscodeType>) super.a_6(options);
    }

    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a(@Nullable t.i.a.s.g listener) {
        // The parent's return value is ignored. This instance is returned, so chaining keeps the
        // same builder.
        super.a(listener);
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public i<TranscodeType> a(@DrawableRes @Nullable @RawRes Integer resourceId) {
        // A null resource id is accepted here and passed on unchanged.
        return (ImageRequest<TranscodeType>) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<TranscodeType> a(@NonNull t.i.a.o.k transformation) {
        // This uses the two-argument overload with true, not the parent's one-argument method.
        return (ImageRequest<TranscodeType>) a(transformation, true);
    }
}

package app.image;

import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import t.i.a.g;
import t.i.a.o.e;
import t.i.a.o.f;
import t.i.a.o.m.k;
import t.i.a.o.o.c.l;
import t.i.a.s.h;

/**
 * Request options whose chained calls keep returning {@link ImageOptions}.
 */
public final class ImageOptions extends h implements Cloneable{
    /**
     * Each override here only narrows the return type. Each cast throws ClassCastException if the
     * parent call returns anything other than an ImageOptions.
     */
    @Override
    @CheckResult
    @NonNull
    public ImageOptions b(boolean value) {
        return (ImageOptions) super.b(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions c() {
        return (ImageOptions) super.c();
    }

    @Override
    @CheckResult
    public ImageOptions clone() {
        // The cast requires the parent's clone to produce an ImageOptions. A copy of any other
        // class fails here.
        return (ImageOptions) super.clone();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions d() {
        return (ImageOptions) super.d();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions e() {
        return (ImageOptions) super.e();
    }

    @Override
    @NonNull
    public ImageOptions f() {
        // Unlike the other setters, this one sets x directly and returns this same instance
        // instead of the parent's result.
        x = true;
        return this;
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions g() {
        return (ImageOptions) super.g();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions h() {
        return (ImageOptions) super.h();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions i() {
        return (ImageOptions) super.i();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull k strategy) {
        return (ImageOptions) super.a(strategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions b(@DrawableRes int resourceId) {
        return (ImageOptions) super.b(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull g priority) {
        return (ImageOptions) super.a(priority);
    }

    @Override
    @NonNull
    public ImageOptions b() {
        return (ImageOptions) super.b();
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@Nullable Drawable drawable) {
        // A null drawable is accepted and passed on unchanged.
        return (ImageOptions) super.a(drawable);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@DrawableRes int resourceId) {
        return (ImageOptions) super.a(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(boolean value) {
        return (ImageOptions) super.a(value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(int width, int height) {
        return (ImageOptions) super.a(width, height);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull e key) {
        return (ImageOptions) super.a(key);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull f option, @NonNull Object value) {
        return (ImageOptions) super.a(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull Class resourceClass) {
        return (ImageOptions) super.a(resourceClass);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull l downsampleStrategy) {
        return (ImageOptions) super.a(downsampleStrategy);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull t.i.a.s.a<?> options) {
        return (ImageOptions) super.a(options);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageOptions a(@NonNull t.i.a.o.k transformation) {
        // This goes through the two-argument overload with true, not the parent's one-argument
        // method. The cast applies to that overload's result.
        return (ImageOptions) a(transformation, true);
    }
}

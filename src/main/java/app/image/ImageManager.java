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

import t.i.a.i;
import t.i.a.j;
import t.i.a.p.h;
import t.i.a.p.l;

/**
 * Request manager that hands out {@link ImageRequest} builders and keeps its default
 * options as {@link ImageOptions}.
 */
public class ImageManager extends j {
    public ImageManager(
            @NonNull t.i.a.c glide,
            @NonNull h lifecycle,
            @NonNull l treeNode,
            @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @CheckResult
    @NonNull
    @Override
    public <ResourceType> ImageRequest<ResourceType> a(@NonNull Class<ResourceType> resourceClass) {
        // Each call builds a new ImageRequest from c, f and this manager, so no two calls return
        // the same builder.
        return new ImageRequest<>(c, this, resourceClass, f);
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<Drawable> b() {
        return (ImageRequest<Drawable>) super.b();
    }

    @CheckResult
    @NonNull
    @Override
    public ImageRequest<t.i.a.o.o.g.c> c() {
        // This starts from a typed builder and applies the static options j.q before returning it.
        return (ImageRequest<t.i.a.o.o.g.c>) a(t.i.a.o.o.g.c.class).a_6(j.q);
    }

    @NonNull
    @Override
    @CheckResult
    public ImageRequest<Bitmap> a() {
        return (ImageRequest<Bitmap>) super.a();
    }

    @Override
    public void a(@NonNull t.i.a.s.h requestOptions) {
        // Options that are not already ImageOptions are first applied onto a new ImageOptions. The
        // parent therefore only receives an ImageOptions from here.
        if (requestOptions instanceof ImageOptions) {
            super.a(requestOptions);
        } else {
            super.a(new ImageOptions().a(requestOptions));
        }
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> a(@Nullable String string) {
        // The model setters all start from the Drawable builder b() and set the model on it.
        return (ImageRequest<Drawable>)b().a(string);
    }

    @Override
    @CheckResult
    @NonNull
    public ImageRequest<Drawable> a(@Nullable Uri uri) {
        return (ImageRequest<Drawable>) b().a(uri);
    }

    @CheckResult
    @NonNull
    @Override
    public i<Drawable> a(@Nullable File model) {
        return (ImageRequest<Drawable>)b().a(model);
    }

    @Override
    @NonNull
    @CheckResult
    public i<Drawable> a(@DrawableRes @RawRes @Nullable Integer resourceId) {
        return (ImageRequest<Drawable>) b().a(resourceId);
    }
}

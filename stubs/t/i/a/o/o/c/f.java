package t.i.a.o.o.c;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

import t.i.a.o.m.b0.d_2;

/**
 * Stands for com.bumptech.glide.load.resource.bitmap.BitmapTransformation (Glide 4.11):
 * a(pool, bitmap, w, h)=transform, a(MessageDigest)=updateDiskCacheKey.
 */
public abstract class f extends com.bumptech.glide.load.resource.bitmap.BitmapTransformation
        implements t.i.a.o.k<Bitmap> {

    public abstract Bitmap a(d_2 pool, Bitmap toTransform, int outWidth, int outHeight);

    public abstract void a(MessageDigest messageDigest);

    @Override
    protected final Bitmap transform(@NonNull com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool,
                                     @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return a(new d_2(pool), toTransform, outWidth, outHeight);
    }

    @Override
    public final void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        a(messageDigest);
    }
}

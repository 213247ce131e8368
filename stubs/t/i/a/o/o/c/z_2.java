package t.i.a.o.o.c;

import android.graphics.Bitmap;

import t.i.a.o.m.b0.d_2;

/** Stands for com.bumptech.glide.load.resource.bitmap.TransformationUtils (Glide 4.11): d=fitCenter, a=centerCrop. */
public final class z_2 {
    public static Bitmap d(d_2 pool, Bitmap inBitmap, int width, int height) {
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.fitCenter(pool.pool, inBitmap, width, height);
    }

    public static Bitmap a(d_2 pool, Bitmap inBitmap, int width, int height) {
        return com.bumptech.glide.load.resource.bitmap.TransformationUtils.centerCrop(pool.pool, inBitmap, width, height);
    }
}

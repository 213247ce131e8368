package t.i.a.s;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.request.BaseRequestOptions;

import t.i.a.g;
import t.i.a.o.e;
import t.i.a.o.f;
import t.i.a.o.m.k;
import t.i.a.o.o.c.l;

/**
 * Stands for com.bumptech.glide.request.BaseRequestOptions (Glide 4.11) with its obfuscated
 * option names, each handing on to the real option.
 */
public abstract class a<T extends a<T>> extends BaseRequestOptions<T> {
    /** set by subclasses that lock themselves (see f()) */
    public boolean x;

    /** diskCacheStrategy */
    public T a(k strategy) { return diskCacheStrategy(strategy.strategy); }

    /** priority */
    public T a(g priority) { return priority(priority.real()); }

    /** override */
    public T a(int width, int height) { return override(width, height); }

    /** signature */
    public T a(e key) { return signature(key); }

    /** set */
    @SuppressWarnings("unchecked")
    public T a(f option, Object value) { return set((Option<Object>) option.option, value); }

    /** decode */
    public T a(Class resourceClass) { return decode(realClass(resourceClass)); }

    /** downsample */
    public T a(l strategy) { return downsample(strategy.strategy); }

    /** transform */
    public T a(t.i.a.o.k transformation) { return a(transformation, true); }

    /** transform(transformation, isRequired) */
    @SuppressWarnings("unchecked")
    public T a(Transformation transformation, boolean isRequired) {
        return isRequired ? transform((Transformation<Bitmap>) transformation)
                : optionalTransform((Transformation<Bitmap>) transformation);
    }

    /** placeholder */
    public T a(Drawable drawable) { return placeholder(drawable); }

    /** placeholder */
    public T a(int resourceId) { return placeholder(resourceId); }

    /** error */
    public T b(int resourceId) { return error(resourceId); }

    /** skipMemoryCache */
    public T a(boolean skip) { return skipMemoryCache(skip); }

    /** onlyRetrieveFromCache */
    public T b(boolean flag) { return onlyRetrieveFromCache(flag); }

    /** apply */
    public T a(a<?> options) { return apply(options); }

    /** autoClone */
    public T b() { return autoClone(); }

    /** centerCrop */
    public T c() { return centerCrop(); }

    /** centerInside */
    public T d() { return centerInside(); }

    /** fitCenter */
    public T e() { return fitCenter(); }

    /** lock */
    public T f() { x = true; return lock(); }

    /** circleCrop */
    public T g() { return circleCrop(); }

    /** dontTransform */
    public T h() { return dontTransform(); }

    /** dontAnimate */
    public T i() { return dontAnimate(); }

    /** dontAnimate */
    public T k() { return dontAnimate(); }

    /** The type token t.i.a.o.o.g.c is decoded as the real GifDrawable. */
    public static Class realClass(Class resourceClass) {
        return resourceClass == t.i.a.o.o.g.c.class
                ? com.bumptech.glide.load.resource.gif.GifDrawable.class : resourceClass;
    }
}

package t.i.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import t.i.a.o.e;
import t.i.a.o.f;
import t.i.a.o.m.k;
import t.i.a.o.o.c.l;

/**
 * Stands for com.bumptech.glide.RequestBuilder (Glide 4.11) with its obfuscated names. The model
 * (J, N), listeners (K) and thumbnail (L) are kept in fields, as the app's subclass sets them, and
 * handed to the real builder when the request is started (a(ImageView), a(Target), c(w, h)).
 */
public class i<T> extends RequestBuilder<T> {
    /** model */
    public Object J;
    /** requestListeners */
    public List<t.i.a.s.g<T>> K;
    /** thumbnailBuilder */
    public i<T> L;
    /** isModelSet */
    public boolean N;

    @SuppressWarnings("unchecked")
    public i(c glide, j requestManager, Class<T> transcodeClass, Context context) {
        super(glide.glide, requestManager, (Class<T>) t.i.a.s.a.realClass(transcodeClass), context);
    }

    @SuppressWarnings("unchecked")
    private i<T> self(RequestBuilder<T> builder) {
        return (i<T>) builder;
    }

    public i<T> a(k strategy) { return self(diskCacheStrategy(strategy.strategy)); }

    public i<T> a(g priority) { return self(priority(priority.real())); }

    public i<T> a(int width, int height) { return self(override(width, height)); }

    public i<T> a(e key) { return self(signature(key)); }

    @SuppressWarnings("unchecked")
    public i<T> a(f option, Object value) { return self(set((Option<Object>) option.option, value)); }

    public i<T> a(Class resourceClass) { return self(decode(t.i.a.s.a.realClass(resourceClass))); }

    public i<T> a(l strategy) { return self(downsample(strategy.strategy)); }

    public i<T> a(t.i.a.o.k transformation) { return a(transformation, true); }

    @SuppressWarnings("unchecked")
    public i<T> a(Transformation transformation, boolean isRequired) {
        return self(isRequired ? transform((Transformation<Bitmap>) transformation)
                : optionalTransform((Transformation<Bitmap>) transformation));
    }

    public i<T> a(Drawable drawable) { return self(placeholder(drawable)); }

    public i<T> a(int resourceId) { return self(placeholder(resourceId)); }

    public i<T> b(int resourceId) { return self(error(resourceId)); }

    public i<T> a(boolean skip) { return self(skipMemoryCache(skip)); }

    public i<T> b(boolean flag) { return self(onlyRetrieveFromCache(flag)); }

    public i<T> c() { return self(centerCrop()); }

    public i<T> d() { return self(centerInside()); }

    public i<T> e() { return self(fitCenter()); }

    public i<T> g() { return self(circleCrop()); }

    public i<T> h() { return self(dontTransform()); }

    public i<T> i() { return self(dontAnimate()); }

    public i<T> k() { return self(dontAnimate()); }

    /** apply */
    public i<T> a_6(t.i.a.s.a options) { return self(apply(options)); }

    /** apply */
    public i<T> a(t.i.a.s.a<?> options) { return self(apply(options)); }

    /** addListener */
    public i<T> a(@Nullable t.i.a.s.g listener) {
        if (listener != null) {
            if (K == null) {
                K = new ArrayList<>();
            }
            K.add(listener);
        }
        return this;
    }

    /** listener */
    public i<T> b(@Nullable t.i.a.s.g listener) {
        K = null;
        return a(listener);
    }

    /** thumbnail */
    public i<T> a(@Nullable i thumbnailRequest) {
        L = thumbnailRequest;
        return this;
    }

    /** load */
    public i<T> a(@Nullable Object model) { J = model; N = true; return this; }

    public i<T> a(@Nullable String model) { J = model; N = true; return this; }

    public i<T> a(@Nullable Uri model) { J = model; N = true; return this; }

    public i<T> a(@Nullable File model) { J = model; N = true; return this; }

    public i<T> a(@Nullable Integer model) { J = model; N = true; return this; }

    @Override
    public i<T> clone() {
        return (i<T>) super.clone();
    }

    /** into(ImageView) */
    public com.bumptech.glide.request.target.ViewTarget<ImageView, T> a(ImageView view) {
        return prepared().into(view);
    }

    /** into(Target) */
    public <Y extends Target<T>> Y a(Y target) {
        return prepared().into(target);
    }

    /** submit(width, height) */
    public FutureTarget<T> c(int width, int height) {
        return prepared().submit(width, height);
    }

    /** The real builder with the model, listeners and thumbnail kept in J, N, K and L. */
    public RequestBuilder<T> prepared() {
        RequestBuilder<T> builder = this;
        if (N) {
            builder = builder.load(J);
        }
        if (K != null) {
            builder = builder.listener(null);
            for (t.i.a.s.g<T> listener : K) {
                builder = builder.addListener(new Listener<>(listener));
            }
        }
        if (L != null) {
            builder = builder.thumbnail(L.prepared());
        }
        return builder;
    }

    static final class Listener<T> implements RequestListener<T> {
        final t.i.a.s.g<T> listener;

        Listener(t.i.a.s.g<T> listener) {
            this.listener = listener;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<T> target, boolean isFirstResource) {
            return listener.onLoadFailed(e, model, new t.i.a.s.k.i<>(target), isFirstResource);
        }

        @Override
        public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource,
                                       boolean isFirstResource) {
            return listener.onResourceReady(resource, model, new t.i.a.s.k.i<>(target),
                    t.i.a.o.a.valueOf(dataSource.name()), isFirstResource);
        }
    }
}

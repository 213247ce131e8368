package t.i.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import t.i.a.p.h;
import t.i.a.p.l;

/**
 * Stands for com.bumptech.glide.RequestManager (Glide 4.11) with its obfuscated names: a(Class)=as,
 * a()=asBitmap, b()=asDrawable, c()=asGif, a(model)=load, a(RequestOptions)=setRequestOptions,
 * a(Target)=clear; q=DECODE_TYPE_GIF, b=ClearTarget. Its builders are i's.
 */
public class j extends RequestManager {
    public static final t.i.a.s.h q =
            new t.i.a.s.h().a(com.bumptech.glide.load.resource.gif.GifDrawable.class).f();

    /** glide */
    public final c c;
    /** context */
    public final Context f;

    public j(c glide, h lifecycle, l treeNode, Context context) {
        super(glide.glide, lifecycle, treeNode, context);
        this.c = glide;
        this.f = context;
    }

    /** as */
    public <R> i<R> a(Class<R> resourceClass) {
        return new i<>(c, this, resourceClass, f);
    }

    @NonNull
    @Override
    public <R> RequestBuilder<R> as(@NonNull Class<R> resourceClass) {
        return a(resourceClass);
    }

    /** asBitmap */
    public i<Bitmap> a() {
        return (i<Bitmap>) asBitmap();
    }

    /** asBitmap */
    public i<Bitmap> a_6() {
        return a();
    }

    /** asDrawable */
    public i<Drawable> b() {
        return (i<Drawable>) asDrawable();
    }

    /** asGif */
    @SuppressWarnings("unchecked")
    public i<t.i.a.o.o.g.c> c() {
        return (i<t.i.a.o.o.g.c>) (i) a(t.i.a.o.o.g.c.class).a_6(q);
    }

    /** setRequestOptions */
    public void a(@NonNull t.i.a.s.h requestOptions) {
        setRequestOptions(requestOptions.real());
    }

    public i<Drawable> a(@Nullable String model) { return b().a(model); }

    public i<Drawable> a(@Nullable Uri model) { return b().a(model); }

    /** load(String) */
    public i<Drawable> a_7(@Nullable String model) { return a(model); }

    public i<Drawable> a(@Nullable File model) { return b().a(model); }

    public i<Drawable> a(@Nullable Integer model) { return b().a(model); }

    /** clear */
    public void a(@Nullable Target<?> target) {
        clear(target);
    }

    /** ClearTarget */
    public static class b extends CustomViewTarget<View, Object> {
        public b(@NonNull View view) {
            super(view);
        }

        @Override
        protected void onResourceCleared(@Nullable Drawable placeholder) {
        }

        @Override
        public void onLoadFailed(@Nullable Drawable errorDrawable) {
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }
    }
}

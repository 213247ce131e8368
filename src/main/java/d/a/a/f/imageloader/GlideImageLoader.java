package d.a.a.f.imageloader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import t.i.a.c;
import t.i.a.g;
import t.i.a.s.h;

/**
 * Both square loaders build the same chain. The width/height loaders differ only in the first call
 * after c.b(context).
 */
public final class GlideImageLoader implements com.zhihu.matisse.engine.ImageEngine {

    @Override
    public void loadThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        c.b(context).a().a(uri)
                .a_6(new h()
                        .a(size, size)
                        .a(placeholder)
                        .c())
                .a(imageView);
    }

    /**
     * Same chain as loadThumbnail, only the method name differs, so a change to
     * one usually belongs in both.
     */
    @Override
    public void loadGifThumbnail(Context context, int size, Drawable placeholder, ImageView imageView, Uri uri) {
        c.b(context).a().a(uri)
                .a_6(new h()
                        .a(size, size)
                        .a(placeholder)
                        .c())
                .a(imageView);
    }

    @Override
    public void loadImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        c.b(context).a(uri)
                .a_6(new h()
                        .a(width, height)
                        .a(g.HIGH)
                        .e())
                .a(imageView);
    }

    /**
     * Unlike loadImage, this calls c() before a(uri) rather than passing the uri
     * straight on.
     */
    @Override
    public void loadGifImage(Context context, int width, int height, ImageView imageView, Uri uri) {
        c.b(context).c().a(uri)
                .a_6(new h()
                        .a(width, height)
                        .a(g.HIGH)
                        .e())
                .a(imageView);
    }
}

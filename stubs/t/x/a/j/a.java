package t.x.a.j;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

/**
 * Stands for com.zhihu.matisse.engine.ImageEngine (Matisse 0.5.3, not served): a(..size, placeholder..)
 * =loadThumbnail, b(..size, placeholder..)=loadGifThumbnail, a(..w, h..)=loadImage, b(..w, h..)=loadGifImage.
 */
public interface a {
    void a(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void b(Context context, int resize, Drawable placeholder, ImageView imageView, Uri uri);

    void a(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);

    void b(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}

package t.i.a.o.o.g;

/**
 * Stands for com.bumptech.glide.load.resource.gif.GifDrawable (Glide 4.11) as a type token:
 * requests for c are decoded as the real GifDrawable (see t.i.a.i).
 */
public final class c {
    private c() {
    }
}

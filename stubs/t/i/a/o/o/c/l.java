package t.i.a.o.o.c;

/** Stands for com.bumptech.glide.load.resource.bitmap.DownsampleStrategy (Glide 4.11): holds the real strategy. */
public final class l {
    public static final l a = new l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.AT_LEAST);
    public static final l b = new l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.AT_MOST);
    public static final l c = new l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.FIT_CENTER);
    public static final l d = new l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_INSIDE);
    public static final l e = new l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.CENTER_OUTSIDE);
    public static final l f = new l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy.NONE);

    public final com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy;

    public l(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
        this.strategy = strategy;
    }
}

package t.i.a.o.m;

/** Stands for com.bumptech.glide.load.engine.DiskCacheStrategy (Glide 4.11): holds the real strategy. */
public final class k {
    public static final k a = new k(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL);
    public static final k b = new k(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE);
    public static final k c = new k(com.bumptech.glide.load.engine.DiskCacheStrategy.DATA);
    public static final k d = new k(com.bumptech.glide.load.engine.DiskCacheStrategy.RESOURCE);
    public static final k e = new k(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC);

    public final com.bumptech.glide.load.engine.DiskCacheStrategy strategy;

    public k(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        this.strategy = strategy;
    }
}

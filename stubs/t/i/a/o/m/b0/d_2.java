package t.i.a.o.m.b0;

/** Stands for com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool (Glide 4.11): holds the real pool. */
public final class d_2 {
    public final com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool;

    public d_2(com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool pool) {
        this.pool = pool;
    }
}

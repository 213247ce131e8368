package t.i.a.o;

/** Stands for com.bumptech.glide.load.Option (Glide 4.11): holds the real option. */
public final class f<T> {
    public final com.bumptech.glide.load.Option<T> option;

    public f(com.bumptech.glide.load.Option<T> option) {
        this.option = option;
    }
}

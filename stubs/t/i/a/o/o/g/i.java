package t.i.a.o.o.g;

/** Stands for com.bumptech.glide.load.resource.gif.GifOptions (Glide 4.11): b_3=DISABLE_ANIMATION. */
public final class i {
    public static final t.i.a.o.f<Boolean> b_3 =
            new t.i.a.o.f<>(com.bumptech.glide.load.resource.gif.GifOptions.DISABLE_ANIMATION);
}

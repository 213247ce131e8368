package t.i.a;

import android.content.Context;

/** Stands for com.bumptech.glide.Glide (Glide 4.11) under its obfuscated name: b(Context)=with. */
public final class c {
    public final com.bumptech.glide.Glide glide;

    public c(com.bumptech.glide.Glide glide) {
        this.glide = glide;
    }

    /** with(context); the request managers are j's (see com.bumptech.glide.GeneratedAppGlideModuleImpl). */
    public static j b(Context context) {
        return (j) com.bumptech.glide.Glide.with(context);
    }
}

package t.i.a.o;

import java.nio.charset.Charset;

/** Stands for com.bumptech.glide.load.Key (Glide 4.11); a_5=CHARSET. */
public interface e extends com.bumptech.glide.load.Key {
    Charset a_5 = com.bumptech.glide.load.Key.CHARSET;
}

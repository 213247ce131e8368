package t.i.a.s;

import com.bumptech.glide.load.engine.GlideException;

/** Stands for com.bumptech.glide.request.RequestListener (Glide 4.11) with the obfuscated Target/DataSource types. */
public interface g<R> {
    boolean onLoadFailed(GlideException e, Object model, t.i.a.s.k.i<R> target, boolean isFirstResource);

    boolean onResourceReady(R resource, Object model, t.i.a.s.k.i<R> target, t.i.a.o.a dataSource,
                            boolean isFirstResource);
}

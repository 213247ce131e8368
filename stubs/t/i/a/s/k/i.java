package t.i.a.s.k;

/** Stands for com.bumptech.glide.request.target.Target (Glide 4.11): holds the real target. */
public final class i<R> {
    public final com.bumptech.glide.request.target.Target<R> target;

    public i(com.bumptech.glide.request.target.Target<R> target) {
        this.target = target;
    }
}

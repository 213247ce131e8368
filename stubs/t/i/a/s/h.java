package t.i.a.s;

/** Stands for com.bumptech.glide.request.RequestOptions (Glide 4.11); l()=circleCropTransform. */
public class h extends a<h> {

    public static h l() {
        return new h().g().b();
    }

    /** The same options as a real RequestOptions. */
    public com.bumptech.glide.request.RequestOptions real() {
        return new com.bumptech.glide.request.RequestOptions().apply(this);
    }
}

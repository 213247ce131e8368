package t.p.a.d.m.k;

/** Stands for com.google.android.gms.maps.model.BitmapDescriptor (play-services-maps 17): holds the real one. */
public final class a {
    public final com.google.android.gms.maps.model.BitmapDescriptor descriptor;

    public a(com.google.android.gms.maps.model.BitmapDescriptor descriptor) {
        this.descriptor = descriptor;
    }
}

package t.p.a.d.m;

/** Stands for com.google.android.gms.maps.CameraUpdate (play-services-maps 17): field a holds the real update. */
public final class a {
    public final com.google.android.gms.maps.CameraUpdate a;

    public a(com.google.android.gms.maps.CameraUpdate update) {
        this.a = update;
    }
}

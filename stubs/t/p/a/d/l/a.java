package t.p.a.d.l;

/** Stands for com.google.android.gms.location.LocationListener (play-services-location, see the stand-in). */
public interface a extends com.google.android.gms.location.LocationListener {
}

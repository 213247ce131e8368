package t.p.a.d.l;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Stands for com.google.android.gms.location.LocationServices (see the stand-in): c=API,
 * d=FusedLocationApi (a(client)=getLastLocation, a(client, request, listener)=requestLocationUpdates,
 * a(client, listener)=removeLocationUpdates).
 */
public final class b {
    public static final Object c = LocationServices.API;
    public static final Fused d = new Fused();

    public static final class Fused {
        public Location a(t.p.a.d.e.i.c client) {
            return LocationServices.FusedLocationApi.getLastLocation(client.context);
        }

        public void a(t.p.a.d.e.i.c client, LocationRequest request, a listener) {
            LocationServices.FusedLocationApi.requestLocationUpdates(client.context, request, listener);
        }

        public void a(t.p.a.d.e.i.c client, a listener) {
            LocationServices.FusedLocationApi.removeLocationUpdates(client.context, listener);
        }
    }
}

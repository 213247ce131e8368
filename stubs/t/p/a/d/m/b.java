package t.p.a.d.m;

import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stands for com.google.android.gms.maps.GoogleMap (play-services-maps 17) under its obfuscated
 * names, handing on to the real map: a()=clear, a(boolean)=gestures off while loading,
 * a(MarkerOptions)=addMarker, a(CameraUpdate)=moveCamera, a(update, ms, callback)=animateCamera,
 * a(h)=setOnMapClickListener, a(i)=setOnMarkerClickListener; field a=its delegate (e=animateCamera).
 */
public final class b {
    public final GoogleMap map;
    public final Delegate a;

    public b(GoogleMap map) {
        this.map = map;
        this.a = new Delegate(map);
    }

    /** OnMapClickListener */
    public interface h {
        void a(com.google.android.gms.maps.model.LatLng latLng);
    }

    /** OnMarkerClickListener */
    public interface i {
        boolean a(t.p.a.d.m.k.d_2 marker);
    }

    public static final class Delegate {
        final GoogleMap map;

        Delegate(GoogleMap map) {
            this.map = map;
        }

        /** animateCamera */
        public void e(com.google.android.gms.maps.CameraUpdate update) throws RemoteException {
            map.animateCamera(update);
        }
    }

    public void a() {
        map.clear();
    }

    public void a(boolean loading) {
        map.getUiSettings().setAllGesturesEnabled(!loading);
    }

    public t.p.a.d.m.k.d_2 a(MarkerOptions options) {
        com.google.android.gms.maps.model.Marker marker = map.addMarker(options);
        return marker == null ? null : t.p.a.d.m.k.d_2.of(marker);
    }

    public void a(a update) {
        map.moveCamera(update.a);
    }

    public void a(a update, int durationMs, GoogleMap.CancelableCallback callback) {
        map.animateCamera(update.a, durationMs, callback);
    }

    public void a(h listener) {
        map.setOnMapClickListener(listener == null ? null : listener::a);
    }

    public void a(i listener) {
        map.setOnMarkerClickListener(listener == null ? null
                : marker -> listener.a(t.p.a.d.m.k.d_2.of(marker)));
    }
}

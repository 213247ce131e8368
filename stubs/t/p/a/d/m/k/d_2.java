package t.p.a.d.m.k;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stands for com.google.android.gms.maps.model.Marker (play-services-maps 17): holds the real marker,
 * one d_2 per marker (so == compares markers); c()=getTag, a()=getPosition.
 */
public final class d_2 {
    private static final Map<Marker, d_2> WRAPPERS = new WeakHashMap<>();

    public final Marker marker;

    private d_2(Marker marker) {
        this.marker = marker;
    }

    public static synchronized d_2 of(Marker marker) {
        d_2 wrapper = WRAPPERS.get(marker);
        if (wrapper == null) {
            wrapper = new d_2(marker);
            WRAPPERS.put(marker, wrapper);
        }
        return wrapper;
    }

    public Object c() {
        return marker.getTag();
    }

    public LatLng a() {
        return marker.getPosition();
    }
}

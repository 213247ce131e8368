package t.p.a.d.m;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

/**
 * Stands for com.google.android.gms.maps.OnMapReadyCallback (play-services-maps 17) with the
 * obfuscated map type: the real callback hands the map on as a b.
 */
public interface d_2 extends OnMapReadyCallback {
    void onMapReady(b map);

    @Override
    default void onMapReady(GoogleMap map) {
        onMapReady(new b(map));
    }
}

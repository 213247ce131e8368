package t.d.a;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

/**
 * Stands for com.appolica.interactiveinfowindow.InfoWindow (interactive-info-window 1.0.6, not
 * served): a fragment shown above a marker; a_2=MarkerSpecification (offsets in px from the marker).
 */
public class a {
    public final Marker marker;
    public final a_2 markerSpec;
    public final Fragment fragment;

    public a(Marker marker, a_2 markerSpec, Fragment fragment) {
        this.marker = marker;
        this.markerSpec = markerSpec;
        this.fragment = fragment;
    }

    /** MarkerSpecification */
    public static class a_2 {
        public final int offsetX;
        public final int offsetY;

        public a_2(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}

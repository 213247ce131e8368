package com.appolica.interactiveinfowindow;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.Marker;

/**
 * Stand-in for com.appolica.interactiveinfowindow.InfoWindow (interactive-info-window 1.0.6, not
 * served): a fragment shown above a marker, placed by its MarkerSpecification (offsets in px from the marker).
 */
public class InfoWindow {
    final Marker marker;
    final MarkerSpecification markerSpec;
    final Fragment windowFragment;

    public InfoWindow(Marker marker, MarkerSpecification markerSpec, Fragment fragment) {
        this.marker = marker;
        this.markerSpec = markerSpec;
        this.windowFragment = fragment;
    }

    public Fragment getWindowFragment() {
        return windowFragment;
    }

    public static class MarkerSpecification {
        final int offsetX;
        final int offsetY;

        public MarkerSpecification(int offsetX, int offsetY) {
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }
}

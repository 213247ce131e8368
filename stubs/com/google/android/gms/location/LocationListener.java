package com.google.android.gms.location;

import android.location.Location;

/** Stand-in for com.google.android.gms.location.LocationListener (play-services-location, not served). */
public interface LocationListener {
    void onLocationChanged(Location location);
}

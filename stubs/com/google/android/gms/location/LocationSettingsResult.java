package com.google.android.gms.location;

import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

/** Stand-in for com.google.android.gms.location.LocationSettingsResult (play-services-location, not served). */
public final class LocationSettingsResult implements Result {
    /**
     * Holds only a status, without Play services' getLocationSettingsStates.
     */
    private final Status status;

    public LocationSettingsResult(Status status) {
        this.status = status;
    }

    @Override
    public Status getStatus() {
        return status;
    }
}

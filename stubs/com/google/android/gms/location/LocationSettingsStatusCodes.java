package com.google.android.gms.location;

/** Stand-in for com.google.android.gms.location.LocationSettingsStatusCodes (play-services-location, not served). */
public final class LocationSettingsStatusCodes {
    /**
     * Does not extend CommonStatusCodes, unlike the library class.
     */
    public static final int SUCCESS = 0;
    public static final int RESOLUTION_REQUIRED = 6;
    public static final int SETTINGS_CHANGE_UNAVAILABLE = 8502;

    private LocationSettingsStatusCodes() {
    }
}

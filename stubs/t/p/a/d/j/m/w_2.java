package t.p.a.d.j.m;

import android.content.Context;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;

/** Stands for the play-services-location call behind SettingsApi.checkLocationSettings(client, request). */
public final class w_2 {
    final t.p.a.d.e.i.c client;
    final LocationSettingsRequest request;

    public w_2(t.p.a.d.e.i.c client, LocationSettingsRequest request) {
        this.client = client;
        this.request = request;
    }

    public LocationSettingsResult run(Context context) {
        return new LocationSettingsResult(LocationServices.checkSettings(context));
    }
}

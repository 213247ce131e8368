/*
 * Translates a Play services Status into a domain LocationSettingsStatus: a small code plus the
 * original Status.
 */
package app.location.mapper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import d.a.a.f.mapper.Mapper;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;

public class StatusToSettingsStatusMapper extends Mapper<Status, LocationSettingsStatus> {
    @Override
    public LocationSettingsStatus map(Status status) {
        // Fallback code 4 covers a null status, which checkLocationSettings passes when its
        // connection fails, and any status code not listed below.
        int code = 4;
        if (status != null) {
            // For example, RESOLUTION_REQUIRED gives code 1 and TIMEOUT gives code 3.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    code = 0;
                    break;
                case CommonStatusCodes.RESOLUTION_REQUIRED:
                    code = 1;
                    break;
                case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                    code = 2;
                    break;
                case CommonStatusCodes.TIMEOUT:
                    code = 3;
                    break;
                default:
                    code = 4;
                    break;
            }
        }

        // The Status is attached even when null, and startResolution casts the result back to
        // reach it.
        return new SettingsStatusResult(code, status);
    }
}

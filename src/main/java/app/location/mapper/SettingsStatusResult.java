/*
 * Domain settings status that also carries the Play services Status, so that startResolution can
 * reach its resolution intent.
 */
package app.location.mapper;

import com.google.android.gms.common.api.Status;

import mobi.dalmetix.app.domain.models.LocationSettingsStatus;

public class SettingsStatusResult extends LocationSettingsStatus {
    public final Status status;

    public SettingsStatusResult(int code, Status status) {
        super(code);
        this.status = status;
    }
}

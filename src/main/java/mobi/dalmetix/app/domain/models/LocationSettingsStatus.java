/*
 * Abstract base that stores a status code given when the object is created.
 */
package mobi.dalmetix.app.domain.models;

public abstract class LocationSettingsStatus {
    public int statusCode;

    public LocationSettingsStatus(int statusCode) {
        this.statusCode = statusCode;
    }
}

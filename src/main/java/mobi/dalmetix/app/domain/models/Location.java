/*
 * A geographic point. It keeps longitude and latitude as nullable Doubles, a geo type of "Point"
 * and a static or live mode. getCoordinates gives longitude first, as GeoJSON positions are
 * ordered, and getLatLngCoordinates gives latitude first. The two-argument constructor also takes
 * longitude first, so new Location(12.5, 41.9) sets longitude 12.5 and latitude 41.9.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Location implements Serializable {

    public static final String GEO_TYPE = "Point";

    public String geoType = GEO_TYPE;
    public Double longitude;
    public Double latitude;
    /**
     * New locations start static. setMode or fromCode changes it.
     */
    public LocationMode mode = LocationMode.LOCATION_MODE_STATIC;

    /**
     * Always returns a new two-element list. Unset values show up as null entries, not as a
     * shorter list.
     */
    public List<Double> getCoordinates() {
        List<Double> coords = new ArrayList<>();
        coords.add(longitude);
        coords.add(latitude);
        return coords;
    }

    public List<Double> getLatLngCoordinates() {
        List<Double> coords = new ArrayList<>();
        coords.add(latitude);
        coords.add(longitude);
        return coords;
    }

    public String getGeoType() {
        return geoType;
    }

    public LocationMode getMode() {
        return mode;
    }

    public void setMode(LocationMode mode) {
        this.mode = mode;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Location(){}

    public Location(Double longitude, Double latitude){
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public boolean hasCoordinates() {
        // Both values are unboxed, so a null coordinate throws NullPointerException. False only
        // for (-1, -1), the mark LocationLiveData posts when no location is available.
        return !(longitude == -1 && latitude == -1);
    }

    @Override
    public String toString() {
        return new StringBuilder("Location [")
                .append(longitude).append(", ")
                .append(latitude).append("]")
                .toString();
    }

    public enum LocationMode {
        LOCATION_MODE_STATIC(0), LOCATION_MODE_LIVE(1);

        public int code;

        public int getCode() {
            return code;
        }
        LocationMode(int code){
            this.code = code;
        }

        /**
         * Finds the mode by its numeric code: 1 gives LIVE, 0 gives STATIC. Any other code, such
         * as 7, also falls back to STATIC.
         */
        public static LocationMode fromCode(int code) {
            for (LocationMode lm : LocationMode.values()) {
                if (lm.code == code) {
                    return lm;
                }
            }

            return LOCATION_MODE_STATIC;
        }
    };

}

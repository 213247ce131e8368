/*
 * Models the JSON reply of the geocoding service with Jackson. The reply holds a status string and
 * a list of results, each with a formatted address and a geometry holding a lat/lng pair. The
 * nesting Result to Geometry to LatLng mirrors the JSON, and AddressRetrofitToAddressMapper walks
 * it to fill an Address. Unknown keys are ignored on read.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Reply of the geocoding API: the status and the addresses found.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AddressRetrofit {
    /**
     * Kept as text. Whatever status arrives, the mapper only looks at results, so a reply without
     * results maps to an empty Address.
     */
    @JsonProperty("status")
    public String status;
    @JsonProperty("results")
    public List<Result> results;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public List<Result> getResults() {
        return results;
    }

    public void setResults(List<Result> results) {
        this.results = results;
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Result {
        @JsonProperty("formatted_address")
        public String formattedAddress;
        /**
         * May be null when the key is missing. The mapper checks it before reading its location.
         */
        @JsonProperty("geometry")
        public Geometry geometry;

        public String getFormattedAddress() {
            return formattedAddress;
        }

        public void setFormattedAddress(String formattedAddress) {
            this.formattedAddress = formattedAddress;
        }

        public Geometry getGeometry() {
            return geometry;
        }

        public void setGeometry(Geometry geometry) {
            this.geometry = geometry;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Geometry {
        @JsonProperty("location")
        public LatLng location;

        public LatLng getLocation() {
            return location;
        }

        public void setLocation(LatLng location) {
            this.location = location;
        }
    }

    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class LatLng {
        /**
         * lat and lng are Doubles, so either may be null when absent. The mapper copies them as
         * they are.
         */
        @JsonProperty("lat")
        public Double lat;
        @JsonProperty("lng")
        public Double lng;

        public Double getLat() {
            return lat;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public Double getLng() {
            return lng;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }
    }
}

/*
 * Holds a point location as read from or written to JSON.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A GeoJSON point: type "Point" and coordinates [longitude, latitude].
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationRetrofit {
    @JsonProperty("type")
    public String type;
    /**
     * Nothing here checks the type string or the list length, so code that reads coordinates must
     * confirm there are two entries before indexing. A null list means the key was absent.
     */
    @JsonProperty("coordinates")
    public List<Double> coordinates;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<Double> getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }
}

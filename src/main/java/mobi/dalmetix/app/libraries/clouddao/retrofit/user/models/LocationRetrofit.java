/*
 * Holds a location's type, coordinate list and address text for Jackson to map to and from JSON.
 * Null fields are left out on write, and unrecognised keys are kept in additionalProperties and
 * written back out.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.user.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "type", "coordinates"})
public class LocationRetrofit {

    // Starts as an empty list, so unless it is set to null, a location with no coordinates writes
    // "coordinates":[] instead of having the key dropped under NON_NULL.
    @JsonProperty("coordinates")
    public List<Double> coordinates = new ArrayList<>();

    @JsonProperty("type")
    public String type;

    // With no name given, the JSON key is the field name address2. @JsonIgnore hides getAddress
    // and setAddress from Jackson, so they only give Java callers a second name for this field.
    @JsonProperty()
    public String address2;

    @JsonIgnore
    public String getAddress() {
        return address2;
    }

    @JsonIgnore
    public void setAddress(String address) {
        this.address2 = address;
    }

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The coordinates
     */
    @JsonProperty("coordinates")
    public List<Double> getCoordinates() {
        return coordinates;
    }

    /**
     * @param coordinates The coordinates
     */
    @JsonProperty("coordinates")
    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    /**
     * @return The type
     */
    @JsonProperty("type")
    public String getType() {
        return type;
    }

    /**
     * @param type The type
     */
    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }
}

/*
 * Maps a location object with a type string and a list of coordinate numbers, plus an address text
 * that travels under the JSON key address2. Unknown keys are kept in additionalProperties and
 * written back on output.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.address.model;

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
@JsonPropertyOrder({
        "type",
        "coordinates"
})
@JsonInclude(JsonInclude.Include.NON_NULL)
public class LocationRetrofit {

    @JsonProperty("type")
    public String type;
    // Defaults to an empty list, so a missing key still yields a list, which NON_NULL does not
    // drop and so writes as an empty array.
    @JsonProperty("coordinates")
    public List<Double> coordinates = new ArrayList<Double>();
    // With no name given the key is the field name, address2; getAddress and setAddress are
    // ignored by Jackson and only give code an address-named accessor.
    @JsonProperty
    public String address2;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("coordinates")
    public List<Double> getCoordinates() {
        return coordinates;
    }

    @JsonProperty("coordinates")
    public void setCoordinates(List<Double> coordinates) {
        this.coordinates = coordinates;
    }

    @JsonIgnore
    public String getAddress() {
        return this.address2;
    }

    @JsonIgnore
    public void setAddress(String address) {
        this.address2 = address;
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

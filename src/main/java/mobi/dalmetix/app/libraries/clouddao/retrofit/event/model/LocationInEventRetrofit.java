/*
 * Jackson model of a user's location in an event: the event id plus a nested Location holding a
 * type string and a list of Double coordinates. The two-argument setLocation builds that Location
 * for callers, and each class keeps a map for JSON keys it does not declare.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keys go out as event_id then location; null fields are omitted.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "event_id",
    "location"
})
@Keep
public class LocationInEventRetrofit {

    @JsonProperty("event_id")
    public String eventId;
    @JsonProperty("location")
    public Location location;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("event_id")
    public String getEventId() {
        return eventId;
    }

    @JsonProperty("location")
    public Location getLocation() {
        return location;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("event_id")
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    @JsonProperty("location")
    public void setLocation(Location location) {
        this.location = location;
    }

    // Builds a fresh Location and passes it to the one-argument setter, replacing any earlier one.
    // The coordinates list is stored as given, not copied, so later changes to the caller's list
    // show in this model. Because it takes two arguments, Jackson does not treat it as a property
    // setter.
    public void setLocation(String aType, List<Double> coordinatesN) {
        LocationInEventRetrofit.Location location = new LocationInEventRetrofit.Location();
        location.setType(aType);
        location.setCoordinates(coordinatesN);
        setLocation(location);
    }

    @Keep
    @JsonInclude(JsonInclude.Include.NON_NULL)
    @JsonPropertyOrder({
        "type",
        "coordinates"
    })
    public static class Location {
        @JsonProperty("type")
        public String type;
        // Null until set, so a Location without coordinates serializes with only its type.
        @JsonProperty("coordinates")
        public List<Double> coordinates = null;
        // Holds keys inside "location" that Jackson doesn't recognise, separate from the outer
        // map.
        @JsonIgnore
        public Map<String, Object> additionalProperties = new HashMap<String, Object>();

        @JsonAnyGetter
        public Map<String, Object> getAdditionalProperties() {
            return this.additionalProperties;
        }

        @JsonProperty("coordinates")
        public List<Double> getCoordinates() {
            return coordinates;
        }

        @JsonProperty("type")
        public String getType() {
            return type;
        }

        @JsonAnySetter
        public void setAdditionalProperty(String name, Object value) {
            this.additionalProperties.put(name, value);
        }

        @JsonProperty("coordinates")
        public void setCoordinates(List<Double> coordinates) {
            this.coordinates = coordinates;
        }

        @JsonProperty("type")
        public void setType(String type) {
            this.type = type;
        }

    }
}

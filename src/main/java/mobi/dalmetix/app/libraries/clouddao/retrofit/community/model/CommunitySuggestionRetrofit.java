/*
 * Holds one community suggestion from JSON: an id, a name and a distance. Any other keys the
 * server sends are kept in a map and written back out as top-level keys.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A community suggested for a typed text.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunitySuggestionRetrofit {
    @JsonProperty("_id")
    public String id;
    @JsonProperty("name")
    public String name;
    @JsonProperty("distance")
    public Double distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Double getDistance() {
        return distance;
    }

    public void setDistance(Double distance) {
        this.distance = distance;
    }

    /**
     * Jackson's any-setter receives keys that have no declared property, so they land here instead
     * of being dropped by ignoreUnknown. The LinkedHashMap keeps them in arrival order, and a
     * repeated key keeps its last value.
     */
    public final Map<String, Object> additionalProperties = new LinkedHashMap<>();

    /**
     * Returns the live map, not a copy, so changes made by callers alter what is serialized. Its
     * entries are written as sibling keys of _id, name and distance.
     */
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        additionalProperties.put(name, value);
    }
}

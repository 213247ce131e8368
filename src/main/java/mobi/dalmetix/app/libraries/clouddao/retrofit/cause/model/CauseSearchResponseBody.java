/*
 * Models the JSON reply of a cause search for Jackson: categories maps each category name to its
 * list of causes, beside refresh, radius and tag. Any other top-level key goes into
 * additionalProperties through the any-setter, and the any-getter writes it back at the same
 * level.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@Keep
public class CauseSearchResponseBody {

    /**
     * Holds causes in a TreeMap, so its keys stay sorted in natural String order rather than
     * arrival order.
     */
    public class Category {

        public TreeMap<String, List<CauseRetrofit>> causes;

        public TreeMap<String, List<CauseRetrofit>> getCauses() {
            return causes;
        }

        public void setCauses(TreeMap<String, List<CauseRetrofit>> causes) {
            this.causes = causes;
        }

    }

    /**
     * A LinkedHashMap keeps categories in JSON order: for {"b":[...],"a":[...]} iteration yields
     * b, then a.
     */
    @JsonProperty("categories")
    public LinkedHashMap<String, List<CauseRetrofit>> causes;

    @JsonProperty("refresh")
    public Boolean refresh;

    @JsonProperty("radius")
    public Double radius;

    @JsonProperty("tag")
    public String tag;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonProperty("categories")
    public LinkedHashMap<String, List<CauseRetrofit>> getCauses() {
        return causes;
    }

    @JsonProperty("categories")
    public void setCauses(LinkedHashMap<String, List<CauseRetrofit>> causes) {
        this.causes = causes;
    }

    @JsonProperty("refresh")
    public Boolean getRefresh() {
        return refresh;
    }

    @JsonProperty("refresh")
    public void setRefresh(Boolean refresh) {
        this.refresh = refresh;
    }

    @JsonProperty("radius")
    public Double getRadius() {
        return radius;
    }

    @JsonProperty("radius")
    public void setRadius(Double radius) {
        this.radius = radius;
    }

    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        this.tag = tag;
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

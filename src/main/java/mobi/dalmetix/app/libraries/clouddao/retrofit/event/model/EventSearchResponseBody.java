/*
 * Jackson model of the event search reply: a radius, a tag, and events grouped by category name
 * under the "categories" key, plus a map for any other keys. No @JsonInclude is set, so null
 * fields are written out when this class is serialized.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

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
public class EventSearchResponseBody {

    @JsonProperty("radius")
    public Double radius;
    @JsonProperty("tag")
    public String tag;
    /**
     * LinkedHashMap keeps category keys in the order they appear in the JSON, so a reply with "b"
     * before "a" iterates b first.
     */
    @JsonProperty("categories")
    public LinkedHashMap<String, List<EventRetrofit>> events;

    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("categories")
    public LinkedHashMap<String, List<EventRetrofit>> getEvents() {
        return events;
    }

    @JsonProperty("radius")
    public Double getRadius() {
        return radius;
    }

    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    /**
     * Keys other than radius, tag and categories are collected here.
     */
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("categories")
    public void setEvents(LinkedHashMap<String, List<EventRetrofit>> events) {
        this.events = events;
    }

    @JsonProperty("radius")
    public void setRadius(Double radius) {
        this.radius = radius;
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Inner rather than static, so an instance needs an enclosing EventSearchResponseBody; its
     * TreeMap orders keys by natural String order, e.g. "a" before "b".
     */
    public class Category {

        public TreeMap<String, List<EventRetrofit>> events;

        public TreeMap<String, List<EventRetrofit>> getEvents() {
            return events;
        }

        public void setEvents(TreeMap<String, List<EventRetrofit>> events) {
            this.events = events;
        }

    }
}

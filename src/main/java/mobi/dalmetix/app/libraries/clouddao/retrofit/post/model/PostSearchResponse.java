/*
 * Holds the reply of searchPosts: posts grouped two levels deep by string keys, plus a radius, a
 * tag, a total count, a time value and a more-results flag. Undeclared keys are kept in
 * additionalProperties and written back at top level. Null object fields are omitted on output,
 * and radius, tag and categories are written first, in that order.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.post.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "radius",
        "tag",
        "categories"
})
@Keep
public class PostSearchResponse {
    // Each outer key maps to an inner map whose keys map to lists of posts. LinkedHashMap keeps
    // the keys in the order they appear in the JSON. For example, {"a":{"b":[post]}} gives that
    // post through categories.get("a").get("b").get(0). The field is null when the key is absent.
    @JsonProperty("categories")
    public LinkedHashMap<String, LinkedHashMap<String, List<PostRetrofit>>> categories;

    @JsonProperty("radius")
    public Integer radius;
    @JsonProperty("tag")
    public String tag;
    // Primitive int, so a missing key reads as 0 and it is always written. moreResults behaves the
    // same way, reading false.
    @JsonProperty("total_size")
    public int totalSize;
    @JsonProperty("time")
    public Integer time;
    @JsonProperty("more_results")
    public boolean moreResults;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("categories")
    public LinkedHashMap<String, LinkedHashMap<String, List<PostRetrofit>>> getCategories() {
        return categories;
    }

    @JsonProperty("radius")
    public Integer getRadius() {
        return radius;
    }

    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    @JsonProperty("time")
    public Integer getTime() {
        return time;
    }

    @JsonProperty("total_size")
    public int getTotalSize() {
        return totalSize;
    }

    @JsonProperty("more_results")
    public boolean isMoreResults() {
        return moreResults;
    }

    // A repeated undeclared key overwrites the earlier value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("categories")
    public void setCategories(LinkedHashMap<String, LinkedHashMap<String, List<PostRetrofit>>> categories) {
        this.categories = categories;
    }

    @JsonProperty("more_results")
    public void setMoreResults(boolean moreResults) {
        this.moreResults = moreResults;
    }

    @JsonProperty("radius")
    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        this.tag = tag;
    }

    @JsonProperty("time")
    public void setTime(Integer time) {
        this.time = time;
    }

    @JsonProperty("total_size")
    public void setTotalSize(int totalSize) {
        this.totalSize = totalSize;
    }
}

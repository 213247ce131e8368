/*
 * Holds a page of posts from recommendPosts or fetchCommunityPosts. It carries the post list under
 * "results", a radius, a tag, a total count, a time value and a more-results flag. Keys the class
 * does not declare are kept in additionalProperties and written back as top-level keys. On output,
 * null object fields are omitted, and radius and tag come first.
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
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "radius",
        "tag",
        "categories"
})
@Keep
public class PostRecommendationResponse {
    // Stays null, not empty, when the reply has no "results" key, so callers must check it before
    // iterating.
    @JsonProperty("results")
    public List<PostRetrofit> posts;
    @JsonProperty("radius")
    public Integer radius;
    @JsonProperty("tag")
    public String tag;
    // This is a primitive, so a missing key reads as 0 and NON_NULL never drops it from output.
    @JsonProperty("total_size")
    public int totalSize;
    @JsonProperty("time")
    public Integer time;
    // Also a primitive: an absent key reads as false, and the flag is always written.
    @JsonProperty("more_results")
    public boolean moreResults;
    // Each incoming key that no annotated property claims is put here. A repeated key keeps only
    // its last value.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("results")
    public List<PostRetrofit> getPosts() {
        return posts;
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

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("more_results")
    public void setMoreResults(boolean moreResults) {
        this.moreResults = moreResults;
    }

    @JsonProperty("results")
    public void setPosts(List<PostRetrofit> posts) {
        this.posts = posts;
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

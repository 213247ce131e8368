/*
 * Jackson model of the body returned by searchAvatarsV2 and searchEventAvatars: the search radius,
 * avatars grouped by category name, a refresh time and a tag. Unknown keys go into
 * additionalProperties and are written back inline.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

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
public class AvatarSearchResponseBodyV2 {

    @JsonProperty("radius")
    public Double radius;
    /**
     * The categories key is read into a LinkedHashMap, which keeps category names in the order the
     * server sent them, unlike the TreeMap of the v1 search. Each value is that category's avatar
     * list.
     */
    @JsonProperty("categories")
    public LinkedHashMap<String, List<AvatarRetrofit>> avatars;
    /**
     * Boxed Long, so an absent refresh_time stays null rather than 0.
     */
    @JsonProperty("refresh_time")
    public Long refreshTime;
    @JsonProperty("tag")
    public String tag;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * Class to represent categories as a map of Strings to List of AvatarRetrofit
     */
    @SuppressWarnings("unused")
    public class Category {
        /**
         * A sorted counterpart of the categories map, since a TreeMap orders category names by
         * natural string order. As a non-static inner class, each instance belongs to an enclosing
         * response object.
         */
        public TreeMap<String, List<AvatarRetrofit>> avatars;

        public TreeMap<String, List<AvatarRetrofit>> getAvatars() {
            return avatars;
        }

        public void setAvatars(TreeMap<String, List<AvatarRetrofit>> avatars) {
            this.avatars = avatars;
        }
    }

    /**
     * @return The radius
     */
    @JsonProperty("radius")
    public Double getRadius() {
        return radius;
    }

    /**
     * @param radius The radius
     */
    @JsonProperty("radius")
    public void setRadius(Double radius) {
        this.radius = radius;
    }

    /**
     * @return The avatars
     */
    @JsonProperty("categories")
    public LinkedHashMap<String, List<AvatarRetrofit>> getAvatars() {
        return avatars;
    }

    /**
     * @param avatars The avatars
     */
    @JsonProperty("categories")
    public void setAvatars(LinkedHashMap<String, List<AvatarRetrofit>> avatars) {
        this.avatars = avatars;
    }

    /**
     * @return The refreshTime
     */
    @JsonProperty("refresh_time")
    public Long getRefreshTime() {
        return refreshTime;
    }

    /**
     * @param refreshTime The refresh_time
     */
    @JsonProperty("refresh_time")
    public void setRefreshTime(Long refreshTime) {
        this.refreshTime = refreshTime;
    }

    /**
     * @return The tag
     */
    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    /**
     * @param tag The tag
     */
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

/*
 * Jackson-mapped model of one event-category result. The known JSON keys bind to the four typed
 * fields through the annotated accessors. Any other key is collected into additionalProperties by
 * the any-setter and written back by the any-getter, so unknown fields survive a read-then-write
 * round trip.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * NON_NULL leaves unset fields out of the output, and the listed order fixes the key order when
 * the object is written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "category",
        "avatar_count",
        "score",
        "type"
})
@Keep
public class EventCategoryRetrofit {
    // The JSON key avatar_count binds to the field named count, so the field and the key names
    // differ.
    @JsonProperty("avatar_count")
    public Integer count;

    @JsonProperty("score")
    public Integer score;

    @JsonProperty("type")
    public String type;

    @JsonProperty("category")
    public String category;

    // Ignored as a property so the map itself is not written under its own name; its entries are
    // emitted flat by the any-getter instead.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Jackson needs this no-argument constructor to create the object before it calls the setters.
    public EventCategoryRetrofit() {
    }

    @JsonProperty("avatar_count")
    public Integer getCount() {
        return count;
    }

    @JsonProperty("avatar_count")
    public void setCount(Integer count) {
        this.count = count;
    }

    @JsonProperty("score")
    public Integer getScore() {
        return score;
    }

    @JsonProperty("score")
    public void setScore(Integer score) {
        this.score = score;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }

    @JsonProperty("category")
    public String getCategory() {
        return category;
    }

    // Sets only category; the count, score and type fields stay null, and NON_NULL omits them when
    // the object is written.
    public EventCategoryRetrofit(String category) {
        this.category = category;
    }

    @JsonProperty("category")
    public void setCategory(String category) {
        this.category = category;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, because the backing map is a
        // HashMap.
        this.additionalProperties.put(name, value);
    }

}

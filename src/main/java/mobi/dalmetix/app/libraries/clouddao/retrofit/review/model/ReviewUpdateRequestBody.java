/*
 * Jackson model for the JSON body of the PUT update calls. It carries only a rating and review
 * text, with no reviewer id, and passes unknown keys through the additionalProperties map.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.review.model;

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
 * Null fields are dropped from the output, so leaving rating or text unset sends a body without
 * that key.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "rating",
        "review_text"
})
@Keep
public class ReviewUpdateRequestBody {

    @JsonProperty("rating")
    public Double rating;
    @JsonProperty("review_text")
    public String reviewText;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("rating")
    public Double getRating() {
        return rating;
    }

    @JsonProperty("rating")
    public void setRating(Double rating) {
        this.rating = rating;
    }

    @JsonProperty("review_text")
    public String getReviewText() {
        return reviewText;
    }

    @JsonProperty("review_text")
    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    // Jackson routes each unmapped key here. getAdditionalProperties then emits those entries
    // beside rating and review_text when the body is written.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

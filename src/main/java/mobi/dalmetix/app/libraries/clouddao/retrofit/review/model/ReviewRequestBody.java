/*
 * Jackson model for the JSON body sent when adding a review: the reviewer's avatar id, a rating
 * and free text. Getters and setters are bound to the same snake_case keys as the public fields.
 * Keys outside those three pass through the additionalProperties map in both directions.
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
 * Null fields are omitted from the request, so an unset rating or text never reaches the server as
 * an explicit null.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "reviewer_avatar_id",
        "rating",
        "review_text"
})
@Keep
public class ReviewRequestBody {

    @JsonProperty("reviewer_avatar_id")
    public String reviewerAvatarId;
    // Sent as a Double here, while ReviewResponseBody reads rating back as an Integer.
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

    @JsonProperty("reviewer_avatar_id")
    public String getReviewerAvatarId() {
        return reviewerAvatarId;
    }

    @JsonProperty("reviewer_avatar_id")
    public void setReviewerAvatarId(String reviewerAvatarId) {
        this.reviewerAvatarId = reviewerAvatarId;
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

    // Stores each unrecognised key on decode; put overwrites, so a repeated key keeps its last
    // value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

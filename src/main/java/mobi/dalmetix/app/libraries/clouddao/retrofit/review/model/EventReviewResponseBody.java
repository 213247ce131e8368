/*
 * Jackson model for one event review decoded from JSON, with public fields bound to snake_case
 * keys. Unlike ReviewResponseBody it has no any-setter or accessors, so unknown keys are never
 * collected into additionalProperties.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.review.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

/**
 * Null fields are left out when written, and the four listed keys are written ahead of the
 * remaining mapped fields.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "reviewer_avatar_id",
        "rating",
        "review_text"
})
@Keep
public class EventReviewResponseBody {

    @JsonProperty("_id")
    public String id;
    @JsonProperty("avatar_id")
    public String avatarId;
    @JsonProperty("reviewer_user_id")
    public String reviewerUserId;
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("reviewer_default_pic")
    public String reviewerDefaultPic;
    @JsonProperty("reviewer_category")
    public String reviewerCategory;
    @JsonProperty("reviewer_avatar_id")
    public String reviewerAvatarId;
    // Boxed, so a missing rating stays null rather than 0.
    @JsonProperty("rating")
    public Integer rating;
    @JsonProperty("reviewer_name")
    public String reviewerName;
    @JsonProperty("review_text")
    public String reviewText;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

}

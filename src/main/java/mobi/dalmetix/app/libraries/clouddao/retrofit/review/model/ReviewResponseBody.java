/*
 * Jackson model for one review as returned by the review endpoints, either singly or inside the
 * list and nested-array replies. Each value is reachable through a public field and through a
 * getter/setter pair annotated with the same JSON key, so both bind to one property. Keys the
 * class does not map are gathered by setAdditionalProperty and written back out by
 * getAdditionalProperties. Unknown fields therefore survive a decode followed by a re-encode.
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
 * Serialization writes only non-null fields, in the order listed. avatar_id and user_id are not
 * listed, so they follow the listed keys.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "_id",
        "reviewer_avatar_id",
        "rating",
        "review_text",
        "reviewer_user_id",
        "reviewer_name",
        "reviewer_category",
        "reviewer_default_pic"
})
@Keep
public class ReviewResponseBody {

    // Bound to the _id key rather than id, so JSON carrying a plain id key lands in
    // additionalProperties instead.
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
    // Integer, unlike the Double used by both request bodies, and null when the reply omits a
    // rating.
    @JsonProperty("rating")
    public Integer rating;
    @JsonProperty("reviewer_name")
    public String reviewerName;
    @JsonProperty("review_text")
    public String reviewText;
    // Excluded from normal binding so the map itself never appears as a key. Entries are reached
    // only through the any-setter and any-getter pair.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    // Returns the live map rather than a copy, so changes made by a caller show up in the next
    // serialization.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("_id")
    public String getId() {
        return id;
    }

    @JsonProperty("_id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("avatar_id")
    public String getAvatarId() {
        return avatarId;
    }

    @JsonProperty("avatar_id")
    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    @JsonProperty("reviewer_user_id")
    public String getReviewerUserId() {
        return reviewerUserId;
    }

    @JsonProperty("reviewer_user_id")
    public void setReviewerUserId(String reviewerUserId) {
        this.reviewerUserId = reviewerUserId;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @JsonProperty("reviewer_default_pic")
    public String getReviewerDefaultPic() {
        return reviewerDefaultPic;
    }

    @JsonProperty("reviewer_default_pic")
    public void setReviewerDefaultPic(String reviewerDefaultPic) {
        this.reviewerDefaultPic = reviewerDefaultPic;
    }

    @JsonProperty("reviewer_category")
    public String getReviewerCategory() {
        return reviewerCategory;
    }

    @JsonProperty("reviewer_category")
    public void setReviewerCategory(String reviewerCategory) {
        this.reviewerCategory = reviewerCategory;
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
    public Integer getRating() {
        return rating;
    }

    @JsonProperty("rating")
    public void setRating(Integer rating) {
        this.rating = rating;
    }

    @JsonProperty("reviewer_name")
    public String getReviewerName() {
        return reviewerName;
    }

    @JsonProperty("reviewer_name")
    public void setReviewerName(String reviewerName) {
        this.reviewerName = reviewerName;
    }

    @JsonProperty("review_text")
    public String getReviewText() {
        return reviewText;
    }

    @JsonProperty("review_text")
    public void setReviewText(String reviewText) {
        this.reviewText = reviewText;
    }

    // Jackson calls this once for each key with no mapped property. put overwrites, so a
    // duplicated unknown key keeps the last value seen.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

/*
 * Holds one community popup as JSON. It carries its own id, the community it belongs to by id and
 * name, the text, an image link, a redirect link and two flags. Null fields are omitted on write,
 * and unknown keys are dropped on read.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A popup shown for a community near the user.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityPopupRetrofit {
    /**
     * The popup's own identifier, separate from communityId, which names the community the popup
     * is for.
     */
    @JsonProperty("_id")
    public String id;
    @JsonProperty("community_id")
    public String communityId;
    @JsonProperty("community_name")
    public String communityName;
    @JsonProperty("text")
    public String text;
    @JsonProperty("image_url")
    public String imageUrl;
    @JsonProperty("redirect_url")
    public String redirectUrl;
    /**
     * Both flags are boxed Booleans, so a missing key leaves null, which is neither true nor
     * false. getRepeat and isRepeat return the same field, as do getExpired and isExpired. Nothing
     * in this class acts on either flag.
     */
    @JsonProperty("repeat")
    public Boolean repeat;
    @JsonProperty("expired")
    public Boolean expired;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public Boolean getRepeat() {
        return repeat;
    }

    public Boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(Boolean repeat) {
        this.repeat = repeat;
    }

    public Boolean getExpired() {
        return expired;
    }

    public Boolean isExpired() {
        return expired;
    }

    public void setExpired(Boolean expired) {
        this.expired = expired;
    }
}

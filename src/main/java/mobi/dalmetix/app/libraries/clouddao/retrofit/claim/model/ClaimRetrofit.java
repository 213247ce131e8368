/*
 * Carries one claim between the app and the server as JSON. The claimer_avatar_id key names the
 * avatar that makes the claim, and text holds its message. Null fields are left out when the
 * object is written, and unknown keys are dropped when it is read.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.claim.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A claim of an avatar or other entity by the avatar that claims it.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClaimRetrofit {
    @JsonProperty("claimer_avatar_id")
    public String claimerAvatarId;
    @JsonProperty("text")
    public String text;

    public String getClaimerAvatarId() {
        return claimerAvatarId;
    }

    public void setClaimerAvatarId(String claimerAvatarId) {
        this.claimerAvatarId = claimerAvatarId;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}

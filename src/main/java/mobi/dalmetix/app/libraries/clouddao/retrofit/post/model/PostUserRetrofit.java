/*
 * Names the user and avatar for a like or unlike, sent as the body of likePost and unlikePost. A
 * null id is left out of the JSON, so an instance with neither field set serializes as {}.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.post.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "user_id",
        "avatar_id"
})
@Keep
public class PostUserRetrofit {

    // Both ids are plain strings, and nothing here checks that they are present or non-empty.
    @JsonProperty("user_id")
    public String userId;
    @JsonProperty("avatar_id")
    public String avatarId;

    @JsonProperty("avatar_id")
    public String getAvatarId() {
        return avatarId;
    }

    @JsonProperty("user_id")
    public String getUserId() {
        return userId;
    }

    @JsonProperty("avatar_id")
    public void setAvatarId(String avatarId) {
        this.avatarId = avatarId;
    }

    @JsonProperty("user_id")
    public void setUserId(String userId) {
        this.userId = userId;
    }

}

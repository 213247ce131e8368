/*
 * Wraps the single has_avatars flag of a server reply. The flag is a boxed Boolean, so a reply
 * without the key leaves it null. getHasAvatars and isHasAvatars both return that same value.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Whether the signed-in user has avatars in a community.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarsCheckRetrofit {
    @JsonProperty("has_avatars")
    public Boolean hasAvatars;

    public Boolean getHasAvatars() {
        return hasAvatars;
    }

    public Boolean isHasAvatars() {
        return hasAvatars;
    }

    public void setHasAvatars(Boolean hasAvatars) {
        this.hasAvatars = hasAvatars;
    }
}

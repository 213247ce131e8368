package mobi.dalmetix.app.libraries.clouddao.retrofit.user.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

/**
 * The social account a user signed in with.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SocialMediaRetrofit {
    @JsonProperty("platform")
    public String platform;
    @JsonProperty("details")
    public Map<String, Object> details;
    @JsonProperty("new")
    public Boolean new_;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Map<String, Object> getDetails() {
        return details;
    }

    public void setDetails(Map<String, Object> details) {
        this.details = details;
    }

    public Boolean getNew_() {
        return new_;
    }

    public Boolean isNew_() {
        return new_;
    }

    public void setNew_(Boolean new_) {
        this.new_ = new_;
    }
}

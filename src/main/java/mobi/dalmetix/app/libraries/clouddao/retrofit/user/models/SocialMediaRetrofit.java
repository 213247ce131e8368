/*
 * Nests the account under the platform in one object, shaped as {"platform": …, "details": {"id":
 * …, "name": …}}. Null fields at either level are left out when written, and unknown top-level
 * keys are ignored on reading.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.user.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The social account a user signed in with: the platform and the account details.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class SocialMediaRetrofit {
    @JsonProperty("platform")
    public String platform;
    /**
     * Details carries no ignoreUnknown setting of its own, so unknown keys inside the details
     * object fall to the mapper's default handling rather than this class's.
     */
    @JsonProperty("details")
    public Details details;

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public Details getDetails() {
        return details;
    }

    public void setDetails(Details details) {
        this.details = details;
    }

    /** The account on the platform; an inner class, made through its SocialMediaRetrofit. */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    public class Details {
        /**
         * The account id is kept as a string exactly as sent, with no parsing or checks.
         */
        @JsonProperty("id")
        public String id;
        @JsonProperty("name")
        public String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}

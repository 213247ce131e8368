/*
 * Holds one suggested avatar search as JSON. It uses the same three keys as
 * AvatarSearchQueryRetrofit and adds a radius. Unknown keys are dropped on read, and null fields
 * are omitted on write.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A search suggestion: the text, its search type, avatar type and radius.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarSearchSuggestionRetrofit {
    @JsonProperty("search_text")
    public String searchText;
    @JsonProperty("search_type")
    public String searchType;
    @JsonProperty("avatar_type")
    public String avatarType;
    /**
     * A boxed Double, so a suggestion sent without radius keeps null here rather than 0.0. No
     * conversion or range check happens in this class.
     */
    @JsonProperty("radius")
    public Double radius;

    public String getSearchText() {
        return searchText;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public String getSearchType() {
        return searchType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public String getAvatarType() {
        return avatarType;
    }

    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }
}

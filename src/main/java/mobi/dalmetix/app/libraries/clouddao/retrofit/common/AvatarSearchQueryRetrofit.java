/*
 * Carries one avatar search query as JSON: the search text plus a search type and an avatar type.
 * Because null fields are omitted on write, a query with only searchText set serializes to an
 * object with just the search_text key.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One query of a community avatar search: text, search type, avatar type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarSearchQueryRetrofit {
    @JsonProperty("search_text")
    public String searchText;
    /**
     * Both type fields are free strings, and this class does not restrict them to any set of
     * values.
     */
    @JsonProperty("search_type")
    public String searchType;
    @JsonProperty("avatar_type")
    public String avatarType;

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
}

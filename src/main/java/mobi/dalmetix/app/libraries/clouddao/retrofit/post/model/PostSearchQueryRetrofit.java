/*
 * Describes one search criterion, sent as an element of the JSON array body of the POST
 * recommendPosts and fetchCommunityPosts calls. Only the fields that are set are written, because
 * nulls are omitted. Any extra key put through setAdditionalProperty is written alongside them at
 * the same level.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.post.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "search_type",
        "avatar_type",
        "search_text"
})
@Keep
public class PostSearchQueryRetrofit {
    @JsonProperty("search_type")
    public String searchType;
    @JsonProperty("avatar_type")
    public String avatarType;
    @JsonProperty("search_text")
    public String searchText;
    // When reading, only keys other than the three declared ones land here. When writing, these
    // entries follow the declared keys in HashMap iteration order.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonProperty("avatar_type")
    public String getAvatarType() {
        return avatarType;
    }

    @JsonProperty("search_text")
    public String getSearchText() {
        return searchText;
    }

    @JsonProperty("search_type")
    public String getSearchType() {
        return searchType;
    }

    // Putting the same name twice keeps only the last value.
    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

    @JsonProperty("avatar_type")
    public void setAvatarType(String avatarType) {
        this.avatarType = avatarType;
    }

    @JsonProperty("search_text")
    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @JsonProperty("search_type")
    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}

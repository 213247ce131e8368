/*
 * Request body naming the categories and tags an event avatar search should match. Jackson writes
 * categoryList under the key categories, and a null list is left out rather than sent as null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Body of an event avatar search: the categories and tags looked for.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class EventAvatarsSearchRetrofit {
    /**
     * The Java name differs from the JSON key categories.
     */
    @JsonProperty("categories")
    public List<String> categoryList;
    @JsonProperty("tags")
    public List<String> tags;

    public List<String> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }
}

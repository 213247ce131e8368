/*
 * Maps a category entry in JSON to public fields, and the avatar_count key lands in the field
 * named count. CategoryToCategoryRetrofitMapper builds instances through the one-argument
 * constructor.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A category with its number of avatars, score and type.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryRetrofit {
    @JsonProperty("category")
    public String category;
    /**
     * The field is named count in Java but avatar_count in JSON. The Java name can change freely,
     * but the annotation string must keep matching the server's key.
     */
    @JsonProperty("avatar_count")
    public Integer count;
    @JsonProperty("score")
    public Integer score;
    @JsonProperty("type")
    public String type;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Jackson creates the object through this no-argument constructor, then fills the fields by
     * their JSON keys.
     */
    public CategoryRetrofit() {
    }

    public CategoryRetrofit(String category) {
        this.category = category;
    }
}

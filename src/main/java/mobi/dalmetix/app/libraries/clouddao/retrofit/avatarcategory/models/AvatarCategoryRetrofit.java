/*
 * Jackson model of one avatar category entry, such as each item of the category suggestions list:
 * the category name, its type, a score and how many avatars it holds. Numbers are boxed, so a
 * missing score or count stays null instead of 0, and such nulls are omitted on output.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An avatar category with its score and number of avatars.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class AvatarCategoryRetrofit {
    @JsonProperty("category")
    public String category;
    @JsonProperty("type")
    public String type;
    @JsonProperty("score")
    public Integer score;
    @JsonProperty("avatar_count")
    public Integer avatarCount;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Integer getScore() {
        return score;
    }

    public void setScore(Integer score) {
        this.score = score;
    }

    public Integer getAvatarCount() {
        return avatarCount;
    }

    public void setAvatarCount(Integer avatarCount) {
        this.avatarCount = avatarCount;
    }

    /**
     * Jackson needs this no-argument constructor to create instances when reading; declaring the
     * one-argument constructor below removes the implicit default.
     */
    public AvatarCategoryRetrofit() {
    }

    public AvatarCategoryRetrofit(String category) {
        this.category = category;
    }
}

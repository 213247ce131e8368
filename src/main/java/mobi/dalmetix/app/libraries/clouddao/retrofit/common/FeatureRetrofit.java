/*
 * A JSON data holder for one feature entry with a title, a description and an indicator colour,
 * bound to snake_case keys through annotated getters and setters.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Null fields are omitted on write, so a feature with only a title serialises as a single-key
 * object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class FeatureRetrofit {
    @JsonProperty("description")
    public String description;
    /**
     * Kept as text exactly as received; no colour format is checked here.
     */
    @JsonProperty("indicator_color")
    public String indicatorColor;
    @JsonProperty("title")
    public String title;

    public FeatureRetrofit() {
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("indicator_color")
    public String getIndicatorColor() {
        return indicatorColor;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }


    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("indicator_color")
    public void setIndicatorColor(String indicatorColor) {
        this.indicatorColor = indicatorColor;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }
}

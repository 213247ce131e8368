/*
 * Describes one section of the communities screen as JSON: text, an image link, integer codes for
 * layout, priority and type, and nested subsections of the same class. Sections therefore form a
 * tree of any depth, and code that renders or walks them must recurse into subsections.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One section of the communities screen.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunitiesSectionRetrofit {
    @JsonProperty("title")
    public String title;
    @JsonProperty("description")
    public String description;
    @JsonProperty("image_url")
    public String imageUrl;
    /**
     * layoutType, priority and type are raw Integer codes. Nothing here orders sections by
     * priority or checks the values, and a missing key leaves null.
     */
    @JsonProperty("layout_type")
    public Integer layoutType;
    @JsonProperty("priority")
    public Integer priority;
    @JsonProperty("type")
    public Integer type;
    /**
     * Each subsection may carry its own subsections. A missing key leaves this field null rather
     * than empty, and null lists are omitted on write.
     */
    @JsonProperty("subsections")
    public List<CommunitiesSectionRetrofit> subsections;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public Integer getLayoutType() {
        return layoutType;
    }

    public void setLayoutType(Integer layoutType) {
        this.layoutType = layoutType;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public List<CommunitiesSectionRetrofit> getSubsections() {
        return subsections;
    }

    public void setSubsections(List<CommunitiesSectionRetrofit> subsections) {
        this.subsections = subsections;
    }
}

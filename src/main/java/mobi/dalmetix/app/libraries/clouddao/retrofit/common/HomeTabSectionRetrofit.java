/*
 * A JSON data holder for one section of a home tab: id, type, titles, image url, priority, tag,
 * description and a nested list of feature entries. Jackson binds each snake_case key through the
 * annotated getter and setter pairs and reads each element of the features list into a
 * FeatureRetrofit.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Null fields are left out when writing. Unlike the contact and member holders, this class has no
 * catch-all map and declares no fixed property order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class HomeTabSectionRetrofit {

    @JsonProperty("_id")
    public String id;
    @JsonProperty("type")
    public String type;
    @JsonProperty("title")
    public String title;
    @JsonProperty("search_title")
    public String searchTitle;
    @JsonProperty("community_feature_title")
    public String communityFeatureTitle;
    /**
     * Passed through as received; the url is not checked here.
     */
    @JsonProperty("image_url")
    public String imageUrl;
    /**
     * Kept as text, not as a number: compared as strings, "10" sorts before "9", so numeric
     * ordering needs parsing first.
     */
    @JsonProperty("priority")
    public String priority;
    @JsonProperty("tag")
    public String tag;
    @JsonProperty("description")
    public String description;
    /**
     * Null when the key is missing, and the null-omitting rule then keeps it out of the output; an
     * empty array reads as an empty list instead.
     */
    @JsonProperty("features")
    public List<FeatureRetrofit> features;

    @JsonProperty("community_feature_title")
    public String getCommunityFeatureTitle() {
        return communityFeatureTitle;
    }

    @JsonProperty("description")
    public String getDescription() {
        return description;
    }

    @JsonProperty("features")
    public List<FeatureRetrofit> getFeatures() {
        return features;
    }

    @JsonProperty("_id")
    public String getID() {
        return id;
    }

    @JsonProperty("image_url")
    public String getImageUrl() {
        return imageUrl;
    }

    @JsonProperty("priority")
    public String getPriority() {
        return priority;
    }

    @JsonProperty("search_title")
    public String getSearchTitle() {
        return searchTitle;
    }

    @JsonProperty("tag")
    public String getTag() {
        return tag;
    }

    @JsonProperty("title")
    public String getTitle() {
        return title;
    }

    @JsonProperty("type")
    public String getType() {
        return type;
    }

    @JsonProperty("community_feature_title")
    public void setCommunityFeatureTitle(String communityFeatureTitle) {
        this.communityFeatureTitle = communityFeatureTitle;
    }

    @JsonProperty("description")
    public void setDescription(String description) {
        this.description = description;
    }

    @JsonProperty("features")
    public void setFeatures(List<FeatureRetrofit> features) {
        this.features = features;
    }

    @JsonProperty("_id")
    public void setID(String id) {
        this.id = id;
    }

    @JsonProperty("image_url")
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @JsonProperty("priority")
    public void setPriority(String priority) {
        this.priority = priority;
    }

    @JsonProperty("search_title")
    public void setSearchTitle(String searchTitle) {
        this.searchTitle = searchTitle;
    }

    @JsonProperty("tag")
    public void setTag(String tag) {
        this.tag = tag;
    }

    @JsonProperty("title")
    public void setTitle(String title) {
        this.title = title;
    }

    @JsonProperty("type")
    public void setType(String type) {
        this.type = type;
    }
}

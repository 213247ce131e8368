/*
 * Jackson model of the request body for the avatar search calls: category filters, a result size,
 * latitude, longitude and radius, and a results flag. Callers add categories one at a time with
 * setCategory or in bulk with setCategoryList. Both wrap each name in an AvatarCategoryRetrofit
 * and append it to the same list, while setCategories replaces the whole list.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;

/**
 * NON_NULL leaves unset filters out of the request, so only the values a caller set are sent, in
 * the listed order.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "categories",
    "size",
    "longitude",
    "latitude",
    "radius",
    "results"
    })
@Keep 
public class AvatarSearchRetrofit {

    @JsonProperty("size")
    public Integer size;
    @JsonProperty("longitude")
    public Double longitude;
    @JsonProperty("latitude")
    public Double latitude;
    // Radius is an Integer here, while the search response reports it as a Double.
    @JsonProperty("radius")
    public Integer radius;
    // Stays null, and so absent from the request, until a category is set; the helper methods
    // create the list only when first needed.
    @JsonProperty("categories")
    public List<AvatarCategoryRetrofit> categories = null;
    @JsonProperty("results")
    public Boolean results;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    /**
     * 
     * @return
     *     The categories
     */
    @JsonProperty("categories")
    public List<AvatarCategoryRetrofit> getCategories() {
        return categories;
    }

    /**
     * 
     * @param categories
     *     The categories
     */
    @JsonProperty("categories")
    public void setCategories(List<AvatarCategoryRetrofit> categories) {
        this.categories = categories;
    }

    // Appends rather than replaces: setCategory("a") followed by setCategoryList(["b", "c"])
    // leaves three entries in call order. After setCategories it adds into the list the caller
    // passed, so that list must be mutable.
    public void setCategory(String category) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        AvatarCategoryRetrofit avatarCategory = new AvatarCategoryRetrofit(category);
        categories.add(avatarCategory);
    }

    // An empty categoryList still creates an empty list, which is sent as [] instead of being left
    // out. A null categoryList throws NullPointerException in the loop, after the list has already
    // been created.
    public void setCategoryList(List<String> categoryList) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        for (String category : categoryList) {
            AvatarCategoryRetrofit avatarCategory = new AvatarCategoryRetrofit(category);
            categories.add(avatarCategory);
        }
    }

    /**
     * 
     * @return
     *     The size
     */
    @JsonProperty("size")
    public Integer getSize() {
        return size;
    }

    /**
     * 
     * @param size
     *     The size
     */
    @JsonProperty("size")
    public void setSize(Integer size) {
        this.size = size;
    }

    /**
     * 
     * @return
     *     The longitude
     */
    @JsonProperty("longitude")
    public Double getLongitude() {
        return longitude;
    }

    /**
     * 
     * @param longitude
     *     The longitude
     */
    @JsonProperty("longitude")
    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * 
     * @return
     *     The latitude
     */
    @JsonProperty("latitude")
    public Double getLatitude() {
        return latitude;
    }

    /**
     * 
     * @param latitude
     *     The latitude
     */
    @JsonProperty("latitude")
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    /**
     * 
     * @return
     *     The radius
     */
    @JsonProperty("radius")
    public Integer getRadius() {
        return radius;
    }

    /**
     * 
     * @param radius
     *     The radius
     */
    @JsonProperty("radius")
    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    /**
     * @return
     *     The results
     */
    @JsonProperty("results")
    public Boolean getResults() {
        return results;
    }

    /**
     * @param results
     *     The results
     */
    @JsonProperty("results")
    public void setResults(Boolean results) {
        this.results = results;
    }

    // Extra keys stored here are written inline alongside the declared fields in the request body.
    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

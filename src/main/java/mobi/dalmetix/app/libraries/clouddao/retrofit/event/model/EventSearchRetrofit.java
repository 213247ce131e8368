/*
 * Request body for the event search call: a list of EventCategoryRetrofit entries under
 * "categories", built from plain strings by the two helpers.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.event.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;

/**
 * A null list is left out, so a request with no categories added serializes as an empty object.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder("categories")
@Keep
public class EventSearchRetrofit {

    @JsonProperty("categories")
    public List<EventCategoryRetrofit> categories;

    @JsonProperty("categories")
    public List<EventCategoryRetrofit> getCategories() {
        return categories;
    }

    @JsonProperty("categories")
    public void setCategories(List<EventCategoryRetrofit> categories) {
        this.categories = categories;
    }

    /**
     * Appends rather than replaces, so setCategory("a") then setCategory("b") yields two entries;
     * the list is created on first use.
     */
    public void setCategory(String aCategory) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        EventCategoryRetrofit category = new EventCategoryRetrofit(aCategory);
        categories.add(category);
    }

    /**
     * Appends one entry per string in list order; a null argument throws NullPointerException in
     * the loop.
     */
    public void setCategoryList(List<String> aCategoryList) {
        if (categories == null) {
            categories = new ArrayList<>();
        }

        for (String tag: aCategoryList) {
            EventCategoryRetrofit category = new EventCategoryRetrofit(tag);
            categories.add(category);
        }

    }
}

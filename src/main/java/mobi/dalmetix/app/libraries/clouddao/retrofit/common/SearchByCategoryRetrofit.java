/*
 * A JSON holder for a list of categories under the "categories" key, plus any undeclared keys.
 * Callers can pass a ready list to the constructor or to setCategories, or build one from plain
 * names with setCategory and setCategoryList, which wrap each name in a CategoryRetrofit and
 * append it.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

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

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
        "categories"
})
@Keep
public class SearchByCategoryRetrofit {

    @JsonProperty("categories")
    public List<CategoryRetrofit> categories = null;
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<String, Object>();

    public SearchByCategoryRetrofit(List<CategoryRetrofit> categories){
        this.categories = categories;
    }
    /**
     * No args constructor for use in serialization
     *
     */
    public SearchByCategoryRetrofit() {
    }

    // Appends rather than replaces: after setCategory("a") and setCategoryList(["b","c"]) the list
    // holds a, b and c. Duplicates are kept, and a null argument throws NullPointerException in
    // the loop.
    public void setCategoryList(List<String> categories){
        // Creates the list lazily so the helpers work on an object made by the no-args
        // constructor.
        if (this.categories == null){
            this.categories = new ArrayList<>();
        }
        for (String category: categories){
            CategoryRetrofit categoryRetrofit = new CategoryRetrofit(category);
            this.categories.add(categoryRetrofit);
        }
    }

    public void setCategory(String categoryName){
        if (this.categories == null){
            this.categories = new ArrayList<>();
        }
        CategoryRetrofit categoryRetrofit = new CategoryRetrofit(categoryName);
        this.categories.add(categoryRetrofit);
    }
    @JsonProperty("categories")
    public List<CategoryRetrofit> getCategories() {
        return categories;
    }

    // Replaces the list reference outright; later helper calls add to whatever list was passed in
    // here.
    @JsonProperty("categories")
    public void setCategories(List<CategoryRetrofit> categories) {
        this.categories = categories;
    }

    @JsonAnyGetter
    public Map<String, Object> getAdditionalProperties() {
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        this.additionalProperties.put(name, value);
    }

}

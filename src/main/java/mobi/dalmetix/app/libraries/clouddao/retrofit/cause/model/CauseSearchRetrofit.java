/*
 * Builds a cause search request body whose categories serialise as a JSON array of
 * CategoryRetrofit objects, and NON_NULL leaves the key out while the list is null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;

@Keep
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"categories"})
public class CauseSearchRetrofit {

    @JsonProperty("categories")
    public List<CategoryRetrofit> categories;

    @JsonProperty("categories")
    public List<CategoryRetrofit> getCategories() {
        return categories;
    }

    @JsonProperty("categories")
    public void setCategories(List<CategoryRetrofit> categories) {
        this.categories = categories;
    }

    // Appends rather than replaces, creating the list on first use, so setCategory("a") then
    // setCategory("b") gives two entries.
    public void setCategory(String category) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        CategoryRetrofit categoryRetrofit = new CategoryRetrofit(category);
        categories.add(categoryRetrofit);
    }

    // Appends each string in order after any existing entries; categoryList must not be null, and
    // an empty one still leaves a non-null list that writes as [].
    public void setCategoryList(List<String> categoryList) {
        if (categories == null) {
            categories = new ArrayList<>();
        }
        for (String c: categoryList) {
            CategoryRetrofit categoryRetrofit = new CategoryRetrofit(c);
            categories.add(categoryRetrofit);
        }
    }
}

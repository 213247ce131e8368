/*
 * Jackson binding target for a page of category suggestions, shaped like CategoriesPageRetrofit
 * but holding AvatarSearchSuggestionRetrofit entries; getAllCategorySuggestions delivers it
 * wrapped in a Retrofit Response. Keys with no matching property are captured in
 * additionalProperties rather than rejected. They are written back after total_size, results and
 * more_results.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.category.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonAnyGetter;
import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofit;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"total_size", "results", "more_results"})
@Keep
public class CategorySuggestionsRetrofit {

    @JsonProperty("total_size")
    public Integer totalSize;
    // Starts null and stays null when "results" is absent, while an empty JSON array gives an
    // empty list, so check for null before iterating.
    @JsonProperty("results")
    public List<AvatarSearchSuggestionRetrofit> results = null;
    @JsonProperty("more_results")
    public Boolean moreResults;

    // Excluded from binding by name; entries reach it only through the any-setter below, which
    // uses a plain put, so a repeated key keeps its last value.
    @JsonIgnore
    public Map<String, Object> additionalProperties = new HashMap<>();

    /**
     * @return The totalSize
     */
    @JsonProperty("total_size")
    public Integer getTotalSize() {
        return totalSize;
    }

    /**
     * @param totalSize The totalSize
     */
    @JsonProperty("total_size")
    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    /**
     * @return The results
     */
    @JsonProperty("results")
    public List<AvatarSearchSuggestionRetrofit> getResults() {
        return results;
    }

    /**
     * @param results The results
     */
    @JsonProperty("results")
    public void setResults(List<AvatarSearchSuggestionRetrofit> results) {
        this.results = results;
    }

    /**
     * @return The moreResults
     */
    @JsonProperty("more_results")
    public Boolean getMoreResults() {
        // Boolean wrapper: null when the server leaves out "more_results", so a paging loop that
        // unboxes it without a check throws.
        return moreResults;
    }

    /**
     * @param moreResults The more_results
     */
    @JsonProperty("more_results")
    public void setMoreResults(Boolean moreResults) {
        this.moreResults = moreResults;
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

/*
 * Jackson binding target for one page of category results: a total count, the categories in this
 * page and a flag for further pages. It declares no ignore-unknown rule. Instead, any key without
 * a matching property is stored in additionalProperties through the any-setter, and the any-getter
 * writes those entries back beside the named keys when serializing.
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

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;

/**
 * Fixes the written order of the named keys as total_size, results, more_results, with the
 * any-getter entries following them.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({"total_size", "results", "more_results"})
@Keep
public class CategoriesPageRetrofit {

    @JsonProperty("total_size")
    public Integer totalSize;
    @JsonProperty("results")
    public List<CategoryRetrofit> results = null;
    @JsonProperty("more_results")
    public Boolean moreResults;

    // Marked ignored so the map itself is not read or written as a key named
    // "additionalProperties"; it starts empty and is filled only by setAdditionalProperty.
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
    public List<CategoryRetrofit> getResults() {
        return results;
    }

    /**
     * @param results The results
     */
    @JsonProperty("results")
    public void setResults(List<CategoryRetrofit> results) {
        this.results = results;
    }

    /**
     * @return The moreResults
     */
    @JsonProperty("more_results")
    public Boolean getMoreResults() {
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
        // Returns the live map, so changes a caller makes show up in later serialization.
        return this.additionalProperties;
    }

    @JsonAnySetter
    public void setAdditionalProperty(String name, Object value) {
        // A repeated unknown key overwrites the earlier value, so the last one in the payload
        // wins.
        this.additionalProperties.put(name, value);
    }

}

/*
 * Receives one page of a community avatar search. It holds the found entries as CynoDexRetrofit
 * objects, a total count, a flag for further pages and a radius.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of avatars found in communities.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityAvatarSearchResultRetrofit {
    /**
     * totalSize is a separate value sent by the server. This class does not tie it to
     * results.size(), so a page may hold fewer entries than the total.
     */
    @JsonProperty("total_size")
    public Integer totalSize;
    @JsonProperty("results")
    public List<CynoDexRetrofit> results;
    /**
     * Boxed, so a reply without more_results leaves null here. Code that decides whether to fetch
     * another page must handle null as well as true and false.
     */
    @JsonProperty("more_results")
    public Boolean moreResults;
    @JsonProperty("radius")
    public Double radius;

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public List<CynoDexRetrofit> getResults() {
        return results;
    }

    public void setResults(List<CynoDexRetrofit> results) {
        this.results = results;
    }

    public Boolean getMoreResults() {
        return moreResults;
    }

    public Boolean isMoreResults() {
        return moreResults;
    }

    public void setMoreResults(Boolean moreResults) {
        this.moreResults = moreResults;
    }

    public Double getRadius() {
        return radius;
    }

    public void setRadius(Double radius) {
        this.radius = radius;
    }
}

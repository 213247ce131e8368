/*
 * Receives one page of communities: the CommunityRetrofit entries for this page, a total count and
 * a flag that tells whether more results exist.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A page of communities.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommunityResponseRetrofit {
    /**
     * totalSize comes straight from the server and is not tied to results.size(). moreResults is
     * boxed, so its absence reads as null, and getMoreResults and isMoreResults return the same
     * value.
     */
    @JsonProperty("total_size")
    public Integer totalSize;
    @JsonProperty("results")
    public List<CommunityRetrofit> results;
    @JsonProperty("more_results")
    public Boolean moreResults;

    public Integer getTotalSize() {
        return totalSize;
    }

    public void setTotalSize(Integer totalSize) {
        this.totalSize = totalSize;
    }

    public List<CommunityRetrofit> getResults() {
        return results;
    }

    public void setResults(List<CommunityRetrofit> results) {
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
}

/*
 * Carries one page of community results with its paging counters and the texts of the section that
 * the page belongs to. Several accessors share one field. getCount returns totalCount. getResults,
 * setResults, getCommunities and setCommunities all use the communities list, so a change made
 * through one is seen through the others.
 */
package mobi.dalmetix.app.domain.models;

import java.io.Serializable;
import java.util.List;

/**
 * One page of communities found by a search, or of one home section.
 */
public class CommunitySearchResponse implements Serializable {

    public int totalCount;
    /**
     * A Boolean stays null until set, unlike the int counters, which start at 0.
     */
    public Boolean moreResults;
    public int offset;
    public int page;
    /**
     * This stays null until set, and unboxing it into an int then throws a NullPointerException.
     */
    public Integer nextPage;
    public String sectionId;
    public String title;
    public String subtitle;
    public String imageUrl;
    public List<Community> communities;

    public int getTotalCount() { return totalCount; }
    public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
    public Boolean getMoreResults() { return moreResults; }
    public void setMoreResults(Boolean moreResults) { this.moreResults = moreResults; }
    public int getOffset() { return offset; }
    public void setOffset(int offset) { this.offset = offset; }
    public int getPage() { return page; }
    public void setPage(int page) { this.page = page; }
    public Integer getNextPage() { return nextPage; }
    public void setNextPage(Integer nextPage) { this.nextPage = nextPage; }
    public String getSectionId() { return sectionId; }
    public void setSectionId(String sectionId) { this.sectionId = sectionId; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getSubtitle() { return subtitle; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getImageUrl() { return imageUrl; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public List<Community> getCommunities() { return communities; }
    public void setCommunities(List<Community> communities) { this.communities = communities; }

    public CommunitySearchResponse() {
    }

    /**
     * Only the count is set, so getResults returns null until a list is stored.
     */
    public CommunitySearchResponse(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getCount() {
        return totalCount;
    }

    public List<Community> getResults() {
        return communities;
    }

    public void setResults(List<Community> results) {
        this.communities = results;
    }
}

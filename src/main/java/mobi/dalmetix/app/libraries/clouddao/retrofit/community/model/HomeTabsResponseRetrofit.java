/*
 * Carries a home response as three lists of CommunityRetrofit, under joinedCommunity,
 * managedCommunity and pendingCommunity, plus a list of HomeTabSectionRetrofit under sections,
 * each bound by @JsonProperty on field, getter and setter. There is no catch-all map, so keys the
 * class does not declare are not kept.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.community.model;

import androidx.annotation.Keep;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.HomeTabSectionRetrofit;

/**
 * Used to support home
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@Keep
public class HomeTabsResponseRetrofit {

    //region Attributes
    @JsonProperty("joinedCommunity")
    public List<CommunityRetrofit> joinedCommunity;

    /**
     * These keys are camelCase, unlike the snake_case keys inside each CommunityRetrofit element;
     * a list absent from the response stays null, so callers must check before iterating.
     */
    @JsonProperty("managedCommunity")
    public List<CommunityRetrofit> managedCommunity;

    @JsonProperty("pendingCommunity")
    public List<CommunityRetrofit> pendingCommunity;

    /**
     * NON_NULL on the class leaves sections out when written if it was never set.
     */
    @JsonProperty("sections")
    public List<HomeTabSectionRetrofit> sections;

    //endregion

    //region Getters

    @JsonProperty("joinedCommunity")
    public List<CommunityRetrofit> getJoinedCommunity() {
        // Returns the held list itself, not a copy.
        return joinedCommunity;
    }

    @JsonProperty("managedCommunity")
    public List<CommunityRetrofit> getManagedCommunity() {
        return managedCommunity;
    }

    @JsonProperty("pendingCommunity")
    public List<CommunityRetrofit> getPendingCommunity() {
        return pendingCommunity;
    }

    @JsonProperty("sections")
    public List<HomeTabSectionRetrofit> getSections() {
        return sections;
    }

    //endregion

    //region Setters

    @JsonProperty("joinedCommunity")
    public void setJoinedCommunity(List<CommunityRetrofit> joinedCommunity) {
        this.joinedCommunity = joinedCommunity;
    }

    @JsonProperty("managedCommunity")
    public void setManagedCommunity(List<CommunityRetrofit> managedCommunity) {
        this.managedCommunity = managedCommunity;
    }

    @JsonProperty("pendingCommunity")
    public void setPendingCommunity(List<CommunityRetrofit> pendingCommunity) {
        this.pendingCommunity = pendingCommunity;
    }


    @JsonProperty("sections")
    public void setSections(List<HomeTabSectionRetrofit> sections) {
        this.sections = sections;
    }

    //endregion
}

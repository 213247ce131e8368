package app.community.page.ui;

import mobi.dalmetix.app.domain.models.AvatarSearchSuggestion;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Extra page actions: retry, empty state, category and suggestion display.
 */
public interface CommunityPageActions {
    void showRetry();

    boolean isSearchActive();

    void hideEmptyState2();

    void showSuggestion(AvatarSearchSuggestion suggestion, Location location);

    void showCategory(Category category, AvatarType type);

    void showLoading3();

    void showCommunityDetails(Community community);
}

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
    /** The page has become the shown tab of the community page. */
    void showRetry();

    /** Back was pressed while this page is shown; true when the page handled it. */
    boolean isSearchActive();

    void hideEmptyState2();

    void showSuggestion(AvatarSearchSuggestion suggestion, Location location);

    void showCategory(Category category, AvatarType type);

    /** The page stops being the shown tab. */
    void showLoading3();

    void showCommunityDetails(Community community);
}

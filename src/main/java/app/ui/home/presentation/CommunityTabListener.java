package app.ui.home.presentation;

import java.util.List;
import java.util.Map;

import mobi.dalmetix.app.domain.models.Community;

/**
 * A page of the home pager (neighbourhood, community and search tabs) as the home screen sees it:
 * the bottom bar and the search dialog act on the current page through these calls. A tab that
 * has no community, search or avatar action keeps the defaults.
 */
public interface CommunityTabListener {

    /** Receives the categories of each community that match a search. */
    interface SearchCallback {
        void onResult(Map<Community, List<String>> categoriesByCommunity);

        default void onSuccess(Map<Community, List<String>> categoriesByCommunity) {
            onResult(categoriesByCommunity);
        }

        default void onReset() {
        }
    }

    default Community getCurrentCommunity() {
        return null;
    }

    /** True once the tab has its community set up, so a search can run on it. */
    default boolean isReady() {
        return getCurrentCommunity() != null;
    }

    default boolean scrollToTopIfNeeded() {
        return false;
    }

    default void scrollToTop() {
        scrollToTopIfNeeded();
    }

    default void filter(String searchText, List<String> keywords, SearchCallback callback) {
        callback.onReset();
    }

    /** Returns true when the tab opened avatar creation itself. */
    default boolean createAvatar() {
        return false;
    }

    default void exploreCircles() {
    }
}

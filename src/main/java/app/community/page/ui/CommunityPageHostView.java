/*
 * Contract for the community page host: search wiring with a filterable adapter and an editor
 * action listener, the toolbar title, tabs, loading and content states, the keyboard, a
 * community's avatars, and media-based search filters.
 */
package app.community.page.ui;

import android.widget.TextView;

import java.util.List;

import mobi.dalmetix.app.domain.models.Community;
import mobi.dalmetix.app.domain.models.Tab;
import mobi.dalmetix.app.domain.models.CynoDex;

public interface CommunityPageHostView {
    void setupSearch(int currentItemIndex,
                     CommunityPageListAdapter searchAdapter,
                     TextView.OnEditorActionListener editorActionListener);

    void showContent();

    List<CynoDex> getAvatars(String communityId);

    void updateSearchFilters(String communityId, Boolean isMediaAvailable,
                             Boolean isMediaOnly, Boolean isMediaFilter);

    Community getCommunity();

    void showLoading();

    void setToolbarTitle(String communityId);

    void showTab(Tab tab);

    void hideKeyboard();
}

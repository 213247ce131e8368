/*
 * Lets the presenter read the current tab, search text and selected tag id, and push flat or
 * grouped rows back.
 */
package app.ui.tags;

import app.ui.tags.item.ListItem;

import java.util.List;

import mobi.dalmetix.app.domain.models.Tab;

public interface TagsView {
    String getSearchText();
    void clearInput();
    void showQuery(String text);
    void showItems(List<ListItem> items);
    void showGroupedItems(List<ListItem> items);
    Tab getCurrentTab();
    String getSelectedTagId();
}

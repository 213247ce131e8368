/*
 * Lists the calls TagsPresenter answers: attaching a view, submitting or editing tag text, picking
 * a category, and resetting.
 */
package app.ui.tags;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Tab;

public interface TagsContract {
    void attachView(TagsView view);
    void onSubmit(String text);
    void onInputChanged(String text);
    void onCategorySelected(Tab tab, Category category);
    void reset();
}

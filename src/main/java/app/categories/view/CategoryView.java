package app.categories.view;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Implementers report the selected category index and render category lists.
 */
public interface CategoryView {
    int getSelectedCategoryIndex();

    /** True when the sheet handed this view its categories; a view given none shows the ones the presenter loads. */
    boolean hasCategories();

    void showCategories(List<? extends Category> categories);
}

package app.categories.view;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Implementers report the selected category index and render category lists.
 */
public interface CategoryView {
    int getSelectedCategoryIndex();

    void showCategories(List<? extends Category> categories);
}

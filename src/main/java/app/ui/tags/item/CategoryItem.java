/*
 * List row wrapping one Category; TagsPresenter creates one per category shown.
 */
package app.ui.tags.item;

import mobi.dalmetix.app.domain.models.Category;

public class CategoryItem implements ListItem {
    public Category category;

    public CategoryItem(Category category) {
        this.category = category;
    }
}

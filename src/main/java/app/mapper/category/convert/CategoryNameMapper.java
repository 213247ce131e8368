/*
 * Wraps a bare name string in a new Category with categoryId and sortOrder both fixed at 0 and
 * iconUrl left unset; a null name gives a Category whose name is null.
 */
package app.mapper.category.convert;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Category;

public class CategoryNameMapper extends Mapper<String, Category> {
    @Override
    public Category map(String value) {
        Category category = new Category();
        category.name = value;
        category.categoryId = 0;
        category.sortOrder = 0;
        return category;
    }
}

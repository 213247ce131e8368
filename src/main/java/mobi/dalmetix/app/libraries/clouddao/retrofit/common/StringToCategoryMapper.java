/*
 * Wraps a plain name in a Category with id 0 and sort order 0. There is no null check, so a null
 * name yields a Category whose name is null.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Category;

public class StringToCategoryMapper extends Mapper<String, Category> {

    @Override
    public Category map(String source) {
        Category target = new Category();
        target.name = source;
        target.categoryId = 0;
        target.sortOrder = 0;
        return target;
    }
}

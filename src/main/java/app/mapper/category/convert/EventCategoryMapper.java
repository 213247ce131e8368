/*
 * Turns an EventCategoryRetrofit into a domain Category, taking name from category, categoryId
 * from count, sortOrder from score and iconUrl from type.
 */
package app.mapper.category.convert;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;

public class EventCategoryMapper extends Mapper<EventCategoryRetrofit, Category> {
    @Override
    public Category map(EventCategoryRetrofit value) {
        Category category = new Category();
        category.name = value.getCategory();
        // A missing count or score becomes 0; otherwise intValue converts the number, so a score
        // of 7 gives sortOrder 7.
        category.categoryId = value.getCount() != null ? value.getCount().intValue(): 0;
        category.sortOrder = value.getScore() != null ? value.getScore().intValue(): 0;
        category.iconUrl = value.getType();
        return category;
    }
}

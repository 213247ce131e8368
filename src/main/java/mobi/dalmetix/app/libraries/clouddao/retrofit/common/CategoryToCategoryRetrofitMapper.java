/*
 * Converts a domain Category into the JSON form the server takes.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.Category;

/** A category as the API takes it. */
public class CategoryToCategoryRetrofitMapper extends Mapper<Category, CategoryRetrofit> {
    @Override
    public CategoryRetrofit map(Category source) {
        CategoryRetrofit target = new CategoryRetrofit(source.name);
        // categoryId travels as count and sortOrder as score, the reverse of the reading mapper. A
        // null avatarType yields a null type, which is omitted on write.
        target.count = source.categoryId;
        target.score = source.sortOrder;
        target.type = source.avatarType == null ? null : source.avatarType.value;
        return target;
    }
}

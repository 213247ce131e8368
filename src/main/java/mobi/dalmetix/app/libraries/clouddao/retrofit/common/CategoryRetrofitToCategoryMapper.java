package mobi.dalmetix.app.libraries.clouddao.retrofit.common;

import app.mapping.Mapper;
import mobi.dalmetix.app.domain.models.AvatarType;
import mobi.dalmetix.app.domain.models.Category;

/** A category as the API sends it: its avatar count rides in categoryId and its score in sortOrder. */
public class CategoryRetrofitToCategoryMapper extends Mapper<CategoryRetrofit, Category> {
    @Override
    public Category map(CategoryRetrofit source) {
        Category target = new Category(source.category);
        target.categoryId = source.count == null ? 0 : source.count;
        target.sortOrder = source.score == null ? 0 : source.score;
        target.avatarType = source.type == null ? null : AvatarType.fromValue(source.type);
        return target;
    }
}

/*
 * Converts a wire avatar category into a Category, copying each field across under a different
 * name and replacing missing numbers with 0.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;

public class AvatarCategoryRetrofitMapper extends Mapper<AvatarCategoryRetrofit, Category> {
    @Override
    public Category map(AvatarCategoryRetrofit source) {
        Category avatarCategoryResponse = new Category();
        avatarCategoryResponse.name = source.getCategory();
        // For example, an avatar count of null gives categoryId 0 and a count of 7 gives 7; the
        // score fills sortOrder the same way.
        avatarCategoryResponse.categoryId = source.getAvatarCount() != null ? source.getAvatarCount() : 0;
        avatarCategoryResponse.sortOrder = source.getScore() != null ? source.getScore() : 0;
        avatarCategoryResponse.iconUrl = source.getType();
        return avatarCategoryResponse;
    }
}

/*
 * Builds a Category from a bare name string, with categoryId and sortOrder both fixed at 0.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.mapper;

import app.mapping.Mapper;

import mobi.dalmetix.app.domain.models.Category;

public class AvatarCategoryStringMapper extends Mapper<String, Category> {
    @Override
    public Category map(String source) {
        Category avatarCategoryResponse = new Category();
        avatarCategoryResponse.name = source;
        avatarCategoryResponse.categoryId = 0;
        avatarCategoryResponse.sortOrder = 0;
        return avatarCategoryResponse;
    }
}

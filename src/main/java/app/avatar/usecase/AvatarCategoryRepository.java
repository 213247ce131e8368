package app.avatar.usecase;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 * Avatar categories kept on the device for help and suggestions.
 */
public interface AvatarCategoryRepository {
    void saveCategories(List<String> categories);

    void updateCategory(Category category, int setting);

    /** The categories of an avatar type, from the cloud. */
    rx.Observable<List<Category>> getCategories(String avatarType);
}

package app.category.domain;

import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

/**
 * Avatar categories: recommended ones from the cloud, chosen ones kept on the device
 * (implemented by app.category.data.AvatarCategoryRepository).
 */
public interface AvatarRepository {
    rx.Observable<List<Category>> getCategories(Location location, double radius, String avatarType, int count);

    void saveCategory(String category, String iconUrl);
}

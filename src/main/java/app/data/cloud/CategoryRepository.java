package app.data.cloud;

import mobi.dalmetix.app.domain.models.Category;

/**
 * One of three Category repositories, alongside CategoryListRepository and
 * CategoryLookupRepository.
 */
public abstract class CategoryRepository implements CrudRepository<Category> {

    /**
     * The categories recommended for a user's avatar of this type around a location.
     */
    public abstract rx.Observable<java.util.List<Category>> getCategories(String userId, mobi.dalmetix.app.domain.models.Location location, double radius, String avatarType, int count);
}

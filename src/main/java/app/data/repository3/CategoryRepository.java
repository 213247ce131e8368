package app.data.repository3;

import mobi.dalmetix.app.domain.models.Category;

/**
 * One of three Category repositories, alongside CategoryListRepository and
 * CategoryLookupRepository.
 */
public abstract class CategoryRepository implements CrudRepository<Category> {

}

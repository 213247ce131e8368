/*
 * Applies the CrudRepository contract to Category values and adds no methods.
 */
package app.data.cloud;

import mobi.dalmetix.app.domain.models.Category;

public abstract class CategoryListRepository implements CrudRepository<Category> {

}

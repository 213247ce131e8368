/*
 * Declares category access in two styles. Loading, searching and fetching nearby categories report
 * through a SingleSubscriber, getCategories and getCategoriesNear return lists directly for an
 * entity type string, and refresh takes no callback.
 */
package app.event;

import rx.SingleSubscriber;

import java.util.HashMap;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;

public interface CategoryRepository {

    void loadCategoriesPage(int id, SingleSubscriber<List<Category>> subscriber);

    void searchCategories(HashMap<String, String[]> filterCriteria, SingleSubscriber<List<Category>> subscriber);

    void fetchCategoriesNear(Location origin, double radius, SingleSubscriber<List<Category>> subscriber);

    List<Category> getCategoriesNear(String entityType, Location location);

    void refresh();

    List<Category> getCategories(String entityType);


}

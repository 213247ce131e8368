/*
 * Contract for category lookups per tab: loadCategories returns an entity's stored categories, and
 * searchSuggestions matches text near a location and may throw IOException.
 */
package app.location.search;

import java.io.IOException;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.Tab;

public interface AutocompleteRepository {
  List<Category> loadCategories(Tab tab, String entity);

  List<Category> searchSuggestions(String newText, Location location, Tab tab, String typeName) throws IOException;
}

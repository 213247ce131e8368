package app.profile;

import java.util.List;

/**
 * Saves avatar category names on the device (CategorySyncer keeps them in the category cache).
 */
public interface CategorySaver {
    void saveCategories(List<String> categories);
}

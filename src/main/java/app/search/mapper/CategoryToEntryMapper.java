package app.search.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.search.entity.SearchHistoryEntry;

import mobi.dalmetix.app.domain.models.Category;

/** A category as a search-history row stamped with the current time (its owner is set by the store). */
public class CategoryToEntryMapper extends ModelMapper<Category, SearchHistoryEntry> {
    @Override
    public SearchHistoryEntry map(@Nullable Category category) {
        if (category == null) {
            return null;
        }
        SearchHistoryEntry entry = new SearchHistoryEntry();
        entry.searchText = category.name;
        entry.type = "category";
        entry.lastUpdated = System.currentTimeMillis();
        return entry;
    }
}

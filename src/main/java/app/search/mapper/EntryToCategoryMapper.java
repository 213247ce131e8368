package app.search.mapper;

import androidx.annotation.Nullable;

import app.mapping.ModelMapper;
import app.search.entity.SearchHistoryEntry;

import mobi.dalmetix.app.domain.models.Category;

/** A stored search-history row as the category it names. */
public class EntryToCategoryMapper extends ModelMapper<SearchHistoryEntry, Category> {
    @Override
    public Category map(@Nullable SearchHistoryEntry entry) {
        return entry == null ? null : new Category(entry.searchText);
    }
}

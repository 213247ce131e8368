package app.search.cache;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;

import app.data.dao.CategoryIndexStore;
import app.data.repository.MappingRepository;
import app.search.cache.SearchHistoryDao;
import app.search.entity.SearchHistoryEntry;

import rx.Observable;
import rx.Single;

import java.util.ArrayList;
import java.util.List;

import mobi.dalmetix.app.domain.models.Category;

/**
 * The categories searched for, kept per entity type ("of") in the search_history table, newest
 * first. The plain EntityDao calls go through the mapping repository.
 */
public class SearchHistoryCache extends CategoryIndexStore {
    public final MappingRepository<Category, SearchHistoryEntry> repository;
    public final SearchHistoryDao categoryDao;

    public SearchHistoryCache(MappingRepository<Category, SearchHistoryEntry> repository, SearchHistoryDao categoryDao) {
        this.repository = repository;
        this.categoryDao = categoryDao;
    }

    /** The categories of type parent whose name starts with name (case ignored). */
    @Override
    public List<Category> findByName(@NonNull String name, @NonNull String parent) {
        List<Category> result = new ArrayList<>();
        for (SearchHistoryEntry entry : categoryDao.getAll()) {
            // Both sides are lower-cased before startsWith: name "caf" with parent "people" keeps
            // a people row "Cafe" but not an event row "Cafe", and an empty name keeps every row
            // of that parent.
            if (parent.equals(entry.owner) && entry.searchText.toLowerCase().startsWith(name.toLowerCase())) {
                result.add(repository.toDomainMapper.map(entry));
            }
        }
        return result;
    }

    @Override
    public void saveAll(@NonNull String parent, @NonNull List<Category> categories) {
        List<SearchHistoryEntry> entries = repository.toRoomMapper.mapAll(categories);
        for (SearchHistoryEntry entry : entries) {
            // Each mapped row gets parent as its owner before the insert; since the key is the
            // text plus its owner, the same name saved for two parents makes two rows.
            entry.owner = parent;
        }
        categoryDao.insertAll(entries);
    }

    /** The newest limit categories of type name. */
    @Override
    public Single<List<Category>> fetchCategories(@NonNull String name, int limit) {
        return Single.fromCallable(() -> {
            List<Category> result = new ArrayList<>();
            for (SearchHistoryEntry entry : categoryDao.getAll()) {
                // The limit is checked per row, so the list stops growing at limit while the loop
                // still walks every row; a limit of 0 or less gives an empty list. fromCallable
                // defers the body, so the rows are read when the Single is subscribed, not when
                // this method returns.
                if (result.size() < limit && name.equals(entry.owner)) {
                    result.add(repository.toDomainMapper.map(entry));
                }
            }
            return result;
        });
    }

    @Override
    public void insert(@NonNull Category item) {
        repository.insert(item);
    }

    @Override
    public void insertAll(@NonNull List<Category> items) {
        repository.insertAll(items);
    }

    @Override
    public List<Category> loadAll() {
        return repository.loadAll();
    }

    @Override
    public Observable<List<Category>> getAll() {
        return repository.getAll();
    }

    @Override
    public Single<List<Category>> queryAll() {
        return repository.queryAll();
    }

    @Override
    public void update(@NonNull Category item) {
        repository.update(item);
    }

    @Override
    public void delete(@NonNull Category item) {
        repository.delete(item);
    }

    @Override
    public void deleteAll() {
        repository.deleteAll();
    }

    @Override
    public LiveData<List<Category>> observeAll() {
        return repository.observeAll();
    }
}

/*
 * Dagger factory that builds a SearchHistoryCache from a category mapping repository and a
 * SearchHistoryDao, and returns it as a CategoryIndexStore. get() resolves both providers and then
 * delegates to the static provideCategoryStore. That method checks the module and creates a new
 * cache on each call.
 */
package app.di.local;

import app.data.repository.MappingRepository;
import app.data.dao.CategoryIndexStore;
import app.search.cache.SearchHistoryDao;
import app.search.cache.SearchHistoryCache;
import app.search.entity.SearchHistoryEntry;

import mobi.dalmetix.app.domain.models.Category;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryStoreProvider implements Factory {
    public final AppModule module;
    public final Provider<MappingRepository<Category, SearchHistoryEntry>> repositoryProvider;
    /**
     * Supplies the SearchHistoryDao that is passed to the cache as its second argument.
     */
    public final Provider<SearchHistoryDao> mapperProvider;

    public CategoryStoreProvider(AppModule module, Provider<MappingRepository<Category, SearchHistoryEntry>> repositoryProvider, Provider<SearchHistoryDao> mapperProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
        this.mapperProvider = mapperProvider;
    }

    public static CategoryIndexStore provideCategoryStore(AppModule module, MappingRepository<Category, SearchHistoryEntry> repository, SearchHistoryDao dao) {
        if (module == null) {
            // throw null raises a NullPointerException, so no cache is built without a module.
            throw null;
        }
        SearchHistoryCache cache = new SearchHistoryCache(repository, dao);
        Preconditions.checkNotNull(cache, "Cannot return null from a non-@Nullable @Provides method");
        return (CategoryIndexStore) cache;
    }

    @Override
    public Object get() {
        // Both providers are resolved before the module null check runs.
        return provideCategoryStore(this.module, this.repositoryProvider.get(), this.mapperProvider.get());
    }
}

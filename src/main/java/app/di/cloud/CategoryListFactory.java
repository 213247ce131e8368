/*
 * Splits its work between the instance get() and a static create(). get() resolves the four
 * providers in argument order and hands the results to create(). That lets code that already holds
 * the values build the repository without a Factory instance. create() checks the module and
 * returns the CategoryRepository typed only as CategoryLookupRepository.
 */
package app.di.cloud;

import app.analytics.AnalyticsTracker;
import app.data.cloud.CategoryLookupRepository;
import app.mapper.category.CategoryRepository;
import app.mapping.Mapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Provides a CategoryLookupRepository backed by a CategoryRepository. That repository is built
 * from a Retrofit value, a mapper from EventCategoryRetrofit and one from String, both to Category,
 * and an AnalyticsTracker.
 */
public final class CategoryListFactory implements Factory<CategoryLookupRepository> {
    public final AppModule module;
    /**
     * Supplies the Retrofit value that becomes the repository's first argument, despite the field
     * name.
     */
    public final Provider<Retrofit> categoryDaoProvider;
    public final Provider<Mapper<EventCategoryRetrofit, Category>> eventCategoryMapperProvider;
    public final Provider<Mapper<String, Category>> categoryMapperProvider;
    /**
     * Supplies an AnalyticsTracker, not a cache; it is passed last to the repository.
     */
    public final Provider<AnalyticsTracker> cacheProvider;

    public CategoryListFactory(AppModule module, Provider<Retrofit> categoryDaoProvider, Provider<Mapper<EventCategoryRetrofit, Category>> eventCategoryMapperProvider, Provider<Mapper<String, Category>> categoryMapperProvider, Provider<AnalyticsTracker> cacheProvider) {
        this.module = module;
        this.categoryDaoProvider = categoryDaoProvider;
        this.eventCategoryMapperProvider = eventCategoryMapperProvider;
        this.categoryMapperProvider = categoryMapperProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public CategoryLookupRepository get() {
        // Each call resolves every provider anew, so a new repository is built per get().
        return create(module, categoryDaoProvider.get(), eventCategoryMapperProvider.get(), categoryMapperProvider.get(), cacheProvider.get());
    }

    /**
     * Builds the repository from already-resolved values; the module must be non-null but is
     * otherwise unused.
     */
    public static CategoryLookupRepository create(AppModule module, Retrofit categoryDao, Mapper<EventCategoryRetrofit, Category> eventCategoryMapper, Mapper<String, Category> categoryMapper, AnalyticsTracker cache) {
        // A null module throws here, after all providers have already been asked by get().
        if (module == null) {
            throw new NullPointerException();
        }
        // Argument order: Retrofit, event-category mapper, string-to-category mapper, tracker.
        CategoryRepository repository = new CategoryRepository(categoryDao, eventCategoryMapper, categoryMapper, cache);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}

/*
 * Category repository backed by the cloud category API. The constructor builds an EventCategoryApi
 * from the given Retrofit and stores it together with two mappers into Category, one from
 * EventCategoryRetrofit and one from a plain name string, plus an AnalyticsTracker.
 */
package app.mapper.category;

import androidx.annotation.NonNull;

import app.analytics.AnalyticsTracker;
import app.data.cloud.CategoryLookupRepository;
import app.mapping.Mapper;

import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.api.EventCategoryApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.eventcategory.models.EventCategoryRetrofit;

public class CategoryRepository extends CategoryLookupRepository {
    public final EventCategoryApi api;
    public final Mapper<EventCategoryRetrofit, Category> categoryMapper;
    public final Mapper<String, Category> nameMapper;
    /**
     * Holds the AnalyticsTracker passed in as cache.
     */
    public final AnalyticsTracker cache;

    public CategoryRepository (@NonNull Retrofit retrofit,
                               @NonNull Mapper<EventCategoryRetrofit, Category> categoryMapper,
                               @NonNull Mapper<String, Category> nameMapper,
                               @NonNull AnalyticsTracker cache) {
        // retrofit.create runs once here, so every later call on this repository shares the same
        // api instance.
        this.api = retrofit.create(EventCategoryApi.class);
        this.categoryMapper = categoryMapper;
        this.nameMapper = nameMapper;
        this.cache = cache;
    }

    @Override
    public rx.Observable<Category> getById(@NonNull Category item) {
        return null;
    }

    @Override
    public rx.Observable<Category> add(@NonNull Category item) {
        return null;
    }
}

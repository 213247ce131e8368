/*
 * Fetches avatar categories near a location from a Retrofit API and turns the returned names into
 * Category objects through the nameToCategory mapper. getById and add return null, so
 * getCategories is the only method here that yields data.
 */
package mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory;

import androidx.annotation.NonNull;

import app.data.cloud.CategoryRepository;
import app.mapping.Mapper;

import retrofit2.Retrofit;

import rx.Observable;

import app.analytics.AnalyticsTracker;

import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.api.AvatarCategoryApi;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;

public class AvatarCategoryRepository extends CategoryRepository {
    public final AvatarCategoryApi api;
    public final Mapper<AvatarCategoryRetrofit, Category> retrofitToCategory;
    public final Mapper<String, Category> nameToCategory;
    /**
     * Kept from the constructor but never read in this class.
     */
    public final AnalyticsTracker store;

    public AvatarCategoryRepository(
            @NonNull Retrofit retrofit,
            @NonNull Mapper<AvatarCategoryRetrofit, Category> retrofitToCategory,
            @NonNull Mapper<String, Category> nameToCategory,
            @NonNull AnalyticsTracker store
    ) {
        this.api = retrofit.create(AvatarCategoryApi.class);
        this.retrofitToCategory = retrofitToCategory;
        this.nameToCategory = nameToCategory;
        this.store = store;
    }


    @Override
    public Observable getById(@NonNull Category category) {
        return null;
    }

    @Override
    public Observable add(@NonNull Category item) {
        return null;
    }

    @Override
    public Observable<java.util.List<Category>> getCategories(String userId, mobi.dalmetix.app.domain.models.Location location, double radius, String avatarType, int count) {
        // location must be non-null, because its latitude and longitude are read directly. The
        // emitted names go through nameToCategory, so retrofitToCategory is stored but not used by
        // this call.
        return api.getCategories(userId, location.latitude, location.longitude, radius, avatarType, count).map(nameToCategory::map);
    }
}

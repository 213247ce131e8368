package app.shared.core.application.injection.component;

import app.analytics.AnalyticsTracker;
import app.data.dao.EntityDao;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import retrofit2.Retrofit;

/**
 * The data part's bindings, shared by both components (in the form Dagger generates, written by
 * hand): the avatar categories kept in the avatar_category and avatar_category_help tables and
 * fetched through AvatarCategoryApi.
 */
final class DataGraph {

    private DataGraph() {
    }

    /** The avatar categories of the cloud (AvatarCategoryApi). */
    static app.data.cloud.CategoryRepository avatarCategoryCloud(Retrofit apiRetrofit, AnalyticsTracker analytics) {
        return app.di.cloud.SearchFactory.provideCategoryRepository(new app.di.cloud.AppModule(), apiRetrofit,
                new mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.mapper.AvatarCategoryRetrofitMapper(),
                new mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.mapper.AvatarCategoryStringMapper(), analytics);
    }

    /** The tag search's categories (CategoryDataSource): the avatar_category table and the cloud. */
    static app.domain.tasks.CategoryDataSource categoryDataSource(Retrofit apiRetrofit, AppDatabase database, AnalyticsTracker analytics,
            EntityDao<User> users) {
        app.di.local.AppModule module = new app.di.local.AppModule();
        app.di.local.CategoryRepositoryFactory categories = new app.di.local.CategoryRepositoryFactory(module,
                () -> database.getAvatarCategoryDao(), new app.di.local.SixthEntityProvider(module),
                new app.di.local.InterestSettingsProvider(module));
        app.di.local.CategoryDataSourceFactory store = new app.di.local.CategoryDataSourceFactory(module,
                categories, () -> database.getAvatarCategoryDao());
        return (app.domain.tasks.CategoryDataSource) new app.di.factory.UserPresenterFactory(new app.di.factory.ProvidersModule(),
                () -> (app.data.dao.CategoryStore) store.get(), () -> avatarCategoryCloud(apiRetrofit, analytics), () -> users).get();
    }

    /** The avatar categories kept for help (avatar_category_help), read by the avatar forms. */
    static app.avatar.usecase.AvatarCategoryRepository avatarCategories(Retrofit apiRetrofit, AppDatabase database, AnalyticsTracker analytics,
            EntityDao<User> users) {
        app.di.local.AppModule module = new app.di.local.AppModule();
        app.data.dao.CategoryCache help = app.di.local.CategoryProviderFactory.provideCategoryProvider(module,
                app.di.local.SubCategoryRepositoryFactory.provideSubCategoryRepository(module, database.getHelpDao(),
                        (app.mapping.ModelMapper) new app.di.local.ThirdEntityProvider(module).get(),
                        (app.mapping.ModelMapper) new app.di.local.SessionSettingsProvider(module).get()), database.getHelpDao());
        return new app.avatar.repository.AvatarCategoryRepositoryImpl(avatarCategoryCloud(apiRetrofit, analytics), users, help);
    }

    /** The tags suggested for a typed prefix around the last location (the avatar forms' tag field). */
    static app.suggestions.prefix.PrefixSuggester tagSuggestions(android.content.Context context, Retrofit apiRetrofit, EntityDao<User> users) {
        return new app.suggestions.prefix.LocationPrefixSuggester(new app.mobile.client.features.domain.usecase.SuggestionsUseCase(
                MapGraph.geocoder(context, apiRetrofit), new app.avatar.repository.AvatarTagRepositoryImpl(
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.AvatarTagRepository(apiRetrofit, new mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.mapper.AvatarTagMapper()),
                        users)));
    }
}

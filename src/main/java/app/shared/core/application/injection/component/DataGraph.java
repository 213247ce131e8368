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
    static app.data.repository3.CategoryRepository avatarCategoryCloud(Retrofit apiRetrofit, AnalyticsTracker analytics) {
        return app.di.factories3.SearchFactory.provideCategoryRepository(new app.di.factories3.AppModule(), apiRetrofit,
                new d.a.a.j.b.c.avatarcategory.mapper.AvatarCategoryRetrofitMapper(),
                new d.a.a.j.b.c.avatarcategory.mapper.AvatarCategoryStringMapper(), analytics);
    }

    /** The tag search's categories (CategoryDataSource): the avatar_category table and the cloud. */
    static app.domain.tasks.CategoryDataSource categoryDataSource(Retrofit apiRetrofit, AppDatabase database, AnalyticsTracker analytics,
            EntityDao<User> users) {
        app.di.factory3.AppModule module = new app.di.factory3.AppModule();
        app.di.factory3.CategoryRepositoryFactory categories = new app.di.factory3.CategoryRepositoryFactory(module,
                () -> database.getAvatarCategoryDao(), new app.di.factory3.SixthEntityProvider(module),
                new app.di.factory3.InterestSettingsProvider(module));
        app.di.factory3.CategoryDataSourceFactory store = new app.di.factory3.CategoryDataSourceFactory(module,
                categories, () -> database.getAvatarCategoryDao());
        return (app.domain.tasks.CategoryDataSource) new app.di.factory.UserPresenterFactory(new app.di.factory.ProvidersModule(),
                () -> (app.data.dao.CategoryStore) store.get(), () -> avatarCategoryCloud(apiRetrofit, analytics), () -> users).get();
    }

    /** The avatar categories kept for help (avatar_category_help), read by the avatar forms. */
    static app.avatar.usecase.AvatarCategoryRepository avatarCategories(Retrofit apiRetrofit, AppDatabase database, AnalyticsTracker analytics,
            EntityDao<User> users) {
        app.di.factory3.AppModule module = new app.di.factory3.AppModule();
        app.data.dao.CategoryCache help = app.di.factory3.CategoryProviderFactory.provideCategoryProvider(module,
                app.di.factory3.SubCategoryRepositoryFactory.provideSubCategoryRepository(module, database.getHelpDao(),
                        (app.mapping.ModelMapper) new app.di.factory3.ThirdEntityProvider(module).get(),
                        (app.mapping.ModelMapper) new app.di.factory3.SessionSettingsProvider(module).get()), database.getHelpDao());
        return new app.avatar.repository.AvatarCategoryRepositoryImpl(avatarCategoryCloud(apiRetrofit, analytics), users, help);
    }

    /** The tags suggested for a typed prefix around the last location (the avatar forms' tag field). */
    static app.suggestions.prefix.PrefixSuggester tagSuggestions(android.content.Context context, Retrofit apiRetrofit, EntityDao<User> users) {
        return new app.suggestions.prefix.LocationPrefixSuggester(new app.mobile.client.features.domain.usecase.SuggestionsUseCase(
                MapGraph.geocoder(context, apiRetrofit), new app.avatar.repository.AvatarTagRepositoryImpl(
                        new d.a.a.j.b.c.avatartag.AvatarTagRepository(apiRetrofit, new d.a.a.j.b.c.avatartag.mapper.AvatarTagMapper()),
                        users)));
    }
}

/*
 * Static builders that wire category, search, geocoding and address-picker objects from a Retrofit
 * instance, the Room database, an executor and analytics. Nothing is cached between calls: each
 * call builds new mappers, repositories and tasks, so a caller that needs one shared instance must
 * keep the result itself. The methods reuse one another. categoryData and eventCategoryStore both
 * take their search-history store from searchedCategories. avatarSearch and selectAddress both
 * take their geocoder from geocoder. Within one call, every task gets the same executor.
 */
package app.shared.core.application.injection.component;

import java.util.concurrent.ThreadPoolExecutor;

import app.category.facade.CategoryFacade;
import app.user.repository.UserRepository;
import category.task.CategoryRepository;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;
import retrofit2.Retrofit;

/**
 * The map part's bindings, shared by both components (in the form Dagger generates, written by
 * hand): the category facade over the category API and the search history of categories.
 */
final class MapGraph {

    /**
     * Private so the class stays a holder of static builders and cannot be instantiated from
     * outside.
     */
    private MapGraph() {
    }

    /** The categories: CategoryApi for the lists, the search_history table for the searched ones. */
    static CategoryRepository categoryData(Retrofit apiRetrofit, AppDatabase database, app.analytics.AnalyticsTracker analytics) {
        // Taken from searchedCategories, so the searched categories go through the same
        // search_history mapping as the event categories built in eventCategoryStore.
        app.data.dao.CategoryIndexStore store = searchedCategories(database);
        // Each call creates a separate network list repository with its own new mapper instances,
        // including a second AppModule made only to get the common mapper.
        app.data.cloud.CategoryListRepository cloud = app.di.cloud.CategoryUseCaseFactory.proxyProvideCategoryListRepository(
                new app.di.cloud.AppModule(), apiRetrofit,
                new mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofitToCategoryMapper(),
                new app.di.cloud.CommonMapperFactory(new app.di.cloud.AppModule()).get(),
                new mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofitToAvatarSearchSuggestionMapper(),
                analytics);
        // The searched-category store and the network list are passed positionally, in the order
        // the CategoryRepositoryImpl constructor takes them.
        return new category.repository.CategoryRepositoryImpl(store, cloud);
    }

    /**
     * The avatar searches (POST /v4/search/avatars and /v1/search/eventavatars for the signed-in
     * user) and the address search of the location screens (the platform geocoder, Google
     * geocoding as its fallback).
     */
    static app.avatar.search.AvatarSearchService avatarSearch(ThreadPoolExecutor executor, Retrofit apiRetrofit,
            android.content.Context context, app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User> users,
            app.data.cloud.AvatarRepository avatars) {
        // One AvatarUtil instance is shared by the avatar, event-avatar and default-address tasks
        // below. It is not passed to the address search task.
        app.data.util.AvatarUtil distance = new app.data.util.AvatarUtil();
        // The two suppliers hand back the arguments this method was given, so the gateway always
        // sees the same users and avatars. The cast narrows the factory's result to the gateway
        // type the search tasks take.
        app.avatar.search.api.AvatarSearchGateway gateway = (app.avatar.search.api.AvatarSearchGateway)
                new app.avatar.di.ProvideUserSearchFactory(new app.avatar.di.AppModule(), () -> users, () -> avatars).get();
        // Built once per call and captured by the address-task supplier, so every
        // AddressSearchAdapter that supplier makes shares this geocoder.
        app.geocoding.Geocoder geocoder = geocoder(context, apiRetrofit);
        // Each of the four suppliers builds a new task whenever it is invoked. All of them run on
        // the same executor and, except the address search, use the same distance helper.
        return (app.avatar.search.AvatarSearchService) new app.avatar.di.ProvideAvatarSearchServiceFactory(new app.avatar.di.AppModule(),
                () -> new app.avatar.search.api.AvatarSearchTask(executor, distance, gateway),
                () -> new app.avatar.search.api.EventAvatarSearchTask(executor, distance, gateway),
                () -> new app.avatar.search.api.AddressSearchTask(executor, new app.avatar.search.impl.AddressSearchAdapter(geocoder)),
                () -> new app.avatar.search.api.DefaultAddressTask(executor, distance)).get();
    }

    /** The platform geocoder, Google geocoding (GET maps/api/geocode/json) as its fallback. */
    static app.geocoding.Geocoder geocoder(android.content.Context context, Retrofit apiRetrofit) {
        // LocationProvider gets the application context and the address mapper built on
        // apiRetrofit. It also gets three plain mappers that convert locations, addresses and
        // settings status into the app's models.
        return new app.location.mapper.LocationProvider(context,
                app.di.cloud.AddressMapperFactory.provideAddressMapper(new app.di.cloud.AppModule(), apiRetrofit,
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.AddressRetrofitToAddressMapper()),
                new app.location.mapper.LocationToLocationMapper(), new app.location.mapper.AddressToAddressMapper(),
                new app.location.mapper.StatusToSettingsStatusMapper());
    }

    /**
     * The address picker: the place under the map's pin, the saved addresses (the user's addresses on the server, kept in
     * table address) and the address search.
     */
    static mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressPresenterImpl selectAddress(ThreadPoolExecutor executor,
            android.content.Context context, Retrofit apiRetrofit, AppDatabase database,
            app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User> users) {
        // One geocoder serves reverse geocoding, the LocationManager and the address repository,
        // so all three resolve places the same way.
        app.geocoding.Geocoder geocoder = geocoder(context, apiRetrofit);
        // saved is the Room address table. It is handed to the cloud AddressRepository and is also
        // read directly as the offline list in the override below.
        app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.Address> saved = app.di.local.AddressRepositoryFactory.provideAddressRepository(
                new app.di.local.AppModule(), database.getAddressDao(), new app.address.mapper.AddressModelMapper(), new app.address.mapper.AddressEntityMapper());
        // download combines the address network DAO, the user store and saved into the server-side
        // address use case.
        app.avatar.usecase.AddressUseCase download = new app.avatar.repository.AddressRepository(new app.address.AddressCloudDao(apiRetrofit,
                new app.address.mapper.AddressRetrofitToEntity(), new app.address.mapper.AddressEntityToRetrofit()), users, saved);
        // The anonymous subclass replaces only getAllAddresses. Its onErrorResumeNext subscribes
        // to saved.getAll() only after the download emits an error, so a successful download does
        // not read the table.
        mobi.dalmetix.app.features.addresspicker.domain.AddressDataSource addresses = new mobi.dalmetix.app.features.addresspicker.repository.AddressRepository(saved, geocoder) {
            @Override
            public rx.Observable<java.util.List<mobi.dalmetix.app.domain.models.Address>> getAllAddresses() {
                // offline or signed out: the addresses kept from the last time
                return download.getAddresses().onErrorResumeNext(saved.getAll());
            }
        };
        // Argument order follows the presenter constructor: reverse geocoding, the full list, then
        // search. The last two share the same addresses source.
        return new mobi.dalmetix.app.features.addresspicker.presentation.SelectAddressPresenterImpl(
                new mobi.dalmetix.app.features.addresspicker.domain.ReverseGeocodeTask(executor, new app.location.LocationManager(context, geocoder), geocoder),
                new mobi.dalmetix.app.features.addresspicker.domain.AllAddressesTask(executor, addresses), new mobi.dalmetix.app.features.addresspicker.domain.AddressSearchTask(executor, addresses));
    }

    /** The categories searched for, per entity type, in the search_history table. */
    static app.data.dao.CategoryIndexStore searchedCategories(AppDatabase database) {
        // The same DAO goes in twice: wrapped by MappingRepository for entity-to-category
        // conversion, and raw for the store's own queries.
        app.search.cache.SearchHistoryDao searchHistory = database.getSearchHistoryDao();
        return app.di.local.CategoryStoreProvider.provideCategoryStore(new app.di.local.AppModule(),
                new app.data.repository.MappingRepository<>(searchHistory, new app.search.mapper.EntryToCategoryMapper(),
                        new app.search.mapper.CategoryToEntryMapper()), searchHistory);
    }

    /** The event categories (the events tab of the v2 home, the event tags): EventCategoryApi and the searched ones. */
    static app.event.CategoryRepository eventCategories(ThreadPoolExecutor executor, UserRepository users, Retrofit apiRetrofit,
            AppDatabase database, app.analytics.AnalyticsTracker analytics) {
        // Built once and shared by all four event-category use cases, so they read the same search
        // history and network list.
        app.event.usecase.CategoryRepository categories = eventCategoryStore(apiRetrofit, database, analytics);
        return new app.event.category.EventCategoryManager(new app.event.usecase.GetTrendingCategories(executor, users, categories),
                new app.event.usecase.GetAvailableEventCategoriesUseCase(executor, categories),
                new app.event.usecase.GetEventCategorySuggestionsUseCase(executor, users, categories),
                new app.event.usecase.GetEventSearchHistoryUseCase(executor, categories));
    }

    /** The event categories on EventCategoryApi, the searched ones in the search_history table. */
    static app.event.usecase.CategoryRepository eventCategoryStore(Retrofit apiRetrofit, AppDatabase database,
            app.analytics.AnalyticsTracker analytics) {
        // The searched store comes from the same search_history builder as categoryData. The
        // network list uses the event-category mapper in place of the plain category mapper.
        return new app.event.repository.EventCategoryRepository(searchedCategories(database),
                app.di.cloud.CategoryListFactory.create(new app.di.cloud.AppModule(), apiRetrofit,
                        new app.mapper.category.convert.EventCategoryMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.StringToCategoryMapper(), analytics));
    }

    /**
     * Builds thirteen category tasks, all on the same executor and categories repository. Only
     * TrendingCategoriesUseCase and DbCategoriesTask also take the user repository.
     */
    static CategoryFacade categoryFacade(ThreadPoolExecutor executor, UserRepository users, CategoryRepository categories) {
        // The tasks are passed positionally, so their order must match the CategoryFacade
        // constructor exactly.
        return new CategoryFacade(new category.task.RootCategoriesTask(executor, categories),
                new category.task.TrendingCategoriesUseCase(executor, users, categories),
                new category.task.EntityCategoriesTask(executor, categories),
                new category.task.EntitySubCategoriesTask(executor, categories),
                new category.task.DbCategoriesTask(executor, users, categories),
                new category.task.CategorySyncTask(executor, categories),
                new category.task.EntityCategoriesLimitTask(executor, categories),
                new category.task.PlaceholderCategoriesTask(executor, categories),
                new category.task.UserTopicsTask(executor, categories),
                new category.task.RecommendedCategoriesTask(executor, categories),
                new category.task.AvatarSuggestionsTask(executor, categories),
                new category.task.CommunityTopicsTask(executor, categories),
                new category.task.NearbyCategoriesTask(executor, categories));
    }
}

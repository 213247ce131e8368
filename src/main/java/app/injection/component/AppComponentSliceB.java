/*
 * Builds, on request, the object graphs behind search, profiles, accounts, avatars, events,
 * location, catalog, categories, recommendations and sharing. It combines the module objects given
 * to the constructor with the public Provider fields. Each method wires Room DAOs from the
 * AppDatabase provider and cloud DAOs from a Retrofit provider, together with mappers, into
 * stores, repositories, use cases and interactors. Methods call one another for shared pieces:
 * searchDataSource feeds two search use cases, and avatarDiskDao and avatarCloudDao feed the
 * profile, avatar and account paths. No method stores what it builds, so every call assembles its
 * wrappers again around whatever the providers and factories return.
 */
package app.injection.component;

import android.content.Context;
import com.google.android.gms.common.api.Status;

import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import client.app.core.data.cloud.Mapper;
import client.app.core.data.cloud.dao.avatar.mapper.AvatarRequestMapper;
import client.app.core.data.cloud.dao.avatar.mapper.AvatarRetrofitMapper;
import app.recommendations.mapping.RecommendationsRepository;
import app.recommendations.mapping.card.RecommendationsCardMapper;
import client.app.core.data.cloud.dao.sharing.SharingCloudDao;
import user.map.UserMapper;
import user.map.UserRetrofitMapper;
import client.app.core.data.cloud.module.AddressCloudDaoFactory;
import client.app.core.data.cloud.module.AppModule;
import client.app.core.data.cloud.module.AvatarCategoryCloudDaoFactory;
import app.di.factories3.AvatarCategoryMapperFactory;
import client.app.core.data.cloud.module.AvatarCloudDaoFactory;
import app.di.factories3.AvatarSearchSuggestionMapperFactory;
import client.app.core.data.cloud.module.CatalogCloudDaoFactory;
import client.app.core.data.cloud.module.CategoryCloudDaoFactory;
import app.di.factories3.CategoryMapperFactory;
import app.di.factories3.EventCategoryMapperFactory;
import app.di.factories3.StringCategoryMapperFactory;
import client.app.core.data.cloud.module.UserCloudDaoFactory;
import app.di.location.LocationModule;
import client.app.core.data.device.location.LocationRepositoryFactory;
import app.mapping2.ModelMapper;
import app.di.factory3.AvailabilityDaoFactory;
import client.app.core.data.disk.module.AvailabilityEntityMapperFactory;
import app.di.factory3.AvailabilityFactory;
import client.app.core.data.disk.module.AvailabilityModelMapperFactory;
import client.app.core.data.disk.module.AvailabilityStoreFactory;
import app.di.factory3.AvatarDaoFactory;
import client.app.core.data.disk.module.AvatarDiskDaoFactory;
import client.app.core.data.disk.module.AvatarLocationDaoFactory;
import client.app.core.data.disk.module.AvatarLocationEntityMapperFactory;
import client.app.core.data.disk.module.AvatarLocationModelMapperFactory;
import client.app.core.data.disk.module.AvatarLocationRepositoryFactory;
import client.app.core.data.disk.module.AvatarLocationStoreFactory;
import client.app.core.data.disk.module.AvatarMediaMapperFactory;
import client.app.core.data.disk.module.AvatarStoreFactory;
import client.app.core.data.disk.module.DiskModule;
import client.app.core.data.disk.module.SearchHistoryDaoFactory;
import client.app.core.data.disk.module.SearchHistoryDiskDaoFactory;
import client.app.core.data.disk.module.SearchHistoryStoreFactory;
import app.di.factory3.UserDaoFactory;
import client.app.core.data.disk.module.UserRepositoryFactory;
import client.app.core.data.disk.room.EntityStore;
import client.app.core.data.disk.room.avatar.availability.AvailabilityRepository;
import app.avatar.dao.AvatarDao;
import client.app.core.data.disk.room.avatar.dao.AvatarLocationDao;
import app.avatar.entity.Avatar2;
import app.category.dao.AvatarCategoryDao;
import app.avatar.category.entity.AvatarCategoryEntity;
import client.app.core.data.disk.room.avatarcategory.store.AvatarCategoryStore;
import app.data.membership.dao.CommunityMembershipDao;
import app.contacts.dao.ContactDao;
import app.contacts.entity.ContactEntity;
import app.media.entity.MediaEntity;
import app.search.entity.SearchHistoryEntry;
import app.data.entity.user.UserEntity;
import client.app.core.data.image.module.ImageLoaderModule;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;
import client.app.core.domain.interactor.account.AccountInteractor;
import client.app.core.domain.interactor.account.module.AccountAvatarRepositoryFactory;
import client.app.core.domain.interactor.account.module.AccountAvatarsUseCaseFactory;
import client.app.core.domain.interactor.account.module.AccountInteractorFactory;
import client.app.core.domain.interactor.account.module.AccountModule;
import client.app.core.domain.interactor.account.module.AccountSettingsRepositoryFactory;
import client.app.core.domain.interactor.account.module.AccountSettingsUseCaseFactory;
import client.app.core.domain.interactor.account.module.AccountUserRepositoryFactory;
import client.app.core.domain.interactor.account.module.AccountUserUseCaseFactory;
import client.app.core.domain.interactor.avatar.module.AvatarInteractorModule;
import client.app.core.domain.interactor.avatar.usecase.AvatarInteractor;
import client.app.core.domain.interactor.catalog.contract.CatalogCache;
import client.app.core.domain.interactor.catalog.contract.CatalogLoader;
import client.app.core.domain.interactor.catalog.contract.CatalogRepository;
import client.app.core.domain.interactor.catalog.contract.CatalogStore;
import client.app.core.domain.interactor.catalog.module.CatalogModule;
import client.app.core.domain.interactor.catalog.module.CatalogRepositoryFactory;
import client.app.core.domain.interactor.category.data.CategoryRepository;
import client.app.core.domain.interactor.category.module.CategoryModule;
import client.app.core.domain.interactor.category.module.CategoryRepositoryFactory;
import client.app.core.domain.interactor.device.DeviceInfo;
import client.app.core.domain.interactor.device.module.DeviceModule;
import client.app.core.domain.interactor.event.api.EventInteractor;
import client.app.core.domain.interactor.event.module.CreateEventFactory;
import client.app.core.domain.interactor.event.module.DeleteEventFactory;
import client.app.core.domain.interactor.event.module.EventInteractorFactory;
import client.app.core.domain.interactor.event.module.EventModule;
import client.app.core.domain.interactor.event.module.GetAvailableEventCategoriesFactory;
import client.app.core.domain.interactor.event.module.GetEventFactory;
import client.app.core.domain.interactor.event.module.GetEventMembersFactory;
import client.app.core.domain.interactor.event.module.GetEventStallsFactory;
import client.app.core.domain.interactor.event.module.GetJoinedEventsFactory;
import client.app.core.domain.interactor.event.module.JoinEventFactory;
import client.app.core.domain.interactor.event.module.LeaveEventFactory;
import client.app.core.domain.interactor.event.usecase.EventRepository;
import client.app.core.domain.interactor.event.usecase.EventStore;
import app.event.usecase.GetAvailableEventCategoriesUseCase;
import app.event.usecase.GetEventStalls;
import app.event.usecase.GetJoinedEvents;
import client.app.core.domain.interactor.gallery.module.GalleryModule;
import client.app.core.domain.interactor.location.module.LocationServiceFactory;
import client.app.core.domain.interactor.location.module.LocationTaskFactory;
import client.app.core.domain.interactor.location.module.LocationTaskModule;
import app.location.task.LocationTask;
import client.app.core.domain.interactor.profile.ProfileInteractor;
import client.app.core.domain.interactor.profile.data.AvatarProfileRepository;
import client.app.core.domain.interactor.profile.data.UserProfileRepository;
import client.app.core.domain.interactor.profile.module.ProfileModule;
import client.app.core.domain.interactor.profile.usecase.GetAvatarProfileUseCase;
import client.app.core.domain.interactor.profile.usecase.GetUserProfileUseCase;
import app.recommendations.usecase.RecommendationRepository;
import client.app.core.domain.interactor.recommendation.data.RecommendationDataRepository;
import app.recommendations.holder.RecommendationsHolder;
import client.app.core.domain.interactor.search.manager.SearchManager;
import client.app.core.domain.interactor.sharing.SharingInteractor;
import client.app.core.domain.interactor.sharing.data.SharingRepository;
import client.app.core.domain.interactor.sharing.module.SharingModule;
import client.app.core.domain.repository.cloud.AvatarCategoryCloudDao;
import client.app.core.domain.repository.cloud.AvatarCloudDao;
import client.app.core.domain.repository.cloud.ContactCloudDao;
import client.app.core.domain.repository.cloud.UserCloudDao;
import client.app.core.domain.repository.disk.AvatarCacheDao;
import client.app.core.domain.repository.disk.AvatarDiskDao;
import client.app.core.domain.repository.disk.EntityDiskDao;
import client.app.core.domain.repository.disk.MembershipDiskDao;
import client.app.core.domain.repository.disk.SearchHistoryDiskDao;
import app.geocoding.Geocoder2;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import client.app.core.domain.repository.util.MediaUtil;
import client.app.core.feature.search.data.SearchCategoryRepository;
import client.app.core.feature.search.module.CrashReporterModule;
import client.app.core.feature.search.usecase.SearchAvatarsUseCase;
import client.app.core.feature.search.usecase.SearchDataSource;
import client.app.core.feature.search.usecase.SearchTrendingAvatarsUseCase;
import client.app.core.feature.search.usecase.TrendingCategoriesUseCase;
import client.app.core.framework.analytics.AnalyticsTracker;
import app.feed.callbacks.ListItemListener;
import common.inject.support.util.ProvisionUtils;
import retrofit2.Retrofit;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Avatar;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.domain.models.LocationSettingsStatus;
import mobi.dalmetix.app.domain.models.Media;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitRequest;
import mobi.dalmetix.app.libraries.clouddao.retrofit.contacts.models.ContactRetrofitResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.googlemaps.model.AddressRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

/**
 * Usage order is to construct with the modules, assign every Provider field a method reads, and
 * only then call the builder methods. The fields are public and nothing in this class assigns
 * them.
 */
public final class AppComponentSliceB implements ApplicationComponent {

	/**
	 * Event cache handed to the joined-events, join, leave, create and delete event use cases.
	 */
	public Provider<EventStore.Cache> eventCacheProvider;
	public Provider<CatalogLoader> catalogLoaderProvider;
	/**
	 * Despite its name, this supplies the UserRetrofitMapper that userCloudDao passes to
	 * UserCloudDaoFactory.
	 */
	public Provider<UserRetrofitMapper> postLikeMapperProvider;
	public Provider<UserMapper> userMapperProvider;
	public Provider<CatalogCache> catalogCacheProvider;
	public Provider<Mapper<LocationRetrofit, Location>> locationDomainMapperProvider;
	/**
	 * Read only by avatarInteractor; it is the one avatar DAO there that comes from a provider
	 * rather than being rebuilt.
	 */
	public Provider<AvatarCacheDao> avatarCacheDaoProvider;
	/**
	 * Module references are final and set once in the constructor. Each is passed as the first
	 * argument to its factory or ProvisionUtils call.
	 */
	public final ProfileModule profileModule;
	public final DiskModule diskModule;
	public final EventModule eventModule;
	public final ImageLoaderModule imageLoaderModule;
	public final AppModule mapperModule;
	public final DeviceModule deviceModule;
	public final AccountModule accountModule;
	public final CrashReporterModule crashReporterModule;
	public final CatalogModule catalogModule;
	public final RecommendationsHolder cloudModule;
	public final LocationModule locationModule;
	public final LocationTaskModule locationTaskModule;
	public final GalleryModule galleryModule;
	public final CategoryModule categoryModule;
	public final SharingModule sharingModule;
	public final AvatarInteractorModule avatarInteractorModule;
	/**
	 * Shared thread pool. Every use case built here receives it, and each construction calls get()
	 * again.
	 */
	public Provider<ThreadPoolExecutor> executor;
	public Provider<Context> appContext;
	/**
	 * Retrofit instance behind recommendations, user, avatar, avatar category, category, catalog
	 * and sharing cloud access.
	 */
	public Provider<Retrofit> appScope;
	public Provider<Mapper<Contact, ContactRetrofitRequest>> contactRequestMapper;
	public Provider<Mapper<ContactRetrofitResponse[][], List<Contact>>> contactListMapperProvider;
	public Provider<ContactCloudDao> contactCloudDaoProvider;
	/**
	 * Source of every Room DAO. It is read again for each DAO built, so avatarDiskDao alone calls
	 * get() seven times.
	 */
	public Provider<AppDatabase> appDatabase;
	public Provider<ContactDao> contactDaoProvider;
	public Provider<ModelMapper<ContactEntity, Contact>> contactEntityMapper;
	public Provider<ModelMapper<Contact, ContactEntity>> contactDomainMapper;
	/**
	 * PreferenceHelper given to the profile interactor and three times to the sharing interactor
	 * graph.
	 */
	public Provider<PreferenceHelper> chatGroupListProvider;
	/**
	 * AnalyticsTracker passed to the avatar category, category and catalog cloud DAOs and to the
	 * join, leave, create and delete event use cases.
	 */
	public Provider<AnalyticsTracker> favoritesStoreProvider;
	public Provider<ListItemListener> drawableResolverHandler;
	/**
	 * A second Retrofit provider. It is used only for the address cloud DAO inside geocoder,
	 * separately from appScope.
	 */
	public Provider<Retrofit> dispatcherProvider;
	public Provider<Mapper<AddressRetrofit, Address>> addressMapperProvider;
	public Provider<client.app.core.framework.mapper.Mapper<android.location.Location, Location>> androidLocationMapperProvider;
	public Provider<client.app.core.framework.mapper.Mapper<android.location.Address, Address>> addressAdapterProvider;
	public Provider<client.app.core.framework.mapper.Mapper<Status, LocationSettingsStatus>> locationSettingsStatusAdapterProvider;
	public Provider<ModelMapper<AvatarCategoryEntity, Category>> categoryEntityMapperProvider;
	public Provider<ModelMapper<Category, AvatarCategoryEntity>> categoryDomainMapperProvider;
	public Provider<ModelMapper<User, UserEntity>> userDomainMapperProvider;
	/**
	 * MediaUtil used by the recommendation card mapper, the user cloud DAO and the event
	 * interactor.
	 */
	public Provider<MediaUtil> geoLocationProvider;
	public Provider<ModelMapper<UserEntity, User>> userDataMapperProvider;
	public Provider<ModelMapper<Avatar, Avatar2>> avatarDomainMapperProvider;
	public Provider<ModelMapper<Avatar2, Avatar>> avatarDataMapperProvider;
	/**
	 * Supplies the CommunityMembershipDao that avatarDiskDao passes to AvatarDiskDaoFactory.
	 */
	public Provider<CommunityMembershipDao> avatarDaoProvider2;
	public Provider<ModelMapper<MediaEntity, Media>> mediaEntityMapperProvider;
	public Provider<AvatarRetrofitMapper> avatarRetrofitMapperProvider;
	public Provider<AvatarRequestMapper> avatarRequestMapperProvider;
	/**
	 * Targets the avatar-package LocationRetrofit, a different type from the common
	 * LocationRetrofit used by locationDomainMapperProvider.
	 */
	public Provider<Mapper<Location, mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit>> avatarLocationMapper;
	public Provider<MembershipDiskDao> membershipDiskDaoProvider;
	/**
	 * This field and the next form the SearchHistoryEntry-to-Category and
	 * Category-to-SearchHistoryEntry pair that searchHistoryDiskDao gives to the search history
	 * store.
	 */
	public Provider<ModelMapper<SearchHistoryEntry, Category>> businessMapperProvider;
	public Provider<ModelMapper<Category, SearchHistoryEntry>> categoryReverseMapper;
	public Provider<CatalogStore> catalogStoreProvider;
	public Provider<Mapper<CategoryRetrofit, Category>> categoryRetrofitMapper;
	public Provider<SearchManager> searchManagerProvider;
	/**
	 * Event repository shared by all event use cases. Each use case construction reads it again.
	 */
	public Provider<EventRepository> eventRepositoryProvider;
	public Provider<Mapper<Profile, UserRetrofit>> profileRequestMapper;

	/**
	 * Stores only the module references and does no validation. Every Provider field is still null
	 * after construction, so calling a method that reads one before it is assigned throws
	 * NullPointerException.
	 */
	public AppComponentSliceB(ProfileModule profileModule, DiskModule diskModule, EventModule eventModule,
			ImageLoaderModule imageLoaderModule, AppModule mapperModule, DeviceModule deviceModule, AccountModule accountModule,
			CrashReporterModule crashReporterModule, CatalogModule catalogModule, RecommendationsHolder cloudModule,
			LocationModule locationModule, LocationTaskModule locationTaskModule, GalleryModule galleryModule,
			CategoryModule categoryModule, SharingModule sharingModule, AvatarInteractorModule avatarInteractorModule) {
		this.profileModule = profileModule;
		this.diskModule = diskModule;
		this.eventModule = eventModule;
		this.imageLoaderModule = imageLoaderModule;
		this.mapperModule = mapperModule;
		this.deviceModule = deviceModule;
		this.accountModule = accountModule;
		this.crashReporterModule = crashReporterModule;
		this.catalogModule = catalogModule;
		this.cloudModule = cloudModule;
		this.locationModule = locationModule;
		this.locationTaskModule = locationTaskModule;
		this.galleryModule = galleryModule;
		this.categoryModule = categoryModule;
		this.sharingModule = sharingModule;
		this.avatarInteractorModule = avatarInteractorModule;
	}

	/**
	 * Builds the recommendations chain from the bottom up. A card mapper turns LocationRetrofit
	 * into Location with help from MediaUtil, a RecommendationsRepository pairs that mapper with
	 * the appScope Retrofit, and a RecommendationDataRepository wraps the result, which is
	 * returned as a RecommendationRepository.
	 */
	public final RecommendationRepository getLocationSource() {
		Retrofit retrofit = appScope.get();
		Mapper<LocationRetrofit, Location> locationMapper = locationDomainMapperProvider.get();
		MediaUtil mediaUtil = geoLocationProvider.get();
		RecommendationsCardMapper cardMapper = new RecommendationsCardMapper(locationMapper, mediaUtil);
		// Each layer is checked before the next wraps it, so a failure names the Provides contract
		// rather than surfacing later as a null inside the wrapper.
		ProvisionUtils.checkNotNull(cardMapper, "Cannot return null from a non-@Nullable @Provides method");
		RecommendationsRepository cloudRepository = new RecommendationsRepository(retrofit, cardMapper);
		ProvisionUtils.checkNotNull(cloudRepository, "Cannot return null from a non-@Nullable @Provides method");
		RecommendationDataRepository repository = new RecommendationDataRepository(cloudRepository);
		ProvisionUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
		return repository;
	}

	/**
	 * The data source is rebuilt through searchDataSource on each call, so this use case and
	 * trendingCategoriesUseCase never share one data source instance.
	 */
	public final SearchAvatarsUseCase searchAvatarsUseCase() {
		ThreadPoolExecutor executor = this.executor.get();
		SearchManager searchManager = searchManagerProvider.get();
		SearchDataSource dataSource = searchDataSource();
		SearchAvatarsUseCase useCase = new SearchAvatarsUseCase(executor, searchManager, dataSource);
		ProvisionUtils.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
		return useCase;
	}

	/**
	 * SearchHistoryDaoFactory is called twice, with a separate appDatabase.get() each time. One
	 * DAO goes into the store built with the entry/category mapper pair, and the other is the last
	 * factory argument. Whether the two are the same object depends on the factory and the
	 * database provider.
	 */
	public final SearchHistoryDiskDao searchHistoryDiskDao() {
		DiskModule diskModule = this.diskModule;
		return SearchHistoryDiskDaoFactory.provide(diskModule,
				SearchHistoryStoreFactory.provide(diskModule, SearchHistoryDaoFactory.provide(diskModule, appDatabase.get()),
						businessMapperProvider.get(), categoryReverseMapper.get()),
				SearchHistoryDaoFactory.provide(this.diskModule, appDatabase.get()));
	}

	/**
	 * Same executor and SearchManager as searchAvatarsUseCase, but this use case takes no data
	 * source, so no DAO graph is built.
	 */
	public final SearchTrendingAvatarsUseCase searchTrendingAvatarsUseCase() {
		ThreadPoolExecutor executor = this.executor.get();
		SearchManager searchManager = searchManagerProvider.get();
		SearchTrendingAvatarsUseCase useCase = new SearchTrendingAvatarsUseCase(executor, searchManager);
		ProvisionUtils.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
		return useCase;
	}

	/**
	 * Disk DAO first, then cloud DAO, matching the AvatarProfileRepository constructor order. The
	 * disk side is the full graph from avatarDiskDao, which is the most expensive builder in this
	 * class.
	 */
	public final GetAvatarProfileUseCase getAvatarProfileUseCase() {
		ThreadPoolExecutor executor = this.executor.get();
		AvatarDiskDao avatarDiskDao = avatarDiskDao();
		AvatarCloudDao avatarCloudDao = avatarCloudDao();
		AvatarProfileRepository repository = new AvatarProfileRepository(avatarDiskDao, avatarCloudDao);
		ProvisionUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
		GetAvatarProfileUseCase useCase = new GetAvatarProfileUseCase(executor, repository);
		ProvisionUtils.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
		return useCase;
	}

	/**
	 * Same shape as getAvatarProfileUseCase, with the user disk store and the user cloud DAO in
	 * place of the avatar ones.
	 */
	public final GetUserProfileUseCase getUserProfileUseCase() {
		ThreadPoolExecutor executor = this.executor.get();
		EntityDiskDao<User> userDiskDao = userDiskDao();
		UserCloudDao userCloudDao = userCloudDao();
		UserProfileRepository repository = new UserProfileRepository(userDiskDao, userCloudDao);
		ProvisionUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
		GetUserProfileUseCase useCase = new GetUserProfileUseCase(executor, repository);
		ProvisionUtils.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
		return useCase;
	}

	/**
	 * Arguments go in factory position order: Retrofit, the UserRetrofitMapper from
	 * postLikeMapperProvider, UserMapper, the Profile-to-UserRetrofit request mapper, then
	 * MediaUtil.
	 */
	public final UserCloudDao userCloudDao() {
		return UserCloudDaoFactory.provide(mapperModule, appScope.get(), postLikeMapperProvider.get(), userMapperProvider.get(),
				profileRequestMapper.get(), geoLocationProvider.get());
	}

	/**
	 * Wraps the application Context from appContext in a new DeviceInfo on every call.
	 */
	public final DeviceInfo deviceInfo() {
		Context context = appContext.get();
		DeviceInfo deviceInfo = new DeviceInfo(context);
		ProvisionUtils.checkNotNull(deviceInfo, "Cannot return null from a non-@Nullable @Provides method");
		return deviceInfo;
	}

	/**
	 * Called three times within each avatarDiskDao call: once for the location store, once for the
	 * location repository, and once as a direct argument.
	 */
	public final AvatarLocationDao avatarLocationDao() {
		return AvatarLocationDaoFactory.provide(diskModule, appDatabase.get());
	}

	/**
	 * The two category mappers come from factory calls on mapperModule on each call rather than
	 * from provider fields. Only the Retrofit instance and the AnalyticsTracker come from
	 * providers.
	 */
	public final AvatarCategoryCloudDao avatarCategoryCloudDao() {
		return AvatarCategoryCloudDaoFactory.provide(mapperModule, appScope.get(), AvatarCategoryMapperFactory.provide(mapperModule),
				CategoryMapperFactory.provide(mapperModule), favoritesStoreProvider.get());
	}

	/**
	 * Builds the search data source in three layers. An EntityStore over the avatar category DAO
	 * is wrapped with that DAO in an AvatarCategoryStore. A SearchCategoryRepository then combines
	 * that local store with the avatar category cloud DAO and the user disk DAO.
	 */
	public final SearchDataSource searchDataSource() {
		AvatarCategoryDao categoryDao = avatarCategoryDao();
		// The mappers and the EntityStore use raw types, so the compiler does not check their
		// generic types. Passing the entity-to-Category mapper second and the Category-to-entity
		// mapper third is the only thing keeping the directions right.
		ModelMapper entityMapper = categoryEntityMapperProvider.get();
		ModelMapper domainMapper = categoryDomainMapperProvider.get();
		EntityStore store = new EntityStore<>(categoryDao, entityMapper, domainMapper);
		ProvisionUtils.checkNotNull(store, "Cannot return null from a non-@Nullable @Provides method");
		// A second DAO lookup against the database, made for the AvatarCategoryStore's own direct
		// use.
		AvatarCategoryDao storeDao = avatarCategoryDao();
		AvatarCategoryStore categoryStore = new AvatarCategoryStore(store, storeDao);
		ProvisionUtils.checkNotNull(categoryStore, "Cannot return null from a non-@Nullable @Provides method");
		AvatarCategoryCloudDao avatarCategoryCloudDao = avatarCategoryCloudDao();
		EntityDiskDao<User> userDiskDao = userDiskDao();
		SearchCategoryRepository repository = new SearchCategoryRepository(categoryStore, avatarCategoryCloudDao, userDiskDao);
		ProvisionUtils.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
		return repository;
	}

	/**
	 * Takes the DAO straight from AppDatabase instead of through a DiskModule factory. The null
	 * check turns a missing DAO into an immediate failure.
	 */
	public final AvatarCategoryDao avatarCategoryDao() {
		AppDatabase database = appDatabase.get();
		AvatarCategoryDao categoryDao = database.avatarCategoryDao();
		ProvisionUtils.checkNotNull(categoryDao, "Cannot return null from a non-@Nullable @Provides method");
		return categoryDao;
	}

	/**
	 * Combines the appScope Retrofit with the response mapper, the request mapper and the
	 * Location-to-avatar LocationRetrofit mapper.
	 */
	public final AvatarCloudDao avatarCloudDao() {
		return AvatarCloudDaoFactory.provide(mapperModule, appScope.get(), avatarRetrofitMapperProvider.get(),
				avatarRequestMapperProvider.get(), avatarLocationMapper.get());
	}

	/**
	 * Assembles the avatar disk graph from an avatar store, the avatar DAO, the membership DAO, an
	 * availability repository, an avatar location repository, the location DAO and a media mapper.
	 * Counting database reads gives 2 for avatar DAOs, 2 for availability DAOs and 3 through
	 * avatarLocationDao, which is 7 appDatabase.get() calls per invocation.
	 */
	public final AvatarDiskDao avatarDiskDao() {
		DiskModule diskModule = this.diskModule;
		// The avatar store gets the Avatar-to-Avatar2 mapper first and the Avatar2-to-Avatar
		// mapper second.
		EntityStore<Avatar, Avatar2> avatarStore = AvatarStoreFactory.provide(diskModule,
				AvatarDaoFactory.provide(diskModule, appDatabase.get()), avatarDomainMapperProvider.get(), avatarDataMapperProvider.get());
		AvatarDao avatarDao = AvatarDaoFactory.provide(this.diskModule, appDatabase.get());
		CommunityMembershipDao membershipDao = avatarDaoProvider2.get();
		// Follows the store-plus-DAO pattern: the availability store wraps one DAO lookup, and the
		// repository receives a second lookup alongside it.
		AvailabilityRepository availabilityRepository = AvailabilityFactory.provide(this.diskModule,
				AvailabilityStoreFactory.provide(this.diskModule, AvailabilityDaoFactory.provide(this.diskModule, appDatabase.get()),
						AvailabilityEntityMapperFactory.provide(this.diskModule), AvailabilityModelMapperFactory.provide(this.diskModule)),
				AvailabilityDaoFactory.provide(this.diskModule, appDatabase.get()));
		// Argument order must match AvatarDiskDaoFactory. The final media mapper combines the
		// Avatar2-to-Avatar mapper with the MediaEntity-to-Media mapper.
		return AvatarDiskDaoFactory.provide(diskModule, avatarStore, avatarDao, membershipDao, availabilityRepository,
				AvatarLocationRepositoryFactory.provide(this.diskModule,
						AvatarLocationStoreFactory.provide(this.diskModule, avatarLocationDao(),
								AvatarLocationEntityMapperFactory.provide(this.diskModule),
								AvatarLocationModelMapperFactory.provide(this.diskModule)),
						avatarLocationDao()),
				avatarLocationDao(),
				AvatarMediaMapperFactory.provide(this.diskModule, avatarDataMapperProvider.get(), mediaEntityMapperProvider.get()));
	}

	/**
	 * The disk and cloud DAOs are rebuilt on each call, while the cache DAO comes from its
	 * provider.
	 */
	public final AvatarInteractor avatarInteractor() {
		return ProvisionUtils.provideAvatarInteractor(avatarInteractorModule, avatarDiskDao(), avatarCloudDao(), avatarCacheDaoProvider.get());
	}

	/**
	 * Pairs the search history disk DAO, as local storage, with a category cloud DAO. That cloud
	 * DAO combines the CategoryRetrofit mapper from its provider, the category and event category
	 * mappers from mapperModule, and the AnalyticsTracker.
	 */
	public final CategoryRepository categoryRepository() {
		return CategoryRepositoryFactory.provide(categoryModule, searchHistoryDiskDao(),
				CategoryCloudDaoFactory.provide(mapperModule, appScope.get(), categoryRetrofitMapper.get(),
						CategoryMapperFactory.provide(mapperModule), EventCategoryMapperFactory.provide(mapperModule),
						favoritesStoreProvider.get()));
	}

	/**
	 * Builds three use cases and wraps them in the interactor: user, avatars and settings, in that
	 * order. userDiskDao is built twice, once for each user repository, and executor.get() runs
	 * three times. The settings repository is the only part that uses membershipDiskDaoProvider.
	 */
	public final AccountInteractor accountInteractor() {
		AccountModule accountModule = this.accountModule;
		return AccountInteractorFactory.provide(accountModule,
				AccountUserUseCaseFactory.provide(accountModule, executor.get(),
						AccountUserRepositoryFactory.provide(this.accountModule, userDiskDao())),
				AccountAvatarsUseCaseFactory.provide(this.accountModule, executor.get(),
						AccountUserRepositoryFactory.provide(this.accountModule, userDiskDao()),
						AccountAvatarRepositoryFactory.provide(this.accountModule, avatarDiskDao(), avatarCloudDao())),
				AccountSettingsUseCaseFactory.provide(this.accountModule, executor.get(),
						AccountSettingsRepositoryFactory.provide(this.accountModule, membershipDiskDaoProvider.get())));
	}

	/**
	 * Needs only the module and the PreferenceHelper; no executor or DAO is involved.
	 */
	public final ProfileInteractor profileInteractor() {
		return ProvisionUtils.provideProfileInteractor(profileModule, chatGroupListProvider.get());
	}

	/**
	 * eventInteractor calls this twice, once for the create use case and once as a direct
	 * interactor argument, so the interactor holds two separate stall use cases.
	 */
	public final GetEventStalls getEventStalls() {
		return GetEventStallsFactory.provide(eventModule, executor.get(), eventRepositoryProvider.get());
	}

	/**
	 * Unlike the stall use case, this one also takes the event cache. eventInteractor builds it
	 * twice.
	 */
	public final GetJoinedEvents getJoinedEvents() {
		return GetJoinedEventsFactory.provide(eventModule, executor.get(), eventRepositoryProvider.get(), eventCacheProvider.get());
	}

	/**
	 * Builds a store over the user Room DAO with the User-to-UserEntity and UserEntity-to-User
	 * mappers and exposes it as EntityDiskDao of User. The profile, search and account graphs all
	 * use this builder.
	 */
	public final EntityDiskDao<User> userDiskDao() {
		DiskModule diskModule = this.diskModule;
		return UserRepositoryFactory.provide(diskModule, UserDaoFactory.provide(diskModule, appDatabase.get()),
				userDomainMapperProvider.get(), userDataMapperProvider.get());
	}

	/**
	 * Same local side as categoryRepository, a rebuilt search history disk DAO. Its catalog cloud
	 * DAO uses the string category and search suggestion mappers instead.
	 */
	public final CatalogRepository catalogRepository() {
		return CatalogRepositoryFactory.provide(catalogModule, searchHistoryDiskDao(),
				CatalogCloudDaoFactory.provide(mapperModule, appScope.get(), StringCategoryMapperFactory.provide(mapperModule),
						AvatarSearchSuggestionMapperFactory.provide(mapperModule), favoritesStoreProvider.get()));
	}

	/**
	 * The location service is built around a new geocoder graph on each call.
	 */
	public final LocationTask locationTask() {
		return LocationTaskFactory.provide(locationTaskModule, executor.get(),
				LocationServiceFactory.provide(locationTaskModule, geocoder()));
	}

	/**
	 * Rebuilds the full search data source graph, as searchAvatarsUseCase does.
	 */
	public final TrendingCategoriesUseCase trendingCategoriesUseCase() {
		ThreadPoolExecutor executor = this.executor.get();
		SearchDataSource dataSource = searchDataSource();
		TrendingCategoriesUseCase useCase = new TrendingCategoriesUseCase(executor, dataSource);
		ProvisionUtils.checkNotNull(useCase, "Cannot return null from a non-@Nullable @Provides method");
		return useCase;
	}

	/**
	 * eventInteractor calls this three times: for join, for create, and as a direct argument.
	 */
	public final GetAvailableEventCategoriesUseCase getAvailableEventCategories() {
		return GetAvailableEventCategoriesFactory.provide(eventModule, executor.get(), eventRepositoryProvider.get());
	}

	/**
	 * Combines the application Context, an address cloud DAO on the dispatcherProvider Retrofit,
	 * and three platform adapters. These convert android Location to Location, android Address to
	 * Address, and Play services Status to LocationSettingsStatus. The result is returned as a
	 * Geocoder2.
	 */
	public final Geocoder2 geocoder() {
		return LocationRepositoryFactory.provide(locationModule, appContext.get(),
				AddressCloudDaoFactory.provide(mapperModule, dispatcherProvider.get(), addressMapperProvider.get()),
				androidLocationMapperProvider.get(), addressAdapterProvider.get(), locationSettingsStatusAdapterProvider.get());
	}

	/**
	 * Passes eleven collaborators after the module, in factory order: join, leave, create, stalls,
	 * get, categories, joined, delete, members, the image loader factory and MediaUtil. Arguments
	 * are evaluated left to right. Six direct calls plus seven inside the nested helpers give 13
	 * executor.get() calls and 13 eventRepositoryProvider.get() calls per invocation.
	 */
	public final EventInteractor eventInteractor() {
		EventModule eventModule = this.eventModule;
		// The join and create use cases receive their own categories, joined-events and stalls
		// instances, separate from the ones passed directly to the interactor further down.
		return EventInteractorFactory.provide(eventModule,
				JoinEventFactory.provide(eventModule, executor.get(), eventRepositoryProvider.get(), eventCacheProvider.get(),
						getAvailableEventCategories(), getJoinedEvents(), favoritesStoreProvider.get()),
				LeaveEventFactory.provide(this.eventModule, executor.get(), eventRepositoryProvider.get(), eventCacheProvider.get(),
						favoritesStoreProvider.get()),
				CreateEventFactory.provide(this.eventModule, executor.get(), eventRepositoryProvider.get(), eventCacheProvider.get(),
						getAvailableEventCategories(), getEventStalls(), favoritesStoreProvider.get()),
				getEventStalls(),
				GetEventFactory.provide(this.eventModule, executor.get(), eventRepositoryProvider.get()),
				getAvailableEventCategories(), getJoinedEvents(),
				DeleteEventFactory.provide(this.eventModule, executor.get(), eventRepositoryProvider.get(), eventCacheProvider.get(),
						favoritesStoreProvider.get()),
				GetEventMembersFactory.provide(this.eventModule, executor.get(), eventRepositoryProvider.get()),
				ProvideImageLoaderFactoryFactory.provide(imageLoaderModule), geoLocationProvider.get());
	}

	/**
	 * sharingRepository runs three times, for share, invite and send-invites, so each use case
	 * gets its own SharingCloudDao. The PreferenceHelper is read three times: once as a direct
	 * argument and once for each invite use case.
	 */
	public final SharingInteractor sharingInteractor() {
		SharingModule sharingModule = this.sharingModule;
		return ProvisionUtils.provideSharingInteractor(sharingModule,
				ProvisionUtils.provideShareUseCase(sharingModule, executor.get(), sharingRepository()),
				chatGroupListProvider.get(),
				ProvisionUtils.provideInviteUseCase(this.sharingModule, executor.get(), chatGroupListProvider.get(), sharingRepository()),
				ProvisionUtils.provideSendInvitesUseCase(this.sharingModule, executor.get(), chatGroupListProvider.get(), sharingRepository()));
	}

	/**
	 * Wraps the appScope Retrofit in a new SharingCloudDao, checks it, and hands it to the module
	 * through ProvisionUtils to build the repository.
	 */
	public final SharingRepository sharingRepository() {
		SharingModule sharingModule = this.sharingModule;
		Retrofit retrofit = appScope.get();
		SharingCloudDao cloudDao = new SharingCloudDao(retrofit);
		ProvisionUtils.checkNotNull(cloudDao, "Cannot return null from a non-@Nullable @Provides method");
		return ProvisionUtils.provideSharingRepository(sharingModule, cloudDao);
	}
}

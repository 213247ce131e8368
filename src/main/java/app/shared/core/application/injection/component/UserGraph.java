/*
 * Holds the signed-in user's bindings as scoped providers, wired in the constructor, and offers
 * static builders for favourites, media, community and events that take their dependencies as
 * arguments. The constructor chains the providers in dependency order. Room comes first, then the
 * DAO factories that read databaseProvider, then the stores, the user repository and the profile
 * facade. Every public field goes through scoped, so DoubleCheck defers each value to its first
 * get() and then returns that same instance. The lazy helper lets a use case hold a service whose
 * provider is resolved only when a method on it is called.
 */
package app.shared.core.application.injection.component;

import android.app.Application;
import android.content.Context;

import java.util.concurrent.ThreadPoolExecutor;

import app.analytics.AnalyticsTracker;
import app.chat.ChatManager;
import app.feed.callbacks.ListItemListener;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.profile.ProfileManager;
import app.user.di.UserModule;
import app.user.repository.UserRepository;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The bindings of the signed-in user that both components hold (written by hand in the form
 * Dagger generates): the Room database, the user and avatar stores on it, UserRepository, and
 * the ProfileFacade with its use cases on UserApi.
 */
final class UserGraph {
    /**
     * The Room database. Every DAO factory and lambda in the constructor reads it through this
     * provider, so they all share one database per graph.
     */
    public final Provider<mobi.dalmetix.app.libraries.diskdao.room.AppDatabase> databaseProvider;
    /**
     * The user store on the Room user table. The user cache, the profile repository and, through
     * callers, the static builders use it.
     */
    public final Provider<app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User>> userDiskDaoProvider;
    /**
     * The Room avatar store that the profile facade's avatar use cases read, combining avatars,
     * phones, availability and community memberships.
     */
    public final Provider<app.data.dao.AvatarStore> avatarStoreProvider;
    /**
     * UserRepository assembled from the local, remote and sync sources wired in the constructor.
     */
    public final Provider<UserRepository> userRepositoryProvider;
    /**
     * ProfileRepositoryImpl on apiRetrofit and the user store. The profile manager's use cases
     * share it.
     */
    public final Provider<app.profile.ProfileRepository> profileRepositoryProvider;
    /** The avatars on the server (AvatarApi). */
    public final Provider<app.data.cloud.AvatarRepository> avatarCloudRepositoryProvider;
    /**
     * The ProfileFacade with its use cases, built once on first get().
     */
    public final Provider<ProfileManager> profileManagerProvider;

    /**
     * The assignment order matters here. A lambda may read a final field only if that field is
     * definitely assigned before the lambda. So avatarStoreProvider, profileRepositoryProvider and
     * avatarCloudRepositoryProvider must stay above the lambdas that use them.
     */
    UserGraph(UserModule userModule, Provider<Context> contextProvider, Provider<Application> applicationProvider,
            Provider<ThreadPoolExecutor> executorProvider, Provider<Retrofit> apiRetrofitProvider,
            Provider<PreferenceHelper> preferenceHelperProvider, Provider<AnalyticsTracker> analyticsProvider,
            Provider<ListItemListener> syncSchedulerProvider, Provider<app.media.service.MediaService> mediaServiceProvider) {
        // One local AppModule instance is shared by every Room factory in the constructor.
        app.di.local.AppModule roomModule = new app.di.local.AppModule();
        // Scoped so every DAO factory below gets the same database instance on every get().
        this.databaseProvider = scoped(new app.di.local.DatabaseFactory(roomModule, contextProvider));
        // Composes the user DAO factory with mappers for both directions. The phone mappers are
        // passed as constructor references, so the mapper factories can make new ones when asked.
        this.userDiskDaoProvider = scoped(new app.di.local.UserRepositoryFactory(roomModule,
                new app.di.local.UserDaoFactory(roomModule, databaseProvider),
                new app.di.local.UserToUserEntityMapperFactory(roomModule, app.data.mapper.user.PhoneToPhoneEntityMapper::new),
                new app.di.local.UserEntityToUserMapperFactory(roomModule, app.data.mapper.user.PhoneEntityToPhoneMapper::new,
                        new app.di.cloud.HelperFactory(new app.di.cloud.AppModule()))));
        // Unscoped: each get() asks the shared database for its avatar DAO again. The same holds
        // for the availability and phone DAO providers below.
        Provider<app.avatar.dao.AvatarDao> avatarDaoProvider = new app.di.local.AvatarDaoFactory(roomModule, databaseProvider);
        Provider<app.avatar.dao.AvailabilityDao> availabilityDaoProvider = new app.di.local.AvailabilityDaoFactory(roomModule, databaseProvider);
        // Used twice in the phone-repository lambda: once inside the repository factory and once
        // passed raw.
        Provider<app.avatar.dao.PhoneDao> phoneDaoProvider = new app.di.local.PhoneDaoFactory(roomModule, databaseProvider);
        // The avatar store combines the avatar repository, the community membership DAO, and the
        // phone and availability repositories. Those two are built inside lambdas, so their DAOs
        // are fetched only when the store factory invokes them. The converter factory supplies the
        // entity-to-avatar and media mappers.
        this.avatarStoreProvider = scoped(new app.di.local.AvatarStoreProvider(roomModule,
                new app.di.local.AvatarRepositoryFactory(roomModule, avatarDaoProvider,
                        () -> new app.avatar.mapper.AvatarToEntityMapper(new app.data.mapper.user.PhoneToPhoneEntityMapper()),
                        () -> new app.avatar.mapper.AvatarFromEntityMapper(new app.data.mapper.user.PhoneEntityToPhoneMapper())),
                avatarDaoProvider,
                () -> databaseProvider.get().getCommunityMembershipDao(),
                () -> new app.availability.writer.PhoneRepository(new app.di.local.PhoneRepositoryFactory(roomModule,
                        phoneDaoProvider, app.avatar.mapper.PhoneToEntityMapper::new, app.avatar.mapper.PhoneFromEntityMapper::new).get(),
                        phoneDaoProvider.get()),
                () -> new app.availability.writer.AvailabilityRepositoryImpl(new app.data.repository.MappingRepository<>(
                        availabilityDaoProvider.get(), new app.avatar.mapper.AvailabilityEntityMapper(),
                        new app.avatar.mapper.AvailabilityModelMapper()), availabilityDaoProvider.get()),
                availabilityDaoProvider,
                new app.di.local.AvatarConverterFactory(roomModule,
                        () -> new app.avatar.mapper.AvatarFromEntityMapper(new app.data.mapper.user.PhoneEntityToPhoneMapper()),
                        () -> new app.media.mapper.MediaEntityMapper())));
        // users is the given UserModule; every user factory below takes it as its module.
        app.user.di.UserModule users = userModule;
        // One user-query provider is shared by the local and remote sources, so both read users
        // through the same user store.
        Provider<app.avatar.query.UserQuery> userQueryProvider = new app.user.di.UserCacheFactory(users, userDiskDaoProvider);
        // AvatarRepositoryImpl keeps only the store; its cloud repository argument is not read.
        Provider<app.avatar.query.AvatarQuery> avatarQueryProvider =
                () -> new app.data.repository.AvatarRepositoryImpl(avatarStoreProvider.get(), null);
        // The sync source reads database statistics from the stats DAO through
        // DbStatsRepositoryFactory and its Room-to-model mapper.
        Provider<app.avatar.query.DbStatsSource> dbStatsSourceProvider = new app.user.di.ApiSourceFactory(users,
                new app.di.local.DbStatsRepositoryFactory(roomModule, new app.di.local.StatsDaoFactory(roomModule, databaseProvider),
                        new app.di.local.RoomToDbStatsMapperFactory(roomModule)));
        // The repository combines three sources on the same executor provider. Local and remote
        // share userQueryProvider, while the sync source reads the database stats.
        this.userRepositoryProvider = scoped(new app.user.di.UserRepositoryFactory(users,
                new app.user.di.UserLocalSourceFactory(users, executorProvider, userQueryProvider),
                new app.user.di.RemoteDataSourceFactory(users, executorProvider, userQueryProvider, avatarQueryProvider),
                new app.user.di.SyncSourceFactory(users, executorProvider, dbStatsSourceProvider)));


        // the profile facade: the profile use cases on UserApi and the user table
        this.profileRepositoryProvider = scoped((Factory<app.profile.ProfileRepository>) () -> new app.profile.ProfileRepositoryImpl(
                apiRetrofitProvider.get(), userDiskDaoProvider.get(), new app.core.client.domain.contract.media.MediaUtil()));
        // The ::get reference adapts the factory to the Factory type scoped accepts. The three
        // avatar mapper suppliers create new mappers each time the factory asks for them.
        this.avatarCloudRepositoryProvider = scoped(new app.di.cloud.LocationFactory(new app.di.cloud.AppModule(), apiRetrofitProvider,
                () -> new avatar.retrofit.mapper.AvatarToAvatarRetrofitMapper(new app.phone.mapper.PhoneToRetrofitMapper()),
                () -> new avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper(new app.phone.mapper.PhoneRetrofitMapper(),
                        new app.core.client.domain.contract.media.MediaUtil()),
                () -> new avatar.retrofit.mapper.LocationToLocationRetrofitMapper())::get);
        // Runs once, on the first get(), because it is scoped. Every provider it reads must
        // already be assigned above.
        this.profileManagerProvider = scoped((Factory<ProfileManager>) () -> {
            // Resolved once here, so every use case in the facade runs on the same executor
            // instance.
            ThreadPoolExecutor executor = executorProvider.get();
            app.profile.ProfileRepository profiles = profileRepositoryProvider.get();
            // Wrapped by lazy, so mediaServiceProvider.get() runs on each call to a media method
            // rather than now. Building the facade therefore does not resolve the media service.
            app.media.service.MediaService media = lazy(app.media.service.MediaService.class, mediaServiceProvider);
            // One FileUtil on the application context is shared by ProfileSwitchTask and
            // LogoutUseCase.
            app.util.FileUtil fileUtil = new app.util.FileUtil(applicationProvider.get());
            // One ChatManager, taken from its getInstance on the application, is shared by
            // ProfileCreator and ProfileSwitchTask.
            ChatManager chatManager = ChatManager.getInstance(applicationProvider.get());
            // Arguments are positional and must keep the ProfileFacade constructor's order.
            // GetAvatarsUseCase reads through a repository that pairs the Room avatar store with
            // the avatar cloud repository.
            return new app.profile.facade.ProfileFacade(
                    new app.profile.GetProfileSummaryUseCase(executor, profiles),
                    new app.profile.GetAvatarsUseCase(executor, new app.avatar.repository.AvatarRepository(
                            avatarStoreProvider.get(), avatarCloudRepositoryProvider.get())),
                    new app.profile.ProfileCreator(executor, media, profiles, avatarCloudRepositoryProvider.get(), chatManager),
                    new app.profile.UpdateProfileUseCase(executor, profiles, media),
                    new app.profile.ProfileSwitchTask(executor, profiles, media, preferenceHelperProvider.get(), chatManager,
                            fileUtil, analyticsProvider.get()),
                    new app.profile.GetProfileUseCase(executor, profiles),
                    new app.profile.GetMyProfileUseCase(executor, profiles),
                    new app.profile.SyncProfileDataUseCase(executor, syncSchedulerProvider.get()),
                    new app.profile.LogoutUseCase(executor, profiles, preferenceHelperProvider.get(), fileUtil),
                    new app.profile.DeleteUserUseCase(executor, profiles),
                    new app.profile.UpdateLastLocationAndTokenUseCase(executor, profiles),
                    new app.profile.ProfileWithAvatarLoader(executor, profiles, media));
        });
    }

    /** The media store: the Room media table and the media API. */
    /**
     * The favourites: avatar, event and entity (cause) favourites in their Room tables, the
     * favourites API, and the use cases FavoriteRepositoryImpl runs them through.
     */
    static app.favorites.repository.FavoriteRepository favoriteRepository(ThreadPoolExecutor executor, Retrofit apiRetrofit,
            mobi.dalmetix.app.libraries.diskdao.room.AppDatabase database,
            app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User> userStore) {
        // Each favourites DAO is fetched once and passed twice: wrapped by a MappingRepository
        // that converts between entities and models, and raw to its repository.
        app.favorites.dao.AvatarFavoriteDao avatarDao = database.getAvatarFavoriteDao();
        app.favorites.dao.ItemDao eventDao = database.getItemDao();
        app.favorites.dao.FavoriteDao entityDao = database.getFavoriteDao();
        // The store joins the user store, the three favourite repositories (avatar, event, entity)
        // and the favourites network repository. All the use cases below work through this one
        // store.
        app.favorites.usecase.FavoriteRepository store = new d.a.a.a.a.p.dao.FavoriteRepositoryImpl(userStore,
                new d.a.a.j.c.d.q.repository.AvatarFavoriteRepository(new app.data.repository.MappingRepository<>(avatarDao,
                        new d.a.a.j.c.d.q.mapper.AvatarToFavoriteMapper(), new d.a.a.j.c.d.q.mapper.FavoriteToAvatarMapper()), avatarDao),
                new d.a.a.j.c.d.q.repository.EventFavoriteRepository(new app.data.repository.MappingRepository<>(eventDao,
                        new d.a.a.j.c.d.q.mapper.EventToFavoriteMapper(), new d.a.a.j.c.d.q.mapper.FavoriteToEventMapper()), eventDao),
                new d.a.a.j.c.d.q.repository.CauseFavoriteRepository(new app.data.repository.MappingRepository<>(entityDao,
                        new d.a.a.j.c.d.q.mapper.CauseToFavoriteMapper(), new d.a.a.j.c.d.q.mapper.FavoriteToCauseMapper()), entityDao),
                new app.mapper.favorite.FavoriteRepository(apiRetrofit,
                        new app.di.cloud.FavoriteMapperFactory(new app.di.cloud.AppModule()).get(),
                        new com.example.app.libraries.cloud.retrofit.favorite.mapper.FavoriteRequestMapper()));
        // Twelve favourite use cases share the executor and the store. The last two arguments are
        // the avatar and event favourite mappers, in the order the constructor expects.
        return new app.favorites.repository.FavoriteRepositoryImpl(new app.favorites.usecase.SaveFavoritesUseCase(executor, store),
                new app.favorites.usecase.ReplaceFavoritesUseCase(executor, store), new app.favorites.usecase.SaveFavoriteWithEntityUseCase(executor, store),
                new app.favorites.usecase.NullFavoriteListUseCase(executor, store), new app.favorites.usecase.NullFavoritesUseCase(executor, store),
                new app.favorites.usecase.UnsupportedFavoritesUseCase(executor, store), new app.favorites.usecase.AllFavoritesUseCase(executor, store),
                new app.favorites.usecase.FavoritesLoadUseCase(executor, store), new app.favorites.usecase.FavoritesByEntityUseCase(executor, store),
                new app.favorites.usecase.UnfavoriteUseCase(executor, store), new app.favorites.usecase.DeleteFavoriteUseCase(executor, store),
                new app.favorites.usecase.SaveFavoriteUseCase(executor, store), new app.favorites.mapper.AvatarToFavoriteMapper(),
                new app.favorites.mapper.EventToFavoriteMapper());
    }

    /**
     * Builds the media store that mediaService passes to every media task. It pairs a Room-backed
     * cache with the media network source.
     */
    static app.media.detach.MediaRepository mediaStore(Retrofit apiRetrofit,
            mobi.dalmetix.app.libraries.diskdao.room.AppDatabase database) {
        // The media DAO goes in twice: wrapped by the mapping repository and raw to the cache's
        // own queries.
        app.media.dao.MediaDao mediaDao = database.getMediaDao();
        return new app.avatar.loader.MediaRepositoryImpl(
                new app.media.cache.MediaRepository(new app.data.repository.MappingRepository<>(mediaDao,
                        new app.media.mapper.MediaEntityMapper(), new app.media.mapper.MediaToEntityMapper()), mediaDao),
                new app.mapping.cloud.media.RemoteMediaSource(apiRetrofit,
                        new app.mapping.cloud.media.MediaRequestMapper(), new app.mapping.cloud.media.MediaResponseMapper()));
    }

    /**
     * The media service: the media tasks on the media store (the Room media table and the media
     * API), each task with its own inputs.
     */
    static app.media.service.MediaService mediaService(ThreadPoolExecutor executor, Retrofit apiRetrofit,
            mobi.dalmetix.app.libraries.diskdao.room.AppDatabase database, AnalyticsTracker tracker,
            mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory players) {
        // One store for this call, shared by every media task, including the tasks nested inside
        // others.
        app.media.detach.MediaRepository store = mediaStore(apiRetrofit, database);
        // One image-loader factory is shared by all the tasks that take loaders.
        app.media.image.ImageLoaderFactory loaders = new app.media.image.ImageLoaderFactory();
        // Arguments are positional. AttachMediaTask and MediaAttachTask each get their own nested
        // MediaListTask, separate from the standalone one, and the same goes for
        // UserAvatarMediaTask and DetachMediaTask.
        return app.di.factory.CoreComponentFactory.provideCore(new app.di.factory.AppModule(),
                new app.media.detach.AttachMediaTask(executor, store, loaders,
                        new app.media.detach.MediaListTask(executor, store),
                        new app.media.detach.UserAvatarMediaTask(executor, store, loaders), tracker),
                new app.media.detach.EntityMediaBindTask(executor, store, loaders, tracker),
                new app.media.detach.MediaAttachTask(executor, store, loaders,
                        new app.media.detach.MediaListTask(executor, store),
                        new app.media.detach.DetachMediaTask(executor, store), tracker),
                new app.media.detach.DetachMediaTask(executor, store),
                new app.media.detach.MediaStubTask(executor, store),
                new app.media.detach.MediaListTask(executor, store),
                new app.media.detach.UserAvatarMediaTask(executor, store, loaders),
                new app.media.detach.MediaDownloadTask(executor, store, loaders, tracker),
                new app.media.detach.UnimplementedMediaTask(executor, store),
                players, new app.core.client.domain.contract.media.MediaUtil());
    }

    /**
     * The community service: the community tasks on CommunityRepositoryImpl (the community API and
     * the memberships table).
     */
    static app.community.CommunityService communityService(ThreadPoolExecutor executor, Retrofit apiRetrofit,
            mobi.dalmetix.app.libraries.diskdao.room.AppDatabase database) {
        // One MediaUtil is shared by the CynoDex mapper and the community members mapper.
        app.core.client.domain.contract.media.MediaUtil mediaUtil = new app.core.client.domain.contract.media.MediaUtil();
        // cynoDexMapper is used twice: inside the community avatar search result mapper, and
        // passed directly to the data source.
        mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofitToCynoDexMapper cynoDexMapper =
                new mobi.dalmetix.app.libraries.clouddao.retrofit.common.CynoDexRetrofitToCynoDexMapper(
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofitToLocationMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.ContactInfoRetrofitToContactInfoMapper(), mediaUtil);
        // Fetched once and used both wrapped by the mapping repository and raw in the membership
        // repository.
        app.data.membership.dao.CommunityMembershipDao membershipDao = database.getCommunityMembershipDao();
        // CommunityRepositoryImpl pairs the community network source, with its many DTO mappers,
        // and the Room membership repository. Every task below except AvatarTask runs on it.
        app.community.search.CommunityRepository communities = new app.community.data.CommunityRepositoryImpl(
                new app.cloud.community.CommunityDataSource(apiRetrofit, new app.community.mapper.dto.HomeTabsMapper(),
                        new app.community.mapper.dto.CommunitySectionMapper(), new app.community.mapper.dto.CommunitySearchResponseMapper(),
                        new app.community.mapper.dto.CommunityMapper(), new app.community.mapper.dto.CommunitySuggestionMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchParamsToAvatarSearchQueryRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.CommunityAvatarSearchResultRetrofitToCommunityAvatarSearchResultMapper(cynoDexMapper),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationToLocationRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.AvatarSearchSuggestionRetrofitToAvatarSearchSuggestionMapper(),
                        cynoDexMapper, new app.community.mapper.dto.CommunityPopupMapper(),
                        new app.community.mapper.dto.CommunityMembersMapper(mediaUtil),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldToFormFieldRetrofitMapper(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofitToFormFieldMapper(),
                        new app.community.mapper.dto.AdminActionResponseMapper(), new app.community.mapper.dto.AvatarsCheckMapper()),
                new app.community.membership.repository.CommunityMembershipRepository(new app.data.repository.MappingRepository<>(
                        membershipDao, new app.community.membership.mapper.EntityToMembershipMapper(),
                        new app.community.membership.mapper.MembershipToEntityMapper()), membershipDao));
        // the chat data of an avatar comes from the avatar API, whose repository does not build yet
        app.domain.avatar.AvatarRepository avatars = lazy(app.domain.avatar.AvatarRepository.class,
                DaggerAppComponent.unbound("app.domain.avatar.AvatarRepository (AvatarRepositoryImpl)"));
        // Nineteen tasks share the executor. Only AvatarTask uses the lazy avatars proxy, so that
        // binding is resolved when one of its methods is called, not when the service is built.
        return new app.community.impl.CommunityServiceImpl(new app.community.search.HomeTabsTask(executor, communities),
                new app.community.search.CommunitySectionsTask(executor, communities),
                new app.community.search.CommunitySearchTask(executor, communities),
                new app.community.search.CommunityByIdTask(executor, communities),
                new app.community.search.CommunitySuggestionsTask(executor, communities),
                new app.community.search.CommunityAvatarSearchTask(executor, communities, new app.data.util.AvatarUtil()),
                new app.community.search.CommunityAvatarMapTask(executor, communities),
                new app.community.search.AvatarSearchSuggestionsTask(executor, communities),
                new app.community.search.AvatarLannoBexTask(executor, communities),
                new app.community.search.LannoBexTask(executor, communities),
                new app.community.search.AvatarTask(executor, avatars),
                new app.community.search.RemoveCommunityMemberByIdUseCase(executor, communities),
                new app.community.search.CommunityPopupsTask(executor, communities),
                new app.community.search.UnsupportedCommunitySearchTask(executor, communities),
                new app.community.search.CommunityMembersTask(executor, communities),
                new app.community.search.AdminActionTask(executor, communities),
                new app.community.search.SearchForCommunityUseCase(executor, communities),
                new app.community.search.RequestToJoinCommunityUseCase(executor, communities),
                new app.community.search.AvatarsCheckTask(executor, communities));
    }

    /** The events on EventApi, cached in the Room event and joined_event tables. */
    static app.event.usecase.EventRepository eventStore(Retrofit apiRetrofit, mobi.dalmetix.app.libraries.diskdao.room.AppDatabase db) {
        // One MediaUtil is shared by the event mapper and the avatar mapper in the cloud
        // repository.
        app.core.client.domain.contract.media.MediaUtil mediaUtil = new app.core.client.domain.contract.media.MediaUtil();
        // The network event repository takes mappers for events, phones, locations, notifications,
        // stalls, join requests and responses, avatars and reports.
        app.event.cloud.EventCloudRepository cloud = new app.event.cloud.EventCloudRepository(apiRetrofit,
                new app.event.cloud.mapper.EventMapper(new app.event.cloud.mapper.EventPhoneMapper(), mediaUtil),
                new app.event.cloud.mapper.EventToRetrofitMapper(new app.event.cloud.mapper.PhoneMapper()), new app.event.cloud.mapper.LocationInEventMapper(),
                new app.event.cloud.mapper.EventNotificationMapper(), new app.event.cloud.mapper.EventStallMapper(),
                new app.event.cloud.mapper.JoinEventMapper(), new app.event.cloud.mapper.JoinEventRetrofitMapper(),
                new app.event.cloud.mapper.JoinStatusResponseMapper(),
                new avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper(new app.phone.mapper.PhoneRetrofitMapper(), mediaUtil),
                new app.report.mapper.ReportRetrofitToEntity(), new app.report.mapper.ReportEntityToRetrofit());
        // The three DAOs are fetched once. membershipDao serves both the local event repository
        // and the membership repository.
        app.event.dao.EventDao eventDao = db.getEventDao();
        app.joinedevent.db.JoinedEventDao joinedDao = db.getJoinedEventDao();
        app.data.membership.dao.CommunityMembershipDao membershipDao = db.getCommunityMembershipDao();
        // Combines the network repository with the local events, the joined events and the
        // community memberships into one EventRepository.
        return new app.event.repository.EventRepository(cloud,
                new app.event.local.EventRepository(new app.data.repository.MappingRepository<>(eventDao,
                        new app.event.mapper.EntityToEventMapper(), new app.event.mapper.EventToEntityMapper()), eventDao, membershipDao),
                new app.joinedevent.repository.JoinedEventRepository(new app.data.repository.MappingRepository<>(joinedDao,
                        new app.joinedevent.mapper.JoinedEventModelMapper(), new app.joinedevent.mapper.JoinedEventEntityMapper()), joinedDao),
                new app.community.membership.repository.CommunityMembershipRepository(new app.data.repository.MappingRepository<>(
                        membershipDao, new app.community.membership.mapper.EntityToMembershipMapper(),
                        new app.community.membership.mapper.MembershipToEntityMapper()), membershipDao));
    }

    /** The event services of the screens: EventRepositoryImpl on the event use cases. */
    static app.event.EventRepository events(ThreadPoolExecutor executor, app.event.usecase.EventRepository events,
            app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User> userDiskDao, UserRepository userRepository,
            app.media.service.MediaService mediaService, app.event.usecase.CategoryRepository eventCategories) {
        // Adapts the user store into the event module's user repository. The create, notification
        // and details use cases read the current user through it.
        app.event.usecase.UserRepository users = new app.event.repository.UserRepository(userDiskDao);
        // Arguments are positional for EventRepositoryImpl. SearchEvents alone also gets
        // AvatarUtil, the UserRepository and the event categories, while the create use cases get
        // the media service.
        return new app.event.category.EventRepositoryImpl(new app.event.usecase.GetEventsByUser(executor, events),
                new app.event.usecase.SyncEvents(executor, events), new app.event.usecase.UnavailableEventsUseCase(executor, events),
                new app.event.usecase.GetEventLocationUseCase(executor, events), new app.event.usecase.UpdateEventLocation(executor, events),
                new app.event.usecase.SearchEvents(executor, new app.data.util.AvatarUtil(), userRepository, events, eventCategories),
                new app.event.usecase.UnsupportedEventsUseCase(executor, events),
                new app.event.usecase.CreateEventUseCase(executor, mediaService, users, events),
                new app.event.usecase.CreateEvent(executor, mediaService, users, events),
                new app.event.usecase.DeleteEventUseCase(executor, events), new app.event.usecase.CreateEventNotification(executor, users, events),
                new app.event.usecase.GetEventStallsUseCase(executor, events), new app.event.usecase.BlockStall(executor, events),
                new app.event.usecase.GetEventStalls(executor, events), new app.event.usecase.EventDetails(executor, users, events),
                new app.event.usecase.JoinEventAsAvatar(executor, events), new app.event.usecase.ListEventParticipants(executor, events),
                new app.event.usecase.JoinEventUseCase(executor, events), new app.event.usecase.LeaveEventUseCase(executor, events),
                new app.event.usecase.CancelStall(executor, events), new app.event.usecase.GetJoinedEvents(executor, events),
                new app.event.usecase.UpdateLiveLocation(executor, events), new app.event.usecase.GetEventsByAvatar(executor, events));
    }

    /** A scoped binding: one instance per component. */
    static Provider scoped(Factory factory) {
        // DoubleCheck runs the factory on the first get() only and returns that same instance
        // afterwards, even across threads. Raw types let one helper serve every field.
        return dagger.internal.DoubleCheck.provider(factory);
    }

    /**
     * A service whose binding is read on each call rather than when the user is built, so that a
     * use case holding it can be made before the service is bound (like dagger.Lazy).
     */
    static <T> T lazy(Class<T> type, Provider<T> provider) {
        // Proxy can implement only interfaces, so type must be an interface. The proxy forwards
        // each call to whatever provider.get() returns at that moment.
        return type.cast(java.lang.reflect.Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type},
                (proxy, method, args) -> {
                    // equals, hashCode and toString go to the provider itself, so they never
                    // resolve the binding.
                    if (method.getDeclaringClass() == Object.class) {
                        return method.invoke(provider, args);
                    }
                    try {
                        // Every other call resolves provider.get() again. With a scoped provider
                        // that is one instance; with an unscoped one, each call may reach a new
                        // object.
                        return method.invoke(provider.get(), args);
                    } catch (java.lang.reflect.InvocationTargetException e) {
                        // Unwraps reflection's wrapper, so callers see the service's own
                        // exception. If it is a checked exception the interface does not declare,
                        // Proxy rethrows it as UndeclaredThrowableException.
                        throw e.getCause();
                    }
                }));
    }
}

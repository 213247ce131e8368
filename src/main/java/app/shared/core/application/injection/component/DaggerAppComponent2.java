/*
 * Builds the application's object graph by hand as javax.inject providers that the rest of the app
 * reads from AppComponent fields. The constructor keeps the modules the wiring reads, then
 * initialize() sets many bindings to placeholders that fail on get() and replaces them part by
 * part with real providers. Nothing is built during wiring: objects appear only when a provider's
 * get() runs, and scoped providers keep that first instance. The scoped Retrofit clients, the
 * thread pool, the preference store and the user graph's database provider are the state the parts
 * share.
 */
package app.shared.core.application.injection.component;

import app.additionalinfo.holder.AdditionalInfoHolder;
import app.avatar.placeholder.Sentinel;
import app.cause.di.CauseModule;
import app.chat.inject.ChatModule;
import app.community.di.CommunityModule;
import app.contacts.di.ContactsModule;
import app.di.local.ProviderHolder;
import app.di.factories.ServiceModule;
import app.di.location.LocationModule;
import app.di.provider.ProvidersModule;
import app.di.subcomponents.AnalyticsModule;
import app.di.subcomponents.AppModule;
import app.di.subcomponents.AppModule_ProvideApplicationFactory;
import app.di.subcomponents.AppModule_ProvideContextFactory;
import app.di.subcomponents.ApplicationHolder;
import app.di.subcomponents.ContextHelperModule;
import app.di.subcomponents.NetworkModule;
import app.di.subcomponents.NetworkModule_ProvideApiRetrofitFactory;
import app.di.subcomponents.NetworkModule_ProvideHttpClientFactory;
import app.di.subcomponents.NetworkModule_ProvideSettingsStoreFactory;
import app.di.subcomponents.SharedPreferencesProvider;
import app.client.core.platform.preferences.di.PreferencesModule;
import app.client.core.platform.preferences.di.ProvidePreferencesStoreFactory;
import app.di.subcomponents.ThreadPoolModule;
import app.di.subcomponents.FirebaseAnalyticsTrackerProvider;
import app.di.subcomponents.ThreadPoolExecutorProvider;
import app.chat.ChatManager;
import app.client.core.platform.image.di.ImageLoaderModule;
import app.event.di.EventModule;
import app.gallery.base.GalleryBase;
import app.image.crop.base.ImageCropperBase;
import app.injection.component.AppComponent;
import app.misc.Placeholder;
import app.notifications.inject.NotificationsModule;
import app.placeholder.EmptyMarker;
import app.placeholder.PlaceholderHolder;
import app.postfilter.util.PostFilterDefaults;
import app.profile.stub.ProfilePlaceholder;
import app.recommendations.holder.RecommendationsHolder;
import app.shared.core.data.placeholders.di.PlaceholderModule;
import app.shared.core.domain.common.di.CommonModule;
import app.shared.core.domain.converter.di.ConverterModule;
import app.shared.core.domain.image.di.ImageModule;
import app.shared.core.domain.mapping.di.MappingModule;
import app.shared.core.domain.provider.di.ProviderModule;
import app.shared.core.domain.settings.di.SettingsModule;
import app.shared.core.features.modules.avatar.di.AvatarModule;
import app.shared.core.features.modules.category.di.CategoryModule;
import app.shared.core.features.modules.communityinfo.di.CommunityInfoModule;
import app.shared.core.features.modules.factory.di.FactoryModule;
import app.shared.core.features.modules.general.di.GeneralModule;
import app.shared.core.features.modules.service.di.ServiceSupportModule;
import app.shared.core.features.modules.storage.di.StorageModule;
import app.shared.core.screens.diet.di.DietModule;
import app.shared.core.screens.home.di.HomeProvidersModule;
import app.shared.core.screens.lists.di.ListProvidersModule;
import app.shared.core.screens.main.di.MainModule;
import app.shared.core.screens.shared.di.SharedProvidersModule;
import app.tracking.di.SyncApiModule;
import app.user.di.UserModule;
import app.validation.form.util.ValidationStub;
import mobi.dalmetix.app.features.avatars.di.AddressModule;
import dagger.internal.DoubleCheck;
import metrics.module.MetricsModule;
import notification.module.NotificationModule;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * The application graph kept in IamHereApplication.appComponent (written by hand in the form
 * Dagger generates: module fields, then providers built from the factories in app/di and the
 * parts' di folders). Scoped bindings are wrapped in DoubleCheck. Each part wires its providers
 * in its own section of initialize().
 */
public final class DaggerAppComponent2 extends AppComponent {
    /**
     * The modules the wiring reads. Factories built in initialize() receive these references, so
     * every binding of one module works on the single instance passed to the constructor.
     */
    public final AppModule appModule;
    public final ApplicationHolder applicationHolder;
    public final NetworkModule networkModule;
    public final ThreadPoolModule threadPoolModule;
    public final ContextHelperModule contextHelperModule;
    public final ProviderHolder providerHolder;
    public final ServiceModule serviceModule;
    public final UserModule userModule;
    public final LocationModule locationModule;
    public final AnalyticsModule analyticsModule;
    public final MetricsModule metricsModule;
    public final NotificationModule notificationModule;
    public final EventModule eventModule;
    public final CauseModule causeModule;
    public final ChatModule chatModule;
    public final ContactsModule contactsModule;
    public final CommunityModule communityModule;
    public final ProvidersModule providersModule;

    public DaggerAppComponent2(AppModule appModule, ApplicationHolder applicationHolder, NetworkModule networkModule,
            ThreadPoolModule threadPoolModule, ContextHelperModule contextHelperModule, GeneralModule generalModule,
            SharedProvidersModule sharedProvidersModule, ValidationStub validationStub, CommonModule commonModule,
            ProviderModule providerModule, FactoryModule factoryModule, ContactsModule contactsModule,
            StorageModule storageModule, AvatarModule avatarModule, LocationModule locationModule,
            ProvidersModule providersModule, HomeProvidersModule homeProvidersModule, ImageModule imageModule,
            MappingModule mappingModule, SettingsModule settingsModule, MainModule mainModule,
            CommunityInfoModule communityInfoModule, Placeholder placeholder, ChatModule chatModule,
            ListProvidersModule listProvidersModule, ConverterModule converterModule, DietModule dietModule,
            GalleryBase galleryBase, ImageCropperBase imageCropperBase, ProviderHolder providerHolder,
            Sentinel sentinel, AddressModule addressModule, SyncApiModule syncApiModule,
            NotificationModule notificationModule, NotificationsModule notificationsModule, EventModule eventModule,
            ServiceModule serviceModule, UserModule userModule, EmptyMarker emptyMarker,
            ServiceSupportModule serviceSupportModule, PlaceholderModule placeholderModule,
            PlaceholderHolder placeholderHolder, CategoryModule categoryModule, ProfilePlaceholder profilePlaceholder,
            CauseModule causeModule, RecommendationsHolder recommendationsHolder, MetricsModule metricsModule,
            AnalyticsModule analyticsModule, CommunityModule communityModule, PostFilterDefaults postFilterDefaults,
            Object unused) {
        this.appModule = appModule;
        this.applicationHolder = applicationHolder;
        this.networkModule = networkModule;
        this.threadPoolModule = threadPoolModule;
        this.contextHelperModule = contextHelperModule;
        this.providerHolder = providerHolder;
        this.serviceModule = serviceModule;
        this.userModule = userModule;
        this.locationModule = locationModule;
        this.analyticsModule = analyticsModule;
        this.metricsModule = metricsModule;
        this.notificationModule = notificationModule;
        this.eventModule = eventModule;
        this.causeModule = causeModule;
        this.chatModule = chatModule;
        this.contactsModule = contactsModule;
        this.communityModule = communityModule;
        this.providersModule = providersModule;
        this.galleryBase = galleryBase;
        // Must run after the assignments above: factories such as
        // AppModule_ProvideApplicationFactory take the module reference when they are constructed,
        // so calling initialize() earlier would hand them null.
        initialize();
    }

    /**
     * Works in two passes over the same fields: first a failing placeholder for each pending
     * binding, then section after section of real wiring. Inside the second pass, a factory or
     * local variable copies the provider reference it is given at that moment, while a lambda
     * reads a field only when its get() runs. So contextProvider must follow applicationProvider,
     * but a lambda may name mediaServiceProvider before the line that gives it its final value.
     */
    private void initialize() {
        // Bindings whose implementation does not build yet, first so that any wiring below replaces them:
        // reading one fails and names what is missing.
        this.favoriteEventSource = unbound("FavoriteRepository");
        this.cacheManager = unbound("EventRepository");
        this.contactSyncerProvider = unbound("ContactSyncer");
        this.settingsRepository = unbound("UserSyncTask");
        this.userRepositoryProvider = unbound("UserRepository");
        this.profileManagerProvider = unbound("ProfileManager (ProfileFacade needs its profile use cases)");
        this.userFetcherProvider = unbound("UserFetcher");
        this.avatarsFetcherProvider = unbound("AvatarsFetcher");
        this.avatarLoadTaskProvider = unbound("AvatarLoadTask");
        this.avatarSyncTaskProvider = unbound("AvatarSyncTask");
        this.androidLocationMapperProvider = unbound("the android Location mapper");
        this.groupDeleterProvider = unbound("CommunityGateway");
        this.userDiskDaoProvider = unbound("the user EntityDao");
        this.searchRepository = unbound("EventLocationPresenterApi");
        this.eventListRepository = unbound("EventNotificationPresenter");
        this.tagRepository = unbound("CategorySelector");
        this.tagHelper = unbound("StringSearch");
        this.eventSettingsStore = unbound("AvatarSearchService");
        this.createEventPresenterProvider = unbound("CreateEventPresenter");
        this.mediaServiceProvider = unbound("MediaService");
        this.otpSend = unbound("the OTP presenter");
        this.addressPicker = unbound("FilterPresenter");
        this.notificationRepositoryProvider = unbound("NotificationRepository");
        this.mediaRepositoryProvider = unbound("MediaRepository");
        this.causeRepositoryProvider = unbound("CauseRepository");
        this.eventRepositoryProvider = unbound("EventRepository");
        this.avatarListProvider = unbound("AvatarListProvider");
        this.postRepositoryProvider = unbound("PostRepository");
        this.tagsPresenterProvider = unbound("TagsContract");
        this.autocompleteRepositoryProvider = unbound("AutocompleteRepository");
        this.selectAddressPresenterProvider = unbound("SelectAddressPresenter");
        this.categoryRepositoryProvider = unbound("CategoryRepository");
        this.eventCategoryRepositoryProvider = unbound("the event CategoryRepository");
        // The one real binding in this block. It is not scoped, so each get() builds a new cloud
        // repository, and both use cases share that single instance. apiRetrofitProvider and
        // executorProvider are read only inside the lambda, so their assignment further down is in
        // place before any call.
        this.recommendationsProvider = () -> {
            app.recommendations.cloud.RecommendationCloudRepository cards = new app.recommendations.cloud.RecommendationCloudRepository(
                    new app.recommendations.mapping.RecommendationsRepository(apiRetrofitProvider.get(),
                            new app.recommendations.mapping.card.RecommendationsCardMapper(
                                    new mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofitToLocationMapper(),
                                    new app.core.client.domain.contract.media.MediaUtil())));
            return new app.recommendations.facade.RecommendationsProviderImpl(
                    new app.recommendations.usecase.GetRecommendationsUseCase(executorProvider.get(), cards),
                    new app.recommendations.usecase.GetAllRecommendationsUseCase(executorProvider.get(), cards));
        };
        this.postFilterSourceProvider = unbound("PostFilterSource");

        // ---- app shell
        this.applicationProvider = scoped(new AppModule_ProvideApplicationFactory(appModule));
        // The factory keeps the applicationProvider reference passed here, so this must come after
        // the assignment above; placed earlier, it would receive null.
        this.contextProvider = scoped(new AppModule_ProvideContextFactory(appModule, applicationProvider));
        // Not scoped: each get() goes through SharedPreferencesProvider again. The network
        // settings store, the sync stores and the preference store below all read through it.
        this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationHolder);
        this.preferenceHelperProvider = scoped(new ProvidePreferencesStoreFactory(new PreferencesModule(),
                sharedPreferencesProvider));
        // sessionManagerProvider, chatGroupListProvider and privateLists alias this provider, so
        // all four fields return the one scoped preference store.
        this.sessionManagerProvider = preferenceHelperProvider;

        // ---- REST client
        this.okHttpClient = scoped(new NetworkModule_ProvideHttpClientFactory(networkModule,
                new NetworkModule_ProvideSettingsStoreFactory(networkModule, contextProvider, sharedPreferencesProvider)));
        // The main Retrofit instance. Most cloud repositories below take
        // apiRetrofitProvider.get(), so they share this one Retrofit and its single OkHttpClient.
        this.apiRetrofitProvider = scoped(new NetworkModule_ProvideApiRetrofitFactory(networkModule, okHttpClient));

        // ---- jobs
        this.chatGroupListProvider = preferenceHelperProvider;

        // ---- start loop: what its screens, services and jobs read
        this.privateLists = preferenceHelperProvider;
        // One scoped executor. The executor field is the same provider under a second name, so
        // tasks built through either name run on the same instance.
        this.executorProvider = scoped(new ThreadPoolExecutorProvider(threadPoolModule));
        this.executor = executorProvider;
        // analyticsTrackerProvider, crashReporterProvider and favoritesStoreProvider alias this
        // provider, so the three fields return the one tracker built from the analytics module and
        // the context.
        this.analytics = scoped(new FirebaseAnalyticsTrackerProvider(analyticsModule, contextProvider));
        this.analyticsTrackerProvider = analytics;
        this.crashReporterProvider = analytics;
        this.favoritesStoreProvider = analytics;
        // Created once during wiring. The image loader factory provider below reads this field
        // each time it is called.
        this.imageLoaderModule = new ImageLoaderModule();
        // Not scoped here. Each get() calls ChatManager.getInstance with the scoped context, so
        // whether the same object comes back depends on that method. appLogger later aliases this
        // provider.
        this.chatNotifierProvider = () -> ChatManager.getInstance(contextProvider.get());
        // Unscoped: FileUtil, FormValidator, NotificationsHelper and MediaImageLoader are built
        // anew on every get(). imageCropperProvider below therefore gets a fresh FileUtil for each
        // cropper.
        this.fileUtilProvider = () -> new app.util.FileUtil(contextProvider.get());
        this.formValidatorProvider = () -> new app.validation.form.FormValidator(contextProvider.get());
        this.notificationsHelperProvider = () -> new app.notifications.presentation.NotificationsHelper(contextProvider.get());
        this.mediaImageLoaderProvider = () -> new app.image.MediaImageLoader();
        // the image loaders, the metrics and user-property trackers, the picture cropper
        this.mediaPlayerFactoryProvider = () -> app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory
                .provideImageLoaderFactory(imageLoaderModule);
        // The cast makes the lambda a Dagger Factory, the type scoped() accepts. Because the
        // result is scoped, the cloud repository built here is created once, and the send, screen
        // and referrer tasks all use that same instance.
        this.metricsRepositoryProvider = scoped((Factory<app.metrics.MetricsRepository>) () -> {
            metrics.cloud.CloudMetricsRepository metricsCloud =
                    new metrics.cloud.CloudMetricsRepository(new app.di.cloud.RemoteDataSourceFactory(new app.di.cloud.AppModule(), apiRetrofitProvider).get());
            return new app.metrics.MetricsTracker(new app.metrics.tasks.MetricSendTask(executorProvider.get(), metricsCloud),
                    new app.metrics.tasks.ScreenMetricTask(executorProvider.get(), preferenceHelperProvider.get(), metricsCloud),
                    new app.metrics.tasks.ReferrerMetricTask(executorProvider.get(), preferenceHelperProvider.get(), metricsCloud),
                    preferenceHelperProvider.get());
        });
        // Scoped: one sync scheduler whose single DataSyncTask keeps its session data in a
        // SharedPrefsSyncStore over the shared preferences.
        this.eventTrackerProvider = scoped((Factory<app.tracking.EventTracker>) () -> new app.sync.scheduler.SyncSchedulerImpl(
                new app.sync.task.DataSyncTask(executorProvider.get(), new app.tracking.impl.SessionStoreAdapter(
                        new app.prefs.SharedPrefsSyncStore(sharedPreferencesProvider.get())))));
        this.imageCropperProvider = () -> new app.image.crop.impl.ImageCropperImpl(fileUtilProvider.get());
        // the chat groups of a community are deleted on the chat server (app.chat.url)
        Provider<Retrofit> chatRetrofit = scoped(new app.di.subcomponents.NetworkModule_ProvideChatClientFactory(networkModule,
                new app.di.subcomponents.NetworkModule_ProvideLocalCacheFactory(networkModule, contextProvider, sharedPreferencesProvider)));
        // Replaces the placeholder set at the start. The two task lambdas read executor,
        // contextProvider and chatRetrofit only when the gateway factory asks for a task.
        this.groupDeleterProvider = scoped(new app.community.di.CommunityGatewayFactory(new app.community.di.CommunityModule(),
                () -> new app.group.delete.LoadChatSnippetsTask(executor.get(), new app.chat.sync.ChatSnippetSource(
                        contextProvider.get(), new app.chat.snippet.MessageToSnippetMapper())),
                () -> new app.group.delete.DeleteGroupTask(executor.get(), new app.community.adapter.DeleteGroupAdapter(
                        new app.chatgroup.data.ChatGroupDataSource(chatRetrofit.get(), null)))));

        // ---- user store (the Room user and avatar tables) and the profile facade
        UserGraph users = new UserGraph(userModule, contextProvider, applicationProvider, executorProvider,
                apiRetrofitProvider, preferenceHelperProvider, analytics,
                scoped((Factory<app.feed.callbacks.ListItemListener>) () -> new app.sync.scheduler2.SyncSchedulerImpl(
                        preferenceHelperProvider.get())), () -> mediaServiceProvider.get());
        // The user graph's providers take over these fields. Any later binding that reads
        // userDiskDaoProvider or userRepositoryProvider at get() time reaches the graph's
        // instances.
        this.userDiskDaoProvider = users.userDiskDaoProvider;
        this.userRepositoryProvider = users.userRepositoryProvider;
        this.profileManagerProvider = users.profileManagerProvider;
        // The media service, and the repositories below that take users.databaseProvider, work on
        // the database the user graph provides.
        this.mediaServiceProvider = scoped((Factory<app.media.service.MediaService>) () -> UserGraph.mediaService(
                executorProvider.get(), apiRetrofitProvider.get(), users.databaseProvider.get(), analytics.get(),
                mediaPlayerFactoryProvider.get()));
        // ---- [ACCOUNT] the OTP dialog's presenter (OtpDialogFragment reads otpSend)
        app.di.cloud.OtpRepositoryFactory cloudOtp = new app.di.cloud.OtpRepositoryFactory(new app.di.cloud.AppModule(),
                apiRetrofitProvider, app.otp.mapper.OtpRequestMapper::new, app.otp.mapper.OtpResponseMapper::new);
        app.di.module.OtpRepositoryFactory otpRepositories = new app.di.module.OtpRepositoryFactory(new app.di.module.AppModule(),
                () -> (app.data.cloud.OtpRepository) cloudOtp.get());
        Provider<app.otp.data.OtpRepository> otpRepository = () -> (app.otp.data.OtpRepository) otpRepositories.get();
        // One module instance is shared by the coordinator factory and both of its inner
        // factories. otpSend is not wrapped in scoped, so any caching is left to
        // SyncCoordinatorFactory.
        app.di.module.AppModule otpModule = new app.di.module.AppModule();
        this.otpSend = new app.di.module.SyncCoordinatorFactory(otpModule, new app.di.module.ExecutorFactory(otpModule, executor, otpRepository),
                new app.di.module.JobQueueFactory(otpModule, executor, otpRepository), () -> new app.event.bus.EventBus(contextProvider.get()));
        this.mediaRepositoryProvider = scoped((Factory<app.media.detach.MediaRepository>) () -> UserGraph.mediaStore(
                apiRetrofitProvider.get(), users.databaseProvider.get()));
        this.communityServiceProvider = scoped((Factory<app.community.CommunityService>) () -> UserGraph.communityService(
                executorProvider.get(), apiRetrofitProvider.get(), users.databaseProvider.get()));
        // Not scoped: each get() builds a new source, use case, filters repository and mapper.
        this.postFilterSourceProvider = () -> new app.postfilter.impl.PostFilterSourceImpl(new app.postfilter.usecase.PostFiltersUseCase(
                executorProvider.get(), new app.data.filters.FiltersRepository(apiRetrofitProvider.get(), new app.data.filters.PostFilterMapper())));

        // ---- [MAP] wiring: the categories of the v2 home's search tabs and of the search screen's tags
        this.addressPicker = app.ui.filter.FilterPresenterImpl::new;
        // the causes tab of the v2 home is built with the home: the cause use cases of CauseGraph
        this.causeRepositoryProvider = scoped((Factory<app.cause.repository.CauseRepository>) () -> CauseGraph.causeRepository(
                executorProvider.get(), CauseGraph.causeStore(apiRetrofitProvider.get(), users.databaseProvider.get()),
                mediaServiceProvider.get(), userRepositoryProvider.get(),
                MapGraph.categoryData(apiRetrofitProvider.get(), users.databaseProvider.get(), analytics.get())));
        // the event CategoryRepository was still unbound: the events tab of the v2 home reads it
        this.eventCategoryRepositoryProvider = scoped((Factory<app.event.CategoryRepository>) () -> MapGraph.eventCategories(
                executorProvider.get(), userRepositoryProvider.get(), apiRetrofitProvider.get(), users.databaseProvider.get(), analytics.get()));
        // Unscoped: a new select-address presenter per get(), reading the user graph's dao through
        // the userDiskDaoProvider field.
        this.selectAddressPresenterProvider = () -> MapGraph.selectAddress(executorProvider.get(), contextProvider.get(),
                apiRetrofitProvider.get(), users.databaseProvider.get(), userDiskDaoProvider.get());
        // Scoped avatar search built on the user graph's avatar cloud repository and the user dao.
        this.eventSettingsStore = scoped((Factory<app.avatar.search.AvatarSearchService>) () -> MapGraph.avatarSearch(
                executorProvider.get(), apiRetrofitProvider.get(), contextProvider.get(), userDiskDaoProvider.get(),
                users.avatarCloudRepositoryProvider.get()));
        this.categoryRepositoryProvider = scoped((Factory<app.category.CategoryRepository>) () -> MapGraph.categoryFacade(
                executorProvider.get(), userRepositoryProvider.get(),
                MapGraph.categoryData(apiRetrofitProvider.get(), users.databaseProvider.get(), analytics.get())));
        // Not scoped: each get() calls UserGraph.lazy again with a new supplier, so the three
        // tasks of one TagsPresenter each receive a separate result. The category data source is
        // built only when that supplier runs.
        Provider<app.domain.tasks.CategoryDataSource> avatarCategories = () -> UserGraph.lazy(app.domain.tasks.CategoryDataSource.class,
                () -> DataGraph.categoryDataSource(apiRetrofitProvider.get(), users.databaseProvider.get(), analytics.get(), userDiskDaoProvider.get()));
        // The event category repository goes through UserGraph.lazy with a lambda, so that field
        // is read only when the lambda runs. The category facade, by contrast, is fetched at once
        // with categoryRepositoryProvider.get().
        this.tagsPresenterProvider = () -> new app.ui.tags.TagsPresenter(
                new app.domain.tasks.CategoryByIdTask(executorProvider.get(), avatarCategories.get()),
                new app.domain.tasks.CategorySearchTask(executorProvider.get(), avatarCategories.get()),
                new app.domain.tasks.CategoryItemTask(executorProvider.get(), avatarCategories.get()),
                UserGraph.lazy(app.event.CategoryRepository.class, () -> eventCategoryRepositoryProvider.get()),
                categoryRepositoryProvider.get());
        // Follows the TagsPresenter pattern with a placeholder task in place of the search and
        // item tasks. It builds a new instance on every get().
        this.autocompleteRepositoryProvider = () -> new app.location.search.AutocompleteRepositoryImpl(
                new app.domain.tasks.CategoryByIdTask(executorProvider.get(), avatarCategories.get()),
                new app.domain.tasks.CategoryPlaceholderTask(executorProvider.get(), avatarCategories.get()),
                UserGraph.lazy(app.event.CategoryRepository.class, () -> eventCategoryRepositoryProvider.get()),
                categoryRepositoryProvider.get());

        // ---- [PROFILE] wiring: the favourites and what the jobs of JobFactory read
        this.favoriteEventSource = scoped((Factory<app.favorites.repository.FavoriteRepository>) () -> UserGraph.favoriteRepository(
                executorProvider.get(), apiRetrofitProvider.get(), users.databaseProvider.get(), users.userDiskDaoProvider.get()));
        // Not wrapped in scoped. UserFetcher and UserSyncTask each call its get() when they are
        // built, so each depends on the factory for whether the cloud repository is shared.
        Provider<app.data.cloud.UserRepository> userCloudProvider = new app.di.cloud.ProfileCynoDexFactory(new app.di.cloud.AppModule(),
                apiRetrofitProvider, () -> new user.map.UserRetrofitMapper(new app.phone.mapper.PhoneToRetrofitMapper()),
                () -> new user.map.UserMapper(new app.phone.mapper.PhoneRetrofitMapper(), new app.core.client.domain.contract.media.MediaUtil()),
                () -> new user.map.ProfileRetrofitMapper(new app.phone.mapper.PhoneToRetrofitMapper()), app.core.client.domain.contract.media.MediaUtil::new);
        this.userFetcherProvider = () -> new app.domain.repository.UserFetcher(executorProvider.get(),
                new app.data.sync.UserRepositoryImpl(users.userDiskDaoProvider.get(), userCloudProvider.get()));
        this.avatarsFetcherProvider = () -> new app.domain.repository.AvatarsFetcher(executorProvider.get(),
                new app.data.sync.AvatarRepositoryImpl(users.avatarStoreProvider.get(), users.avatarCloudRepositoryProvider.get()));
        // Writes user metadata through the user dao and the cloud repository, and records its sync
        // state in a store over the shared preferences, like the data sync task above.
        this.settingsRepository = () -> new app.sync.task.UserSyncTask(executorProvider.get(),
                new app.tracking.impl.UserMetadataUpdater(users.userDiskDaoProvider.get(), userCloudProvider.get()),
                new app.tracking.impl.SessionStoreAdapter(new app.prefs.SharedPrefsSyncStore(sharedPreferencesProvider.get())));
        // the avatars whose media MediaSyncService syncs
        this.avatarListProvider = () -> new app.avatar.loader.AvatarRoomDao(users.avatarStoreProvider.get());
        // the avatars whose live location is shared (CauseMonitor, AvatarLocationSyncService)
        javax.inject.Provider<app.locationsync.avatars.AvatarSource> avatarSourceProvider = () -> new app.avatar.data.AvatarRepository(
                users.avatarStoreProvider.get(), users.avatarCloudRepositoryProvider.get());
        this.avatarLoadTaskProvider = new app.di.TaskManagerFactory(new app.di.AppModule(), executorProvider, avatarSourceProvider);
        this.avatarSyncTaskProvider = new app.di.TaskRunnerFactory(new app.di.AppModule(), executorProvider, avatarSourceProvider);

        // ---- [EVENT] wiring: the events and the Java event screens, services and jobs that read them here
        Provider<app.event.usecase.EventRepository> eventStoreProvider = scoped((Factory<app.event.usecase.EventRepository>) () ->
                UserGraph.eventStore(apiRetrofitProvider.get(), users.databaseProvider.get()));
        this.eventRepositoryProvider = scoped((Factory<app.event.EventRepository>) () -> UserGraph.events(executorProvider.get(),
                eventStoreProvider.get(), users.userDiskDaoProvider.get(), users.userRepositoryProvider.get(), mediaServiceProvider.get(),
                MapGraph.eventCategoryStore(apiRetrofitProvider.get(), users.databaseProvider.get(), analytics.get())));
        // Both fields now return the one scoped event repository, so readers of either name see
        // the same instance.
        this.cacheManager = eventRepositoryProvider;
        // These four presenters are unscoped and take eventRepositoryProvider.get(), so each
        // presenter is new while the repository behind them is shared.
        this.eventListPresenterProvider = () -> new mobi.dalmetix.app.features.event.presentation.eventlist.EventListPresenterImpl(
                eventRepositoryProvider.get());
        this.eventListRepository = () -> new app.event.notification.EventNotificationPresenterImpl(eventRepositoryProvider.get());
        this.searchRepository = () -> new app.event.ui.EventLocationPresenter(eventRepositoryProvider.get());
        this.createEventPresenterProvider = () -> new app.event.create.CreateEventPresenterImpl(mediaServiceProvider.get(),
                eventRepositoryProvider.get());
        this.androidLocationMapperProvider = app.location.mapper.LocationToLocationMapper::new;
        // the notification screen takes its category and hashtag sources when it opens and uses them
        // only for suggestions, read on use: the hashtags are the tags the backend suggests around the
        // last location; the category source declares no members, so nothing is read through it
        Provider<app.search.category.CategorySelector> categorySelector = this.tagRepository;
        // Scoped hashtag source. Its request runner combines the executor, a LocationManager over
        // the context, and a user factory over the avatar tag cloud repository and the user dao.
        Provider<app.search.suggest.StringSearch> hashTagSearch = scoped(new app.di.provider.ProvideCategoryStoreFactory(providersModule,
                new app.di.provider.ProvideRequestRunnerFactory(providersModule, executorProvider,
                        () -> new app.location.LocationManager(contextProvider.get()),
                        new app.di.provider.ProvideUserFactory(providersModule, () -> new mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.AvatarTagRepository(
                                apiRetrofitProvider.get(), new mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.mapper.AvatarTagMapper()),
                                userDiskDaoProvider))));
        // get() on either field only wraps the inner provider in UserGraph.lazy. Whether the inner
        // provider is ever called depends on what is read through the wrapper.
        this.tagRepository = () -> UserGraph.lazy(app.search.category.CategorySelector.class, categorySelector);
        this.tagHelper = () -> UserGraph.lazy(app.search.suggest.StringSearch.class, hashTagSearch);

        // ---- [POSTS] wiring: the posts and the in-app notification list (the notifications screen, NotificationHelper)
        this.postRepositoryProvider = scoped((Factory<app.post.PostRepository>) () -> PostsGraph.postRepository(executorProvider.get(),
                apiRetrofitProvider.get(), users.databaseProvider.get(), mediaServiceProvider.get()));
        // Unlike most bindings, this passes executorProvider and preferenceHelperProvider
        // themselves rather than their values, leaving it to PostsGraph when to read them.
        this.notificationRepositoryProvider = scoped((Factory<notification.repository.NotificationRepository>) () ->
                PostsGraph.notificationRepository(executorProvider, users.databaseProvider.get(), preferenceHelperProvider));
        // ---- [CHAT] wiring: the contacts on the app (Room contacts table, contacts endpoint, the phone's contacts),
        // the favourites tab, the chat launcher of the contacts screens and the contacts sync job
        Provider<app.contacts.sync.ContactStore> contactStore = scoped((Factory<app.contacts.sync.ContactStore>) () ->
                new app.contacts.sync.ContactDiskStore(new app.di.local.ContactRepositoryFactory(new app.di.local.AppModule(),
                        () -> users.databaseProvider.get().getContactDao(), app.contacts.mapper.EntityToContactMapper::new,
                        app.contacts.mapper.ContactToEntityMapper::new).get(), preferenceHelperProvider.get()));
        // Favourites and chat groups come from two lambdas. The chat groups go through the chat
        // Retrofit client, not the main one.
        this.contactsPresenter = scoped(new app.contacts.di.ContactsPresenterFactory(new app.contacts.di.ContactsModule(), contactStore,
                () -> new app.group.source.FavoriteLoader(executorProvider.get(), new app.group.data.FavoriteRepository(
                        new app.data.repository.MappingRepository<>(users.databaseProvider.get().getAvatarFavoriteDao(),
                                new d.a.a.j.c.d.q.mapper.AvatarToFavoriteMapper(), new d.a.a.j.c.d.q.mapper.FavoriteToAvatarMapper()))),
                () -> new app.group.source.ChatGroupLoader(executorProvider.get(), new app.group.data.ChatGroupRepository(
                        new app.chatgroup.data.ChatGroupDataSource(chatRetrofit.get(), new app.cloud.chatgroup.ChatGroupMapper()))),
                preferenceHelperProvider));
        this.appLogger = chatNotifierProvider;
        // Unscoped. Each get() builds a syncer over a device contacts repository, which uses the
        // context's ContentResolver and the contacts cloud repository, and over the shared contact
        // store.
        this.contactSyncerProvider = () -> new app.contacts.sync.ContactSyncer(new app.contacts.sync.DeviceContactsRepository(
                contextProvider.get().getContentResolver(), new app.contacts.cloud.ContactCloudRepository(apiRetrofitProvider.get(),
                        new app.contacts.cloud.mapper.ContactRequestMapper(), new app.contacts.cloud.mapper.ContactResponseMapper())),
                contactStore.get());
        // ---- [AVATAR] wiring: the chat's avatar-select dialog lists the user's cards of the Room avatar table
        this.avatarsDialogPresenter = () -> (mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogPresenter)
                new mobi.dalmetix.app.features.avatars.di.AvatarsDialogPresenterFactory(new AddressModule(), new mobi.dalmetix.app.features.avatars.di.AddressSearchUseCaseFactory(
                        new AddressModule(), executorProvider, () -> new app.avatars.data.UserRepositoryImpl(users.userDiskDaoProvider.get()),
                        () -> new app.avatars.data.AvatarRepositoryImpl(users.avatarStoreProvider.get(),
                                users.avatarCloudRepositoryProvider.get()))).get();
    }

    /** A binding that is not wired yet: reading it fails and names what it still needs. */
    static <T> Provider<T> unbound(String what) {
        // Fails at get(), not here, so the component can be built while bindings are still
        // missing. For example, unbound("MediaService").get() throws an IllegalStateException with
        // the message "Not wired yet: MediaService".
        return () -> {
            throw new IllegalStateException("Not wired yet: " + what);
        };
    }

    /** A scoped binding: one instance per component. */
    static Provider scoped(Factory factory) {
        // DoubleCheck.provider calls factory.get() on first use and returns that cached instance
        // on every later call. The raw types let callers assign the result to typed fields without
        // a checked cast.
        return DoubleCheck.provider(factory);
    }
}

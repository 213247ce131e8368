/*
 * Wires the application's object graph by hand and gives dagger-android an injector for each
 * screen and service class it injects. The constructor keeps the modules and calls initialize(),
 * which assigns the Provider fields. Shared parts such as the executor, Retrofit, the media and
 * community services and the post, event, cause and category repositories go through scoped() and
 * are built once, while most presenter providers build a new object on each get(). Fields left on
 * unbound() throw when read, and pending() passes a provider on to a screen without reading it.
 */
package app.shared.core.application.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.additionalinfo.holder.AdditionalInfoHolder;
import app.analytics.AnalyticsTracker;
import app.chat.ChatManager;
import app.chat.ChatNotifier;
import app.client.core.platform.image.di.ImageLoaderModule;
import app.client.core.platform.image.di.ProvideImageLoaderFactoryFactory;
import app.di.subcomponents.AppUpdateSubcomponent;
import app.di.subcomponents.HelpSubcomponent;
import app.di.subcomponents.NetworkModule_ProvideApiRetrofitFactory;
import app.di.subcomponents.NetworkModule_ProvideHttpClientFactory;
import app.di.subcomponents.NetworkModule_ProvideSettingsStoreFactory;
import app.di.subcomponents.NewOnBoardingActivitySubcomponent;
import app.di.subcomponents.OTPFragmentSubcomponent;
import app.di.subcomponents.OTPScreenSubcomponent;
import app.di.subcomponents.OnBoardingSubcomponent;
import app.di.subcomponents.ProfileSetupSubcomponent;
import app.di.subcomponents.SocialLoginSubcomponent;
import app.di.subcomponents.SplashSubcomponent;
import app.di.subcomponents.SyncInProgressSubcomponent;
import app.di.subcomponents.ThreadPoolExecutorProvider;
import app.di.subcomponents.UserProfileEditActivitySubcomponent;
import app.di.subcomponents.UserProfileFragmentSubcomponent;
import app.di.subcomponents.UserProfileParentActivitySubcomponent;
import app.di.subcomponents.WebActivitySubcomponent;
import app.event.bus.EventBus;
import app.feed.callbacks.ListItemListener;
import app.image.crop.ImageCropper;
import app.metrics.MetricsRepository;
import app.otp.data.OtpRepositoryImpl;
import app.otp.data.OtpRepository;
import app.otp.mapper.OtpRequestMapper;
import app.otp.mapper.OtpResponseMapper;
import app.profile.ProfileManager;
import app.sync.scheduler2.SyncSchedulerImpl;
import app.tracking.EventTracker;
import app.user.repository.UserRepository;
import java.util.concurrent.ThreadPoolExecutor;
import mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory;
import mobi.dalmetix.app.features.onboarding.presentation.NewOnBoardingActivity;
import mobi.dalmetix.app.features_v2.appupdate.presentation.AppUpdateActivity;
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenActivity;
import mobi.dalmetix.app.features_v2.otp.presentation.OTPScreenPresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.reregistrationsync.ProfileSetupPresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.syncinprogress.SyncInProgressActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.usercreation.UserProfileEditPresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.SocialLoginPresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.OTPFragment;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.OTPFragmentPresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileFragment;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentActivity;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfileParentPresenterImpl;
import mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.userprofile.UserProfilePresenterImpl;
import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashActivity;
import mobi.dalmetix.app.features_v2.splashscreen.presentation.SplashPresenterImpl;
import mobi.dalmetix.app.features_v2.webview.WebActivity;
import mobi.dalmetix.app.features_v3.help.presentation.HelpActivity;
import mobi.dalmetix.app.features_v3.help.presentation.HelpPresenterImpl;
import mobi.dalmetix.app.features_v3.onboarding.presentation.OnBoardingActivity;
import okhttp3.OkHttpClient;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.avatar.placeholder.Sentinel;
import app.banner.holder.BannerHolder;
import app.cause.di.CauseModule;
import app.comment.util.CommentConstants;
import app.community.di.CommunityModule;
import app.community.page.stub.CommunityPageStub;
import app.di.factories.ServiceModule;
import app.di.factories.ReviewModule;
import app.di.local.ProviderHolder;
import app.di.location.LocationModule;
import app.di.provider.ProvidersModule;
import app.di.subcomponents.*;
import app.di.subcomponents.AnalyticsModule;
import app.di.subcomponents.AppModule;
import app.di.subcomponents.AppModule_ProvideApplicationFactory;
import app.di.subcomponents.AppModule_ProvideContextFactory;
import app.di.subcomponents.ApplicationHolder;
import app.di.subcomponents.ContextHelperModule;
import app.di.subcomponents.FirebaseAnalyticsTrackerProvider;
import app.di.subcomponents.NetworkModule;
import app.di.subcomponents.SharedPreferencesProvider;
import app.client.core.platform.preferences.di.PreferencesModule;
import app.client.core.platform.preferences.di.ProvidePreferencesStoreFactory;
import app.di.subcomponents.ThreadPoolModule;
import app.entity.moderation.util.EntityModerationConstants;
import app.image.crop.base.ImageCropperBase;
import app.placeholder.EmptyMarker;
import app.placeholder.PlaceholderHolder;
import app.postfilter.util.PostFilterDefaults;
import app.profile.stub.ProfilePlaceholder;
import app.shared.core.data.cache.di.CacheModule;
import app.shared.core.data.geo.location.di.GeoModule;
import app.shared.core.domain.common.di.CommonModule;
import app.shared.core.domain.converter.di.ConverterModule;
import app.shared.core.domain.image.di.ImageModule;
import app.shared.core.domain.mapping.di.MappingModule;
import app.shared.core.domain.provider.di.ProviderModule;
import app.shared.core.domain.settings.di.SettingsModule;
import app.shared.core.features.modules.avatar.di.AvatarModule;
import app.shared.core.features.modules.category.di.CategoryModule;
import app.shared.core.features.modules.general.di.GeneralModule;
import app.shared.core.features.modules.service.di.ServiceSupportModule;
import app.shared.core.features.modules.storage.di.StorageModule;
import app.shared.core.screens.diet.di.DietModule;
import app.stub.placeholder.Marker;
import app.tracking.di.SyncApiModule;
import app.ui.search.state.SearchPlaceholder;
import app.user.di.UserModule;
import app.validation.form.util.ValidationStub;
import mobi.dalmetix.app.features.avatars.di.AddressModule;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;
import metrics.module.MetricsModule;
import mobi.dalmetix.app.IamHereApplication;
import notification.module.NotificationModule;
import retrofit2.Retrofit;

/**
 * The component that injects the application and, through dagger-android, every activity,
 * fragment and service (written by hand in the form Dagger generates). createSearchHandlers()
 * gives one injector factory per injected class; each injector sets the @Inject members of its
 * class. Each part has its own section in createSearchHandlers() and its own inject methods.
 */
public final class DaggerAppComponent implements AndroidInjector<IamHereApplication> {
    /**
     * The modules kept after construction. initialize() reads several of them at once while it
     * builds factories (appModule, applicationHolder, networkModule, threadPoolModule,
     * analyticsModule, userModule), which is why the constructor stores them before calling it.
     */
    public final AppModule appModule;
    public final ApplicationHolder applicationHolder;
    public final NetworkModule networkModule;
    public final ThreadPoolModule threadPoolModule;
    public final ContextHelperModule contextHelperModule;
    public final UserModule userModule;
    public final LocationModule locationModule;
    public final ServiceModule serviceModule;
    public final ReviewModule reviewModule;
    public final ProviderHolder providerHolder;
    public final MetricsModule metricsModule;
    public final CauseModule causeModule;
    public final NotificationModule notificationModule;
    public final AnalyticsModule analyticsModule;
    public final CommunityModule communityModule;
    public final ProvidersModule providersModule;
    public final Marker marker;

    /**
     * These providers have no initializer, so they stay null until initialize() assigns them; the
     * providers further down that start as unbound() throw instead of returning null until they
     * are replaced.
     */
    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    /**
     * One PreferenceHelper per component; the inject methods hand the same object to fields named
     * preferenceHelper, dialogHelper and profileStore.
     */
    public Provider<PreferenceHelper> preferenceHelperProvider;
    /** The analytics tracker the application keeps (Firebase). */
    public Provider<AnalyticsTracker> userDomainMapperProvider;
    /**
     * Scoped, so every use case and task built here runs on the same ThreadPoolExecutor, and
     * MapLayoutActivity receives that pool itself as threadPoolExecutor.
     */
    public Provider<ThreadPoolExecutor> executorProvider;
    public Provider<OkHttpClient> okHttpClientProvider;
    /**
     * One Retrofit per component, built on the scoped OkHttpClient; every cloud DAO and cloud
     * repository in initialize() is given this instance.
     */
    public Provider<Retrofit> apiRetrofitProvider;
    /** The session scheduler (profile sync, entity sync and logout jobs). */
    public Provider<ListItemListener> syncSchedulerProvider;
    /**
     * Not wrapped in scoped(): each get() calls
     * ProvideImageLoaderFactoryFactory.provideImageLoaderFactory again with the one
     * ImageLoaderModule, and the inject methods hand the result to fields such as
     * mediaPlayerFactory and imageLoader.
     */
    public Provider<MediaPlayerFactory> mediaPlayerFactoryProvider;
    public Provider<OtpRepository> otpRepositoryProvider;
    /**
     * Each get() calls ChatManager.getInstance with the application; screens receive it as
     * chatInterface, and AvatarDetailsActivity wraps it in a new ChatHelper.
     */
    public Provider<ChatNotifier> chatNotifierProvider;
    // Bindings whose implementation does not build yet: they fail with the name of what is missing.
    public Provider<UserRepository> userRepositoryProvider;
    /** The Room database and the user and avatar stores built on it. */
    public Provider<mobi.dalmetix.app.libraries.diskdao.room.AppDatabase> databaseProvider;
    /**
     * Copied from UserGraph in initialize(); the favourites repository, the reviewServiceProvider
     * adapter, the avatar details and profile stores, the avatar categories and SendReportUseCase
     * all read the user DAO through this provider.
     */
    public Provider<app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User>> userDiskDaoProvider;
    /**
     * Read by avatar creation, by both avatar repositories of the profile screens and by the
     * comment service of the story viewer.
     */
    public Provider<app.data.dao.AvatarStore> avatarStoreProvider;
    public Provider<ProfileManager> profileManagerProvider;
    public Provider<app.profile.ProfileRepository> profileRepositoryProvider;
    /** The avatars on the server (AvatarApi). */
    public Provider<app.data.cloud.AvatarRepository> avatarCloudRepositoryProvider;
    /**
     * Scoped: one MetricsTracker whose send, screen and referrer tasks share one
     * CloudMetricsRepository.
     */
    public Provider<MetricsRepository> metricsRepositoryProvider;
    /**
     * Scoped, so the splash presenter and the v2 home presenter hold the same tracker.
     */
    public Provider<EventTracker> eventTrackerProvider;
    /**
     * Not scoped: each screen that asks gets its own ImageCropperImpl with its own FileUtil on the
     * application.
     */
    public Provider<ImageCropper> imageCropperProvider;
    /**
     * Not scoped: each presenter that takes it gets its own PostFiltersUseCase and
     * FiltersRepository.
     */
    public Provider<app.postfilter.PostFilterSource> postFilterSourceProvider;
    // ---- loop screens: their services and presenters, not wired yet
    public Provider<mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutContract.Presenter> aboutPresenterProvider =
            unbound("AboutPresenter");
    /**
     * Field initializers like this run before the constructor body, so each such field throws on
     * get() until initialize() assigns it; this one is assigned in the [HOME] section.
     */
    public Provider<mobi.dalmetix.app.features_v3.communitypage.presentation.AggreatedCommunityPageContract.Presenter> aggreatedCommunityPagePresenterProvider =
            unbound("AggreatedCommunityPagePresenterImpl");
    /**
     * Assigned in [AVATAR]; each get() then builds a new use case for the v2 and v3 create-avatar
     * presenters and for MultipleAvatarCreationService.
     */
    public Provider<app.avatar.usecase.AvatarCreationUseCase> avatarCreationUseCaseProvider = unbound("AvatarCreationUseCase");
    public Provider<mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarContract.Presenter> avatarPresenterProvider =
            unbound("AvatarPresenterImpl");
    /**
     * Read as searchManager by the v2 create-avatar, edit-avatar and location search screens, all
     * after initialize() has returned, so they get the scoped [MAP] binding.
     */
    public Provider<app.avatar.search.AvatarSearchService> avatarSearchServiceProvider = unbound("AvatarSearchService");
    /**
     * Replaced in initialize() by AvatarUtil::new, so each read gives a fresh AvatarUtil.
     */
    public Provider<app.data.util.AvatarUtil> avatarUtilProvider = unbound("AvatarUtil");
    public Provider<mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkContract.Presenter> bookmarkPresenterProvider =
            unbound("BookmarkPresenterImpl");
    /**
     * Replaced by a scoped CauseMonitor, so HomeActivity and CommunitiesActivity share one
     * instance as locationSyncServiceManager.
     */
    public Provider<app.locationsync.causes.CauseMonitor> causeMonitorProvider = unbound("CauseMonitor");
    public Provider<mobi.dalmetix.app.features_v2.causedetails.presentation.CauseContract.Presenter> causePresenterProvider =
            unbound("CausePresenterImpl");
    /**
     * Replaced in [CAUSE] by the scoped CauseGraph.causeRepository. Most presenters take it
     * through pending(), while the create-cause, edit-cause and v3 create-avatar screens read it
     * directly as causeManager.
     */
    public Provider<app.cause.repository.CauseRepository> causeRepositoryProvider = unbound("CauseRepository");
    /** The v3 communities screen's presenter (home.presentation.CommunitiesPresenterImpl, wired by COMMP). */
    public Provider<mobi.dalmetix.app.features_v3.home.presentation.CommunitiesContract.Presenter> homeCommunitiesPresenterProvider =
            unbound("home.presentation.CommunitiesPresenterImpl");
    /**
     * Built with the same arguments as homeCommunitiesPresenterProvider but a different presenter
     * class: NewHomePageActivity reads this one and CommunitiesActivity the other.
     */
    public Provider<mobi.dalmetix.app.features_v3.newhomepage.presentation.CommunitiesContract.Presenter> communitiesPresenterProvider =
            unbound("CommunitiesPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsContract.Presenter> communityDetailsPresenterProvider =
            unbound("CommunityDetailsPresenter");
    public Provider<mobi.dalmetix.app.features_v3.communitypage.presentation.about.CommunityMembersContract.Presenter> communityMembersListPresenterProvider =
            unbound("CommunityMembersListPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersContract.Presenter> communityMembersPresenterProvider =
            unbound("CommunityMembersPresenter");
    public Provider<mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageContract.Presenter> communityPagePresenterProvider =
            unbound("CommunityPagePresenter");
    /**
     * Scoped in initialize(); the v3 presenters and the screens' communityManager fields all
     * receive this one CommunityService.
     */
    public Provider<app.community.CommunityService> communityServiceProvider = unbound("CommunityService");
    public Provider<mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabContract.Presenter> communityTabPresenterProvider =
            unbound("CommunityTabPresenter");
    /**
     * The v2 CreateAvatarActivity reads this provider; the v3 avatarcreation CreateAvatarActivity
     * reads createAvatarV3PresenterProvider.
     */
    public Provider<mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarContract.Presenter> createAvatarV2PresenterProvider =
            unbound("CreateAvatarPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarContract.Presenter> createAvatarV3PresenterProvider =
            unbound("CreateAvatarPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseContract.Presenter> createCausePresenterProvider =
            unbound("CreateCausePresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexContract.Presenter> cynoDexPresenterProvider =
            unbound("CynoDexPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarContract.Presenter> editAvatarPresenterProvider =
            unbound("EditAvatarPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseContract.Presenter> editCausePresenterProvider =
            unbound("EditCausePresenterImpl");
    /** The events (EventRepositoryImpl on the event use cases). */
    public Provider<app.event.EventRepository> eventRepositoryProvider = unbound("EventRepository");
    public Provider<mobi.dalmetix.app.features_v2.eventdetails.presentation.EventContract.Presenter> eventPresenterProvider =
            unbound("EventPresenterImpl");
    /**
     * Replaced in [MAP]; each get() then builds a new v2 home presenter for HomeActivity.
     */
    public Provider<mobi.dalmetix.app.features_v2.home.presentation.HomeContract.Presenter> homePresenterProvider =
            unbound("HomePresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestsContract.Presenter> joinRequestsPresenterProvider =
            unbound("JoinRequestPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinedContract.Presenter> joinedPresenterProvider =
            unbound("JoinedPresenterImpl");
    /**
     * No initializer and not scoped: the last statement of initialize() assigns a provider that
     * builds a new LocationManager, with its own geocoder, on each get(). Presenters such as
     * CommunitiesPresenterImpl read it twice, once inside a LocationSelector and once directly,
     * and so hold two separate managers. All reads sit inside provider lambdas, so assigning it
     * last works as long as nothing calls get() before initialize() returns.
     */
    public Provider<app.location.LocationManager> locationManagerProvider;
    /**
     * Replaced in [MAP]; the presenter's history use cases read and write the Room location
     * history through placesProvider.
     */
    public Provider<mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchContract.Presenter> locationSearchPresenterProvider =
            unbound("LocationSearchPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutContract.Presenter> mapLayoutPresenterProvider =
            unbound("MapLayoutPresenterImpl");
    /**
     * Replaced just after UserGraph by a scoped MediaService built on the database; UserGraph only
     * holds a lambda over this field, so it sees the scoped binding when it calls it later.
     */
    public Provider<app.media.service.MediaService> mediaServiceProvider = unbound("MediaService");
    public Provider<mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexContract.Presenter> myCynoDexPresenterProvider =
            unbound("MyCynoDexPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileContract.Presenter> myProfilePresenterProvider =
            unbound("MyProfilePresenterImpl");
    /**
     * No initializer; [PROFILE] assigns it with the same arguments as myProfilePresenterProvider,
     * for the v3 UserProfileActivity.
     */
    public Provider<mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfileContract.Presenter> userProfilePresenterProvider;
    /** The favourites (app.favorites.repository), shared by the bookmarks screen and the favourite jobs. */
    public Provider<app.favorites.repository.FavoriteRepository> favoriteRepositoryProvider;
    public Provider<mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodContract.Presenter> neighbourhoodPresenterProvider =
            unbound("NeighbourhoodPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodTabContract.Presenter> neighbourhoodTabPresenterProvider =
            unbound("NeighbourhoodPresenter");
    /**
     * Replaced in [POSTS] by a scoped PostsGraph.postRepository. Presenters wired earlier in
     * initialize() still reach it, because they read the field inside their lambdas or through
     * pending() at get() time.
     */
    public Provider<app.post.PostRepository> postRepositoryProvider = unbound("PostRepository");
    /**
     * Replaced in [POSTS] by a scoped repository; the v2 home and both communities presenters take
     * it through pending().
     */
    public Provider<notification.repository.NotificationRepository> notificationRepositoryProvider = unbound("NotificationRepository");
    public Provider<mobi.dalmetix.app.features_v2.stories.presentation.StoriesContract.Presenter> storiesViewPresenterProvider =
            unbound("StoriesViewPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryContract.Presenter> postStoryPresenterProvider =
            unbound("PostStoryPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchTabContract.Presenter> searchTabPresenterProvider =
            unbound("SearchTabPresenter");
    public Provider<mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogContract.Presenter> selectAvatarDialogPresenterProvider =
            unbound("SelectAvatarDialogPresenterImpl");
    /**
     * The v2 and v3 profile list presenters are different types in different packages:
     * TelriLiaFragment reads this v2 one and the v3 TelriLiaActivity reads
     * telriLiaV3PresenterProvider.
     */
    public Provider<mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaContract.Presenter> telriLiaV2PresenterProvider =
            unbound("TelriLiaPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaContract.Presenter> telriLiaV3PresenterProvider =
            unbound("TelriLiaPresenterImpl");
    public Provider<mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallContract.Presenter> wallPresenterProvider =
            unbound("WallPresenter");
    /** [MAP] The categories (CategoryFacade): trending, search history, tags; create avatar, cause and filters read them. */
    public Provider<app.category.CategoryRepository> categoryRepositoryProvider = unbound("CategoryFacade");

    public DaggerAppComponent(AppModule appModule, ApplicationHolder applicationHolder, NetworkModule networkModule,
            ThreadPoolModule threadPoolModule, ContextHelperModule contextHelperModule, UserModule userModule,
            StorageModule storageModule, LocationModule locationModule, AvatarModule avatarModule,
            ServiceModule serviceModule, ServiceSupportModule serviceSupportModule, ReviewModule reviewModule,
            ProvidersModule providersModule, SettingsModule settingsModule, GeneralModule generalModule,
            ImageCropperBase imageCropperBase, ImageModule imageModule, Sentinel sentinel, SyncApiModule syncApiModule,
            EmptyMarker emptyMarker, MappingModule mappingModule, AddressModule addressModule,
            ConverterModule converterModule, ValidationStub validationStub, CommonModule commonModule,
            ProviderModule providerModule, ProviderHolder providerHolder, PlaceholderHolder placeholderHolder,
            CategoryModule categoryModule, CommentConstants commentConstants, AdditionalInfoHolder additionalInfoHolder,
            ProfilePlaceholder profilePlaceholder, MetricsModule metricsModule, CauseModule causeModule,
            EntityModerationConstants entityModerationConstants, DietModule dietModule,
            NotificationModule notificationModule, Marker marker, AnalyticsModule analyticsModule,
            CommunityPageStub communityPageStub, SearchPlaceholder searchPlaceholder, GeoModule geoModule,
            CommunityModule communityModule, BannerHolder bannerHolder, CacheModule cacheModule,
            PostFilterDefaults postFilterDefaults, Object unused) {
        this.appModule = appModule;
        this.applicationHolder = applicationHolder;
        this.networkModule = networkModule;
        this.threadPoolModule = threadPoolModule;
        this.contextHelperModule = contextHelperModule;
        this.userModule = userModule;
        this.locationModule = locationModule;
        this.serviceModule = serviceModule;
        this.reviewModule = reviewModule;
        this.providerHolder = providerHolder;
        this.metricsModule = metricsModule;
        this.causeModule = causeModule;
        this.notificationModule = notificationModule;
        this.analyticsModule = analyticsModule;
        this.communityModule = communityModule;
        this.providersModule = providersModule;
        this.marker = marker;
        // Runs after every field store, because initialize() hands module fields to factories at
        // once; calling it earlier would give them null.
        initialize();
    }

    /**
     * Order matters only where a field is read outright while the graph is built:
     * contextProvider's factory takes applicationProvider, apiRetrofitProvider takes
     * okHttpClientProvider, UserGraph takes the shell providers and the location history DAO
     * factory takes databaseProvider, so each comes after what it reads. Reads inside lambdas
     * happen at get() time, which lets presenter providers name postRepositoryProvider or
     * locationManagerProvider before the statements that assign them. No get() may run before this
     * method returns, or those reads meet null or unbound().
     */
    private void initialize() {
        // ---- app shell
        this.applicationProvider = scoped(new AppModule_ProvideApplicationFactory(appModule));
        // applicationProvider is passed as an object here, so the statement above must already
        // have assigned it.
        this.contextProvider = scoped(new AppModule_ProvideContextFactory(appModule, applicationProvider));
        // Not wrapped in scoped(), so no SharedPreferences instance is cached by this component.
        this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationHolder);
        // Scoped: one PreferenceHelper built with a new PreferencesModule over the shared
        // preferences.
        this.preferenceHelperProvider = scoped(new ProvidePreferencesStoreFactory(new PreferencesModule(),
                sharedPreferencesProvider));
        // Scoped; screens and presenters receive this one tracker, for example as analytics,
        // analyticsTracker or analyticsLogger.
        this.userDomainMapperProvider = scoped(new FirebaseAnalyticsTrackerProvider(analyticsModule, contextProvider));
        // Scoped around the module's executor, so every executorProvider.get() below returns the
        // same pool.
        this.executorProvider = scoped(new ThreadPoolExecutorProvider(threadPoolModule));
        // The client factory is given a settings-store factory that reads contextProvider and
        // sharedPreferencesProvider, both assigned above; the client itself is then built once.
        this.okHttpClientProvider = scoped(new NetworkModule_ProvideHttpClientFactory(networkModule,
                new NetworkModule_ProvideSettingsStoreFactory(networkModule, contextProvider, sharedPreferencesProvider)));
        // okHttpClientProvider is read as an object here, so it must be assigned first; the
        // Retrofit instance is then built once on that one client.
        this.apiRetrofitProvider = scoped(new NetworkModule_ProvideApiRetrofitFactory(networkModule, okHttpClientProvider));
        // The lambda is cast to dagger.internal.Factory so scoped() accepts it. The first get()
        // builds one SyncSchedulerImpl on the PreferenceHelper, and SyncInProgressActivity, the
        // splash presenter, the v2 profile list presenter and UserGraph all receive that instance.
        this.syncSchedulerProvider = scoped(
                (dagger.internal.Factory<ListItemListener>) () -> new SyncSchedulerImpl(preferenceHelperProvider.get()));
        // One ImageLoaderModule, captured by the lambda below and reused on every get() of
        // mediaPlayerFactoryProvider.
        ImageLoaderModule imageLoaderModule = new ImageLoaderModule();
        this.mediaPlayerFactoryProvider = () -> ProvideImageLoaderFactoryFactory.provideImageLoaderFactory(imageLoaderModule);
        // Built once: the first get() makes one CloudMetricsRepository on a
        // RemoteDataSourceFactory over apiRetrofitProvider and hands it to the send, screen and
        // referrer tasks, so all three report through the same cloud repository. The screen and
        // referrer tasks and the tracker also receive the one PreferenceHelper.
        this.metricsRepositoryProvider = scoped((dagger.internal.Factory<MetricsRepository>) () -> {
            metrics.cloud.CloudMetricsRepository metricsCloud =
                    new metrics.cloud.CloudMetricsRepository(new app.di.cloud.RemoteDataSourceFactory(new app.di.cloud.AppModule(), apiRetrofitProvider).get());
            return new app.metrics.MetricsTracker(new app.metrics.tasks.MetricSendTask(executorProvider.get(), metricsCloud),
                    new app.metrics.tasks.ScreenMetricTask(executorProvider.get(), preferenceHelperProvider.get(), metricsCloud),
                    new app.metrics.tasks.ReferrerMetricTask(executorProvider.get(), preferenceHelperProvider.get(), metricsCloud),
                    preferenceHelperProvider.get());
        });
        // Scoped; this tracker is a SyncSchedulerImpl from app.sync.scheduler, a different class
        // from the app.sync.scheduler2 one behind syncSchedulerProvider, and runs a DataSyncTask
        // over a SharedPrefsSyncStore on the shared preferences.
        this.eventTrackerProvider = scoped((dagger.internal.Factory<EventTracker>) () -> new app.sync.scheduler.SyncSchedulerImpl(
                new app.sync.task.DataSyncTask(executorProvider.get(), new app.tracking.impl.SessionStoreAdapter(
                        new app.prefs.SharedPrefsSyncStore(sharedPreferencesProvider.get())))));

        // ---- profile and login
        this.otpRepositoryProvider = scoped((dagger.internal.Factory<OtpRepository>) () -> new OtpRepositoryImpl(
                new app.core.main.data.mapping.cloud.otp.OtpRepository(apiRetrofitProvider.get(),
                        new OtpRequestMapper(), new OtpResponseMapper())));
        this.chatNotifierProvider = () -> ChatManager.getInstance(applicationProvider.get());
        // A new cropper with a new FileUtil on each get(), so two screens never share one.
        this.imageCropperProvider = () -> new app.image.crop.impl.ImageCropperImpl(
                new app.util.FileUtil(applicationProvider.get()));

        // ---- user store (the Room user and avatar tables) and the profile facade
        UserGraph users = new UserGraph(userModule, contextProvider, applicationProvider, executorProvider,
                apiRetrofitProvider, preferenceHelperProvider, userDomainMapperProvider, syncSchedulerProvider,
                () -> mediaServiceProvider.get());
        // UserGraph built the database, the user and avatar stores, the profile repository and the
        // profile manager; they are copied to fields so the rest of initialize() and the inject
        // methods read them from here. UserGraph got the media service as a lambda because
        // mediaServiceProvider is only assigned just below, after databaseProvider exists, and the
        // lambda reads the field when it is called.
        this.databaseProvider = users.databaseProvider;
        this.userDiskDaoProvider = users.userDiskDaoProvider;
        this.avatarStoreProvider = users.avatarStoreProvider;
        this.userRepositoryProvider = users.userRepositoryProvider;
        this.avatarCloudRepositoryProvider = users.avatarCloudRepositoryProvider;
        this.profileRepositoryProvider = users.profileRepositoryProvider;
        this.profileManagerProvider = users.profileManagerProvider;
        // Scoped; the first get() builds the media service on the executor, Retrofit, database,
        // tracker and media player factory.
        this.mediaServiceProvider = scoped((dagger.internal.Factory<app.media.service.MediaService>) () -> UserGraph.mediaService(
                executorProvider.get(), apiRetrofitProvider.get(), databaseProvider.get(), userDomainMapperProvider.get(),
                mediaPlayerFactoryProvider.get()));

        // ---- the v3 home: the communities screen and its community, neighbourhood and search tabs
        this.communityServiceProvider = scoped((dagger.internal.Factory<app.community.CommunityService>) () -> UserGraph.communityService(
                executorProvider.get(), apiRetrofitProvider.get(), databaseProvider.get()));
        // Each get() wires a new PostFiltersUseCase to a new FiltersRepository with its own
        // PostFilterMapper.
        this.postFilterSourceProvider = () -> new app.postfilter.impl.PostFilterSourceImpl(new app.postfilter.usecase.PostFiltersUseCase(
                executorProvider.get(), new app.data.filters.FiltersRepository(apiRetrofitProvider.get(), new app.data.filters.PostFilterMapper())));
        // Each get() builds a presenter with a LocationSelector over one new LocationManager and
        // passes a second new LocationManager as the last argument. The post and notification
        // repositories go through pending(), so their providers are not read while the presenter
        // is built; appUpdateUseCase() also runs once per presenter.
        this.communitiesPresenterProvider = () -> new mobi.dalmetix.app.features_v3.newhomepage.presentation.CommunitiesPresenterImpl(
                new app.location.LocationSelector(locationManagerProvider.get()), communityServiceProvider.get(),
                userRepositoryProvider.get(), mediaServiceProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                pending(notification.repository.NotificationRepository.class, () -> notificationRepositoryProvider.get()),
                preferenceHelperProvider.get(), profileManagerProvider.get(), postFilterSourceProvider.get(),
                appUpdateUseCase(), locationManagerProvider.get());
        // Unlike the presenters that take the shared post repository through pending(), this one
        // gets a PostsGraph.postRepository built for it on each get(), together with its own
        // bannerSource().
        this.communityTabPresenterProvider = () -> new mobi.dalmetix.app.features_v3.newhomepage.presentation.communitytab.CommunityTabPresenter(
                new app.location.LocationSelector(locationManagerProvider.get()), communityServiceProvider.get(),
                userRepositoryProvider.get(), mediaServiceProvider.get(), PostsGraph.postRepository(executorProvider.get(), apiRetrofitProvider.get(), databaseProvider.get(), mediaServiceProvider.get()),
                preferenceHelperProvider.get(), profileManagerProvider.get(), postFilterSourceProvider.get(), locationManagerProvider.get(),
                bannerSource());
        // Built like communityTabPresenterProvider above, with its own post repository and banner
        // source, but as the neighbourhood tab's presenter.
        this.neighbourhoodTabPresenterProvider = () -> new mobi.dalmetix.app.features_v3.newhomepage.presentation.neighbourhood.NeighbourhoodPresenter(
                new app.location.LocationSelector(locationManagerProvider.get()), communityServiceProvider.get(),
                userRepositoryProvider.get(), mediaServiceProvider.get(), PostsGraph.postRepository(executorProvider.get(), apiRetrofitProvider.get(), databaseProvider.get(), mediaServiceProvider.get()),
                preferenceHelperProvider.get(), profileManagerProvider.get(), postFilterSourceProvider.get(), locationManagerProvider.get(),
                bannerSource());
        this.searchTabPresenterProvider = () -> new mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchTabPresenter(
                communityServiceProvider.get());

        // ---- community screens that need only the community service
        this.neighbourhoodPresenterProvider = () -> new mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodPresenterImpl(
                communityServiceProvider.get());
        // Each get() builds a members presenter on the shared community service and
        // PreferenceHelper.
        this.communityMembersPresenterProvider = () -> new mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersPresenter(
                communityServiceProvider.get(), preferenceHelperProvider.get());
        this.communityMembersListPresenterProvider = () ->
                new mobi.dalmetix.app.features_v3.communitypage.presentation.about.CommunityMembersListPresenterImpl(communityServiceProvider.get());
        // entityModerator() runs on each get(), so every community page presenter holds its own
        // claim and report use cases.
        this.communityPagePresenterProvider = () -> new mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter(
                new app.location.LocationSelector(locationManagerProvider.get()), userRepositoryProvider.get(), communityServiceProvider.get(),
                entityModerator(), profileManagerProvider.get());
        // Constructor references: each get() builds a new object with no arguments.
        this.joinRequestsPresenterProvider = mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestPresenterImpl::new;
        this.avatarUtilProvider = app.data.util.AvatarUtil::new;

        // ---- [HOME] wiring
        this.aboutPresenterProvider = () -> new mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutPresenter(
                userRepositoryProvider.get(), communityServiceProvider.get());
        this.communityDetailsPresenterProvider = () -> new mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsPresenter(
                communityServiceProvider.get());
        // Built on the same arguments as the community page presenter, plus the post filters and
        // the post repository through pending().
        this.aggreatedCommunityPagePresenterProvider = () -> new mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsPresenterImpl(
                new app.location.LocationSelector(locationManagerProvider.get()), userRepositoryProvider.get(), communityServiceProvider.get(),
                entityModerator(), profileManagerProvider.get(), postFilterSourceProvider.get(),
                pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()));

        // ---- [ACCOUNT] wiring

        // ---- [PROFILE] wiring
        this.myProfilePresenterProvider = () -> new mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfilePresenterImpl(
                userRepositoryProvider.get(), mediaServiceProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), profileManagerProvider.get(),
                communityServiceProvider.get(), new app.location.LocationSelector(locationManagerProvider.get()), preferenceHelperProvider.get());
        // Same arguments in the same order as myProfilePresenterProvider above, for the v3 profile
        // presenter; each get() builds its own LocationSelector over a new LocationManager.
        this.userProfilePresenterProvider = () -> new mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfilePresenterImpl(
                userRepositoryProvider.get(), mediaServiceProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), profileManagerProvider.get(),
                communityServiceProvider.get(), new app.location.LocationSelector(locationManagerProvider.get()), preferenceHelperProvider.get());
        // Scoped; the bookmarks, avatar, cause and event presenters share this one favourites
        // repository.
        this.favoriteRepositoryProvider = scoped((dagger.internal.Factory<app.favorites.repository.FavoriteRepository>) () -> UserGraph.favoriteRepository(
                executorProvider.get(), apiRetrofitProvider.get(), databaseProvider.get(), userDiskDaoProvider.get()));
        // Each get() builds a new bookmarks presenter over the scoped favourites repository.
        this.bookmarkPresenterProvider = () -> new mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkPresenterImpl(
                favoriteRepositoryProvider.get());

        // ---- [AVATAR] wiring
        Provider<app.review.remote.ReviewService> reviewServiceProvider = () -> {
            // One executor, one user adapter and one cloud-backed repository per get(); every use
            // case of the returned service shares them, while a second get() builds a new set.
            ThreadPoolExecutor executor = executorProvider.get();
            app.review.domain.UserRepository reviewUsers = new app.review.data.UserRepositoryAdapter(userDiskDaoProvider.get());
            // A single cloud DAO with its request, update and response mappers backs every use
            // case of the service this lambda returns.
            app.review.domain.ReviewService reviews = new app.review.data.ReviewRepositoryImpl(new app.review.ReviewCloudDao(
                    apiRetrofitProvider.get(), new app.review.mapper.ReviewToRequestBody(), new app.review.mapper.ReviewToUpdateRequestBody(),
                    new app.review.mapper.ReviewResponseToEntity(), new app.review.mapper.ReviewResponseArrayToList()));
            return new app.review.remote.ReviewServiceImpl(new app.review.domain.AddEntityReviewUseCase(executor, reviewUsers, reviews),
                    new app.review.domain.EditReviewTask(executor, reviewUsers, reviews), new app.review.domain.AddReviewTask(executor, reviewUsers, reviews),
                    new app.review.domain.GetReviewUseCase(executor, reviewUsers, reviews), new app.review.domain.GetEventReviewUseCase(executor, reviews),
                    new app.review.domain.DeleteReviewUseCase(executor, reviews), new app.review.domain.DeleteEventReviewUseCase(executor, reviews),
                    new app.review.domain.UserReviewsTask(executor, reviewUsers, reviews), new app.review.domain.GetEventReviewsUseCase(executor, reviewUsers, reviews),
                    new app.review.domain.AddReviewUseCase(executor, reviewUsers, reviews), new app.review.domain.AddReviewWithAvatar(executor, reviewUsers, reviews),
                    new app.review.domain.CreateReview(executor, reviewUsers, reviews), new app.review.domain.GetEntityReviewUseCase(executor, reviews),
                    new app.review.domain.DeleteEntityReviewUseCase(executor, reviews), new app.review.domain.UserReviewsFetcher(executor, reviewUsers, reviews));
        };
        // Not scoped: each get() builds a new AvatarRepositoryImpl with its own claim and report
        // DAOs over the shared Retrofit.
        Provider<app.domain.avatar.AvatarRepository> avatarDetailsRepositoryProvider = () -> new app.data.avatar.AvatarRepositoryImpl(
                avatarCloudRepositoryProvider.get(),
                new app.cloud.claim.ClaimDao(apiRetrofitProvider.get(), new app.cloud.claim.mapper.ClaimFromRetrofitMapper(),
                        new app.cloud.claim.mapper.ClaimToRetrofitMapper()),
                new app.report.ReportCloudDao(apiRetrofitProvider.get(), new app.report.mapper.ReportRetrofitToEntity(),
                        new app.report.mapper.ReportEntityToRetrofit()));
        // Not scoped: each get() wraps the user DAO in a new UserRepositoryImpl.
        Provider<app.domain.avatar.UserRepository> localUsersProvider = () -> new app.data.avatar.UserRepositoryImpl(userDiskDaoProvider.get());
        // The get, claim and report use cases each call localUsersProvider.get() and
        // avatarDetailsRepositoryProvider.get(), so one presenter holds three of each. The
        // presenter also takes a fresh reviewServiceProvider service and the post repository
        // through pending().
        this.avatarPresenterProvider = () -> new mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarPresenterImpl(
                userRepositoryProvider.get(),
                new app.domain.avatar.GetAvatarUseCase(executorProvider.get(), localUsersProvider.get(), avatarDetailsRepositoryProvider.get()),
                new app.domain.avatar.ClaimAvatarUseCase(executorProvider.get(), localUsersProvider.get(), avatarDetailsRepositoryProvider.get()),
                new app.domain.avatar.ReportAvatarUseCase(executorProvider.get(), localUsersProvider.get(), avatarDetailsRepositoryProvider.get()),
                mediaServiceProvider.get(), favoriteRepositoryProvider.get(), reviewServiceProvider.get(),
                pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()), preferenceHelperProvider.get(),
                communityServiceProvider.get());
        // the user's own avatars (the Room avatar table, written from the cloud's answers) and profile
        Provider<app.avatar.usecase.AvatarRepository> myAvatarsProvider = () -> new app.avatar.repository.AvatarRepository(
                avatarStoreProvider.get(), avatarCloudRepositoryProvider.get());
        // Wraps the user DAO and a user cloud repository with its own phone mappers and media
        // utilities; each get() builds a new set.
        Provider<app.avatar.usecase.UserProfileRepository> userProfilesProvider = () -> new app.avatar.repository.UserRepository(
                userDiskDaoProvider.get(), new user.UserRepository(apiRetrofitProvider.get(),
                        new user.map.UserRetrofitMapper(new app.phone.mapper.PhoneToRetrofitMapper()),
                        new user.map.UserMapper(new app.phone.mapper.PhoneRetrofitMapper(), new app.core.client.domain.contract.media.MediaUtil()),
                        new user.map.ProfileRetrofitMapper(new app.phone.mapper.PhoneToRetrofitMapper()),
                        new app.core.client.domain.contract.media.MediaUtil()));
        // DataGraph.avatarCategories sits inside the provider given to pending(), so it is not
        // called while the use case is built.
        Provider<app.avatar.usecase.GetAvatarCategoriesUseCase> avatarCategoriesProvider = () -> new app.avatar.usecase.GetAvatarCategoriesUseCase(
                executorProvider.get(), pending(app.avatar.usecase.AvatarCategoryRepository.class, () -> DataGraph.avatarCategories(apiRetrofitProvider.get(), databaseProvider.get(), userDomainMapperProvider.get(), userDiskDaoProvider.get())));
        // A first binding for the search service; the [MAP] section assigns this field again later
        // in initialize(), and that scoped MapGraph.avatarSearch binding is the one readers get
        // after construction.
        this.avatarSearchServiceProvider = () -> pending(app.avatar.search.AvatarSearchService.class, unbound("AvatarSearchServiceImpl"));
        // The creation use case writes through the cloud avatar repository, the media service and
        // the avatar store; a new one is built on each get().
        this.avatarCreationUseCaseProvider = () -> new app.avatar.usecase.AvatarCreationUseCase(executorProvider.get(),
                avatarCloudRepositoryProvider.get(), mediaServiceProvider.get(), avatarStoreProvider.get());
        // GetMyAvatarUseCase and AvatarUpdateUseCase each call myAvatarsProvider.get(), so they
        // hold separate AvatarRepository objects over what avatarStoreProvider and
        // avatarCloudRepositoryProvider return.
        this.editAvatarPresenterProvider = () -> new mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarPresenterImpl(
                new app.avatar.usecase.GetMyAvatarUseCase(executorProvider.get(), myAvatarsProvider.get()),
                new app.avatar.usecase.AvatarUpdateUseCase(executorProvider.get(), myAvatarsProvider.get()), avatarCategoriesProvider.get(),
                mediaServiceProvider.get(), new app.avatar.usecase.GetMyProfileUseCase(executorProvider.get(), userProfilesProvider.get()),
                communityServiceProvider.get(), locationManagerProvider.get(), userDomainMapperProvider.get());
        // Like the edit presenter, the v2 create presenter gets separate profile, get-avatar and
        // update use cases, each over its own repository from the providers above.
        this.createAvatarV2PresenterProvider = () -> new mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarPresenterImpl(
                avatarCreationUseCaseProvider.get(), avatarCategoriesProvider.get(),
                new app.avatar.usecase.GetMyProfileUseCase(executorProvider.get(), userProfilesProvider.get()),
                new app.avatar.usecase.GetMyAvatarUseCase(executorProvider.get(), myAvatarsProvider.get()),
                new app.avatar.usecase.AvatarUpdateUseCase(executorProvider.get(), myAvatarsProvider.get()),
                locationManagerProvider.get(), communityServiceProvider.get(), userDomainMapperProvider.get());
        // The category and cause repositories reach the v3 create presenter through pending(), so
        // their providers are not read while the presenter is built.
        this.createAvatarV3PresenterProvider = () -> new mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarPresenterImpl(
                pending(app.category.CategoryRepository.class, () -> categoryRepositoryProvider.get()), userRepositoryProvider.get(),
                mediaServiceProvider.get(), avatarCreationUseCaseProvider.get(), communityServiceProvider.get(),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), locationManagerProvider.get(),
                preferenceHelperProvider.get(), userDomainMapperProvider.get());
        // Deleting goes through DeleteAvatarTask on an app.avatars.data.AvatarRepositoryImpl,
        // while updating goes through myAvatarsProvider; both are built on the avatar store and
        // cloud providers.
        this.telriLiaV3PresenterProvider = () -> new mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaPresenterImpl(
                communityServiceProvider.get(), userRepositoryProvider.get(),
                new app.avatars.domain.DeleteAvatarTask(executorProvider.get(),
                        new app.avatars.data.AvatarRepositoryImpl(avatarStoreProvider.get(), avatarCloudRepositoryProvider.get())),
                new app.avatar.usecase.AvatarUpdateUseCase(executorProvider.get(), myAvatarsProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()),
                pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                pending(app.category.CategoryRepository.class, () -> categoryRepositoryProvider.get()));
        // Gets the scoped sync scheduler shared with the splash presenter, one mapper each for
        // avatars, events and causes, and the event, cause and category repositories through
        // pending().
        this.telriLiaV2PresenterProvider = () -> new mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaPresenterImpl(
                userRepositoryProvider.get(), new app.avatar.usecase.AvatarUpdateUseCase(executorProvider.get(), myAvatarsProvider.get()),
                new app.avatar.usecase.DeleteAvatarUseCase(executorProvider.get(), myAvatarsProvider.get()), syncSchedulerProvider.get(),
                preferenceHelperProvider.get(), new app.mapper.cynodex.AvatarToCynoDexMapper(), new app.mapper.cynodex.EventToCynoDexMapper(),
                new app.mapper.cynodex.CauseToCynoDexMapper(), pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), profileManagerProvider.get(),
                pending(app.category.CategoryRepository.class, () -> categoryRepositoryProvider.get()));
        // Each get() builds a new presenter on the shared media service and metrics tracker.
        this.cynoDexPresenterProvider = () -> new mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexPresenterImpl(
                mediaServiceProvider.get(), metricsRepositoryProvider.get());
        this.myCynoDexPresenterProvider = () -> new mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexPresenterImpl(
                userRepositoryProvider.get(), pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), mediaServiceProvider.get(),
                locationManagerProvider.get());
        this.selectAvatarDialogPresenterProvider = () -> new mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogPresenterImpl(
                userRepositoryProvider.get(), mediaServiceProvider.get());

        // ---- [CAUSE] wiring
        // the causes: the cause API and the Room cause table, with the cause use cases on them
        Provider<app.cause.CauseRepository> causeStoreProvider = scoped((dagger.internal.Factory<app.cause.CauseRepository>) () ->
                CauseGraph.causeStore(apiRetrofitProvider.get(), databaseProvider.get()));
        // Scoped on top of causeStoreProvider, so every cause use case reads the one store that
        // local provider builds; the category argument comes from a MapGraph.categoryData call of
        // its own, separate from the one inside categoryRepositoryProvider.
        this.causeRepositoryProvider = scoped((dagger.internal.Factory<app.cause.repository.CauseRepository>) () -> CauseGraph.causeRepository(
                executorProvider.get(), causeStoreProvider.get(), mediaServiceProvider.get(), userRepositoryProvider.get(),
                MapGraph.categoryData(apiRetrofitProvider.get(), databaseProvider.get(), userDomainMapperProvider.get())));
        // The create and edit cause presenters read the scoped cause repository directly, not
        // through pending().
        this.createCausePresenterProvider = () -> new mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCausePresenterImpl(
                causeRepositoryProvider.get(), userRepositoryProvider.get(), communityServiceProvider.get());
        this.editCausePresenterProvider = () -> new mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCausePresenterImpl(
                causeRepositoryProvider.get(), userRepositoryProvider.get(), mediaServiceProvider.get(), communityServiceProvider.get(),
                userDomainMapperProvider.get());
        // Like the avatar presenter, it gets a fresh reviewServiceProvider service and a fresh
        // entityModerator() on each get().
        this.causePresenterProvider = () -> new mobi.dalmetix.app.features_v2.causedetails.presentation.CausePresenterImpl(
                userRepositoryProvider.get(), causeRepositoryProvider.get(), mediaServiceProvider.get(), favoriteRepositoryProvider.get(),
                reviewServiceProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()), entityModerator(),
                metricsRepositoryProvider.get(), preferenceHelperProvider.get(), communityServiceProvider.get());
        this.causeMonitorProvider = scoped((dagger.internal.Factory<app.locationsync.causes.CauseMonitor>) () ->
                new app.locationsync.causes.CauseMonitor(contextProvider.get(), causeRepositoryProvider.get()));
        // ---- [CHAT] wiring
        // the contacts screens read AppComponent (DaggerAppComponent2): see its [CHAT] section

        // ---- [EVENT] wiring
        // the events on EventApi, cached in the Room event and joined_event tables
        Provider<app.event.usecase.EventRepository> eventStoreProvider = scoped((dagger.internal.Factory<app.event.usecase.EventRepository>) () ->
                UserGraph.eventStore(apiRetrofitProvider.get(), databaseProvider.get()));
        // Scoped; it and the SendReportUseCase in eventPresenterProvider both take
        // eventStoreProvider.get(), which is scoped, so both work on one event store.
        this.eventRepositoryProvider = scoped((dagger.internal.Factory<app.event.EventRepository>) () -> UserGraph.events(executorProvider.get(),
                eventStoreProvider.get(), userDiskDaoProvider.get(), userRepositoryProvider.get(), mediaServiceProvider.get(),
                MapGraph.eventCategoryStore(apiRetrofitProvider.get(), databaseProvider.get(), userDomainMapperProvider.get())));
        // SendReportUseCase also gets a new UserRepositoryImpl over the user DAO for each
        // presenter.
        this.eventPresenterProvider = () -> new mobi.dalmetix.app.features_v2.eventdetails.presentation.EventPresenterImpl(
                eventRepositoryProvider.get(), mediaServiceProvider.get(), reviewServiceProvider.get(), favoriteRepositoryProvider.get(),
                userRepositoryProvider.get(), new app.report.usecase.SendReportUseCase(executorProvider.get(),
                        new app.user.data.UserRepositoryImpl(userDiskDaoProvider.get()), eventStoreProvider.get()),
                pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()), preferenceHelperProvider.get(),
                communityServiceProvider.get());
        this.joinedPresenterProvider = () -> new mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinedPresenterImpl(
                eventRepositoryProvider.get());

        // ---- [MAP] wiring
        // AvatarSearchService was still unbound: the map part wires it (searches of the map screens)
        this.avatarSearchServiceProvider = scoped((dagger.internal.Factory<app.avatar.search.AvatarSearchService>) () -> MapGraph.avatarSearch(
                executorProvider.get(), apiRetrofitProvider.get(), contextProvider.get(), userDiskDaoProvider.get(),
                avatarCloudRepositoryProvider.get()));
        // Replaces unbound("CategoryFacade"): the first get() builds the facade over the user
        // repository and its own MapGraph.categoryData.
        this.categoryRepositoryProvider = scoped((dagger.internal.Factory<app.category.CategoryRepository>) () -> MapGraph.categoryFacade(
                executorProvider.get(), userRepositoryProvider.get(),
                MapGraph.categoryData(apiRetrofitProvider.get(), databaseProvider.get(), userDomainMapperProvider.get())));
        // One local module shared by the place repository factory and the location history DAO
        // factory built below.
        app.di.local.AppModule mapModule = new app.di.local.AppModule();
        // The raw Provider cast retypes the factory as a provider of an Address EntityDao. The
        // history DAO factory is handed databaseProvider as an object here, so this must come
        // after UserGraph's fields are copied; each converter lambda builds a new converter when
        // the factory asks for one.
        Provider<app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.Address>> placesProvider =
                (Provider<app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.Address>>) (Provider) new app.di.local.PlaceRepositoryFactory(
                        mapModule, new app.di.local.LocationHistoryDaoFactory(mapModule, databaseProvider),
                        () -> new app.location.convert.ToAddressConverter(), () -> new app.location.convert.ToEntityConverter());
        // The history read and write use cases each call placesProvider.get(); the update one also
        // runs on the shared executor.
        this.locationSearchPresenterProvider = () -> new mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchPresenterImpl(
                new app.client.main.features.searchlocation.domain.GetLocationHistoryUseCase(placesProvider.get()),
                new app.client.main.features.searchlocation.domain.UpdateLocationHistoryUseCase(placesProvider.get(), executorProvider.get()),
                locationManagerProvider.get());
        // This lambda runs only on get(), after initialize() has assigned the [MAP] search binding
        // above, so pending() is given a provider over that one.
        this.mapLayoutPresenterProvider = () -> new mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutPresenterImpl(
                pending(app.avatar.search.AvatarSearchService.class, () -> avatarSearchServiceProvider.get()),
                pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()));
        // The v2 home presenter takes the post, event, cause and notification repositories through
        // pending(), an AdditionalInfoProviderImpl built inline on its own cloud DAO, a fresh
        // appUpdateUseCase() and entityModerator(), and the shared trackers and PreferenceHelper.
        this.homePresenterProvider = () -> new mobi.dalmetix.app.features_v2.home.presentation.HomePresenterImpl(
                userRepositoryProvider.get(), locationManagerProvider.get(), mediaServiceProvider.get(),
                pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), eventTrackerProvider.get(),
                new app.additionalinfo.facade.AdditionalInfoProviderImpl(new app.additionalinfo.usecase.GetAdditionalInfoUseCase(
                        executorProvider.get(), new app.additionalinfo.AdditionalInfoCloudDao(apiRetrofitProvider.get(),
                                new app.additionalinfo.mapper.AdditionalInfoRetrofitToEntity()))),
                preferenceHelperProvider.get(), pending(notification.repository.NotificationRepository.class, () -> notificationRepositoryProvider.get()),
                profileManagerProvider.get(), metricsRepositoryProvider.get(),
                appUpdateUseCase(), entityModerator(), userDomainMapperProvider.get());

        // ---- [POSTS] wiring
        this.postRepositoryProvider = scoped((dagger.internal.Factory<app.post.PostRepository>) () -> PostsGraph.postRepository(executorProvider.get(),
                apiRetrofitProvider.get(), databaseProvider.get(), mediaServiceProvider.get()));
        // Passes executorProvider and preferenceHelperProvider themselves rather than their
        // values, so PostsGraph reads them when it needs them; the database is read once, when the
        // scoped instance is first built.
        this.notificationRepositoryProvider = scoped((dagger.internal.Factory<notification.repository.NotificationRepository>) () ->
                PostsGraph.notificationRepository(executorProvider, databaseProvider.get(), preferenceHelperProvider));
        // Each get() builds its own LocationSelector on a new LocationManager and passes another
        // LocationManager directly, with the event, category and cause repositories through
        // pending().
        this.postStoryPresenterProvider = () -> new mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryPresenterImpl(
                userRepositoryProvider.get(), new app.mapper.cynodex.AvatarToCynoDexMapper(), new app.mapper.cynodex.EventToCynoDexMapper(),
                new app.mapper.cynodex.CauseToCynoDexMapper(), pending(app.event.EventRepository.class, () -> eventRepositoryProvider.get()),
                postRepositoryProvider.get(), communityServiceProvider.get(), locationManagerProvider.get(), mediaServiceProvider.get(),
                pending(app.category.CategoryRepository.class, () -> categoryRepositoryProvider.get()),
                pending(app.cause.repository.CauseRepository.class, () -> causeRepositoryProvider.get()), preferenceHelperProvider.get(),
                new app.location.LocationSelector(locationManagerProvider.get()), userDomainMapperProvider.get());
        // The comment service comes from PostsGraph.commentService on the shared executor,
        // Retrofit and avatar store, built anew for each presenter.
        this.storiesViewPresenterProvider = () -> new mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewPresenterImpl(
                userRepositoryProvider.get(), postRepositoryProvider.get(), mediaServiceProvider.get(),
                PostsGraph.commentService(executorProvider.get(), apiRetrofitProvider.get(), avatarStoreProvider.get()),
                metricsRepositoryProvider.get(), communityServiceProvider.get(), entityModerator());

        // ---- [COMMP] wiring
        this.homeCommunitiesPresenterProvider = () -> new mobi.dalmetix.app.features_v3.home.presentation.CommunitiesPresenterImpl(
                new app.location.LocationSelector(locationManagerProvider.get()), communityServiceProvider.get(),
                userRepositoryProvider.get(), mediaServiceProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                pending(notification.repository.NotificationRepository.class, () -> notificationRepositoryProvider.get()),
                preferenceHelperProvider.get(), profileManagerProvider.get(), postFilterSourceProvider.get(),
                appUpdateUseCase(), locationManagerProvider.get());

        // ---- core services of the loop screens
        this.locationManagerProvider = () -> new app.location.LocationManager(contextProvider.get(),
                MapGraph.geocoder(contextProvider.get(), apiRetrofitProvider.get()));
    }

    /** The app-update check of the home screens and the menu sheet. */
    app.common.modules.ui.update.usecase.AppUpdateUseCase appUpdateUseCase() {
        // Builds a new use case and VersionRepository on each call, so the v2 home, both
        // communities presenters and the bottom sheet menu presenter each hold their own.
        return new app.common.modules.ui.update.usecase.AppUpdateUseCase(executorProvider.get(),
                new app.core.client.data.remote.cloud.update.VersionRepository(apiRetrofitProvider.get(), new app.update.map.VersionMapper()));
    }

    /**
     * A service whose binding is not wired yet, handed to a screen that needs it only for some
     * actions: the screen opens, and a call to the service fails and names what is missing.
     */
    static <T> T pending(Class<T> type, Provider<T> provider) {
        // Hands type and provider to UserGraph.lazy; pending() itself never calls provider.get(),
        // so wrapping a binding here keeps its construction out of the caller's own get().
        return UserGraph.lazy(type, provider);
    }

    /** A binding that is not wired yet: reading it fails and names what it still needs. */
    static <T> Provider<T> unbound(String what) {
        // The lambda throws on each get(), never on creation, so a field can hold it until
        // initialize() replaces it; unbound("AvatarUtil").get() throws IllegalStateException with
        // the message "Not wired yet: AvatarUtil".
        return () -> {
            throw new IllegalStateException("Not wired yet: " + what);
        };
    }

    /** A scoped binding: one instance per component. */
    static Provider scoped(dagger.internal.Factory factory) {
        // DoubleCheck.provider caches the first result: the first get() calls factory.get(), and
        // later gets, from any thread, return that same object. The raw Provider lets callers pass
        // factory lambdas of any type and assign the result to typed fields.
        return DoubleCheck.provider(factory);
    }

    /** Sets the application's dagger-android injector. */
    @Override
    public void inject(IamHereApplication instance) {
        // Builds the dispatching injector from a fresh createSearchHandlers() map and an empty map
        // of string keys, so injectors are found by class only; a class without an entry makes
        // dagger-android's dispatching injector throw when that class is injected.
        DaggerApplication_MembersInjector.injectAndroidInjector(instance,
                DispatchingAndroidInjector_Factory.newInstance(createSearchHandlers(), Collections.emptyMap()));
    }

    /**
     * The injector factory of each class that dagger-android injects (activities through
     * DaggerBaseActivity, fragments and services through the AndroidInjection facade).
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createSearchHandlers() {
        // Insertion-ordered map keyed by the injected class; bind() uses put, so binding one class
        // twice keeps only the later factory.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> handlers = new LinkedHashMap<>();
        // ---- app shell
        bind(handlers, SplashActivity.class,
                (SplashSubcomponent.Builder) activity -> (SplashSubcomponent) this::injectSplashActivity);
        // Each entry casts a lambda to the class's subcomponent builder: the builder takes the
        // instance and returns the subcomponent, itself a lambda whose inject call runs the
        // matching inject method below. The instance given to the builder is not kept; members are
        // set on the instance passed to inject.
        bind(handlers, OnBoardingActivity.class,
                (OnBoardingSubcomponent.Builder) activity -> (OnBoardingSubcomponent) this::injectOnBoardingActivity);
        bind(handlers, NewOnBoardingActivity.class, (NewOnBoardingActivitySubcomponent.NewOnBoardingActivitySubcomponentBuilder) activity ->
                (NewOnBoardingActivitySubcomponent) this::injectNewOnBoardingActivity);
        // An injector that sets nothing: the activity is listed so that dagger-android finds a
        // factory for it. WebActivity, ChatActivity, PaymentActivity and the other empty injectors
        // work the same way.
        bind(handlers, AppUpdateActivity.class,
                (AppUpdateSubcomponent.Builder) activity -> (AppUpdateSubcomponent) instance -> { });
        bind(handlers, WebActivity.class,
                (WebActivitySubcomponent.WebActivitySubcomponentBuilder) activity -> (WebActivitySubcomponent) instance -> { });
        // Sets only dbSyncManager, with the scoped sync scheduler shared with the splash
        // presenter.
        bind(handlers, SyncInProgressActivity.class, (SyncInProgressSubcomponent.Builder) activity ->
                (SyncInProgressSubcomponent) instance -> instance.dbSyncManager = syncSchedulerProvider.get());

        // ---- profile and login
        bind(handlers, SocialLoginActivity.class, (SocialLoginSubcomponent.Builder) activity ->
                (SocialLoginSubcomponent) this::injectSocialLoginActivity);
        // A new parent presenter per injection, on the profile manager and the media player
        // factory.
        bind(handlers, UserProfileParentActivity.class, (UserProfileParentActivitySubcomponent.UserProfileParentActivitySubcomponentBuilder) activity ->
                (UserProfileParentActivitySubcomponent) instance -> instance.presenter =
                        new UserProfileParentPresenterImpl(profileManagerProvider.get(), mediaPlayerFactoryProvider.get()));
        bind(handlers, ProfileSetupActivity.class, (ProfileSetupSubcomponent.Builder) activity ->
                (ProfileSetupSubcomponent) this::injectProfileSetupActivity);
        // The event bus is built on the activity being injected, while OTPFragment's bus is built
        // on the application; each injection also gets new request and verify use cases over the
        // one scoped OTP repository.
        bind(handlers, OTPScreenActivity.class, (OTPScreenSubcomponent.Builder) activity ->
                (OTPScreenSubcomponent) instance -> instance.presenter = new OTPScreenPresenterImpl(
                        getOtpUseCase(), verifyOtpUseCase(), new EventBus(instance)));
        bind(handlers, HelpActivity.class,
                (HelpSubcomponent.Builder) activity -> (HelpSubcomponent) this::injectHelpActivity);
        bind(handlers, UserProfileEditActivity.class, (UserProfileEditActivitySubcomponent.UserProfileEditActivitySubcomponentBuilder) activity ->
                (UserProfileEditActivitySubcomponent) this::injectUserProfileEditActivity);
        bind(handlers, OTPFragment.class,
                (OTPFragmentSubcomponent.Builder) fragment -> (OTPFragmentSubcomponent) this::injectOTPFragment);
        bind(handlers, UserProfileFragment.class, (UserProfileFragmentSubcomponent.UserProfileFragmentSubcomponentBuilder) fragment ->
                (UserProfileFragmentSubcomponent) this::injectUserProfileFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserRegistrationActivity.class,
                (UserRegistrationActivitySubcomponent.UserRegistrationActivitySubcomponentBuilder) activity -> (UserRegistrationActivitySubcomponent) instance -> { });
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment.class,
                (UserLogInFragmentSubcomponent.UserLogInFragmentSubcomponentBuilder) fragment -> (UserLogInFragmentSubcomponent) this::injectUserLogInFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment.class,
                (UserSignUpFragmentSubcomponent.UserSignUpFragmentSubcomponentBuilder) fragment -> (UserSignUpFragmentSubcomponent) this::injectUserSignUpFragment);

        // ---- loop screens
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment.class,
                (AboutFragmentSubcomponent.Builder) fragment -> (AboutFragmentSubcomponent) this::injectAboutFragment);
        bind(handlers, mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity.class,
                (AggregatedCommunityDetailsSubcomponent.Builder) activity -> (AggregatedCommunityDetailsSubcomponent) this::injectAggregatedCommunityDetailsActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity.class,
                (AvatarDetailsSubcomponent.Builder) activity -> (AvatarDetailsSubcomponent) this::injectAvatarDetailsActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity.class,
                (BookmarkSubcomponent.Builder) activity -> (BookmarkSubcomponent) this::injectBookmarkActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity.class,
                (BroadcastSubcomponent.Builder) activity -> (BroadcastSubcomponent) this::injectBroadcastActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity.class,
                (CauseDetailsSubcomponent.Builder) activity -> (CauseDetailsSubcomponent) this::injectCauseDetailsActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.chat.presentation.ChatActivity.class,
                (ChatSubcomponent.Builder) activity -> (ChatSubcomponent) instance -> { });
        bind(handlers, mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity.class,
                (CommunityDetailsSubcomponent.Builder) activity -> (CommunityDetailsSubcomponent) this::injectCommunityDetailsActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersActivity.class,
                (CommunityMembersActivitySubcomponent.CommunityMembersActivitySubcomponentBuilder) activity -> (CommunityMembersActivitySubcomponent) this::injectCommunityMembersActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.about.CommunityMembersListActivity.class,
                (CommunityMembersListActivitySubcomponent.CommunityMembersListActivitySubcomponentBuilder) activity -> (CommunityMembersListActivitySubcomponent) this::injectCommunityMembersListActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity.class,
                (CommunityPageActivitySubcomponent.CommunityPageActivitySubcomponentBuilder) activity -> (CommunityPageActivitySubcomponent) this::injectCommunityPageActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment.class,
                (CommunityPopupDialogFragmentSubcomponent.CommunityPopupDialogFragmentSubcomponentBuilder) fragment -> (CommunityPopupDialogFragmentSubcomponent) this::injectCommunityPopupDialogFragment);
        bind(handlers, app.community.tab.CommunityTabFragment.class,
                (CommunityTabFragmentSubcomponent.CommunityTabFragmentSubcomponentBuilder) fragment -> (CommunityTabFragmentSubcomponent) this::injectCommunityTabFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity.class,
                (CreateAvatarActivitySubcomponent.CreateAvatarActivitySubcomponentBuilder) activity -> (CreateAvatarActivitySubcomponent) this::injectCreateAvatarActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity.class,
                (CreateAvatarFeatureActivitySubcomponent.CreateAvatarFeatureActivitySubcomponentBuilder) activity -> (CreateAvatarFeatureActivitySubcomponent) this::injectCreateAvatarActivityV3);
        bind(handlers, mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity.class,
                (CreateCauseActivitySubcomponent.CreateCauseActivitySubcomponentBuilder) activity -> (CreateCauseActivitySubcomponent) this::injectCreateCauseActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.stories.presentation.CreateStoryActivity.class,
                (CreateStoryActivitySubcomponent.CreateStoryActivitySubcomponentBuilder) activity -> (CreateStoryActivitySubcomponent) this::injectCreateStoryActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity.class,
                (CustomiseStorySubcomponent.Builder) activity -> (CustomiseStorySubcomponent) this::injectCustomiseStoryActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexFragment.class,
                (CynoDexFragmentSubcomponent.CynoDexFragmentSubcomponentBuilder) fragment -> (CynoDexFragmentSubcomponent) this::injectCynoDexFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity.class,
                (EditAvatarSubcomponent.Builder) activity -> (EditAvatarSubcomponent) this::injectEditAvatarActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity.class,
                (EditCauseSubcomponent.Builder) activity -> (EditCauseSubcomponent) this::injectEditCauseActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity.class,
                (EventDetailsSubcomponent.Builder) activity -> (EventDetailsSubcomponent) this::injectEventDetailsActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.home.presentation.HomeActivity.class,
                (HomeSubcomponent.Builder) activity -> (HomeSubcomponent) this::injectHomeActivity);
        // The v3 profile list activity gets its presenter and media player factory, while the v2
        // TelriLiaActivity bound further down has an empty injector; the two classes sit in
        // different packages.
        bind(handlers, mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity.class,
                (HomeTelriLiaActivitySubcomponent.TelriLiaActivitySubcomponentBuilder) activity -> (HomeTelriLiaActivitySubcomponent) this::injectTelriLiaActivityV3);
        bind(handlers, mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestsActivity.class,
                (JoinRequestsSubcomponent.Builder) activity -> (JoinRequestsSubcomponent) this::injectJoinRequestsActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinedActivity.class,
                (JoinedSubcomponent.Builder) activity -> (JoinedSubcomponent) this::injectJoinedActivity);
        // Filled inline: a new SubEventsPresenterImpl over the scoped event repository, and the
        // shared media service as mediaManager.
        bind(handlers, mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventListActivity.class,
                (SubEventListSubcomponent.Builder) activity -> (SubEventListSubcomponent) instance -> {
                    instance.presenter = new mobi.dalmetix.app.features_v2.eventdetails.presentation.subevents.SubEventsPresenterImpl(
                            eventRepositoryProvider.get());
                    instance.mediaManager = mediaServiceProvider.get();
                });
        bind(handlers, mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity.class,
                (LocationSearchSubcomponent.Builder) activity -> (LocationSearchSubcomponent) this::injectLocationSearchActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity.class,
                (MapLayoutSubcomponent.Builder) activity -> (MapLayoutSubcomponent) this::injectMapLayoutActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.more.MoreActivity.class,
                (MoreSubcomponent.Builder) activity -> (MoreSubcomponent) this::injectMoreActivity);
        // A service rather than a screen: it gets the community service and a new avatar creation
        // use case on each injection.
        bind(handlers, mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService.class,
                (MultipleAvatarCreationServiceSubcomponent.MultipleAvatarCreationServiceSubcomponentBuilder) service -> (MultipleAvatarCreationServiceSubcomponent) this::injectMultipleAvatarCreationService);
        bind(handlers, mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexFragment.class,
                (MyCynoDexFragmentSubcomponent.MyCynoDexFragmentSubcomponentBuilder) fragment -> (MyCynoDexFragmentSubcomponent) this::injectMyCynoDexFragment);
        bind(handlers, mobi.dalmetix.app.features_v3.profile.presentation.MyJoinedEventsActivity.class,
                (MyJoinedEventsActivitySubcomponent.MyJoinedEventsActivitySubcomponentBuilder) activity -> (MyJoinedEventsActivitySubcomponent) instance -> { });
        bind(handlers, mobi.dalmetix.app.features_v2.cynodex.presentation.MyPinFragment.class,
                (MyPinFragmentSubcomponent.MyPinFragmentSubcomponentBuilder) fragment -> (MyPinFragmentSubcomponent) this::injectMyPinFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity.class,
                (MyProfileActivitySubcomponent.MyProfileActivitySubcomponentBuilder) activity -> (MyProfileActivitySubcomponent) this::injectMyProfileActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity.class,
                (NeighbourhoodActivitySubcomponent.NeighbourhoodActivitySubcomponentBuilder) activity -> (NeighbourhoodActivitySubcomponent) this::injectNeighbourhoodActivity);
        bind(handlers, neighbourhood.tab.NeighbourhoodFragment.class,
                (NeighbourhoodFragmentSubcomponent.NeighbourhoodFragmentSubcomponentBuilder) fragment -> (NeighbourhoodFragmentSubcomponent) this::injectNeighbourhoodFragment);
        // [HOME] the community page's map tab, its card list and its category picker
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapFragment.class,
                (MapSubcomponent.Builder) fragment -> (MapSubcomponent) instance -> {
                    instance.communityManager = communityServiceProvider.get();
                    instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
                    // [MAP] the presenter of its map (a new one for each tab)
                    instance.presenter = new mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapPresenter(
                            new app.location.LocationSelector(locationManagerProvider.get()), categoryRepositoryProvider.get(),
                            communityServiceProvider.get(), userRepositoryProvider.get(), preferenceHelperProvider.get());
                });
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.map.MapAvatarsListActivity.class,
                (MapAvatarsListSubcomponent.Builder) activity -> (MapAvatarsListSubcomponent) instance -> {
                    instance.chatInterface = chatNotifierProvider.get();
                    instance.mediaManager = mediaServiceProvider.get();
                    instance.metricsManager = metricsRepositoryProvider.get();
                });
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListActivity.class,
                (CategoryListSubcomponent.Builder) activity -> (CategoryListSubcomponent) instance ->
                        instance.communityManager = communityServiceProvider.get());
        // Each injection gets a new CategoryListPresenter over the one scoped category repository.
        bind(handlers, app.map.categories.CategoryListFragment.class, (FeatureSubcomponent.Builder) fragment -> (FeatureSubcomponent) instance ->
                instance.presenter = new mobi.dalmetix.app.features_v3.communitypage.presentation.map.search.category.CategoryListPresenter(
                        categoryRepositoryProvider.get()));
        bind(handlers, mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity.class,
                (NewHomePageActivitySubcomponent.NewHomePageActivitySubcomponentBuilder) activity -> (NewHomePageActivitySubcomponent) this::injectNewHomePageActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.payment.presentation.PaymentActivity.class,
                (PaymentSubcomponent.Builder) activity -> (PaymentSubcomponent) instance -> { });
        bind(handlers, mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity.class,
                (PostStorySubcomponent.Builder) activity -> (PostStorySubcomponent) this::injectPostStoryActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchFragment.class,
                (SearchSubcomponent.Builder) fragment -> (SearchSubcomponent) this::injectSearchFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment.class,
                (SelectAvatarGenericSubcomponent.Builder) fragment -> (SelectAvatarGenericSubcomponent) this::injectSelectAvatarDialogFragmentGeneric);
        bind(handlers, mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment.class,
                (SelectAvatarSubcomponent.Builder) fragment -> (SelectAvatarSubcomponent) this::injectSelectAvatarDialogFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity.class,
                (StoriesViewSubcomponent.Builder) activity -> (StoriesViewSubcomponent) this::injectStoriesViewActivity);
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.myprofile.viewavatars.TelriLiaActivity.class,
                (TelriLiaActivitySubcomponent.TelriLiaActivitySubcomponentBuilder) activity -> (TelriLiaActivitySubcomponent) instance -> { });
        bind(handlers, app.profile.telrilia.ui.TelriLiaFragment.class,
                (TelriLiaFragmentSubcomponent.TelriLiaFragmentSubcomponentBuilder) fragment -> (TelriLiaFragmentSubcomponent) this::injectTelriLiaFragment);
        bind(handlers, mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity.class,
                (TextPostSubcomponent.Builder) activity -> (TextPostSubcomponent) this::injectTextPostActivity);
        bind(handlers, mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment.class,
                (WallFragmentSubcomponent.WallFragmentSubcomponentBuilder) fragment -> (WallFragmentSubcomponent) this::injectWallFragment);
        // ---- [COMM] the v3 communities screen (CommunitiesActivity)
        bind(handlers, mobi.dalmetix.app.features_v3.home.presentation.CommunitiesActivity.class,
                (app.di.subcomponents.CommunitiesSubcomponent.Builder) activity -> (app.di.subcomponents.CommunitiesSubcomponent) instance -> {
                    // The communities screen takes homeCommunitiesPresenterProvider, not
                    // communitiesPresenterProvider, and the same scoped CauseMonitor that
                    // HomeActivity gets as locationSyncServiceManager.
                    instance.presenter = homeCommunitiesPresenterProvider.get();
                    instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
                    instance.communityManager = communityServiceProvider.get();
                    instance.analytics = userDomainMapperProvider.get();
                    instance.chatInterface = chatNotifierProvider.get();
                    instance.locationSyncServiceManager = causeMonitorProvider.get();
                    instance.preferenceHelper = preferenceHelperProvider.get();
                });
        bind(handlers, mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuFragment.class,
                (app.di.subcomponents.BottomSheetMenuSubcomponent.Builder) fragment -> (app.di.subcomponents.BottomSheetMenuSubcomponent) instance -> {
                    // The menu presenter gets its own appUpdateUseCase(); profileStore receives
                    // the PreferenceHelper and analyticsTracker the scoped tracker.
                    instance.presenter = new mobi.dalmetix.app.features_v3.home.presentation.BottomSheetMenuPresenterImpl(userRepositoryProvider.get(),
                            mediaServiceProvider.get(), profileManagerProvider.get(), appUpdateUseCase());
                    instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
                    instance.chatInterface = chatNotifierProvider.get();
                    instance.profileStore = preferenceHelperProvider.get();
                    instance.analyticsTracker = userDomainMapperProvider.get();
                });
        // ---- [EVENT] the v2 create-event form (no screen of the code opens it)
        bind(handlers, mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventActivity.class,
                (CreateEventActivitySubcomponent.CreateEventActivitySubcomponentBuilder) activity -> (CreateEventActivitySubcomponent) instance -> {
                    instance.presenter = new mobi.dalmetix.app.features_v2.profile.presentation.events.creation.CreateEventPresenterImpl(
                            eventRepositoryProvider.get(), mediaServiceProvider.get());
                    // FormValidator is built on the activity being injected, as on the other form
                    // screens.
                    instance.validationManager = new app.validation.form.FormValidator(instance);
                    instance.imageCropper = imageCropperProvider.get();
                });
        // ---- [PROFILE] the v3 user profile and its section fragments
        bind(handlers, mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfileActivity.class,
                (UserProfileActivitySubcomponent.UserProfileActivitySubcomponentBuilder) activity -> (UserProfileActivitySubcomponent) this::injectUserProfileActivity);
        // The profile section fragment gets a CurrentUserNeighbourhoodPresenter and the community
        // fragment below a CurrentUserCommunityPresenter, both with the same arguments.
        bind(handlers, mobi.dalmetix.app.features_v3.userprofile.presentation.section.ProfileSectionFragment.class, (InjectedScreenSubcomponent.InjectedScreenSubcomponentBuilder) fragment ->
                (InjectedScreenSubcomponent) this::injectProfileSectionFragment);
        bind(handlers, app.currentusercommunity.ui.CurrentUserCommunityFragment.class,
                (CurrentUserCommunityFragmentSubcomponent.CurrentUserCommunityFragmentSubcomponentBuilder) fragment -> (CurrentUserCommunityFragmentSubcomponent) this::injectUserProfileRecentCommunityFragment);
        // ---- [CAUSE] the chip pages of the cause category sheet
        bind(handlers, app.categories.view.CauseBottomChipFragment.class, (app.di.subcomponents.ModelSubcomponent.Builder) fragment ->
                (app.di.subcomponents.ModelSubcomponent) instance -> instance.presenter =
                        new mobi.dalmetix.app.features_v2.cause.presentation.CauseBottomChipPresenterImpl(categoryRepositoryProvider.get()));
        return handlers;
    }

    // ---- app shell

    private void injectSplashActivity(SplashActivity instance) {
        // A new splash presenter per injection, sharing the scoped sync scheduler, metrics tracker
        // and event tracker with the rest of the graph.
        instance.presenter = new SplashPresenterImpl(userRepositoryProvider.get(), preferenceHelperProvider.get(),
                syncSchedulerProvider.get(), profileManagerProvider.get(), metricsRepositoryProvider.get(),
                eventTrackerProvider.get());
    }

    private void injectOnBoardingActivity(OnBoardingActivity instance) {
        // OnBoardingActivity and NewOnBoardingActivity get the same two members.
        instance.metricsManager = metricsRepositoryProvider.get();
        instance.analytics = userDomainMapperProvider.get();
    }

    private void injectNewOnBoardingActivity(NewOnBoardingActivity instance) {
        instance.metricsManager = metricsRepositoryProvider.get();
        instance.analytics = userDomainMapperProvider.get();
    }

    // ---- profile and login

    private void injectSocialLoginActivity(SocialLoginActivity instance) {
        instance.presenter = new SocialLoginPresenterImpl(preferenceHelperProvider.get());
        instance.analytics = userDomainMapperProvider.get();
    }

    private void injectProfileSetupActivity(ProfileSetupActivity instance) {
        instance.presenter = new ProfileSetupPresenterImpl(profileManagerProvider.get());
        instance.analytics = userDomainMapperProvider.get();
    }

    private void injectHelpActivity(HelpActivity instance) {
        instance.presenter = new HelpPresenterImpl(profileManagerProvider.get());
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectUserProfileEditActivity(UserProfileEditActivity instance) {
        instance.presenter = new UserProfileEditPresenterImpl(profileManagerProvider.get());
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.imageCropper = imageCropperProvider.get();
    }

    private void injectOTPFragment(OTPFragment instance) {
        // Same use case pair as the OTP screen, each new per injection over the scoped OTP
        // repository.
        instance.presenter = new OTPFragmentPresenterImpl(getOtpUseCase(), verifyOtpUseCase(),
                new EventBus(applicationProvider.get()));
        instance.analytics = userDomainMapperProvider.get();
    }

    private void injectUserProfileFragment(UserProfileFragment instance) {
        instance.presenter = new UserProfilePresenterImpl();
        instance.analytics = userDomainMapperProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.imageCropper = imageCropperProvider.get();
    }

    private void injectUserLogInFragment(mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInFragment instance) {
        instance.presenter = new mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserLogInPresenterImpl(
                profileManagerProvider.get());
        // requireActivity() throws if the fragment is not attached, so this injector must run
        // while the fragment has its activity.
        instance.validationManager = new app.validation.form.FormValidator(instance.requireActivity());
    }

    private void injectUserSignUpFragment(mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpFragment instance) {
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.imageCropper = imageCropperProvider.get();
        // Casts the profile manager to ProfileFacade to read its createMyProfileUseCase, so
        // profileManagerProvider must yield a ProfileFacade or this injection throws
        // ClassCastException; the validator below also needs an attached fragment.
        instance.presenter = new mobi.dalmetix.app.features_v2.profile.presentation.userregisteration.UserSignUpPresenterImpl(
                ((app.profile.facade.ProfileFacade) profileManagerProvider.get()).createMyProfileUseCase,
                mediaServiceProvider.get(), metricsRepositoryProvider.get(), profileManagerProvider.get());
        instance.validationManager = new app.validation.form.FormValidator(instance.requireActivity());
    }

    // ---- loop screens

    private void injectAboutFragment(mobi.dalmetix.app.features_v3.communitypage.presentation.about.AboutFragment instance) {
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        instance.presenter = aboutPresenterProvider.get();
    }

    private void injectAggregatedCommunityDetailsActivity(mobi.dalmetix.app.features_v3.aggregatedcommunitypage.presentation.AggregatedCommunityDetailsActivity instance) {
        instance.presenter = aggreatedCommunityPagePresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        instance.analytics = userDomainMapperProvider.get();
        instance.dialogHelper = preferenceHelperProvider.get();
    }

    private void injectAvatarDetailsActivity(mobi.dalmetix.app.features_v2.avatardetails.presentation.AvatarDetailsActivity instance) {
        instance.presenter = avatarPresenterProvider.get();
        instance.eventRepository = avatarUtilProvider.get();
        instance.analytics = metricsRepositoryProvider.get();
        instance.userProfile = mediaPlayerFactoryProvider.get();
        instance.storyRepository = mediaServiceProvider.get();
        instance.analyticsLogger = userDomainMapperProvider.get();
        // ChatHelper wraps the chat notifier anew for each activity.
        instance.chatHelper = new app.chat.ChatHelper(chatNotifierProvider.get());
    }

    private void injectBookmarkActivity(mobi.dalmetix.app.features_v2.bookmark.presentation.BookmarkActivity instance) {
        instance.mediaManager = mediaServiceProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.presenter = bookmarkPresenterProvider.get();
    }

    private void injectBroadcastActivity(mobi.dalmetix.app.features_v2.broadcast.presentation.BroadcastActivity instance) {
        instance.mediaManager = mediaServiceProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectCauseDetailsActivity(mobi.dalmetix.app.features_v2.causedetails.presentation.CauseDetailsActivity instance) {
        instance.cacheStore = mediaServiceProvider.get();
        instance.imageLoader = mediaPlayerFactoryProvider.get();
        instance.shareHelper = avatarUtilProvider.get();
        instance.presenter = causePresenterProvider.get();
        instance.bookmarkStore = metricsRepositoryProvider.get();
        instance.chatLauncher = chatNotifierProvider.get();
        instance.postRepository = userDomainMapperProvider.get();
    }

    private void injectCommunityDetailsActivity(mobi.dalmetix.app.features_v3.communitydetails.presenter.CommunityDetailsActivity instance) {
        instance.preferenceHelper = preferenceHelperProvider.get();
        instance.presenter = communityDetailsPresenterProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectCommunityMembersActivity(mobi.dalmetix.app.features_v3.communitymembers.presenter.CommunityMembersActivity instance) {
        instance.presenter = communityMembersPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectCommunityMembersListActivity(mobi.dalmetix.app.features_v3.communitypage.presentation.about.CommunityMembersListActivity instance) {
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.presenter = communityMembersListPresenterProvider.get();
    }

    private void injectCommunityPageActivity(mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity instance) {
        instance.presenter = communityPagePresenterProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectCommunityPopupDialogFragment(mobi.dalmetix.app.features_v3.home.presentation.CommunityPopupDialogFragment instance) {
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectCommunityTabFragment(app.community.tab.CommunityTabFragment instance) {
        instance.presenter = communityTabPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.analytics = userDomainMapperProvider.get();
        instance.metricsManager = metricsRepositoryProvider.get();
    }

    private void injectCreateAvatarActivity(mobi.dalmetix.app.features_v2.profile.presentation.avatarcreation.CreateAvatarActivity instance) {
        // Both autocomplete presenters come through pending(), so the DataGraph tag suggestions
        // and avatar categories are not built while the activity is injected; EditAvatarActivity
        // gets the same pair.
        instance.avatarTagAutoCompletePresenter = pending(app.suggestions.prefix.PrefixSuggester.class, () -> DataGraph.tagSuggestions(contextProvider.get(), apiRetrofitProvider.get(), userDiskDaoProvider.get()));
        instance.avatarCategoryAutoCompletePresenter = pending(app.suggestions.wiring.SuggestionsView.class, () -> new app.suggestions.wiring.SuggestionsController(new app.avatar.usecase.GetCategoriesByLocationUseCase(
                executorProvider.get(), locationManagerProvider.get(), DataGraph.avatarCategories(apiRetrofitProvider.get(), databaseProvider.get(),
                        userDomainMapperProvider.get(), userDiskDaoProvider.get()))));
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.validationManager = new app.validation.form.FormValidator(instance);
        // searchManager reads avatarSearchServiceProvider after initialize(), so it gets the
        // scoped [MAP] binding.
        instance.searchManager = avatarSearchServiceProvider.get();
        instance.imageCropper = imageCropperProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        instance.presenter = createAvatarV2PresenterProvider.get();
    }

    private void injectCreateAvatarActivityV3(mobi.dalmetix.app.features_v3.avatarcreation.presentation.CreateAvatarActivity instance) {
        instance.presenter = createAvatarV3PresenterProvider.get();
        instance.imageCropper = imageCropperProvider.get();
        instance.validationManager = new app.validation.form.FormValidator(instance);
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        // causeManager reads the scoped cause repository directly, not through pending(), so the
        // first such injection builds that binding.
        instance.causeManager = causeRepositoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectCreateCauseActivity(mobi.dalmetix.app.features_v2.cause.presentation.create.CreateCauseActivity instance) {
        instance.causeManager = causeRepositoryProvider.get();
        instance.validationManager = new app.validation.form.FormValidator(instance);
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.presenter = createCausePresenterProvider.get();
        instance.imageCropper = imageCropperProvider.get();
    }

    private void injectCreateStoryActivity(mobi.dalmetix.app.features_v2.stories.presentation.CreateStoryActivity instance) {
        // The story capture presenter takes no arguments; FileUtil is built on the application for
        // this activity.
        instance.presenter = new mobi.dalmetix.app.features_v2.stories.presentation.CreateStoryPresenterImpl();
        instance.imageCropper = imageCropperProvider.get();
        instance.fileUtil = new app.util.FileUtil(applicationProvider.get());
    }

    private void injectCustomiseStoryActivity(mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryActivity instance) {
        instance.presenter = new mobi.dalmetix.app.features_v2.stories.presentation.customisation.CustomiseStoryPresenterImpl(userDomainMapperProvider.get());
        instance.imageCropper = imageCropperProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectCynoDexFragment(mobi.dalmetix.app.features_v2.cynodex.presentation.CynoDexFragment instance) {
        instance.presenter = cynoDexPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectEditAvatarActivity(mobi.dalmetix.app.features_v2.profile.presentation.myprofile.editavatar.EditAvatarActivity instance) {
        instance.avatarTagAutoCompletePresenter = pending(app.suggestions.prefix.PrefixSuggester.class, () -> DataGraph.tagSuggestions(contextProvider.get(), apiRetrofitProvider.get(), userDiskDaoProvider.get()));
        instance.avatarCategoryAutoCompletePresenter = pending(app.suggestions.wiring.SuggestionsView.class, () -> new app.suggestions.wiring.SuggestionsController(new app.avatar.usecase.GetCategoriesByLocationUseCase(
                executorProvider.get(), locationManagerProvider.get(), DataGraph.avatarCategories(apiRetrofitProvider.get(), databaseProvider.get(),
                        userDomainMapperProvider.get(), userDiskDaoProvider.get()))));
        instance.presenter = editAvatarPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.validationManager = new app.validation.form.FormValidator(instance);
        instance.searchManager = avatarSearchServiceProvider.get();
        instance.imageCropper = imageCropperProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectEditCauseActivity(mobi.dalmetix.app.features_v2.cause.presentation.edit.EditCauseActivity instance) {
        instance.presenter = editCausePresenterProvider.get();
        instance.imageCropper = imageCropperProvider.get();
        instance.validationManager = new app.validation.form.FormValidator(instance);
        instance.causeManager = causeRepositoryProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectEventDetailsActivity(mobi.dalmetix.app.features_v2.eventdetails.presentation.EventDetailsActivity instance) {
        instance.dataStore = chatNotifierProvider.get();
        instance.presenter = eventPresenterProvider.get();
        instance.bookmarkManager = userDomainMapperProvider.get();
        instance.imageHelper = metricsRepositoryProvider.get();
        instance.imageLoader = mediaPlayerFactoryProvider.get();
        instance.avatarSelector = mediaServiceProvider.get();
    }

    private void injectHomeActivity(mobi.dalmetix.app.features_v2.home.presentation.HomeActivity instance) {
        instance.mediaManager = mediaServiceProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.presenter = homePresenterProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        instance.metricsManager = metricsRepositoryProvider.get();
        instance.locationSyncServiceManager = causeMonitorProvider.get();
        instance.analytics = userDomainMapperProvider.get();
    }

    private void injectTelriLiaActivityV3(mobi.dalmetix.app.features_v3.profile.presentation.TelriLiaActivity instance) {
        instance.presenter = telriLiaV3PresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectJoinRequestsActivity(mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinRequestsActivity instance) {
        instance.presenter = joinRequestsPresenterProvider.get();
    }

    private void injectJoinedActivity(mobi.dalmetix.app.features_v2.eventdetails.presentation.JoinedActivity instance) {
        instance.presenter = joinedPresenterProvider.get();
        instance.mediaManager = mediaServiceProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectLocationSearchActivity(mobi.dalmetix.app.features_v2.searchlocation.presentation.LocationSearchActivity instance) {
        instance.presenter = locationSearchPresenterProvider.get();
        instance.searchManager = avatarSearchServiceProvider.get();
    }

    private void injectMapLayoutActivity(mobi.dalmetix.app.features_v2.takemein.presentation.MapLayoutActivity instance) {
        instance.presenter = mapLayoutPresenterProvider.get();
        // MapLayoutActivity is the one screen here that receives the executor itself.
        instance.threadPoolExecutor = executorProvider.get();
        instance.metricsManager = metricsRepositoryProvider.get();
        instance.mediaManager = mediaServiceProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectMoreActivity(mobi.dalmetix.app.features_v3.more.MoreActivity instance) {
        instance.analytics = userDomainMapperProvider.get();
    }

    private void injectMultipleAvatarCreationService(mobi.dalmetix.app.domain.services.avatars.MultipleAvatarCreationService instance) {
        instance.communityManager = communityServiceProvider.get();
        instance.avatarCreationUseCase = avatarCreationUseCaseProvider.get();
    }

    private void injectMyCynoDexFragment(mobi.dalmetix.app.features_v2.cynodex.presentation.MyCynoDexFragment instance) {
        instance.presenter = myCynoDexPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectMyPinFragment(mobi.dalmetix.app.features_v2.cynodex.presentation.MyPinFragment instance) {
        // Gets its own LocationManager, shared with no presenter, since that provider is not
        // scoped.
        instance.locationManager = locationManagerProvider.get();
    }

    private void injectUserProfileActivity(mobi.dalmetix.app.features_v3.userprofile.presentation.UserProfileActivity instance) {
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.presenter = userProfilePresenterProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    private void injectProfileSectionFragment(mobi.dalmetix.app.features_v3.userprofile.presentation.section.ProfileSectionFragment instance) {
        // A new neighbourhood section presenter per injection, with the post repository through
        // pending().
        instance.presenter = new mobi.dalmetix.app.features_v3.userprofile.presentation.neighbourhood.CurrentUserNeighbourhoodPresenter(
                userRepositoryProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                profileManagerProvider.get(), communityServiceProvider.get(), preferenceHelperProvider.get());
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectUserProfileRecentCommunityFragment(app.currentusercommunity.ui.CurrentUserCommunityFragment instance) {
        instance.presenter = new mobi.dalmetix.app.features_v3.userprofile.presentation.community.CurrentUserCommunityPresenter(
                userRepositoryProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()),
                profileManagerProvider.get(), communityServiceProvider.get(), preferenceHelperProvider.get());
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectMyProfileActivity(mobi.dalmetix.app.features_v2.myprofile.presentation.MyProfileActivity instance) {
        instance.presenter = myProfilePresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    private void injectNeighbourhoodActivity(mobi.dalmetix.app.features_v3.neighbourhoodcircles.presentation.NeighbourhoodActivity instance) {
        instance.presenter = neighbourhoodPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    private void injectNeighbourhoodFragment(neighbourhood.tab.NeighbourhoodFragment instance) {
        instance.presenter = neighbourhoodTabPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.analytics = userDomainMapperProvider.get();
        instance.metricsManager = metricsRepositoryProvider.get();
    }

    private void injectNewHomePageActivity(mobi.dalmetix.app.features_v3.newhomepage.presentation.NewHomePageActivity instance) {
        // NewHomePageActivity takes communitiesPresenterProvider, the newhomepage presenter.
        instance.presenter = communitiesPresenterProvider.get();
        instance.analytics = userDomainMapperProvider.get();
        instance.preferenceHelper = preferenceHelperProvider.get();
    }

    private void injectPostStoryActivity(mobi.dalmetix.app.features_v2.stories.presentation.customisation.PostStoryActivity instance) {
        instance.presenter = postStoryPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.mediaManager = mediaServiceProvider.get();
        instance.communityManager = communityServiceProvider.get();
    }

    private void injectSearchFragment(mobi.dalmetix.app.features_v3.newhomepage.presentation.search.SearchFragment instance) {
        instance.presenter = searchTabPresenterProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
    }

    private void injectSelectAvatarDialogFragmentGeneric(mobi.dalmetix.app.features_v2.avatarselectiongeneric.presenter.SelectAvatarDialogFragment instance) {
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectSelectAvatarDialogFragment(mobi.dalmetix.app.features_v2.avatarselection.presenter.SelectAvatarDialogFragment instance) {
        instance.presenter = selectAvatarDialogPresenterProvider.get();
        instance.tracker = mediaServiceProvider.get();
        instance.imageLoader = mediaPlayerFactoryProvider.get();
    }

    private void injectStoriesViewActivity(mobi.dalmetix.app.features_v2.stories.presentation.StoriesViewActivity instance) {
        instance.presenter = storiesViewPresenterProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectTelriLiaFragment(app.profile.telrilia.ui.TelriLiaFragment instance) {
        instance.presenter = telriLiaV2PresenterProvider.get();
        instance.mediaManager = mediaServiceProvider.get();
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
    }

    private void injectTextPostActivity(mobi.dalmetix.app.features_v2.stories.presentation.TextPostActivity instance) {
        instance.presenter = new mobi.dalmetix.app.features_v2.stories.presentation.TextPostPresenterImpl();
    }

    private void injectWallFragment(mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallFragment instance) {
        // The presenter below casts requireActivity() to CommunityPageActivity and its presenter
        // to CommunityPagePresenter, so the wall must be injected while attached to a
        // CommunityPageActivity whose presenter is already set, or injection throws.
        instance.mediaPlayerFactory = mediaPlayerFactoryProvider.get();
        instance.chatInterface = chatNotifierProvider.get();
        // [COMMP] the wall shares its community page's LocationSelector: it loads its posts for the place the page selects
        instance.presenter = new mobi.dalmetix.app.features_v3.communitypage.presentation.wall.WallPresenter(
                ((mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPagePresenter)
                        ((mobi.dalmetix.app.features_v3.communitypage.presentation.CommunityPageActivity) instance.requireActivity()).presenter).getLocationFacade(),
                userRepositoryProvider.get(), pending(app.post.PostRepository.class, () -> postRepositoryProvider.get()), entityModerator(),
                preferenceHelperProvider.get());
        instance.communityManager = communityServiceProvider.get();
        instance.metricsManager = metricsRepositoryProvider.get();
    }

    /** The banners of the home tabs (BannerApi through the banner section use case). */
    private app.banner.BannerSource bannerSource() {
        // Each call builds a new BannerProviderImpl with its own use case and cloud repository
        // over the shared Retrofit; the community and neighbourhood tab presenters each call it
        // once per get().
        return new app.banner.facade.BannerProviderImpl(new app.banner.usecase.GetBannerSectionUseCase(executorProvider.get(),
                new app.banner.cloud.BannerCloudRepository(new mobi.dalmetix.app.libraries.clouddao.retrofit.banner.BannerRepository(apiRetrofitProvider.get(),
                        new mobi.dalmetix.app.libraries.clouddao.retrofit.banner.mapper.BannerSectionMapper()))));
    }

    /** Claims and reports of communities and posts, sent as the signed-in user. */
    private app.entity.moderation.EntityModerator entityModerator() {
        // One CloudEntityModerator, with a claim DAO and a report DAO, is shared by the claim and
        // the report use case of the returned moderator; each call builds a new set.
        app.entity.moderation.cloud.CloudEntityModerator cloud = new app.entity.moderation.cloud.CloudEntityModerator(
                new app.cloud.claim.ClaimDao(apiRetrofitProvider.get(), new app.cloud.claim.mapper.ClaimFromRetrofitMapper(),
                        new app.cloud.claim.mapper.ClaimToRetrofitMapper()),
                new app.report.ReportCloudDao(apiRetrofitProvider.get(), new app.report.mapper.ReportRetrofitToEntity(),
                        new app.report.mapper.ReportEntityToRetrofit()));
        return new app.entity.moderation.impl.EntityModeratorImpl(
                new app.entity.moderation.repo.ClaimEntityUseCase(executorProvider.get(), userRepositoryProvider.get(), cloud),
                new app.entity.moderation.repo.ReportEntityUseCase(executorProvider.get(), userRepositoryProvider.get(), cloud));
    }

    private mobi.dalmetix.app.modules.account.usecase.GetOtpUseCase getOtpUseCase() {
        // Both OTP use cases are new per call and share the scoped OTP repository and executor.
        return new mobi.dalmetix.app.modules.account.usecase.GetOtpUseCase(executorProvider.get(),
                otpRepositoryProvider.get());
    }

    private mobi.dalmetix.app.modules.account.usecase.VerifyOtpUseCase verifyOtpUseCase() {
        return new mobi.dalmetix.app.modules.account.usecase.VerifyOtpUseCase(executorProvider.get(),
                otpRepositoryProvider.get());
    }

    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> handlers, Class<T> type,
            AndroidInjector.Factory<T> factory) {
        // The stored provider returns the same factory object on every get(); the class key ties
        // it to the class dagger-android looks up.
        handlers.put(type, () -> factory);
    }
}

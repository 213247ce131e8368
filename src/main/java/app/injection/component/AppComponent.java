package app.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.contacts.sync.ContactSyncer;
import app.domain.repository.AvatarsFetcher;
import app.domain.repository.UserFetcher;
import app.event.EventRepository;
import app.favorites.repository.FavoriteRepository;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.profile.ProfileManager;
import app.sync.task.UserSyncTask;
import app.user.repository.UserRepository;
import okhttp3.OkHttpClient;

/**
 * The application graph that screens, services and jobs read through IamHereApplication.appComponent.
 * DaggerAppComponent2 (app.shared.core.application.injection.component) assigns every provider
 * before the application hands the component out. The generated class was split into the slices
 * AppComponentSliceA..D; members come here one part at a time, each part in its own section.
 */
public abstract class AppComponent implements AppComponent2 {

    // ---- app shell --------------------------------------------------------------------------

    public y.a.a<Application> applicationProvider;
    public y.a.a<Context> contextProvider;
    public y.a.a<SharedPreferences> sharedPreferencesProvider;
    public y.a.a<PreferenceHelper> preferenceHelperProvider;
    /** The same preferences, under the name BaseActivity's member injection reads. */
    public y.a.a<PreferenceHelper> sessionManagerProvider;

    /**
     * Called by screens from their member injection (BaseActivity and others), which keep no result.
     */
    public AppComponent getAvatarConfig() {
        return this;
    }

    public Context context() {
        return contextProvider.get();
    }

    // ---- REST client --------------------------------------------------------------------------

    public y.a.a<OkHttpClient> okHttpClient;
    public y.a.a<f0.o> apiRetrofitProvider;

    // ---- jobs (names as the jobs read them) -------------------------------------------------

    /** The app's preferences (the jobs read them under this name). */
    public y.a.a<PreferenceHelper> chatGroupListProvider;
    public y.a.a<FavoriteRepository> favoriteEventSource;
    public y.a.a<EventRepository> cacheManager;
    public y.a.a<ContactSyncer> contactSyncerProvider;
    public y.a.a<UserSyncTask> settingsRepository;
    public y.a.a<UserRepository> userRepositoryProvider;
    public y.a.a<ProfileManager> profileManagerProvider;
    public y.a.a<UserFetcher> userFetcherProvider;
    public y.a.a<AvatarsFetcher> avatarsFetcherProvider;

    public UserFetcher getUserRepository() {
        return userFetcherProvider.get();
    }

    public AvatarsFetcher getAvatarRepository() {
        return avatarsFetcherProvider.get();
    }

    public UserRepository getLocationServices() {
        return userRepositoryProvider.get();
    }

    public ProfileManager createUserComponent() {
        return profileManagerProvider.get();
    }

    // ---- start loop: services, monitors and screens that read the graph (names as they read them)

    /** The executor, under the name the search and event screens read (G2 declares executorProvider). */
    public y.a.a<java.util.concurrent.ThreadPoolExecutor> executor;
    /** The analytics tracker (Firebase), under the name SelectEventLocationActivity reads. */
    public y.a.a<app.analytics.AnalyticsTracker> favoritesStoreProvider;
    public y.a.a<app.locationsync.avatars.AvatarLoadTask> avatarLoadTaskProvider;
    public y.a.a<app.locationsync.avatars.AvatarSyncTask> avatarSyncTaskProvider;
    public y.a.a<d.a.a.f.mapper.Mapper<android.location.Location, mobi.dalmetix.app.domain.models.Location>>
            androidLocationMapperProvider;
    public y.a.a<app.community.gateway.CommunityGateway> groupDeleterProvider;
    public y.a.a<app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User>> userDiskDaoProvider;

    public app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User> getUserDiskDao() {
        return userDiskDaoProvider.get();
    }

    // ---- F cause and event screens (names as the Java event screens read them) ---------------

    public y.a.a<app.event.ui.EventLocationPresenterApi> searchRepository;
    public y.a.a<app.event.notification.EventNotificationPresenter> eventListRepository;
    public y.a.a<app.search.category.CategorySelector> tagRepository;
    public y.a.a<app.search.suggest.StringSearch> tagHelper;
    public y.a.a<app.avatar.search.AvatarSearchService> eventSettingsStore;
    public y.a.a<app.validation.form.FormValidator> formValidatorProvider;
    public y.a.a<app.util.FileUtil> fileUtilProvider;
    public y.a.a<app.event.create.CreateEventPresenter> createEventPresenterProvider;
    public y.a.a<mobi.dalmetix.app.features.event.presentation.eventlist.EventListPresenter> eventListPresenterProvider;
    public y.a.a<app.image.crop.ImageCropper> imageCropperProvider;
    public y.a.a<app.community.CommunityService> communityServiceProvider;

    // ---- posts, stories, gallery --------------------------------------------------------------

    public app.client.core.platform.image.di.ImageLoaderModule imageLoaderModule;
    public app.gallery.base.GalleryBase galleryBase;
    public y.a.a<app.media.service.MediaService> mediaServiceProvider;

    public app.media.service.MediaService getMediaService() {
        return mediaServiceProvider.get();
    }

    // ---- G1 chat and v2 screens --------------------------------------------------------------

    public PreferenceHelper getPreferenceHelper() {
        return preferenceHelperProvider.get();
    }

    // ---- G2 notifications, media sync, search, filter, OTP dialog, address picker ---------------

    public y.a.a<app.otp.presenter.OtpView> otpSend;
    public y.a.a<app.analytics.AnalyticsTracker> analytics;
    public y.a.a<PreferenceHelper> privateLists;
    /** An app.ui.filter.FilterPresenter (typed loosely: that type builds with the start loop). */
    public y.a.a<?> addressPicker;
    /** A notification.repository.NotificationRepository (typed loosely: that type builds with the start loop). */
    public y.a.a<?> notificationRepositoryProvider;
    public y.a.a<app.notifications.presentation.NotificationsHelper> notificationsHelperProvider;
    public y.a.a<app.chat.ChatNotifier> chatNotifierProvider;
    public y.a.a<app.image2.MediaImageLoader> mediaImageLoaderProvider;
    public y.a.a<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
    public y.a.a<java.util.concurrent.ThreadPoolExecutor> executorProvider;
    public y.a.a<app.media.detach.MediaRepository> mediaRepositoryProvider;
    public y.a.a<app.cause.repository.CauseRepository> causeRepositoryProvider;
    public y.a.a<app.event.EventRepository> eventRepositoryProvider;
    public y.a.a<app.media.detach.AvatarListProvider> avatarListProvider;
    public y.a.a<app.analytics.AnalyticsTracker> crashReporterProvider;
    public y.a.a<app.post.PostRepository> postRepositoryProvider;
    public y.a.a<app.ui.tags.TagsContract> tagsPresenterProvider;
    public y.a.a<app.location.search.AutocompleteRepository> autocompleteRepositoryProvider;
    /** A SelectAddressPresenter (typed loosely: that type builds with the start loop). */
    public y.a.a<? extends mobi.dalmetix.app.core.base.BasePresenter> selectAddressPresenterProvider;

    /** The providers of the notifications screen are assigned when the component is built; nothing is left to prepare. */
    public void prepareNotificationsInjection() {
    }

    public app.media.detach.AvatarListProvider avatarStore() {
        return avatarListProvider.get();
    }

    public app.post.PostRepository postService() {
        return postRepositoryProvider.get();
    }

    // ---- AVATAR the chat's avatar-select dialog (names as AvatarsDialogFragment reads them) ------
    public y.a.a<mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogPresenter> avatarsDialogPresenter;

    // ---- CHAT contacts and chat (names as the contacts screens read them) --------------------
    /** A ContactsPresenterImpl: the contacts fragment and its info dialog cast it. */
    public y.a.a<mobi.dalmetix.app.features.contacts.presentation.ContactsPresenter> contactsPresenter;
    /** The chat launcher (ChatManager), under the name ContactsFragment reads. */
    public y.a.a<app.chat.ChatNotifier> appLogger;

    // ---- J push messages and the install referrer (names as they read them) --------------------
    /** The user-property tracker FcmListenerService hands new push tokens to. */
    public y.a.a<app.tracking.EventTracker> eventTrackerProvider;
    public y.a.a<app.metrics.MetricsRepository> metricsRepositoryProvider;
    /** The image loaders NotificationHelper fetches a notification's picture with. */
    public y.a.a<mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory> mediaPlayerFactoryProvider;

    /** The metrics repository, under the name FirstLaunchBroadcastReceiver reads. */
    public app.metrics.MetricsRepository getSettingsStore() {
        return metricsRepositoryProvider.get();
    }

    // ---- B v2 home search tabs (the people, business, event and cause tabs and the wall) ---------

    public y.a.a<app.category.CategoryRepository> categoryRepositoryProvider;
    public y.a.a<app.event.CategoryRepository> eventCategoryRepositoryProvider;
    public y.a.a<app.recommendations.RecommendationsProvider> recommendationsProvider;
    public y.a.a<app.postfilter.PostFilterSource> postFilterSourceProvider;

    /** The posts repository the search tabs share. */
    public app.post.PostRepository createSearchHandlers() {
        return postRepositoryProvider.get();
    }

    /** Trending categories of an avatar type around a place. */
    public app.search.usecase.TrendingCategoriesUseCase getPlacesLoader() {
        return new app.search.usecase.TrendingCategoriesUseCase(categoryRepositoryProvider.get());
    }

    /** The avatars of the trending categories. */
    public app.search.usecase.SearchTrendingAvatarsUseCase getPlacesSearcher() {
        return new app.search.usecase.SearchTrendingAvatarsUseCase(eventSettingsStore.get());
    }

    /** Typed avatar searches. */
    public app.search.usecase.SearchAvatarsUseCase getPlacesFinder() {
        return new app.search.usecase.SearchAvatarsUseCase(eventSettingsStore.get());
    }
}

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
import retrofit2.Retrofit;
import javax.inject.Provider;

/**
 * The application graph that screens, services and jobs read through IamHereApplication.appComponent.
 * DaggerAppComponent2 (app.shared.core.application.injection.component) assigns every provider
 * before the application hands the component out. The generated class was split into the slices
 * AppComponentSliceA..D; members come here one part at a time, each part in its own section.
 */
public abstract class AppComponent implements AppComponent2 {

    // ---- app shell --------------------------------------------------------------------------

    public Provider<Application> applicationProvider;
    public Provider<Context> contextProvider;
    public Provider<SharedPreferences> sharedPreferencesProvider;
    public Provider<PreferenceHelper> preferenceHelperProvider;
    /** The same preferences, under the name BaseActivity's member injection reads. */
    public Provider<PreferenceHelper> sessionManagerProvider;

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

    public Provider<OkHttpClient> okHttpClient;
    public Provider<Retrofit> apiRetrofitProvider;

    // ---- jobs (names as the jobs read them) -------------------------------------------------

    /** The app's preferences (the jobs read them under this name). */
    public Provider<PreferenceHelper> chatGroupListProvider;
    public Provider<FavoriteRepository> favoriteEventSource;
    public Provider<EventRepository> cacheManager;
    public Provider<ContactSyncer> contactSyncerProvider;
    public Provider<UserSyncTask> settingsRepository;
    public Provider<UserRepository> userRepositoryProvider;
    public Provider<ProfileManager> profileManagerProvider;
    public Provider<UserFetcher> userFetcherProvider;
    public Provider<AvatarsFetcher> avatarsFetcherProvider;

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
    public Provider<java.util.concurrent.ThreadPoolExecutor> executor;
    /** The analytics tracker (Firebase), under the name SelectEventLocationActivity reads. */
    public Provider<app.analytics.AnalyticsTracker> favoritesStoreProvider;
    public Provider<app.locationsync.avatars.AvatarLoadTask> avatarLoadTaskProvider;
    public Provider<app.locationsync.avatars.AvatarSyncTask> avatarSyncTaskProvider;
    public Provider<d.a.a.f.mapper.Mapper<android.location.Location, mobi.dalmetix.app.domain.models.Location>>
            androidLocationMapperProvider;
    public Provider<app.community.gateway.CommunityGateway> groupDeleterProvider;
    public Provider<app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User>> userDiskDaoProvider;

    public app.data.dao.EntityDao<mobi.dalmetix.app.domain.models.User> getUserDiskDao() {
        return userDiskDaoProvider.get();
    }

    // ---- F cause and event screens (names as the Java event screens read them) ---------------

    public Provider<app.event.ui.EventLocationPresenterApi> searchRepository;
    public Provider<app.event.notification.EventNotificationPresenter> eventListRepository;
    public Provider<app.search.category.CategorySelector> tagRepository;
    public Provider<app.search.suggest.StringSearch> tagHelper;
    public Provider<app.avatar.search.AvatarSearchService> eventSettingsStore;
    public Provider<app.validation.form.FormValidator> formValidatorProvider;
    public Provider<app.util.FileUtil> fileUtilProvider;
    public Provider<app.event.create.CreateEventPresenter> createEventPresenterProvider;
    public Provider<mobi.dalmetix.app.features.event.presentation.eventlist.EventListPresenter> eventListPresenterProvider;
    public Provider<app.image.crop.ImageCropper> imageCropperProvider;
    public Provider<app.community.CommunityService> communityServiceProvider;

    // ---- posts, stories, gallery --------------------------------------------------------------

    public app.client.core.platform.image.di.ImageLoaderModule imageLoaderModule;
    public app.gallery.base.GalleryBase galleryBase;
    public Provider<app.media.service.MediaService> mediaServiceProvider;

    public app.media.service.MediaService getMediaService() {
        return mediaServiceProvider.get();
    }

    // ---- G1 chat and v2 screens --------------------------------------------------------------

    public PreferenceHelper getPreferenceHelper() {
        return preferenceHelperProvider.get();
    }

    // ---- G2 notifications, media sync, search, filter, OTP dialog, address picker ---------------

    public Provider<app.otp.presenter.OtpView> otpSend;
    public Provider<app.analytics.AnalyticsTracker> analytics;
    public Provider<PreferenceHelper> privateLists;
    /** An app.ui.filter.FilterPresenter (typed loosely: that type builds with the start loop). */
    public Provider<?> addressPicker;
    /** A notification.repository.NotificationRepository (typed loosely: that type builds with the start loop). */
    public Provider<?> notificationRepositoryProvider;
    public Provider<app.notifications.presentation.NotificationsHelper> notificationsHelperProvider;
    public Provider<app.chat.ChatNotifier> chatNotifierProvider;
    public Provider<app.image.MediaImageLoader> mediaImageLoaderProvider;
    public Provider<app.analytics.AnalyticsTracker> analyticsTrackerProvider;
    public Provider<java.util.concurrent.ThreadPoolExecutor> executorProvider;
    public Provider<app.media.detach.MediaRepository> mediaRepositoryProvider;
    public Provider<app.cause.repository.CauseRepository> causeRepositoryProvider;
    public Provider<app.event.EventRepository> eventRepositoryProvider;
    public Provider<app.media.detach.AvatarListProvider> avatarListProvider;
    public Provider<app.analytics.AnalyticsTracker> crashReporterProvider;
    public Provider<app.post.PostRepository> postRepositoryProvider;
    public Provider<app.ui.tags.TagsContract> tagsPresenterProvider;
    public Provider<app.location.search.AutocompleteRepository> autocompleteRepositoryProvider;
    /** A SelectAddressPresenter (typed loosely: that type builds with the start loop). */
    public Provider<? extends mobi.dalmetix.app.core.base.BasePresenter> selectAddressPresenterProvider;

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
    public Provider<mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogPresenter> avatarsDialogPresenter;

    // ---- CHAT contacts and chat (names as the contacts screens read them) --------------------
    /** A ContactsPresenterImpl: the contacts fragment and its info dialog cast it. */
    public Provider<mobi.dalmetix.app.features.contacts.presentation.ContactsPresenter> contactsPresenter;
    /** The chat launcher (ChatManager), under the name ContactsFragment reads. */
    public Provider<app.chat.ChatNotifier> appLogger;

    // ---- J push messages and the install referrer (names as they read them) --------------------
    /** The user-property tracker FcmListenerService hands new push tokens to. */
    public Provider<app.tracking.EventTracker> eventTrackerProvider;
    public Provider<app.metrics.MetricsRepository> metricsRepositoryProvider;
    /** The image loaders NotificationHelper fetches a notification's picture with. */
    public Provider<mobi.dalmetix.app.domain.abstractions.mediaplayer.MediaPlayerFactory> mediaPlayerFactoryProvider;

    /** The metrics repository, under the name FirstLaunchBroadcastReceiver reads. */
    public app.metrics.MetricsRepository getSettingsStore() {
        return metricsRepositoryProvider.get();
    }

    // ---- B v2 home search tabs (the people, business, event and cause tabs and the wall) ---------

    public Provider<app.category.CategoryRepository> categoryRepositoryProvider;
    public Provider<app.event.CategoryRepository> eventCategoryRepositoryProvider;
    public Provider<app.recommendations.RecommendationsProvider> recommendationsProvider;
    public Provider<app.postfilter.PostFilterSource> postFilterSourceProvider;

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

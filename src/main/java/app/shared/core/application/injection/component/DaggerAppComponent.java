package app.shared.core.application.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.additionalinfo.holder.AdditionalInfoHolder;
import app.analytics.AnalyticsTracker;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.avatar.placeholder.Sentinel;
import app.banner.holder.BannerHolder;
import app.cause.di.CauseModule;
import app.comment.util.CommentConstants;
import app.community.di.CommunityModule;
import app.community.page.stub.CommunityPageStub;
import app.di.factories.ServiceModule;
import app.di.factories2.ReviewModule;
import app.di.factory3.ProviderHolder;
import app.di.location.LocationModule;
import app.di.provider.ProvidersModule;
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
import app.placeholder2.PlaceholderHolder;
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
import d.a.a.h.b.di.AddressModule;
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

/**
 * The component that injects the application and, through dagger-android, every activity,
 * fragment and service (written by hand in the form Dagger generates). createSearchHandlers()
 * gives one injector factory per injected class; each injector sets the @Inject members of its
 * class. Each part has its own section in createSearchHandlers() and its own inject methods.
 */
public final class DaggerAppComponent implements AndroidInjector<IamHereApplication> {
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

    public y.a.a<Application> applicationProvider;
    public y.a.a<Context> contextProvider;
    public y.a.a<SharedPreferences> sharedPreferencesProvider;
    public y.a.a<PreferenceHelper> preferenceHelperProvider;
    /** The analytics tracker the application keeps (Firebase). */
    public y.a.a<AnalyticsTracker> userDomainMapperProvider;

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
        initialize();
    }

    private void initialize() {
        // ---- P01 app shell
        this.applicationProvider = scoped(new AppModule_ProvideApplicationFactory(appModule));
        this.contextProvider = scoped(new AppModule_ProvideContextFactory(appModule, applicationProvider));
        this.sharedPreferencesProvider = new SharedPreferencesProvider(applicationHolder);
        this.preferenceHelperProvider = scoped(new ProvidePreferencesStoreFactory(new PreferencesModule(),
                sharedPreferencesProvider));
        this.userDomainMapperProvider = scoped(new FirebaseAnalyticsTrackerProvider(analyticsModule, contextProvider));
    }

    /** A scoped binding: one instance per component. */
    static y.a.a scoped(u.b.b factory) {
        return y.a.a.of(DoubleCheck.provider(factory));
    }

    /** Sets the application's dagger-android injector. */
    @Override
    public void inject(IamHereApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance,
                DispatchingAndroidInjector_Factory.newInstance(createSearchHandlers(), Collections.emptyMap()));
    }

    /**
     * The injector factory of each class that dagger-android injects (activities through
     * DaggerBaseActivity, fragments and services through the AndroidInjection facade).
     */
    public Map<Class<?>, Provider<AndroidInjector.Factory<?>>> createSearchHandlers() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> handlers = new LinkedHashMap<>();
        // ---- P01 app shell
        return handlers;
    }

    private static <T> void bind(Map<Class<?>, Provider<AndroidInjector.Factory<?>>> handlers, Class<T> type,
            AndroidInjector.Factory<T> factory) {
        handlers.put(type, () -> factory);
    }
}

/*
 * Sets up the process-wide application: it builds two separate dependency graphs, configures
 * logging, background jobs and fonts, and starts app-lifecycle tracking. DaggerApplication's
 * onCreate calls applicationInjector, which builds a DaggerAppComponent, wires its class-keyed
 * injector factories into the Android injector, and fills startable and analyticsTracker. The rest
 * of onCreate prepares a log folder on external storage and builds a second graph,
 * DaggerAppComponent2, into appComponent and component. It then creates the JobManager with the
 * job factory, sets the default font and finally calls startable.start(), which relies on
 * super.onCreate having run first.
 */
package mobi.dalmetix.app;

import android.app.Application;
import android.content.Context;
import android.os.Environment;
import android.util.Log;

import androidx.multidex.MultiDex;

import app.analytics.AnalyticsTracker;
import app.injection.component.AppComponent2;
import app.shared.core.application.injection.component.DaggerAppComponent;
import app.shared.core.application.injection.component.DaggerAppComponent2;
import app.di.subcomponents.AnalyticsModule;
import app.di.subcomponents.AppModule;
import app.di.subcomponents.ApplicationHolder;
import app.di.subcomponents.ContextHelperModule;
import app.di.subcomponents.NetworkModule;
import app.di.subcomponents.ThreadPoolModule;
import app.jobs.JobFactory;
import app.ui.permission.Startable;
import app.shared.core.data.cache.di.CacheModule;
import app.shared.core.data.geo.location.di.GeoModule;
import app.stub.placeholder.Marker;
import app.shared.core.data.placeholders.di.PlaceholderModule;
import app.avatar.placeholder.Sentinel;
import app.chat.inject.ChatModule;
import app.shared.core.domain.common.di.CommonModule;
import app.shared.core.domain.converter.di.ConverterModule;
import app.shared.core.domain.image.di.ImageModule;
import app.di.location.LocationModule;
import app.shared.core.domain.mapping.di.MappingModule;
import app.di.local.ProviderHolder;
import app.shared.core.domain.provider.di.ProviderModule;
import app.shared.core.domain.settings.di.SettingsModule;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.additionalinfo.holder.AdditionalInfoHolder;
import app.shared.core.features.modules.avatar.di.AvatarModule;
import app.banner.holder.BannerHolder;
import app.shared.core.features.modules.category.di.CategoryModule;
import app.cause.di.CauseModule;
import app.comment.util.CommentConstants;
import app.community.di.CommunityModule;
import app.shared.core.features.modules.communityinfo.di.CommunityInfoModule;
import app.shared.core.features.modules.factory.di.FactoryModule;
import app.shared.core.features.modules.general.di.GeneralModule;
import metrics.module.MetricsModule;
import app.entity.moderation.util.EntityModerationConstants;
import notification.module.NotificationModule;
import app.placeholder.PlaceholderHolder;
import app.postfilter.util.PostFilterDefaults;
import app.profile.stub.ProfilePlaceholder;
import app.di.provider.ProvidersModule;
import app.recommendations.holder.RecommendationsHolder;
import app.di.factories.ReviewModule;
import app.di.factories.ServiceModule;
import app.shared.core.features.modules.service.di.ServiceSupportModule;
import app.sync.scheduler2.SyncSchedulerImpl;
import app.placeholder.EmptyMarker;
import app.shared.core.features.modules.storage.di.StorageModule;
import app.tracking.di.SyncApiModule;
import app.user.di.UserModule;
import app.validation.form.util.ValidationStub;
import app.community.page.stub.CommunityPageStub;
import app.ui.search.state.SearchPlaceholder;
import app.store.DataStores;
import mobi.dalmetix.app.features.avatars.di.AddressModule;
import app.contacts.di.ContactsModule;
import app.image.crop.base.ImageCropperBase;
import app.shared.core.screens.diet.di.DietModule;
import app.event.di.EventModule;
import app.gallery.base.GalleryBase;
import app.shared.core.screens.home.di.HomeProvidersModule;
import app.shared.core.screens.lists.di.ListProvidersModule;
import app.shared.core.screens.main.di.MainModule;
import app.notifications.inject.NotificationsModule;
import app.misc.Placeholder;
import app.shared.core.screens.shared.di.SharedProvidersModule;

import com.google.common.collect.ImmutableMap;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerApplication;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;
import app.log.Logger;
import com.evernote.android.job.JobApi;
import com.evernote.android.job.JobConfig;
import com.evernote.android.job.JobManager;

import mobi.dalmetix.app.features_v2.applifecycle.impl.AppLifecycleObserverImpl;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

/**
 * One instance exists per process; Android creates it before any activity, service or receiver, so
 * its fields are what the rest of the app reads at startup.
 */
public class IamHereApplication extends DaggerApplication {

    /**
     * Set in onCreate from DaggerAppComponent2 and null before that; it is a different object from
     * the component returned by applicationInjector.
     */
    public AppComponent2 appComponent;
    /** The same component, under the name most screens and jobs read it. */
    public AppComponent2 component;
    /**
     * Holds the JobManager created in onCreate, with the JobFactory already registered; null until
     * onCreate reaches that step.
     */
    public JobManager pushManager;
    /**
     * Filled inside applicationInjector, which super.onCreate triggers, so it is non-null by the
     * time onCreate calls start() at its end.
     */
    public Startable startable;
    /**
     * Filled in applicationInjector from the injector graph's userDomainMapperProvider, not from
     * appComponent.
     */
    public AnalyticsTracker analyticsTracker;

    @Override
    public AndroidInjector<? extends DaggerApplication> applicationInjector() {
        // Both holders wrap this application, so the injector graph can hand out the Application
        // and its context before onCreate has finished.
        AppModule appModule = new AppModule(this);
        ApplicationHolder applicationHolder = new ApplicationHolder(this);
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        Preconditions.checkBuilderRequirement(applicationHolder, ApplicationHolder.class);
        DaggerAppComponent appComponent2 = new DaggerAppComponent(appModule, applicationHolder, new NetworkModule(),
                new ThreadPoolModule(), new ContextHelperModule(), new UserModule(), new StorageModule(),
                new LocationModule(), new AvatarModule(), new ServiceModule(), new ServiceSupportModule(),
                new ReviewModule(), new ProvidersModule(), new SettingsModule(), new GeneralModule(),
                new ImageCropperBase(), new ImageModule(), new Sentinel(), new SyncApiModule(), new EmptyMarker(),
                new MappingModule(), new AddressModule(), new ConverterModule(), new ValidationStub(),
                new CommonModule(), new ProviderModule(), new ProviderHolder(), new PlaceholderHolder(),
                new CategoryModule(), new CommentConstants(), new AdditionalInfoHolder(), new ProfilePlaceholder(),
                new MetricsModule(), new CauseModule(), new EntityModerationConstants(), new DietModule(),
                new NotificationModule(), new Marker(), new AnalyticsModule(), new CommunityPageStub(),
                new SearchPlaceholder(), new GeoModule(), new CommunityModule(), new BannerHolder(),
                new CacheModule(), new PostFilterDefaults(), null);
        // The class-keyed factory map becomes the first argument of the dispatching injector; the
        // string-keyed map is empty, so lookups go by class only.
        Map searchHandlers = appComponent2.createSearchHandlers();
        ImmutableMap stringKeyedFactories = ImmutableMap.of();
        DaggerApplication_MembersInjector.injectAndroidInjector(this,
                DispatchingAndroidInjector_Factory.newInstance(searchHandlers, stringKeyedFactories));

        // Builds the class-name keyed copy of the injector factories; the result is not kept
        Map classKeyedFactories = appComponent2.createSearchHandlers();
        Map emptyFactories = ImmutableMap.of();
        if (!classKeyedFactories.isEmpty()) {
            int size = classKeyedFactories.size();
            int capacity = emptyFactories.size() + size;
            // Sizes the map so that, at the default 0.75 load factor, it holds every entry without
            // rehashing. For 2 entries the capacity is 2, under 3, so 3 is used; for 12 entries it
            // is 12 / 0.75 + 1 = 17; at or above 2^30 it is capped at Integer.MAX_VALUE.
            Map mergedFactories = new LinkedHashMap<>(capacity = capacity < 3 ? capacity + 1
                    : capacity < 1073741824 ? (int) (capacity / 0.75F + 1.0F) : Integer.MAX_VALUE);
            // emptyFactories goes in first, so an entry from classKeyedFactories with the same key
            // replaces it.
            mergedFactories.putAll(emptyFactories);
            for (Map.Entry entry : (Set<Map.Entry>) classKeyedFactories.entrySet()) {
                // Each key becomes its class's fully qualified name, so the copy is keyed by
                // String rather than Class.
                mergedFactories.put(((Class) entry.getKey()).getName(), entry.getValue());
            }
            Collections.unmodifiableMap(mergedFactories);
        }

        Marker marker = appComponent2.marker;
        Application application = appComponent2.applicationProvider.get();
        PreferenceHelper preferenceHelper = appComponent2.preferenceHelperProvider.get();
        SyncSchedulerImpl sessionManager = new SyncSchedulerImpl(appComponent2.preferenceHelperProvider.get());
        // A null marker stops injection here with a NullPointerException, before the observer is
        // built.
        if (marker == null) {
            throw new NullPointerException();
        }
        // These Kotlin checks throw if either provider returned null, naming the parameter in the
        // message.
        Intrinsics.checkParameterIsNotNull(application, "application");
        Intrinsics.checkParameterIsNotNull(preferenceHelper, "preferenceHelper");
        // The observer receives the application, the preferences and the SyncSchedulerImpl built
        // above from a second get() on the same provider.
        AppLifecycleObserverImpl observer = new AppLifecycleObserverImpl(application, preferenceHelper, sessionManager);
        Preconditions.checkNotNull(observer, "Cannot return null from a non-@Nullable @Provides method");
        // Must be set here: onCreate calls start() on this field and does not assign it itself.
        this.startable = observer;
        this.analyticsTracker = appComponent2.userDomainMapperProvider.get();
        // DaggerApplication uses this returned component to inject this application.
        return appComponent2;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install needs the base context that super.attachBaseContext sets, and it runs
        // before onCreate so classes from secondary dex files can load there.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The folder sits directly under the external storage root; both branches log at error
        // level, and the first also logs whether mkdirs returned true.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/iah";
        File folder = new File(path);
        if (!folder.exists()) {
            Log.e("Logger", "Created Folder " + folder + " " + folder.mkdirs());
        } else {
            Log.e("Logger", "Folder Already exists " + folder);
        }

        // The log file goes into the folder prepared above, and the level is set to INFO.
        Logger.configure(Log.INFO, false, Environment.getExternalStorageDirectory().getAbsolutePath() + "/iah/logfile_iah.txt");
        // The flag in this message is a literal false, so it reads the same in every build.
        Logger.log("Is Debug " + false, Log.ERROR);
        // The database is obtained with the application context rather than an activity context,
        // so the singleton holds no short-lived context.
        AppDatabase.getInstance(getApplicationContext());

        // A second, independent set of modules is built for DaggerAppComponent2; AppModule and
        // ApplicationHolder again wrap this, and the list differs from the injector graph's, for
        // example adding SharedProvidersModule, FactoryModule and ContactsModule.
        AppModule appModule = new AppModule(this);
        ApplicationHolder applicationHolder = new ApplicationHolder(this);
        NetworkModule networkModule = new NetworkModule();
        ThreadPoolModule threadPoolModule = new ThreadPoolModule();
        // checkBuilderRequirement throws if either module is null; both were just constructed
        // here.
        Preconditions.checkBuilderRequirement(appModule, AppModule.class);
        Preconditions.checkBuilderRequirement(applicationHolder, ApplicationHolder.class);
        ContextHelperModule contextHelperModule = new ContextHelperModule();
        GeneralModule generalModule = new GeneralModule();
        SharedProvidersModule sharedProvidersModule = new SharedProvidersModule();
        ValidationStub validationStub = new ValidationStub();
        CommonModule commonModule = new CommonModule();
        ProviderModule providerModule = new ProviderModule();
        FactoryModule factoryModule = new FactoryModule();
        ContactsModule contactsModule = new ContactsModule();
        StorageModule storageModule = new StorageModule();
        AvatarModule avatarModule = new AvatarModule();
        LocationModule locationModule = new LocationModule();
        ProvidersModule providersModule = new ProvidersModule();
        HomeProvidersModule homeProvidersModule = new HomeProvidersModule();
        ImageModule imageModule = new ImageModule();
        MappingModule mappingModule = new MappingModule();
        SettingsModule settingsModule = new SettingsModule();
        MainModule mainModule = new MainModule();
        CommunityInfoModule communityInfoModule = new CommunityInfoModule();
        Placeholder placeholder = new Placeholder();
        ChatModule chatModule = new ChatModule();
        ListProvidersModule listProvidersModule = new ListProvidersModule();
        ConverterModule converterModule = new ConverterModule();
        DietModule dietModule = new DietModule();
        GalleryBase galleryBase = new GalleryBase();
        ImageCropperBase imageCropperBase = new ImageCropperBase();
        ProviderHolder providerHolder = new ProviderHolder();
        Sentinel sentinel = new Sentinel();
        AddressModule addressModule = new AddressModule();
        SyncApiModule syncApiModule = new SyncApiModule();
        NotificationModule notificationModule = new NotificationModule();
        NotificationsModule notificationsModule = new NotificationsModule();
        EventModule eventModule = new EventModule();
        ServiceModule serviceModule = new ServiceModule();
        UserModule userModule = new UserModule();
        EmptyMarker emptyMarker = new EmptyMarker();
        ServiceSupportModule serviceSupportModule = new ServiceSupportModule();
        PlaceholderModule placeholderModule = new PlaceholderModule();
        PlaceholderHolder placeholderHolder = new PlaceholderHolder();
        CategoryModule categoryModule = new CategoryModule();
        ProfilePlaceholder profilePlaceholder = new ProfilePlaceholder();
        CauseModule causeModule = new CauseModule();
        RecommendationsHolder recommendationsHolder = new RecommendationsHolder();
        MetricsModule metricsModule = new MetricsModule();
        AnalyticsModule analyticsModule = new AnalyticsModule();
        CommunityModule communityModule = new CommunityModule();
        PostFilterDefaults postFilterDefaults = new PostFilterDefaults();
        this.appComponent = new DaggerAppComponent2(appModule, applicationHolder, networkModule, threadPoolModule,
                contextHelperModule, generalModule, sharedProvidersModule, validationStub, commonModule,
                providerModule, factoryModule, contactsModule, storageModule, avatarModule, locationModule,
                providersModule, homeProvidersModule, imageModule, mappingModule, settingsModule, mainModule,
                communityInfoModule, placeholder, chatModule, listProvidersModule, converterModule, dietModule,
                galleryBase, imageCropperBase, providerHolder, sentinel, addressModule, syncApiModule,
                notificationModule, notificationsModule, eventModule, serviceModule, userModule, emptyMarker,
                serviceSupportModule, placeholderModule, placeholderHolder, categoryModule, profilePlaceholder,
                causeModule, recommendationsHolder, metricsModule, analyticsModule, communityModule,
                postFilterDefaults, null);
        // Both fields then point to one DaggerAppComponent2 instance, so code reading either gets
        // the same graph.
        this.component = this.appComponent;

        // Turns the GCM job API off (android-job), then registers the job factory
        JobConfig.setApiEnabled(JobApi.GCM, false);
        // The API switch above is set before JobManager.create, and the manager is kept in
        // pushManager for later use.
        JobManager manager = this.pushManager = JobManager.create(this);
        // The factory receives this application, so the jobs it creates can reach the fields set
        // earlier in onCreate.
        JobFactory jobFactory = new JobFactory(this);
        // onCreate runs once per process, so the job factory is registered once.
        manager.addJobCreator(jobFactory);

        // Sets the font asset used when a view names none, and R.attr.fontPath as the attribute
        // through which layouts can pick another font.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder().setDefaultFontPath("fonts/Muli-Regular.ttf")
                .setFontAttrId(R.attr.fontPath).build());
        // Runs after the job manager, database and fonts are set up, so lifecycle handling starts
        // only once they exist.
        this.startable.start();
        // The DataStores singleton is obtained last, after both graphs and the lifecycle observer
        // are in place.
        DataStores.getInstance();
    }
}

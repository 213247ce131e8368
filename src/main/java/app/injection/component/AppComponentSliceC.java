/*
 * Builds the post and profile object graphs by hand, from stored Provider fields and five module
 * instances, and passes the pieces into ModuleProviders and DatabaseModule factory methods.
 * createProfileUseCases is the widest entry point. It pulls in user repositories, a category
 * interactor, an address interactor and a full PostTasks set, and building that set calls
 * createPostRepository once per task and createPostDao twice per repository. No create method
 * stores its result, so each call repeats the whole construction; whether repeated get() calls
 * return shared objects is up to the Provider fields. Every Provider field must be set before any
 * create method runs, because each one is dereferenced with get() without a null check.
 */
package app.injection.component;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import java.util.concurrent.ThreadPoolExecutor;

import javax.inject.Provider;

import app.account.module.AccountModule;
import app.analytics.AnalyticsTracker;
import app.cause.repository.CauseRepository;
import app.chat.ChatNotifier;
import app.mobile.core.main.util.prefs.PreferenceHelper;
import app.domain.data.cloud.AvatarCategoryCloudDao;
import app.domain.data.cloud.PostCloudDao;
import app.domain.data.cloud.UserCloudDao;
import app.domain.data.disk.DiskDao;
import app.domain.data.files.FileUtil;
import app.domain.data.preferences.PreferencesStore;
import app.event.EventRepository;
import app.event.data.EventSource;
import app.event.data.EventStore;
import app.favorites.repository.FavoriteRepository;
import app.injection.module.ModuleProviders;
import app.mapping.Mapper;
import app.address.AddressCloudDao;
import app.address.mapper.AddressEntityToRetrofit;
import app.address.mapper.AddressRetrofitToEntity;
import app.libraries.clouddao.module.CloudModule;
import app.libraries.clouddao.post.ResponseHandler;
import app.libraries.diskdao.EntityDiskDao;
import app.mapping2.ModelMapper;
import app.data.address.AddressEntity;
import app.libraries.diskdao.category.entity.CategoryEntity;
import app.contacts.entity.ContactEntity;
import app.libraries.diskdao.module.DatabaseModule;
import app.libraries.diskdao.module.DatabaseModule_ProvideAddressDaoFactory;
import app.libraries.diskdao.module.DatabaseModule_ProvideAddressDiskDaoFactory;
import app.libraries.diskdao.module.DatabaseModule_ProvideCategoryDaoFactory;
import app.libraries.diskdao.module.DatabaseModule_ProvideCategoryDiskDaoFactory;
import app.libraries.diskdao.module.DatabaseModule_ProvideCategoryStoreFactory;
import app.post.dao.PostDao;
import app.libraries.diskdao.post.PostDiskDao;
import post.entity.PostEntity;
import post.entity.PostWithRelations;
import app.post.PostTasks;
import app.post.module.PostModule;
import app.post.repository.PostRepository;
import app.profile.ProfileUseCases;
import app.profile.module.ProfileModule;
import app.profile.usecase.AvatarSyncer;
import app.profile.usecase.CategoryInteractor;
import app.profile.usecase.ChangeAvatarUseCase;
import app.profile.usecase.DeleteAccountUseCase;
import app.profile.usecase.GetCurrentUserUseCase;
import app.profile.usecase.LoginUseCase;
import app.profile.usecase.LogoutUseCase;
import app.profile.usecase.SyncAvatarUseCase;
import app.profile.UpdateProfileUseCase;
import app.data.repository3.UserRepository;
import app.remote.RemoteClient;

import mobi.dalmetix.app.domain.models.Address;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.domain.models.Contact;
import mobi.dalmetix.app.domain.models.Post;
import mobi.dalmetix.app.domain.models.PostSearchResult;
import mobi.dalmetix.app.domain.models.User;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.CategoryRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRecommendationResponse;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.post.model.PostSearchResponse;
import mobi.dalmetix.app.libraries.diskdao.room.AppDatabase;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Implements AppComponent2 using public Provider fields plus final module references; only the
 * modules are set at construction.
 */
public final class AppComponentSliceC implements AppComponent2 {
    /**
     * These Provider fields are public, non-final and not touched by the constructor, so they must
     * be assigned from outside before use; a null one fails with NullPointerException at its first
     * get().
     */
    public Provider<CauseRepository> causeRepositoryProvider;
    /**
     * Post and category mappers for the cloud DAO built in createPostRepository;
     * providePostCloudDao takes them by position, and two of them map between Post and
     * PostRetrofit in opposite directions.
     */
    public Provider<Mapper<Post, PostRetrofit>> postToRetrofitMapper;
    public Provider<Mapper<PostRetrofit, Post>> retrofitToPostMapper;
    public Provider<Mapper<Category, CategoryRetrofit>> categoryToRetrofitMapper;
    public Provider<Mapper<PostSearchResponse, PostSearchResult>> postSearchMapperProvider;
    public Provider<Mapper<PostRecommendationResponse, PostSearchResult>> postRecommendationMapper;
    /**
     * Disk-side post mappers: the first two go into EntityDiskDao as entity-to-domain then
     * domain-to-entity, and the relations mapper goes into PostDiskDao.
     */
    public Provider<ModelMapper<PostEntity, Post>> postDomainMapperProvider;
    public Provider<ModelMapper<Post, PostEntity>> postDomainToDataMapperProvider;
    public Provider<ModelMapper<PostWithRelations, Post>> postDtoMapper;
    public Provider<EventSource> eventSourceProvider;
    public Provider<EventRepository> eventRepositoryProvider;
    /**
     * Modules are stored as given, even when null; databaseModule and cloudModule are only checked
     * once a create method reaches them, and a null one then throws NullPointerException.
     */
    public final DatabaseModule databaseModule;
    public final CloudModule cloudModule;
    public final PostModule postModule;
    public final AccountModule accountModule;
    public final ProfileModule profileModule;
    /**
     * Read again for every task and use case, so whether they share one pool depends on what this
     * provider returns.
     */
    public Provider<ThreadPoolExecutor> executor;
    public Provider<Application> application;
    public Provider<Context> appContext;
    public Provider<SharedPreferences> sharedPreferences;
    public Provider<PreferenceHelper> preferenceHelper;
    public Provider<OkHttpClient> okHttpClient;
    public Provider<Retrofit> retrofit;
    /**
     * Source of the post, category and address DAOs; get() is called afresh at each DAO lookup.
     */
    public Provider<AppDatabase> appDatabase;
    public Provider<ModelMapper<ContactEntity, Contact>> contactEntityMapper;
    public Provider<PreferencesStore> preferencesStore;
    public Provider<AnalyticsTracker> analyticsTracker;
    public Provider<ChatNotifier> chatNotifier;
    public Provider<ModelMapper<AddressEntity, Address>> addressDomainMapperProvider;
    public Provider<ModelMapper<Address, AddressEntity>> addressDataMapperProvider;
    public Provider<ResponseHandler> responseHandler;
    public Provider<EventStore> eventStoreProvider;
    public Provider<UserCloudDao> userCloudDaoProvider;
    public Provider<FileUtil> fileUtil;
    public Provider<ModelMapper<CategoryEntity, Category>> categoryDbMapper;
    public Provider<ModelMapper<Category, CategoryEntity>> categoryDomainToDbMapper;
    public Provider<FavoriteRepository> favoriteRepositoryProvider;
    public Provider<RemoteClient> remoteClient;

    /**
     * Takes only the modules; every Provider field stays null until it is assigned outside the
     * constructor.
     */
    public AppComponentSliceC(DatabaseModule databaseModule, CloudModule cloudModule, PostModule postModule,
            AccountModule accountModule, ProfileModule profileModule) {
        this.databaseModule = databaseModule;
        this.cloudModule = cloudModule;
        this.postModule = postModule;
        this.accountModule = accountModule;
        this.profileModule = profileModule;
    }

    /**
     * Builds twelve post tasks, each with its own createPostRepository() call, so one PostTasks
     * means twelve repository constructions and twenty-four createPostDao() calls; only the create
     * and upload-media tasks also receive the task scheduler.
     */
    public final PostTasks createPostTasks() {
        PostModule postModule = this.postModule;
        return ModuleProviders.providePostTasks(postModule, ModuleProviders.provideCreatePostTask(postModule, executor.get(), getTaskScheduler(), createPostRepository()), ModuleProviders.provideGetPostTask(this.postModule, executor.get(), createPostRepository()),
                ModuleProviders.provideGetUserPostsTask(this.postModule, executor.get(), createPostRepository()), ModuleProviders.provideDeletePostTask(this.postModule, executor.get(), createPostRepository()),
                ModuleProviders.provideSearchPostsTask(this.postModule, executor.get(), createPostRepository()), ModuleProviders.provideRecommendedPostsTask(this.postModule, executor.get(), createPostRepository()),
                ModuleProviders.provideUpdatePostTask(this.postModule, executor.get(), createPostRepository()), ModuleProviders.provideUploadPostMediaTask(this.postModule, executor.get(), getTaskScheduler(), createPostRepository()),
                ModuleProviders.provideLikePostTask(this.postModule, executor.get(), createPostRepository()), ModuleProviders.provideReportPostTask(this.postModule, executor.get(), createPostRepository()),
                ModuleProviders.provideHidePostTask(this.postModule, executor.get(), createPostRepository()), ModuleProviders.provideSavedPostsTask(this.postModule, executor.get(), createPostRepository()));
    }

    /**
     * Combines a network DAO and a disk DAO into one repository; all providers are resolved before
     * the databaseModule check, so a missing module still runs the retrofit and mapper lookups
     * first.
     */
    public final PostRepository createPostRepository() {
        PostModule postModule = this.postModule;
        PostCloudDao postCloudDao = ModuleProviders.providePostCloudDao(cloudModule, retrofit.get(), postToRetrofitMapper.get(), retrofitToPostMapper.get(), categoryToRetrofitMapper.get(), postSearchMapperProvider.get(), this.postRecommendationMapper.get(), responseHandler.get());
        DatabaseModule databaseModule = this.databaseModule;
        PostDao postDao = createPostDao();
        ModelMapper entityToPostMapper = postDomainMapperProvider.get();
        ModelMapper postToEntityMapper = postDomainToDataMapperProvider.get();
        // throw null raises NullPointerException; this local module is only checked here and is
        // not passed on.
        if (databaseModule == null) {
            throw null;
        }
        // The DAO is wrapped with both directions of the entity/domain mapping so the generic disk
        // DAO can read and write Post values.
        EntityDiskDao entityDiskDao = new EntityDiskDao<>(postDao, entityToPostMapper, postToEntityMapper);
        ModuleProviders.checkNotNull(entityDiskDao, "Cannot return null from a non-@Nullable @Provides method");
        // A second createPostDao() call, rather than reusing postDao, supplies the DAO that
        // PostDiskDao uses alongside the relations mapper; whether both calls return the same
        // object depends on AppDatabase.
        PostDao relationsPostDao = createPostDao();
        ModelMapper<PostWithRelations, Post> relationsMapper = postDtoMapper.get();
        // PostDiskDao layers relation-aware reads over the generic entity DAO built above.
        PostDiskDao postDiskDao = new PostDiskDao(entityDiskDao, relationsPostDao, relationsMapper);
        ModuleProviders.checkNotNull(postDiskDao, "Cannot return null from a non-@Nullable @Provides method");
        return ModuleProviders.providePostRepository(postModule, postCloudDao, postDiskDao);
    }

    /**
     * Looks up the post DAO on the database from appDatabase; that provider runs before the module
     * check, so it is invoked even when the check then throws.
     */
    public final PostDao createPostDao() {
        DatabaseModule databaseModule = this.databaseModule;
        AppDatabase database = appDatabase.get();
        // A missing module fails with a NullPointerException, as generated provider code does.
        if (databaseModule == null) {
            throw null;
        }
        PostDao postDao = database.postDao();
        // A null DAO from the database fails here instead of later inside the repository.
        ModuleProviders.checkNotNull(postDao, "Cannot return null from a non-@Nullable @Provides method");
        return postDao;
    }

    /**
     * Builds every profile use case in a fixed order and bundles them, including an event use case
     * that nests the category interactor, favorites, the address interactor and a complete
     * PostTasks set.
     */
    public final ProfileUseCases createProfileUseCases() {
        ProfileModule profileModule = this.profileModule;
        // createUserRepository() is called separately for each use case that needs it, nine times
        // in this method, so this method never hands one repository object to several use cases.
        GetCurrentUserUseCase getCurrentUserUseCase = ModuleProviders.provideGetCurrentUserUseCase(profileModule, executor.get(), createUserRepository());
        SyncAvatarUseCase syncAvatarUseCase = ModuleProviders.provideSyncAvatarUseCase(this.profileModule, executor.get(), getAvatarSyncer());
        LoginUseCase loginUseCase = ModuleProviders.provideLoginUseCase(this.profileModule, executor.get(), getTaskScheduler(), createUserRepository(), getAvatarSyncer(), remoteClient.get());
        UpdateProfileUseCase updateProfileUseCase = ModuleProviders.provideUpdateProfileUseCase(this.profileModule, executor.get(), getTaskScheduler(), createUserRepository());
        LogoutUseCase logoutUseCase = ModuleProviders.provideLogoutUseCase(this.profileModule, executor.get(), createUserRepository(), getTaskScheduler(), preferencesStore.get(), remoteClient.get(), fileUtil.get(), analyticsTracker.get());
        DeleteAccountUseCase deleteAccountUseCase = ModuleProviders.provideDeleteAccountUseCase(this.profileModule, executor.get(), createUserRepository(), getTaskScheduler());
        ChangeAvatarUseCase changeAvatarUseCase = ModuleProviders.provideChangeAvatarUseCase(this.profileModule, executor.get(), createUserRepository(), getTaskScheduler());
        // The event use case's arguments are read into locals first, which fixes the order in
        // which their providers run, before the category and address parts are built.
        ProfileModule eventProfileModule = this.profileModule;
        ThreadPoolExecutor eventExecutor = executor.get();
        EventRepository eventRepository = eventRepositoryProvider.get();
        CauseRepository causeRepository = causeRepositoryProvider.get();
        AvatarSyncer avatarSyncer = getAvatarSyncer();
        ProfileModule categoryProfileModule = this.profileModule;
        AvatarCategoryCloudDao avatarCategoryCloudDao = getAvatarCategoryCloudDao();
        DiskDao<User> userDiskDao = getUserDiskDao();
        DatabaseModule databaseModule = this.databaseModule;
        // provideCategoryDao runs twice, each time with a separate appDatabase.get(): once inside
        // the category disk DAO together with both category mappers, and once as the store's
        // second argument.
        CategoryInteractor categoryInteractor = ModuleProviders.provideCategoryInteractor(categoryProfileModule, avatarCategoryCloudDao, userDiskDao,
                DatabaseModule_ProvideCategoryStoreFactory.provideCategoryStore(databaseModule, DatabaseModule_ProvideCategoryDiskDaoFactory.provideCategoryDiskDao(databaseModule, DatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(databaseModule, appDatabase.get()), categoryDbMapper.get(), categoryDomainToDbMapper.get()),
                DatabaseModule_ProvideCategoryDaoFactory.provideCategoryDao(this.databaseModule, appDatabase.get())));
        FavoriteRepository favoriteRepository = favoriteRepositoryProvider.get();
        ProfileModule addressProfileModule = this.profileModule;
        CloudModule cloudModule = this.cloudModule;
        Retrofit retrofit = this.retrofit.get();
        // Each of the three checks throws NullPointerException on a missing cloud module before
        // its object is created; the third reads the local copy, which holds the same value.
        if (this.cloudModule == null) {
            throw null;
        }
        // The address mappers are created directly with new instead of coming from a provider, so
        // each call gets fresh instances.
        AddressRetrofitToEntity retrofitToEntity = new AddressRetrofitToEntity();
        ModuleProviders.checkNotNull(retrofitToEntity, "Cannot return null from a non-@Nullable @Provides method");
        if (this.cloudModule == null) {
            throw null;
        }
        AddressEntityToRetrofit entityToRetrofit = new AddressEntityToRetrofit();
        ModuleProviders.checkNotNull(entityToRetrofit, "Cannot return null from a non-@Nullable @Provides method");
        if (cloudModule == null) {
            throw null;
        }
        // AddressCloudDao takes Retrofit first, then the retrofit-to-entity and entity-to-retrofit
        // mappers in that order.
        AddressCloudDao addressCloudDao = new AddressCloudDao(retrofit, retrofitToEntity, entityToRetrofit);
        ModuleProviders.checkNotNull(addressCloudDao, "Cannot return null from a non-@Nullable @Provides method");
        // A separate getUserDiskDao() call is used for the address interactor, apart from the one
        // passed to the category interactor.
        DiskDao<User> addressUserDiskDao = getUserDiskDao();
        DatabaseModule addressDatabaseModule = this.databaseModule;
        // Java evaluates arguments left to right, so the event use case, including its address
        // interactor and full createPostTasks() graph, is built before the clear-cache, refresh
        // and observe use cases.
        return ModuleProviders.provideProfileUseCases(profileModule, getCurrentUserUseCase, syncAvatarUseCase, loginUseCase, updateProfileUseCase, logoutUseCase, deleteAccountUseCase, changeAvatarUseCase,
                ModuleProviders.provideEventUseCase(eventProfileModule, eventExecutor, eventRepository, causeRepository, avatarSyncer, categoryInteractor, favoriteRepository,
                ModuleProviders.provideAddressInteractor(addressProfileModule, addressCloudDao, addressUserDiskDao, DatabaseModule_ProvideAddressDiskDaoFactory.provideAddressDiskDao(addressDatabaseModule, DatabaseModule_ProvideAddressDaoFactory.provideAddressDao(addressDatabaseModule, appDatabase.get()), addressDomainMapperProvider.get(), addressDataMapperProvider.get())),
                createPostTasks()), ModuleProviders.provideClearCacheUseCase(this.profileModule, executor.get(), createUserRepository(), preferencesStore.get(), fileUtil.get()), ModuleProviders.provideRefreshUserUseCase(this.profileModule, executor.get(), createUserRepository()),
                ModuleProviders.provideObserveUserUseCase(this.profileModule, executor.get(), createUserRepository()));
    }

    /**
     * Assembles a user repository from the user cloud DAO, the user disk DAO and the avatar disk
     * DAO, in that order, through the profile module; nothing is kept, so every call repeats all
     * three lookups.
     */
    public final UserRepository createUserRepository() {
        return ModuleProviders.provideUserRepository(profileModule, getUserCloudDao(), getUserDiskDao(), getAvatarDiskDao());
    }
}

/*
 * Resolves five dependencies from its providers: Retrofit, UserRetrofitMapper, UserMapper, a
 * Profile-to-UserRetrofit mapper and MediaUtil. It passes them with the module to
 * provideProfileCynoDex, which constructs the repository. The module is only null-checked and is
 * not a constructor argument.
 */
package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import app.mapping.Mapper;
import user.UserRepository;
import user.map.UserMapper;
import user.map.UserRetrofitMapper;
import mobi.dalmetix.app.domain.models.Profile;
import mobi.dalmetix.app.libraries.clouddao.retrofit.user.models.UserRetrofit;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new UserRepository on every get() call. The static method exposes it only as
 * the cloud UserRepository base type.
 */
public final class ProfileCynoDexFactory implements Factory {

    public final AppModule module;
    public final Provider<Retrofit> serviceProvider;
    /**
     * Supplies the UserRetrofitMapper passed as the repository's second constructor argument.
     */
    public final Provider<UserRetrofitMapper> cynoDexCacheProvider;
    /**
     * Supplies the UserMapper passed as the third constructor argument.
     */
    public final Provider<UserMapper> contactCardProvider;
    public final Provider<Mapper<Profile, UserRetrofit>> profileMapperProvider;
    public final Provider<MediaUtil> cacheProvider;

    public ProfileCynoDexFactory(AppModule module, Provider<Retrofit> serviceProvider, Provider<UserRetrofitMapper> cynoDexCacheProvider, Provider<UserMapper> contactCardProvider, Provider<Mapper<Profile, UserRetrofit>> profileMapperProvider, Provider<MediaUtil> cacheProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.cynoDexCacheProvider = cynoDexCacheProvider;
        this.contactCardProvider = contactCardProvider;
        this.profileMapperProvider = profileMapperProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * The return type is written fully qualified because the imported user.UserRepository shares
     * its simple name; that imported class is what gets constructed, and it must be assignable to
     * app.data.cloud.UserRepository.
     */
    public static app.data.cloud.UserRepository provideProfileCynoDex(AppModule module, Retrofit service, UserRetrofitMapper cynoDexCache, UserMapper contactCard, Mapper<Profile, UserRetrofit> profileMapper, MediaUtil cache) {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // Constructor order: service, then cynoDexCache, contactCard, profileMapper and cache.
        UserRepository repository = new UserRepository(service, cynoDexCache, contactCard, profileMapper, cache);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }

    @Override
    public Object get() {
        // Java evaluates the arguments left to right, so all five providers are called before the
        // static method's module check can throw.
        return provideProfileCynoDex(
                module,
                serviceProvider.get(),
                cynoDexCacheProvider.get(),
                contactCardProvider.get(),
                profileMapperProvider.get(),
                cacheProvider.get()
        );
    }
}

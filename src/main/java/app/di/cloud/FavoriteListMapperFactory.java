/*
 * Builds a new FavoriteRepository on each get() call from three resolved dependencies. These are
 * the Retrofit instance, a mapper from a three-level FavoriteRetrofit array to a list of Favorite,
 * and a Favorite-to-FavoriteRetrofitRequest mapper. The providers are called in field order before
 * the module is null-checked, and the module is not used to build the repository.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.mapper.favorite.FavoriteRepository;
import java.util.List;
import mobi.dalmetix.app.domain.models.Favorite;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.favorite.models.FavoriteRetrofitRequest;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoriteListMapperFactory implements Factory {

    public final AppModule module;
    public final Provider<Retrofit> serviceProvider;
    /**
     * The input type is a three-dimensional FavoriteRetrofit array, so the binding behind this
     * provider must match that exact nesting depth.
     */
    public final Provider<Mapper<FavoriteRetrofit[][][], List<Favorite>>> favoriteListMapperProvider;
    public final Provider<Mapper<Favorite, FavoriteRetrofitRequest>> favoriteRequestMapperProvider;

    public FavoriteListMapperFactory(AppModule module, Provider<Retrofit> serviceProvider, Provider<Mapper<FavoriteRetrofit[][][], List<Favorite>>> favoriteListMapperProvider, Provider<Mapper<Favorite, FavoriteRetrofitRequest>> favoriteRequestMapperProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.favoriteListMapperProvider = favoriteListMapperProvider;
        this.favoriteRequestMapperProvider = favoriteRequestMapperProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        Retrofit service = serviceProvider.get();
        // Held through the raw Mapper type, so its generic parameters are not checked when it is
        // passed to the FavoriteRepository constructor.
        Mapper favoriteListMapper = favoriteListMapperProvider.get();
        Mapper<Favorite, FavoriteRetrofitRequest> favoriteRequestMapper = favoriteRequestMapperProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // Constructor order: service, list mapper, then request mapper.
        FavoriteRepository repository = new FavoriteRepository(service, favoriteListMapper, favoriteRequestMapper);
        Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
        return repository;
    }
}

/*
 * Wires an AvatarRepository from four inputs: the Retrofit client, the two avatar mappers and a
 * Location mapper. get() resolves all four providers and passes them, with the module, to the
 * static provideAvatarRepository. Callers that already hold these values can call that static
 * method directly to build a repository without providers.
 */
package app.di.cloud;

import app.data.cloud.AvatarRepository;
import app.mapping.Mapper;
import avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper;
import avatar.retrofit.mapper.AvatarToAvatarRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatar.models.LocationRetrofit;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

/**
 * Binds AvatarRepository to the avatar API repository (cloud.avatar.AvatarRepository), building a new one for each get().
 */
public final class LocationFactory implements Factory<AvatarRepository> {
  public final AppModule module;

  public final Provider<Retrofit> context;

  public final Provider<AvatarToAvatarRetrofitMapper> avatarToAvatarRetrofitMapper;

  public final Provider<AvatarRetrofitToAvatarMapper> avatarRetrofitToAvatarMapper;

  /**
   * Type arguments read From then To, so this maps a domain Location to a LocationRetrofit.
   */
  public final Provider<Mapper<Location, LocationRetrofit>> locationMapper;

  public LocationFactory(AppModule module, Provider<Retrofit> context,
      Provider<AvatarToAvatarRetrofitMapper> avatarToAvatarRetrofitMapper,
      Provider<AvatarRetrofitToAvatarMapper> avatarRetrofitToAvatarMapper,
      Provider<Mapper<Location, LocationRetrofit>> locationMapper) {
    this.module = module;
    this.context = context;
    this.avatarToAvatarRetrofitMapper = avatarToAvatarRetrofitMapper;
    this.avatarRetrofitToAvatarMapper = avatarRetrofitToAvatarMapper;
    this.locationMapper = locationMapper;
  }

  @Override public AvatarRepository get() {
    // Providers are resolved left to right before the static method runs, so a null module still
    // triggers all four provider calls first.
    return provideAvatarRepository(module, context.get(), avatarToAvatarRetrofitMapper.get(), avatarRetrofitToAvatarMapper.get(), locationMapper.get());
  }

  /**
   * Being static, this construction can be used outside the factory. It rejects a null module and
   * returns the cloud repository through the app.data.cloud AvatarRepository type.
   */
  public static AvatarRepository provideAvatarRepository(AppModule module,
      Retrofit context, AvatarToAvatarRetrofitMapper avatarToAvatarRetrofitMapper,
      AvatarRetrofitToAvatarMapper avatarRetrofitToAvatarMapper,
      Mapper<Location, LocationRetrofit> locationMapper) {
    if (module == null) {
      throw new NullPointerException();
    }
    // Argument order matches the cloud AvatarRepository constructor: the to-retrofit mapper comes
    // before the from-retrofit mapper.
    AvatarRepository repository = new app.core.client.data.remote.cloud.avatar.AvatarRepository(context, avatarToAvatarRetrofitMapper, avatarRetrofitToAvatarMapper, locationMapper);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}

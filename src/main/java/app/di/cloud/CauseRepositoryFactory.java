/*
 * Builds a CauseRepository from a Retrofit value and three mappers: Cause to CauseRetrofit for
 * outgoing data, CauseRetrofit to Cause for replies, and Location to LocationRetrofit. The
 * constructor only stores the module and the providers. Each get() takes one value from each
 * provider, requires the module to be non-null and constructs a new repository, so every call
 * yields a separate instance.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.client.core.cloud.dao.retrofit.cause.CauseRepository;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CauseRepositoryFactory implements Factory {
  public final AppModule module;

  /**
   * Yields the Retrofit value that is passed first to CauseRepository.
   */
  public final Provider<Retrofit> scheduler;

  public final Provider<Mapper<Cause, CauseRetrofit>> causeToRetrofitMapperProvider;

  public final Provider<Mapper<CauseRetrofit, Cause>> causeFromRetrofitMapperProvider;

  public final Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider;

  public CauseRepositoryFactory(
      AppModule module,
      Provider<Retrofit> scheduler,
      Provider<Mapper<Cause, CauseRetrofit>> causeToRetrofitMapperProvider,
      Provider<Mapper<CauseRetrofit, Cause>> causeFromRetrofitMapperProvider,
      Provider<Mapper<Location, LocationRetrofit>> locationMapperProvider) {
    this.module = module;
    this.scheduler = scheduler;
    this.causeToRetrofitMapperProvider = causeToRetrofitMapperProvider;
    this.causeFromRetrofitMapperProvider = causeFromRetrofitMapperProvider;
    this.locationMapperProvider = locationMapperProvider;
  }

  @Override
  public Object get() {
    // All four providers are asked before the module check, so with a null module each provider is
    // still called once before the NullPointerException.
    Retrofit schedulerValue = scheduler.get();
    Mapper<Cause, CauseRetrofit> causeToRetrofitMapper = causeToRetrofitMapperProvider.get();
    Mapper<CauseRetrofit, Cause> causeFromRetrofitMapper = causeFromRetrofitMapperProvider.get();
    Mapper<Location, LocationRetrofit> locationMapper = locationMapperProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // Arguments are positional: the Retrofit value, then the two Cause mappers in that order, then
    // the Location mapper.
    CauseRepository repository = new CauseRepository(schedulerValue, causeToRetrofitMapper, causeFromRetrofitMapper, locationMapper);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}

package app.di.factories3;

import app.mapping.Mapper;
import app.client.core.cloud.dao.retrofit.cause.CauseRepository;
import mobi.dalmetix.app.domain.models.Cause;
import mobi.dalmetix.app.domain.models.Location;
import mobi.dalmetix.app.libraries.clouddao.retrofit.cause.model.CauseRetrofit;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.LocationRetrofit;
import retrofit2.Retrofit;

/**
 * Builds a CauseRepository from a scheduler and three mappers, with a new instance on each get().
 */
public final class CauseRepositoryFactory implements u.b.b {
  public final AppModule module;

  public final y.a.a<Retrofit> scheduler;

  public final y.a.a<Mapper<Cause, CauseRetrofit>> causeToRetrofitMapperProvider;

  public final y.a.a<Mapper<CauseRetrofit, Cause>> causeFromRetrofitMapperProvider;

  public final y.a.a<Mapper<Location, LocationRetrofit>> locationMapperProvider;

  public CauseRepositoryFactory(
      AppModule module,
      y.a.a<Retrofit> scheduler,
      y.a.a<Mapper<Cause, CauseRetrofit>> causeToRetrofitMapperProvider,
      y.a.a<Mapper<CauseRetrofit, Cause>> causeFromRetrofitMapperProvider,
      y.a.a<Mapper<Location, LocationRetrofit>> locationMapperProvider) {
    this.module = module;
    this.scheduler = scheduler;
    this.causeToRetrofitMapperProvider = causeToRetrofitMapperProvider;
    this.causeFromRetrofitMapperProvider = causeFromRetrofitMapperProvider;
    this.locationMapperProvider = locationMapperProvider;
  }

  @Override
  public Object get() {
    // All four dependencies are fetched before the module check, so they are resolved even when
    // module is null and the call then throws.
    Retrofit schedulerValue = scheduler.get();
    Mapper<Cause, CauseRetrofit> causeToRetrofitMapper = causeToRetrofitMapperProvider.get();
    Mapper<CauseRetrofit, Cause> causeFromRetrofitMapper = causeFromRetrofitMapperProvider.get();
    Mapper<Location, LocationRetrofit> locationMapper = locationMapperProvider.get();
    // module is not passed on to the repository; it is checked only so that a null one fails.
    if (module == null) {
      throw new NullPointerException();
    }
    CauseRepository repository = new CauseRepository(schedulerValue, causeToRetrofitMapper, causeFromRetrofitMapper, locationMapper);
    t.p.d.a.a.a(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}

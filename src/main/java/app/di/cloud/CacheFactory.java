package app.di.cloud;

import avatar.retrofit.mapper.LocationToLocationRetrofitMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns a new LocationToLocationRetrofitMapper; module is kept only so that a null
 * one throws.
 */
public final class CacheFactory implements Factory {
  public final AppModule module;

  public CacheFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    LocationToLocationRetrofitMapper mapper = new LocationToLocationRetrofitMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

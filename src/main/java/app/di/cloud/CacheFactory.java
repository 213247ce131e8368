package app.di.cloud;

import avatar.retrofit.mapper.LocationToLocationRetrofitMapper2;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns a new LocationToLocationRetrofitMapper2; module is kept only so that a null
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
    LocationToLocationRetrofitMapper2 mapper = new LocationToLocationRetrofitMapper2();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

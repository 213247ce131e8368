/*
 * Returns a new LocationEntityToModelMapper for every get call, using no injected dependencies.
 */
package app.di.local;

import app.data.convert.LocationEntityToModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationEntityToModelMapperFactory implements Factory {
  public final AppModule module;

  public LocationEntityToModelMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // The module must be set, otherwise throw null raises NullPointerException before
    // construction.
    if (module == null) {
      throw null;
    }
    LocationEntityToModelMapper locationAddressMapper = new LocationEntityToModelMapper();
    Preconditions.checkNotNull(locationAddressMapper, "Cannot return null from a non-@Nullable @Provides method");
    return locationAddressMapper;
  }
}

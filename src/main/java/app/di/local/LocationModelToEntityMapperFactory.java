/*
 * Supplies a new LocationModelToEntityMapper on each get call, with no dependencies other than the
 * module field.
 */
package app.di.local;

import app.data.convert.LocationModelToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModelToEntityMapperFactory implements Factory {
  public final AppModule module;

  public LocationModelToEntityMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A null module makes throw null raise NullPointerException, so nothing is constructed.
    if (module == null) {
      throw null;
    }
    LocationModelToEntityMapper locationEntityToLocationModelMapper = new LocationModelToEntityMapper();
    Preconditions.checkNotNull(locationEntityToLocationModelMapper, "Cannot return null from a non-@Nullable @Provides method");
    return locationEntityToLocationModelMapper;
  }
}

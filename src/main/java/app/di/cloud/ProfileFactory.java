/*
 * Hands out LocationInEventMapper instances through Dagger's Factory interface, with no caching
 * and no dependency besides the module, which is only null-checked and never otherwise read.
 */
package app.di.cloud;

import app.event.cloud.mapper.LocationInEventMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new LocationInEventMapper; a null module throws before construction.
 */
public final class ProfileFactory implements Factory {
  public final AppModule module;

  public ProfileFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    LocationInEventMapper mapper = new LocationInEventMapper();
    // A constructor result is never null, so this check always passes.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

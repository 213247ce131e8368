/*
 * Dagger factory that creates a fresh AvailabilityModelMapper on each get() call; its AppModule is
 * only null-checked, and a null module throws NullPointerException.
 */
package app.di.local;

import app.data.convert.AvailabilityModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FirstEntityProvider implements Factory {
  public final AppModule module;

  public FirstEntityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    AvailabilityModelMapper mapper = new AvailabilityModelMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Dagger factory producing a new AvailabilityEntityMapper per get() call; the held AppModule is
 * used only for a null check that throws NullPointerException.
 */
package app.di.local;

import app.data.convert.AvailabilityEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FourthEntityProvider implements Factory {
  public final AppModule module;

  public FourthEntityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    AvailabilityEntityMapper mapper = new AvailabilityEntityMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

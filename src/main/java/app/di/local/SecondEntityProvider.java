/*
 * Dagger factory that builds a new EntityToEventMapper on every get() call; the AppModule is only
 * checked for null, which throws NullPointerException.
 */
package app.di.local;

import app.event.mapper.EntityToEventMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SecondEntityProvider implements Factory {
  public final AppModule module;

  public SecondEntityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    EntityToEventMapper mapper = new EntityToEventMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

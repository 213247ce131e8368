/*
 * Supplies a new JoinEventMapper on each get() call. The stored module is used only to throw
 * NullPointerException when it is null, and adds nothing to the mapper.
 */
package app.di.cloud;

import app.event.cloud.mapper.JoinEventMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory {
  public final AppModule module;

  public ConfigFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    JoinEventMapper mapper = new JoinEventMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

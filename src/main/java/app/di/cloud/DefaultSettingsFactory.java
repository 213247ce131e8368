/*
 * Supplies a new AdminActionResponseMapper on each get() call, built with no arguments. The module
 * serves only as a null check that throws NullPointerException before construction.
 */
package app.di.cloud;

import app.community.mapper.dto.AdminActionResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultSettingsFactory implements Factory {
  public final AppModule module;

  public DefaultSettingsFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    AdminActionResponseMapper mapper = new AdminActionResponseMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

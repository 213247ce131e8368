/*
 * Supplies a new PhoneMapper on each get(); the module is its only input and must be non-null, or
 * get() throws a NullPointerException before any mapper is built.
 */
package app.di.cloud;

import app.event.cloud.mapper.PhoneMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneMapperFactory implements Factory<PhoneMapper> {
  public final AppModule module;

  public PhoneMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public PhoneMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    PhoneMapper mapper = new PhoneMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Builds a new PhoneRetrofitMapper on each get(); AvatarRetrofitToAvatarMapperFactory takes a
 * Provider of this same type. Only a null module stops construction, with a NullPointerException.
 */
package app.di.cloud;

import app.phone.mapper.PhoneRetrofitMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneRetrofitMapperFactory implements Factory<PhoneRetrofitMapper> {
  public final AppModule module;

  public PhoneRetrofitMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public PhoneRetrofitMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    PhoneRetrofitMapper mapper = new PhoneRetrofitMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

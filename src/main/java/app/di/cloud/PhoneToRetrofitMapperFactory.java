/*
 * Creates a new PhoneToRetrofitMapper on each get(); this is the type that the avatar-to-retrofit
 * and profile mapper factories receive through providers. A null module makes get() throw
 * NullPointerException.
 */
package app.di.cloud;

import app.phone.mapper.PhoneToRetrofitMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PhoneToRetrofitMapperFactory implements Factory<PhoneToRetrofitMapper> {
  public final AppModule module;

  public PhoneToRetrofitMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public PhoneToRetrofitMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    PhoneToRetrofitMapper mapper = new PhoneToRetrofitMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

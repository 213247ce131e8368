/*
 * Returns a fresh AvatarToAvatarRetrofitMapper for every get(), wrapping whatever
 * PhoneToRetrofitMapper the provider gives at that moment. The module is used only for its null
 * check.
 */
package app.di.cloud;

import app.phone.mapper.PhoneToRetrofitMapper;
import avatar.retrofit.mapper.AvatarToAvatarRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AvatarToAvatarRetrofitMapperFactory implements Factory<AvatarToAvatarRetrofitMapper> {
  public final AppModule module;

  public final Provider<PhoneToRetrofitMapper> phoneToRetrofitMapper;

  public AvatarToAvatarRetrofitMapperFactory(AppModule module, Provider<PhoneToRetrofitMapper> phoneToRetrofitMapper) {
    this.module = module;
    this.phoneToRetrofitMapper = phoneToRetrofitMapper;
  }

  @Override public AvatarToAvatarRetrofitMapper get() {
    PhoneToRetrofitMapper phoneMapper = phoneToRetrofitMapper.get();
    if (module == null) {
      throw new NullPointerException();
    }
    AvatarToAvatarRetrofitMapper mapper = new AvatarToAvatarRetrofitMapper(phoneMapper);
    // A value created with new is never null, so this check always passes here.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

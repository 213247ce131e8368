/*
 * Returns a new ProfileRetrofitMapper on each get(), wrapping the PhoneToRetrofitMapper its
 * provider yields; AvatarToAvatarRetrofitMapperFactory uses the same dependency type. The provider
 * runs first, and the module is then checked for null and otherwise ignored.
 */
package app.di.cloud;

import app.phone.mapper.PhoneToRetrofitMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import user.map.ProfileRetrofitMapper;
import dagger.internal.Preconditions;

public final class ProfileRetrofitMapperFactory implements Factory<ProfileRetrofitMapper> {
  public final AppModule module;

  public final Provider<PhoneToRetrofitMapper> phoneToRetrofitMapper;

  public ProfileRetrofitMapperFactory(AppModule module, Provider<PhoneToRetrofitMapper> phoneToRetrofitMapper) {
    this.module = module;
    this.phoneToRetrofitMapper = phoneToRetrofitMapper;
  }

  @Override public ProfileRetrofitMapper get() {
    PhoneToRetrofitMapper phoneMapper = phoneToRetrofitMapper.get();
    if (module == null) {
      throw new NullPointerException();
    }
    ProfileRetrofitMapper mapper = new ProfileRetrofitMapper(phoneMapper);
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

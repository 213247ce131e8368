/*
 * Builds a new UserToUserEntityMapper on each get call around the PhoneToPhoneEntityMapper that
 * its provider yields.
 */
package app.di.local;

import app.data.mapper.user.PhoneToPhoneEntityMapper;
import app.data.mapper.user.UserToUserEntityMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserToUserEntityMapperFactory implements Factory {
  public final AppModule module;

  public final Provider<PhoneToPhoneEntityMapper> phoneMapperProvider;

  public UserToUserEntityMapperFactory(AppModule module, Provider<PhoneToPhoneEntityMapper> phoneMapperProvider) {
    this.module = module;
    this.phoneMapperProvider = phoneMapperProvider;
  }

  @Override
  public Object get() {
    // The phone mapper is fetched before the module check, so its provider runs even when module
    // is null.
    PhoneToPhoneEntityMapper phoneToPhoneEntityMapper = phoneMapperProvider.get();
    if (module == null) {
      throw null;
    }
    UserToUserEntityMapper userToUserEntityMapper = new UserToUserEntityMapper(phoneToPhoneEntityMapper);
    // A null result would throw NullPointerException with this message.
    Preconditions.checkNotNull(userToUserEntityMapper, "Cannot return null from a non-@Nullable @Provides method");
    return userToUserEntityMapper;
  }
}

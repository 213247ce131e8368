/*
 * Builds a new UserEntityToUserMapper on each get call from a phone entity mapper and a MediaUtil,
 * with both fetched from their providers.
 */
package app.di.local;

import app.data.mapper.user.PhoneEntityToPhoneMapper;
import app.data.mapper.user.UserEntityToUserMapper;
import app.core.client.domain.contract.media.MediaUtil;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserEntityToUserMapperFactory implements Factory {
    public final AppModule module;

    public final Provider<PhoneEntityToPhoneMapper> phoneMapperProvider;

    /**
     * Supplies the media helper passed to the user mapper as its second constructor argument,
     * where get names it imageUtil.
     */
    public final Provider<MediaUtil> mediaUtilProvider;

    public UserEntityToUserMapperFactory(AppModule module, Provider<PhoneEntityToPhoneMapper> phoneMapperProvider, Provider<MediaUtil> mediaUtilProvider) {
        this.module = module;
        this.phoneMapperProvider = phoneMapperProvider;
        this.mediaUtilProvider = mediaUtilProvider;
    }

    @Override
    public Object get() {
        // Both providers are resolved before the module check, so they run even when the module is
        // null and the call then throws.
        PhoneEntityToPhoneMapper phoneEntityToPhoneMapper = phoneMapperProvider.get();
        MediaUtil imageUtil = mediaUtilProvider.get();
        if (module == null) {
            throw null;
        }
        UserEntityToUserMapper userMapper = new UserEntityToUserMapper(phoneEntityToPhoneMapper, imageUtil);
        Preconditions.checkNotNull(userMapper, "Cannot return null from a non-@Nullable @Provides method");
        return userMapper;
    }
}

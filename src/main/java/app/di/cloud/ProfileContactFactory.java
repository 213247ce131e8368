/*
 * Creates a new UserMapper on every get() call from the PhoneRetrofitMapper and MediaUtil resolved
 * through its two providers. Both providers run before the module null check, so they are resolved
 * even when that check then throws.
 */
package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import app.phone.mapper.PhoneRetrofitMapper;
import user.map.UserMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileContactFactory implements Factory {

    public final AppModule module;
    /**
     * Supplies the PhoneRetrofitMapper passed first to the UserMapper constructor.
     */
    public final Provider<PhoneRetrofitMapper> apiProvider;
    public final Provider<MediaUtil> cacheProvider;

    public ProfileContactFactory(AppModule module, Provider<PhoneRetrofitMapper> apiProvider, Provider<MediaUtil> cacheProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        PhoneRetrofitMapper phoneMapper = apiProvider.get();
        MediaUtil cache = cacheProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        // MediaUtil goes second, after the phone mapper.
        UserMapper mapper = new UserMapper(phoneMapper, cache);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

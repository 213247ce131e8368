/*
 * Each get() call creates a new UserRetrofitMapper around the PhoneToRetrofitMapper taken from
 * apiProvider; the module is only null-checked.
 */
package app.di.cloud;

import app.phone.mapper.PhoneToRetrofitMapper;
import user.map.UserRetrofitMapper;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactCardFactory implements Factory {

    public final AppModule module;
    /**
     * Supplies the PhoneToRetrofitMapper that each new UserRetrofitMapper is built around.
     */
    public final Provider<PhoneToRetrofitMapper> apiProvider;

    public ContactCardFactory(AppModule module, Provider<PhoneToRetrofitMapper> apiProvider) {
        this.module = module;
        this.apiProvider = apiProvider;
    }

    @Override
    public Object get() {
        AppModule module = this.module;
        // Fetched before the module check, so the provider runs even when the module is null.
        PhoneToRetrofitMapper phoneMapper = apiProvider.get();
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        UserRetrofitMapper mapper = new UserRetrofitMapper(phoneMapper);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

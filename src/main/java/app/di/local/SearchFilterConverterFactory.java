/*
 * Builds an AvatarToEntityMapper on each get() call, passing it the PhoneToPhoneEntityMapper
 * supplied by the provider.
 */
package app.di.local;

import app.avatar.mapper.AvatarToEntityMapper;
import app.data.mapper.user.PhoneToPhoneEntityMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SearchFilterConverterFactory implements Factory<AvatarToEntityMapper> {
    public final AppModule module;
    public final Provider<PhoneToPhoneEntityMapper> searchFilterProvider;

    public SearchFilterConverterFactory(final AppModule module, final Provider<PhoneToPhoneEntityMapper> searchFilterProvider) {
        this.module = module;
        this.searchFilterProvider = searchFilterProvider;
    }

    @Override
    public AvatarToEntityMapper get() {
        // Fetched before the module check, so the phone mapper is obtained even when the module is
        // null and the call throws.
        PhoneToPhoneEntityMapper phoneMapper = searchFilterProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // A new avatar mapper is made per call, but whether the phone mapper is shared between
        // calls depends on how its provider is bound.
        AvatarToEntityMapper mapper = new AvatarToEntityMapper(phoneMapper);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

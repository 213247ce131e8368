/*
 * Builds an AvatarFromEntityMapper, handing it the PhoneEntityToPhoneMapper taken from the
 * provider; it is the entity-to-domain counterpart of SearchFilterConverterFactory.
 */
package app.di.local;

import app.avatar.mapper.AvatarFromEntityMapper;
import app.data.mapper.user.PhoneEntityToPhoneMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SearchResultEntityFactory implements Factory<AvatarFromEntityMapper> {
    public final AppModule module;
    public final Provider<PhoneEntityToPhoneMapper> searchHistoryProvider;

    public SearchResultEntityFactory(final AppModule module, final Provider<PhoneEntityToPhoneMapper> searchHistoryProvider) {
        this.module = module;
        this.searchHistoryProvider = searchHistoryProvider;
    }

    @Override
    public AvatarFromEntityMapper get() {
        // Resolved ahead of the module check, so the provider runs even when the module is null.
        PhoneEntityToPhoneMapper phoneMapper = searchHistoryProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Unlike SearchFilterFactory, which drops its PhoneEntityToPhoneMapper, this factory
        // passes the mapper into the constructor.
        AvatarFromEntityMapper mapper = new AvatarFromEntityMapper(phoneMapper);
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

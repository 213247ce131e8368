/*
 * Hands out a PhoneEntityToPhoneMapper; the factory stores only the module, so get() builds each
 * mapper from nothing else and shares none between calls.
 */
package app.di.local;

import app.data.mapper.user.PhoneEntityToPhoneMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new PhoneEntityToPhoneMapper per call. SearchResultEntityFactory and
 * SearchFilterFactory take it through a provider.
 */
public final class SearchHistoryFactory implements Factory<PhoneEntityToPhoneMapper> {
    public final AppModule module;

    public SearchHistoryFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public PhoneEntityToPhoneMapper get() {
        // This check comes before construction, so a null module stops the call before any mapper
        // is built; the NullPointerException carries no message.
        if (module == null) {
            throw new NullPointerException();
        }
        PhoneEntityToPhoneMapper mapper = new PhoneEntityToPhoneMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

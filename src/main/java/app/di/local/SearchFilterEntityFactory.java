/*
 * Creates a PhoneToPhoneEntityMapper with no constructor arguments, so get() has no dependency to
 * fetch and only the stored module can make it fail.
 */
package app.di.local;

import app.data.mapper.user.PhoneToPhoneEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new PhoneToPhoneEntityMapper per call. SearchFilterConverterFactory receives it
 * through its provider.
 */
public final class SearchFilterEntityFactory implements Factory<PhoneToPhoneEntityMapper> {
    public final AppModule module;

    public SearchFilterEntityFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public PhoneToPhoneEntityMapper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        PhoneToPhoneEntityMapper mapper = new PhoneToPhoneEntityMapper();
        // Since new never returns null, this check always passes; its message is the same generic
        // one the sibling factories use.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

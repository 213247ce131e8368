/*
 * Supplies a new AdditionalInfoEntityMapper on each get() call, after querying the phone-entity
 * mapper provider and rejecting a null module with a NullPointerException.
 */
package app.di.factory3;

import app.additionalinfo.mapper2.AdditionalInfoEntityMapper;
import app.data.mapper.user.PhoneEntityToPhoneMapper;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SearchFilterFactory implements Factory<AdditionalInfoEntityMapper> {
    public final AppModule module;
    public final Provider<PhoneEntityToPhoneMapper> searchHistoryProvider;

    public SearchFilterFactory(final AppModule module, final Provider<PhoneEntityToPhoneMapper> searchHistoryProvider) {
        this.module = module;
        this.searchHistoryProvider = searchHistoryProvider;
    }

    @Override
    public AdditionalInfoEntityMapper get() {
        // The dependency is resolved, but the mapper is built without it
        searchHistoryProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        // Built with no arguments, so each call returns a fresh instance that shares no state with
        // mappers handed out earlier.
        AdditionalInfoEntityMapper mapper = new AdditionalInfoEntityMapper();
        t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

/*
 * Supplies a new AdditionalInfoModelMapper on each get() call, with no dependency beyond the
 * module reference.
 */
package app.di.factory3;

import app.additionalinfo.mapper2.AdditionalInfoModelMapper;
import dagger.internal.Factory;

public final class SearchFilterHolderFactory implements Factory<AdditionalInfoModelMapper> {
    public final AppModule module;

    public SearchFilterHolderFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public AdditionalInfoModelMapper get() {
        // The module is only checked, never used; a null one throws NullPointerException before
        // any mapper is built.
        if (module == null) {
            throw new NullPointerException();
        }
        AdditionalInfoModelMapper mapper = new AdditionalInfoModelMapper();
        t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

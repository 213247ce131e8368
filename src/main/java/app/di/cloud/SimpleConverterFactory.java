/*
 * Each get() call builds a fresh CommunitySectionMapper with no arguments, so no two calls share
 * an instance; construction happens only after the module passes its null check.
 */
package app.di.cloud;

import app.community.mapper.dto.CommunitySectionMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleConverterFactory implements Factory {

    public final AppModule module;

    public SimpleConverterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        CommunitySectionMapper mapper = new CommunitySectionMapper();
        // checkNotNull returns this same reference.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

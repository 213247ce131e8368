/*
 * Returns a new CommunitySearchResponseMapper on each get() call, made with its no-argument
 * constructor; the module is only checked for null and adds nothing to the result.
 */
package app.di.cloud;

import app.community.mapper.dto.CommunitySearchResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleAdapterFactory implements Factory {

    public final AppModule module;

    public SimpleAdapterFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        CommunitySearchResponseMapper mapper = new CommunitySearchResponseMapper();
        // The mapper is returned as a plain Object, because this class implements the Factory
        // interface without a type argument.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

/*
 * Produces a new CommunityMapper on every get() call, built without arguments once the module has
 * passed its null check; nothing is cached between calls.
 */
package app.di.cloud;

import app.community.mapper.dto.CommunityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleHelperFactory implements Factory {

    public final AppModule module;

    public SimpleHelperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        CommunityMapper mapper = new CommunityMapper();
        // The result goes back as Object under the untyped Factory contract.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

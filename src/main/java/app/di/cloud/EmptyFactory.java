/*
 * Supplies a new argument-free AvatarTagMapper on each get(), after confirming that the module is
 * non-null.
 */
package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.mapper.AvatarTagMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EmptyFactory implements Factory<AvatarTagMapper> {
    public final AppModule module;

    public EmptyFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public AvatarTagMapper get() {
        // The module is checked but never called; null ends get() with an exception before
        // construction.
        if (module == null) {
            throw new NullPointerException();
        }
        AvatarTagMapper mapper = new AvatarTagMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

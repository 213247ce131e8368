/*
 * Returns a new EntityToMembershipMapper on each get(), after checking only that the module is
 * non-null. The module's members are never read, and the typed Factory lets get() return the
 * mapper without a cast.
 */
package app.di.local;

import app.community.membership.mapper.EntityToMembershipMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProfileFactory implements Factory<EntityToMembershipMapper> {
    public final AppModule module;

    public ProfileFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public EntityToMembershipMapper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        EntityToMembershipMapper mapper = new EntityToMembershipMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

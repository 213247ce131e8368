/*
 * Supplies a MembershipToEntityMapper built with no arguments; get() needs only a non-null module
 * and never touches a database or another provider.
 */
package app.di.local;

import app.community.membership.mapper.MembershipToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new MembershipToEntityMapper per call, the counterpart of the mapper from
 * ProfileFactory.
 */
public final class SessionFactory implements Factory<MembershipToEntityMapper> {
    public final AppModule module;

    public SessionFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public MembershipToEntityMapper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        // Construction happens after the null check, so a failed call creates no mapper, and a
        // successful one returns a new instance each time.
        MembershipToEntityMapper mapper = new MembershipToEntityMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

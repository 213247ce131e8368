/*
 * Supplies a new ContactRequestMapper, built with no arguments, on each get() once the module is
 * confirmed non-null.
 */
package app.di.cloud;

import app.contacts.cloud.mapper.ContactRequestMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoopCallbackFactory implements Factory<ContactRequestMapper> {
    public final AppModule module;

    public NoopCallbackFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public ContactRequestMapper get() {
        // The module has no role beyond this guard; null throws before any mapper exists.
        if (module == null) {
            throw new NullPointerException();
        }
        ContactRequestMapper mapper = new ContactRequestMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

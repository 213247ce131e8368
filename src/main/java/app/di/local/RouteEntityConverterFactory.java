/*
 * Produces a ContactModelToEntityMapper on demand; the factory keeps no instance, so each get()
 * hands its caller a distinct mapper.
 */
package app.di.local;

import app.data.convert.ContactModelToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new ContactModelToEntityMapper per call, the model-to-entity side of the contact
 * mappers.
 */
public final class RouteEntityConverterFactory implements Factory<ContactModelToEntityMapper> {
    public final AppModule module;

    public RouteEntityConverterFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public ContactModelToEntityMapper get() {
        // Only the module stored at construction is checked; a null one makes every get() throw
        // before any mapper exists.
        if (module == null) {
            throw new NullPointerException();
        }
        ContactModelToEntityMapper mapper = new ContactModelToEntityMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

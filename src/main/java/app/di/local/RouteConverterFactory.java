/*
 * Gives out a ContactEntityToModelMapper from get(), which resolves nothing else and can be called
 * any number of times.
 */
package app.di.local;

import app.data.convert.ContactEntityToModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a new ContactEntityToModelMapper per call, the entity-to-model side of the contact
 * mappers.
 */
public final class RouteConverterFactory implements Factory<ContactEntityToModelMapper> {
    public final AppModule module;

    public RouteConverterFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public ContactEntityToModelMapper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        ContactEntityToModelMapper mapper = new ContactEntityToModelMapper();
        // A new expression never yields null, so this check passes and the fresh mapper is
        // returned as is.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

/*
 * Supplies a new JoinStatusResponseMapper per get() call, built from its no-argument constructor;
 * the module must be non-null but is otherwise unused.
 */
package app.di.cloud;

import app.event.cloud.mapper.JoinStatusResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoArgJsonFactory implements Factory {

    public final AppModule module;

    public NoArgJsonFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A missing module fails with a NullPointerException.
        if (module == null) {
            throw null;
        }
        JoinStatusResponseMapper mapper = new JoinStatusResponseMapper();
        // A non-null value comes back unchanged; a null one would raise NullPointerException with
        // this message.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

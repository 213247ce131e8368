/*
 * Supplies a new JoinedEventEntityMapper on each get call, with no dependencies besides the module
 * field.
 */
package app.di.local;

import app.joinedevent.mapper.JoinedEventEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinedEventEntityMapperFactory implements Factory {
    public final AppModule module;

    public JoinedEventEntityMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module makes throw null raise NullPointerException, so no mapper is built.
        if (module == null) {
            throw null;
        }
        JoinedEventEntityMapper mapper = new JoinedEventEntityMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

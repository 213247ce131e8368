/*
 * Supplies a new PhoneModelToRoomMapper on each get() call; it takes no dependencies, so the
 * module is only null-checked.
 */
package app.di.local;

import app.data.convert.PhoneModelToRoomMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RouteEntityFactory implements Factory<PhoneModelToRoomMapper> {
    public final AppModule module;

    public RouteEntityFactory(final AppModule module) {
        this.module = module;
    }

    @Override
    public PhoneModelToRoomMapper get() {
        if (module == null) {
            throw new NullPointerException();
        }
        PhoneModelToRoomMapper mapper = new PhoneModelToRoomMapper();
        // A freshly constructed object is never null, so this check cannot throw here; it throws
        // NullPointerException only for a null value.
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

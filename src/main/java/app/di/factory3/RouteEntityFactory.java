package app.di.factory3;

import app.data.convert.PhoneModelToRoomMapper;
import dagger.internal.Factory;

/**
 * Supplies a new PhoneModelToRoomMapper on every call. The module is only checked for null, never
 * read.
 */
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
        t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

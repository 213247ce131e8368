/*
 * Supplies a fresh RoomToDbStatsMapper on each get call, with no injected dependencies.
 */
package app.di.local;

import app.stats.mapper.RoomToDbStatsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomToDbStatsMapperFactory implements Factory {
    public final AppModule module;

    public RoomToDbStatsMapperFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module makes throw null raise NullPointerException, so no mapper is built.
        if (module == null) {
            throw null;
        }
        RoomToDbStatsMapper mapper = new RoomToDbStatsMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

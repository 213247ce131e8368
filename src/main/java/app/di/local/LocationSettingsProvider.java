/*
 * Dagger factory whose get() checks the module and then returns a new PhoneRoomToModelMapper on
 * every call.
 */
package app.di.local;

import app.data.convert.PhoneRoomToModelMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationSettingsProvider implements Factory {
    public final AppModule module;

    public LocationSettingsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module ends the call with a NullPointerException from throw null.
        if (module == null) {
            throw null;
        }
        PhoneRoomToModelMapper mapper = new PhoneRoomToModelMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

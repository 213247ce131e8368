/*
 * Dagger factory whose get() checks the module and then returns a new EventToEntityMapper on every
 * call.
 */
package app.di.local;

import app.event.mapper.EventToEntityMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShareSettingsProvider implements Factory {
    public final AppModule module;

    public ShareSettingsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module ends the call with a NullPointerException from throw null.
        if (module == null) {
            throw null;
        }
        EventToEntityMapper mapper = new EventToEntityMapper();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

/*
 * Dagger factory whose get() checks the module and then returns a new NotificationModelToEntity on
 * every call.
 */
package app.di.local;

import notification.convert.NotificationModelToEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSettingsProvider implements Factory {
    public final AppModule module;

    public UserSettingsProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module ends the call with a NullPointerException from throw null.
        if (module == null) {
            throw null;
        }
        NotificationModelToEntity mapper = new NotificationModelToEntity();
        Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
        return mapper;
    }
}

/*
 * Dagger factory producing a new NotificationsHelper from the provided context on every get call.
 */
package app.notifications.inject;

import android.content.Context;

import app.notifications.presentation.NotificationsHelper;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class NotificationsHelperFactory implements Factory {
    public final NotificationsModule module;
    public final Provider<Context> contextProvider;

    public NotificationsHelperFactory(NotificationsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        NotificationsModule module = this.module;
        // The context is fetched before the module check, so the provider is called even when a
        // null module then makes get throw NullPointerException.
        Context context = contextProvider.get();
        if (module == null) {
            throw new NullPointerException();
        }
        NotificationsHelper helper = new NotificationsHelper(context);
        // checkNotNull cannot fail here, since a constructor result is never null.
        Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
        return helper;
    }
}

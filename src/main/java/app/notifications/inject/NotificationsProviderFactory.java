/*
 * Dagger factory that returns a fresh MediaImageLoader on each get call.
 */
package app.notifications.inject;

import app.image.MediaImageLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationsProviderFactory implements Factory {

    public final NotificationsModule module;

    public NotificationsProviderFactory(NotificationsModule module) {
        this.module = module;
    }

    @Override
    public Object get() {
        // A null module fails with NullPointerException before any loader is built; the module is
        // not otherwise consulted.
        if (module == null) {
            throw new NullPointerException();
        }
        MediaImageLoader imageLoader = new MediaImageLoader();
        Preconditions.checkNotNull(imageLoader, "Cannot return null from a non-@Nullable @Provides method");
        return imageLoader;
    }
}

/*
 * Dagger factory that takes a NotificationStore from its provider and wraps it in a new
 * NotificationDataSourceImpl each time get is called.
 */
package notification.module;

import app.data.dao.NotificationStore;
import app.notification.datasource.NotificationDataSourceImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotificationMapperFactory implements Factory {
    public final NotificationModule module;
    public final Provider<NotificationStore> storeProvider;

    public NotificationMapperFactory(NotificationModule module, Provider<NotificationStore> provider) {
        this.module = module;
        this.storeProvider = provider;
    }

    /**
     * Raw Factory, so callers cast the Object result to NotificationDataSourceImpl.
     */
    @Override
    public Object get() {
        NotificationStore store = storeProvider.get();
        NotificationDataSourceImpl dataSource = new NotificationDataSourceImpl(store);
        Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
        return dataSource;
    }
}

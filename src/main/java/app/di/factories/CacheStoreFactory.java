/*
 * Builds a fresh SyncEvents on every get() call from a thread pool executor and an
 * EventRepository, each pulled from its own Provider. The constructor only stores its arguments,
 * and get() returns the result as a raw Object, so callers must cast it.
 */
package app.di.factories;

import app.event.usecase.EventRepository;
import app.event.usecase.SyncEvents;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CacheStoreFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<EventRepository> configProvider;

      public CacheStoreFactory(ServiceModule module,
                            Provider<ThreadPoolExecutor> executorProvider,
                            Provider<EventRepository> configProvider) {
        this.module = module;
        this.executorProvider = executorProvider;
        this.configProvider = configProvider;
      }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        EventRepository eventRepository = configProvider.get();
        // Both providers are called before this check, so with a null module their get() still
        // runs before throw null raises a NullPointerException.
        if (module == null) {
            throw null;
        }
        SyncEvents cacheStore = new SyncEvents(executor, eventRepository);
        Preconditions.checkNotNull(cacheStore, "Cannot return null from a non-@Nullable @Provides method");
        return cacheStore;
    }
}

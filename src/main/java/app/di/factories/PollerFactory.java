/*
 * Creates a BlockStall from a thread pool executor and an EventRepository on every get(), with no
 * caching between calls. get() fails if the module stored by the constructor is null, and the
 * providers are held and resolved only when get() runs.
 */
package app.di.factories;

import app.event.usecase.BlockStall;
import app.event.usecase.EventRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PollerFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<EventRepository> configProvider;

    public PollerFactory(
            ServiceModule module,
            Provider<ThreadPoolExecutor> provider,
            Provider<EventRepository> provider2) {
        this.module = module;
        this.executorProvider = provider;
        this.configProvider = provider2;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        EventRepository eventRepository = configProvider.get();
        // throw null raises a NullPointerException, and the executor and repository have already
        // been fetched by then.
        if (module == null) {
            throw null;
        }
        final BlockStall poller = new BlockStall(executor, eventRepository);
        Preconditions.checkNotNull(poller, "Cannot return null from a non-@Nullable @Provides method");
        return poller;
    }
}

package app.di.factories;

import app.event.usecase.CancelStall;
import app.event.usecase.EventRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Creates a CancelStall from a thread pool executor and an EventRepository, resolving both
 * providers on each get() call and returning a new instance as a raw Object. The constructor does
 * no checking, so a null module is only detected on the first get().
 */
public final class QueryFactory implements Factory {

    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<EventRepository> configProvider;

    public QueryFactory(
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
        if (module == null) {
            throw null;
        }
        final CancelStall query = new CancelStall(executor, eventRepository);
        // Dagger's checkNotNull throws a NullPointerException with this message when its argument
        // is null and otherwise returns it.
        Preconditions.checkNotNull(query, "Cannot return null from a non-@Nullable @Provides method");
        return query;
    }
}

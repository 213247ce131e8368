/*
 * Creates a ListEventParticipants from a thread pool executor and an EventRepository on each get()
 * call, with no caching. The constructor stores the module and the two providers, and get()
 * resolves both, rejects a null module and returns the new object uncast.
 */
package app.di.factories;

import app.event.usecase.EventRepository;
import app.event.usecase.ListEventParticipants;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WorkerFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<EventRepository> repositoryProvider;

    public WorkerFactory(
        ServiceModule module,
        Provider<ThreadPoolExecutor> provider,
        Provider<EventRepository> provider2) {
        this.module = module;
        this.executorProvider = provider;
        this.repositoryProvider = provider2;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        EventRepository eventRepository = repositoryProvider.get();
        // Both providers have run before this point; throw null then raises a
        // NullPointerException.
        if (module == null) {
            throw null;
        }
        // The executor goes first and the repository second.
        ListEventParticipants worker = new ListEventParticipants(executor, eventRepository);
        Preconditions.checkNotNull(worker, "Cannot return null from a non-@Nullable @Provides method");
        return worker;
    }
}

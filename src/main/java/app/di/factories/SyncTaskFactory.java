/*
 * Builds a CreateEventNotification from a thread pool executor, an app.event.usecase
 * UserRepository and an EventRepository. The constructor stores the module and the three
 * providers, and each get() resolves them in that order, rejects a null module and returns a new
 * notification use case as an Object.
 */
package app.di.factories;

import app.event.usecase.CreateEventNotification;
import app.event.usecase.EventRepository;
import app.event.usecase.UserRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SyncTaskFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<EventRepository> eventRepositoryProvider;

    public SyncTaskFactory(
        ServiceModule module,
        Provider<ThreadPoolExecutor> provider,
        Provider<UserRepository> provider2,
        Provider<EventRepository> provider3) {
        this.module = module;
        this.executorProvider = provider;
        this.userRepositoryProvider = provider2;
        this.eventRepositoryProvider = provider3;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        EventRepository eventRepository = eventRepositoryProvider.get();
        // All providers have already been called, so a null module fails only after their side
        // effects, through the NullPointerException that throw null raises.
        if (module == null) {
            throw null;
        }
        // The constructor takes its arguments in the order executor, user repository, event
        // repository.
        CreateEventNotification syncTask = new CreateEventNotification(executor, userRepository, eventRepository);
        Preconditions.checkNotNull(syncTask, "Cannot return null from a non-@Nullable @Provides method");
        return syncTask;
    }
}

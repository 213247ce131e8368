/*
 * Creates a DeleteEventUseCase from a thread pool executor and an EventRepository, a new one per
 * get() call. get() resolves the executor first and the repository second, then rejects a null
 * module and builds the use case.
 */
package app.di.factories;

import app.event.usecase.DeleteEventUseCase;
import app.event.usecase.EventRepository;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SenderFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    /**
     * Supplies the EventRepository that is handed to the use case.
     */
    public final Provider<EventRepository> configProvider;

    public SenderFactory(
        ServiceModule module,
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
        // throw null raises a NullPointerException, so a factory constructed with a null module
        // only fails once get() is first called.
        if (module == null) {
            throw null;
        }
        final DeleteEventUseCase sender = new DeleteEventUseCase(executor, eventRepository);
        Preconditions.checkNotNull(sender, "Cannot return null from a non-@Nullable @Provides method");
        return sender;
    }
}

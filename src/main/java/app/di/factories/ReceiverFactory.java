/*
 * Builds a CreateEventUseCase from a thread pool executor, a MediaService, an app.event.usecase
 * UserRepository and an EventRepository. It takes the same four dependency types, in the same
 * order, as DispatcherFactory, which builds a CreateEvent instead. Each get() resolves all four
 * providers, checks the module and returns a fresh object.
 */
package app.di.factories;

import app.event.usecase.CreateEventUseCase;
import app.event.usecase.EventRepository;
import app.event.usecase.UserRepository;
import app.media.service.MediaService;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReceiverFactory implements Factory {
    public final ServiceModule module;
    public final Provider<ThreadPoolExecutor> executorProvider;
    public final Provider<MediaService> mediaServiceProvider;
    public final Provider<UserRepository> userRepositoryProvider;
    public final Provider<EventRepository> eventRepositoryProvider;

    /**
     * provider through provider4 map in order to the executor, media service, user repository and
     * event repository providers.
     */
    public ReceiverFactory(
            ServiceModule module,
            Provider<ThreadPoolExecutor> provider,
            Provider<MediaService> provider2,
            Provider<UserRepository> provider3,
            Provider<EventRepository> provider4) {
        this.module = module;
        this.executorProvider = provider;
        this.mediaServiceProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.eventRepositoryProvider = provider4;
    }

    @Override
    public Object get() {
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        MediaService mediaService = mediaServiceProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        EventRepository eventRepository = eventRepositoryProvider.get();
        // All four providers have been invoked by now, so a null module fails only after their
        // side effects, through a NullPointerException.
        if (module == null) {
            throw null;
        }
        final CreateEventUseCase receiver = new CreateEventUseCase(executor, mediaService, userRepository, eventRepository);
        Preconditions.checkNotNull(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
}

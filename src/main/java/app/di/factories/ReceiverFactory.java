package app.di.factories;

import app.event.usecase.CreateEventUseCase;
import app.event.usecase.EventRepository;
import app.event.usecase.UserRepository;
import app.media.service.MediaService;

import java.util.concurrent.ThreadPoolExecutor;

/**
 * Supplies a CreateEventUseCase wired with a thread pool, a MediaService, a user repository and an
 * event repository.
 */
public final class ReceiverFactory implements u.b.b {
    public final ServiceModule module;
    public final y.a.a<ThreadPoolExecutor> executorProvider;
    public final y.a.a<MediaService> mediaServiceProvider;
    public final y.a.a<UserRepository> userRepositoryProvider;
    public final y.a.a<EventRepository> eventRepositoryProvider;

    public ReceiverFactory(
            ServiceModule module,
            y.a.a<ThreadPoolExecutor> provider,
            y.a.a<MediaService> provider2,
            y.a.a<UserRepository> provider3,
            y.a.a<EventRepository> provider4) {
        this.module = module;
        this.executorProvider = provider;
        this.mediaServiceProvider = provider2;
        this.userRepositoryProvider = provider3;
        this.eventRepositoryProvider = provider4;
    }

    @Override
    public Object get() {
        // The four providers are resolved in the order written before the module is checked, so a
        // null module still triggers each get call.
        ServiceModule module = this.module;
        ThreadPoolExecutor executor = executorProvider.get();
        MediaService mediaService = mediaServiceProvider.get();
        UserRepository userRepository = userRepositoryProvider.get();
        EventRepository eventRepository = eventRepositoryProvider.get();
        if (module == null) {
            throw null;
        }
        // Each get call builds a new instance.
        final CreateEventUseCase receiver = new CreateEventUseCase(executor, mediaService, userRepository, eventRepository);
        t.p.d.a.a.a(receiver, "Cannot return null from a non-@Nullable @Provides method");
        return receiver;
    }
}

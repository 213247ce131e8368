/*
 * Builds a CreateEvent from a thread pool executor, a MediaService, an app.event.usecase
 * UserRepository and an EventRepository, each resolved from its own provider on every get() call.
 * The constructor sets the fields once, and get() creates a new instance each time and returns it
 * as an Object.
 */
package app.di.factories;

import app.event.usecase.CreateEvent;
import app.event.usecase.EventRepository;
import app.event.usecase.UserRepository;
import app.media.service.MediaService;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DispatcherFactory implements Factory {
  public final ServiceModule module;
  public final Provider<ThreadPoolExecutor> executorProvider;
  public final Provider<MediaService> tokenStoreProvider;
  public final Provider<UserRepository> sinkProvider;
  public final Provider<EventRepository> configProvider;

  public DispatcherFactory(
      ServiceModule module,
      Provider<ThreadPoolExecutor> executorProvider,
      Provider<MediaService> tokenStoreProvider,
      Provider<UserRepository> sinkProvider,
      Provider<EventRepository> configProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.tokenStoreProvider = tokenStoreProvider;
    this.sinkProvider = sinkProvider;
    this.configProvider = configProvider;
  }

  @Override
  public Object get() {
    ServiceModule module = this.module;
    // Providers are resolved in field order before the module check, so each one's get() runs even
    // if the module turns out to be null.
    ThreadPoolExecutor executor = executorProvider.get();
    MediaService mediaService = tokenStoreProvider.get();
    UserRepository userRepository = sinkProvider.get();
    EventRepository eventRepository = configProvider.get();
    if (module == null) {
      throw null;
    }
    // The constructor takes its arguments in the order executor, media service, user repository,
    // event repository.
    final CreateEvent dispatcher = new CreateEvent(executor, mediaService, userRepository, eventRepository);
    Preconditions.checkNotNull(dispatcher,
        "Cannot return null from a non-@Nullable @Provides method");
    return dispatcher;
  }
}

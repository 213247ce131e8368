/*
 * Builds a new UpdateEventLocation from a thread pool executor and an EventRepository each time
 * get() is called. The constructor stores the module and both providers, and get() resolves the
 * providers, rejects a null module and returns the object uncast, as Object.
 */
package app.di.factories;

import app.event.usecase.EventRepository;
import app.event.usecase.UpdateEventLocation;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NotifierFactory implements Factory {
  public final ServiceModule module;
  public final Provider<ThreadPoolExecutor> executorProvider;
  public final Provider<EventRepository> configProvider;

  public NotifierFactory(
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
    // This check is reached after both providers have been called, so their work is not skipped
    // when it throws a NullPointerException.
    if (module == null) {
      throw null;
    }
    final UpdateEventLocation notifier = new UpdateEventLocation(executor, eventRepository);
    Preconditions.checkNotNull(notifier,
        "Cannot return null from a non-@Nullable @Provides method");
    return notifier;
  }
}

/*
 * Creates an UpdateLiveLocation from a thread pool executor and an EventRepository each time get()
 * is called, and returns it as Object. The constructor only stores the module and the providers,
 * so resolution waits until get(), and a provider that fails surfaces there rather than at
 * construction.
 */
package app.di.factories;

import app.event.usecase.EventRepository;
import app.event.usecase.UpdateLiveLocation;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SchedulerFactory implements Factory {
  public final ServiceModule module;
  public final Provider<ThreadPoolExecutor> executorProvider;
  public final Provider<EventRepository> configProvider;

  public SchedulerFactory(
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
    // Both providers have already run by this point; a null module then yields a
    // NullPointerException from throw null.
    if (module == null) {
      throw null;
    }
    final UpdateLiveLocation scheduler = new UpdateLiveLocation(executor, eventRepository);
    Preconditions.checkNotNull(scheduler,
        "Cannot return null from a non-@Nullable @Provides method");
    return scheduler;
  }
}

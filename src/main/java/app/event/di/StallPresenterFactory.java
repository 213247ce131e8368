/*
 * A Dagger factory whose get() resolves an EventRepository, requires a non-null module, and
 * returns a new EventNotificationPresenterImpl on each call.
 */
package app.event.di;

import app.event.EventRepository;
import app.event.notification.EventNotificationPresenterImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StallPresenterFactory implements Factory {
  public final EventModule module;

  public final Provider<EventRepository> sourceProvider;

  public StallPresenterFactory(EventModule module, Provider<EventRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    EventModule module = this.module;
    // The repository is fetched before the module check, so the provider runs even when get() then
    // throws.
    EventRepository appEventRepository = sourceProvider.get();
    // A missing module fails with a NullPointerException.
    if (module == null) {
      throw null;
    }
    EventNotificationPresenterImpl presenter = new EventNotificationPresenterImpl(appEventRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

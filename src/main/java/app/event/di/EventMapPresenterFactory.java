/*
 * A Dagger factory that supplies the EventLocationPresenter. Each get() resolves an
 * EventRepository, requires a non-null module, and returns a new presenter that has no view
 * attached yet.
 */
package app.event.di;

import app.event.EventRepository;
import app.event.ui.EventLocationPresenter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventMapPresenterFactory implements Factory {
  public final EventModule module;

  public final Provider<EventRepository> sourceProvider;

  public EventMapPresenterFactory(EventModule module, Provider<EventRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    EventModule module = this.module;
    // The provider is called before the null check, so it runs even when the module is missing.
    EventRepository appEventRepository = sourceProvider.get();
    // A missing module fails with a NullPointerException.
    if (module == null) {
      throw null;
    }
    EventLocationPresenter presenter = new EventLocationPresenter(appEventRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

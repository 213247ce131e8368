/*
 * A Dagger factory whose get() takes an EventRepository from its provider, requires a non-null
 * module, and builds a new EventListPresenterImpl on every call.
 */
package app.event.di;

import app.event.EventRepository;

import mobi.dalmetix.app.features.event.presentation.eventlist.EventListPresenterImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventListPresenterFactory implements Factory {
  public final EventModule module;

  public final Provider<EventRepository> sourceProvider;

  public EventListPresenterFactory(EventModule module, Provider<EventRepository> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Object get() {
    EventModule module = this.module;
    // The repository is obtained before the module check, so the provider runs even when get()
    // then throws.
    EventRepository appEventRepository = sourceProvider.get();
    // A missing module fails with a NullPointerException.
    if (module == null) {
      throw null;
    }
    EventListPresenterImpl presenter = new EventListPresenterImpl(appEventRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

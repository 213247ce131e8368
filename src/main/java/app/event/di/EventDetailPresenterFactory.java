/*
 * A Dagger factory for the event detail presenter. Each get() first pulls a MediaService and an
 * EventRepository from their providers, then requires the module to be non-null and passes both to
 * the presenter constructor. The module is only null-checked and is never called.
 */
package app.event.di;

import app.event.EventRepository;
import app.event.create.CreateEventPresenterImpl;
import app.media.service.MediaService;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new CreateEventPresenterImpl from the media service and event repository.
 */
public final class EventDetailPresenterFactory implements Factory {
  public final EventModule module;

  /**
   * Supplies the MediaService that goes to the presenter constructor as its first argument.
   */
  public final Provider<MediaService> sourceProvider;

  /**
   * Supplies the EventRepository that goes to the presenter constructor as its second argument.
   */
  public final Provider<EventRepository> appProvider;

  public EventDetailPresenterFactory(EventModule module, Provider<MediaService> sourceProvider, Provider<EventRepository> appProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.appProvider = appProvider;
  }

  @Override
  public Object get() {
    EventModule module = this.module;
    // Both providers are resolved before the module check, so their get() runs even when the
    // module is null.
    MediaService source = sourceProvider.get();
    EventRepository appEventRepository = appProvider.get();
    // A missing module fails with a NullPointerException.
    if (module == null) {
      throw null;
    }
    CreateEventPresenterImpl presenter = new CreateEventPresenterImpl(source, appEventRepository);
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

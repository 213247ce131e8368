/*
 * Yields a fresh EventStallMapper on each get(). The constructor accepts a null module, and that
 * null only surfaces later as a NullPointerException from get().
 */
package app.di.cloud;

import app.event.cloud.mapper.EventStallMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventStallMapperFactory implements Factory<EventStallMapper> {
  public final AppModule module;

  public EventStallMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public EventStallMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    EventStallMapper mapper = new EventStallMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Produces a new EventNotificationMapper on each get() and keeps no instance between calls. The
 * stored module takes no part in construction beyond making get() throw NullPointerException when
 * it is null.
 */
package app.di.cloud;

import app.event.cloud.mapper.EventNotificationMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventNotificationMapperFactory implements Factory<EventNotificationMapper> {
  public final AppModule module;

  public EventNotificationMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public EventNotificationMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    EventNotificationMapper mapper = new EventNotificationMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

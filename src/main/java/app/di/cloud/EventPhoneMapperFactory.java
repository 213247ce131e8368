/*
 * Returns a newly built EventPhoneMapper from each get() and needs no other inputs. If the module
 * given to the constructor was null, every get() throws NullPointerException instead.
 */
package app.di.cloud;

import app.event.cloud.mapper.EventPhoneMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventPhoneMapperFactory implements Factory<EventPhoneMapper> {
  public final AppModule module;

  public EventPhoneMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public EventPhoneMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    EventPhoneMapper mapper = new EventPhoneMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

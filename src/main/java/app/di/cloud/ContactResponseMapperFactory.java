/*
 * Each get() constructs a new ContactResponseMapper with no dependencies. The module is stored
 * only so get() can refuse to build anything when it is null, throwing NullPointerException
 * instead.
 */
package app.di.cloud;

import app.contacts.cloud.mapper.ContactResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContactResponseMapperFactory implements Factory<ContactResponseMapper> {
  public final AppModule module;

  public ContactResponseMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public ContactResponseMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    ContactResponseMapper mapper = new ContactResponseMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

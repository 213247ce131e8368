/*
 * Supplies an AvatarsCheckMapper through the untyped Factory interface and checks the module
 * before each construction.
 */
package app.di.cloud;

import app.community.mapper.dto.AvatarsCheckMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns a new AvatarsCheckMapper; module serves only the null check.
 */
public final class StringFactory implements Factory {
  public final AppModule module;

  public StringFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      // Thrown before construction, so no mapper is built when module is null.
      throw new NullPointerException();
    }
    AvatarsCheckMapper mapper = new AvatarsCheckMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

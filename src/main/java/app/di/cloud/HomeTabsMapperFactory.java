/*
 * Each get() returns a new HomeTabsMapper that takes no constructor arguments. The module
 * reference is kept only so get() can throw NullPointerException when it is null.
 */
package app.di.cloud;

import app.community.mapper.dto.HomeTabsMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HomeTabsMapperFactory implements Factory<HomeTabsMapper> {
  public final AppModule module;

  public HomeTabsMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public HomeTabsMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    HomeTabsMapper mapper = new HomeTabsMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

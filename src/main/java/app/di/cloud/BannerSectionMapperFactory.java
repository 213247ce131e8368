/*
 * Hands out a new BannerSectionMapper on each get(), with no inputs besides the module reference.
 * A null module makes get() throw NullPointerException before any mapper is created.
 */
package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.banner.mapper.BannerSectionMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BannerSectionMapperFactory implements Factory<BannerSectionMapper> {
  public final AppModule module;

  public BannerSectionMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public BannerSectionMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    BannerSectionMapper mapper = new BannerSectionMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

package app.di.factories3;

import app.mapping.cloud.common.mapper.CommonMapper;
import dagger.internal.Factory;

/**
 * Each get() returns a fresh CommonMapper; nothing is cached.
 */
public final class CommonMapperFactory implements Factory<CommonMapper> {
  public final AppModule module;

  public CommonMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public CommonMapper get() {
    // A null module makes every get() throw; the module is never otherwise read.
    if (module == null) {
      throw new NullPointerException();
    }
    CommonMapper mapper = new CommonMapper();
    t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

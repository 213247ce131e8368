package app.di.cloud;

import mobi.dalmetix.app.libraries.clouddao.retrofit.common.StringToCategoryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() returns a fresh StringToCategoryMapper (the cloud category names to categories); nothing is cached.
 */
public final class CommonMapperFactory implements Factory<StringToCategoryMapper> {
  public final AppModule module;

  public CommonMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public StringToCategoryMapper get() {
    // A null module makes every get() throw; the module is never otherwise read.
    if (module == null) {
      throw new NullPointerException();
    }
    StringToCategoryMapper mapper = new StringToCategoryMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

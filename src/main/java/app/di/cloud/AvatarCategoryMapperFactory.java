/*
 * Supplies a Mapper from AvatarCategoryRetrofit to Category for dependency injection. get()
 * delegates to the static provide method, which requires a non-null module and returns a new
 * AvatarCategoryRetrofitMapper on every call, with no caching.
 */
package app.di.cloud;

import app.mapping.Mapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.mapper.AvatarCategoryRetrofitMapper;
import mobi.dalmetix.app.domain.models.Category;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.models.AvatarCategoryRetrofit;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AvatarCategoryMapperFactory implements Factory {
  public final AppModule module;

  public AvatarCategoryMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideAvatarCategoryMapper(module);
  }

  public static Mapper<AvatarCategoryRetrofit, Category> provideAvatarCategoryMapper(
      AppModule instance) {
    // The module takes part only in this check: a null module throws NullPointerException before
    // any mapper is built.
    if (instance == null) {
      throw new NullPointerException();
    }
    AvatarCategoryRetrofitMapper mapper = new AvatarCategoryRetrofitMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Supplies a Mapper from String to Category by returning a new AvatarCategoryStringMapper from
 * each get() call, once the module is known to be non-null.
 */
package app.di.cloud;

import app.mapping.Mapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatarcategory.mapper.AvatarCategoryStringMapper;
import mobi.dalmetix.app.domain.models.Category;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoryMapperFactory implements Factory {
  public final AppModule module;

  public CategoryMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    return provideCategoryMapper(module);
  }

  public static Mapper<String, Category> provideCategoryMapper(AppModule instance) {
    if (instance == null) {
      throw new NullPointerException();
    }
    AvatarCategoryStringMapper mapper = new AvatarCategoryStringMapper();
    // checkNotNull throws NullPointerException with this message for a null value; a value just
    // created with new always passes.
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

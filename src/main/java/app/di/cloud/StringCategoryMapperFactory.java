/*
 * Supplies a Mapper from String to Category, implemented by a new CategoryNameMapper on each call.
 * get() delegates to the static provideStringCategoryMapper, which callers can also use directly.
 * Both paths reject a null module with NullPointerException before creating the mapper.
 */
package app.di.cloud;

import app.mapper.category.convert.CategoryNameMapper;
import app.mapping.Mapper;
import dagger.internal.Factory;
import mobi.dalmetix.app.domain.models.Category;
import dagger.internal.Preconditions;

public final class StringCategoryMapperFactory implements Factory<Mapper<String, Category>> {
  public final AppModule module;

  public StringCategoryMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public Mapper<String, Category> get() {
    return provideStringCategoryMapper(module);
  }

  public static Mapper<String, Category> provideStringCategoryMapper(AppModule module) {
    if (module == null) {
      throw new NullPointerException();
    }
    CategoryNameMapper mapper = new CategoryNameMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

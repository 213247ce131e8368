/*
 * Dagger factory whose get() refuses a null AppModule, then builds a mapper that takes no
 * dependencies.
 */
package app.di.local;

import app.search.mapper.CategoryToEntryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() creates a new CategoryToEntryMapper.
 */
public final class CategoryToEntryMapperFactory implements Factory {
  /**
   * Only read for the null check; no method of the module is called.
   */
  public final AppModule module;

  public CategoryToEntryMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // A null module triggers NullPointerException through throw null.
    if (module == null) {
      throw null;
    }
    CategoryToEntryMapper categoryToEntryMapper = new CategoryToEntryMapper();
    // A new expression never yields null, so this check always passes.
    Preconditions.checkNotNull(categoryToEntryMapper, "Cannot return null from a non-@Nullable @Provides method");
    return categoryToEntryMapper;
  }
}

/*
 * Dagger factory returning a new EntityToCategoryMapper from each get() call; its AppModule serves
 * only as a null check that throws NullPointerException.
 */
package app.di.local;

import app.avatar.category.mapper.EntityToCategoryMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SixthEntityProvider implements Factory {
  public final AppModule module;

  public SixthEntityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    EntityToCategoryMapper mapper = new EntityToCategoryMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

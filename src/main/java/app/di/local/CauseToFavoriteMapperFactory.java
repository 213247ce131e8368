/*
 * Supplies a new CauseToFavoriteMapper on each get call once the module field is confirmed
 * non-null, with no injected dependencies.
 */
package app.di.local;

import d.a.a.j.c.d.q.mapper.CauseToFavoriteMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CauseToFavoriteMapperFactory implements Factory {
  public final AppModule module;

  public CauseToFavoriteMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // With a null module, throw null raises NullPointerException.
    if (module == null) {
      throw null;
    }
    CauseToFavoriteMapper causeToFavoriteMapper = new CauseToFavoriteMapper();
      Preconditions.checkNotNull(causeToFavoriteMapper, "Cannot return null from a non-@Nullable @Provides method");
    return causeToFavoriteMapper;
  }
}

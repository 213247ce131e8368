package app.di.factories3;

import app.mapper.favorite.convert.FavoriteMapper;
import dagger.internal.Factory;

/**
 * Each get() builds a new FavoriteMapper; nothing is kept between calls.
 */
public final class FavoriteMapperFactory implements Factory<FavoriteMapper> {
  public final AppModule module;

  public FavoriteMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public FavoriteMapper get() {
    // A null module makes every get() throw; the module is never otherwise read.
    if (module == null) {
      throw new NullPointerException();
    }
    FavoriteMapper mapper = new FavoriteMapper();
    t.p.d.a.a.a(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

package app.di.cloud;

import com.example.app.libraries.cloud.retrofit.favorite.mapper.FavoriteListMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new FavoriteListMapper (the favourites API answer to favourites); nothing is kept between calls.
 */
public final class FavoriteMapperFactory implements Factory<FavoriteListMapper> {
  public final AppModule module;

  public FavoriteMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public FavoriteListMapper get() {
    // A null module makes every get() throw; the module is never otherwise read.
    if (module == null) {
      throw new NullPointerException();
    }
    FavoriteListMapper mapper = new FavoriteListMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

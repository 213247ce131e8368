/*
 * Returns a freshly constructed ReviewResponseArrayToList from each get() call, with no caching.
 * The stored module is only checked for null, throwing NullPointerException before construction.
 */
package app.di.cloud;

import app.review.mapper.ReviewResponseArrayToList;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StaticDataFactory implements Factory {
  public final AppModule module;

  public StaticDataFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    ReviewResponseArrayToList mapper = new ReviewResponseArrayToList();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

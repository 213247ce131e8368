/*
 * Returns a fresh ReviewResponseToEntity mapper on each get() and needs no inputs.
 * ReviewToRequestBodyFactory supplies the type named for the opposite direction. A null module
 * yields NullPointerException.
 */
package app.di.cloud;

import app.review.mapper.ReviewResponseToEntity;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewResponseToEntityFactory implements Factory<ReviewResponseToEntity> {
  public final AppModule module;

  public ReviewResponseToEntityFactory(AppModule module) {
    this.module = module;
  }

  @Override public ReviewResponseToEntity get() {
    if (module == null) {
      throw new NullPointerException();
    }
    ReviewResponseToEntity mapper = new ReviewResponseToEntity();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

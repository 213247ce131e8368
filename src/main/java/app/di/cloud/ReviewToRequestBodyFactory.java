/*
 * Each get() constructs a ReviewToRequestBody with no constructor arguments and keeps no reference
 * to it. The module passed at construction is only tested for null, and get() throws
 * NullPointerException if it is null.
 */
package app.di.cloud;

import app.review.mapper.ReviewToRequestBody;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewToRequestBodyFactory implements Factory<ReviewToRequestBody> {
  public final AppModule module;

  public ReviewToRequestBodyFactory(AppModule module) {
    this.module = module;
  }

  @Override public ReviewToRequestBody get() {
    if (module == null) {
      throw new NullPointerException();
    }
    ReviewToRequestBody mapper = new ReviewToRequestBody();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

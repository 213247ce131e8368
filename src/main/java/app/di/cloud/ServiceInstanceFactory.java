/*
 * Supplies a new ReviewToUpdateRequestBody on every get() call, created with no arguments. A null
 * module throws NullPointerException first, and the module plays no other part.
 */
package app.di.cloud;

import app.review.mapper.ReviewToUpdateRequestBody;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceInstanceFactory implements Factory {
  public final AppModule module;

  public ServiceInstanceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    ReviewToUpdateRequestBody requestBody = new ReviewToUpdateRequestBody();
    Preconditions.checkNotNull(requestBody, "Cannot return null from a non-@Nullable @Provides method");
    return requestBody;
  }
}

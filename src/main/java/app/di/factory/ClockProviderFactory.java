/*
 * Supplies a new ImageLoaderFactory on each get call after confirming the module is non-null;
 * unlike the other factories here, it takes no dependency providers.
 */
package app.di.factory;

import app.media.image.ImageLoaderFactory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClockProviderFactory implements Factory {
  public final AppModule module;

  public ClockProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    // a missing module fails with a NullPointerException
    if (module == null) {
      throw null;
    }
    ImageLoaderFactory factory = new ImageLoaderFactory();
    Preconditions.checkNotNull(factory, "Cannot return null from a non-@Nullable @Provides method");
    return factory;
  }
}

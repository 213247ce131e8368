package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Each get() builds a new MediaUtil (the public URL of an uploaded media item); a null module throws NullPointerException before construction.
 */
public final class HelperFactory implements Factory {
  public final AppModule module;

  public HelperFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw new NullPointerException();
    }
    MediaUtil helper = new MediaUtil();
    Preconditions.checkNotNull(helper, "Cannot return null from a non-@Nullable @Provides method");
    return helper;
  }
}

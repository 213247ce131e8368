/*
 * Dagger factory that returns a new NotificationEntityToModel on every get() call; the AppModule
 * it holds is only checked for null, which throws NullPointerException.
 */
package app.di.local;

import notification.convert.NotificationEntityToModel;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FifthEntityProvider implements Factory {
  public final AppModule module;

  public FifthEntityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    NotificationEntityToModel mapper = new NotificationEntityToModel();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Supplies an AvatarsLoadTask built from an executor, a user data source and an avatar data
 * source, each read from its own provider. The module is held only so get() can refuse a null one,
 * and none of its members are used. get() resolves the providers, checks the module, constructs
 * the task and runs it through Preconditions.checkNotNull before returning it.
 */
package mobi.dalmetix.app.features.avatars.di;

import app.avatars.domain.AvatarDataSource;
import app.avatars.domain.AvatarsLoadTask;
import app.avatars.domain.UserDataSource;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result.
 */
public final class AddressSearchUseCaseFactory implements Factory {
  public final AddressModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<UserDataSource> userDataSourceProvider;

  public final Provider<AvatarDataSource> avatarDataSourceProvider;

  public AddressSearchUseCaseFactory(AddressModule module,
      Provider<ThreadPoolExecutor> executorProvider,
      Provider<UserDataSource> userDataSourceProvider,
      Provider<AvatarDataSource> avatarDataSourceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.userDataSourceProvider = userDataSourceProvider;
    this.avatarDataSourceProvider = avatarDataSourceProvider;
  }

  /**
   * Returns a new AvatarsLoadTask per call. All three providers are read before the module check,
   * so their get() runs even when a null module then throws NullPointerException.
   */
  @Override
  public Object get() {
    AddressModule module = this.module;
    ThreadPoolExecutor executor = executorProvider.get();
    UserDataSource userDataSource = userDataSourceProvider.get();
    AvatarDataSource avatarDataSource = avatarDataSourceProvider.get();
    if (module == null) {
      throw null;
    }
    AvatarsLoadTask provided = new AvatarsLoadTask(executor, userDataSource, avatarDataSource);
    // A new expression is never null, so this check cannot fail here.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

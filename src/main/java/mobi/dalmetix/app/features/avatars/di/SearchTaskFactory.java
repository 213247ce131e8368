/*
 * Supplies a DeleteAvatarTask built from an executor and an AvatarDataSource, both taken from
 * providers on each call. get() uses no members of the module and only requires it to be non-null
 * before the task is constructed. The result then passes through Preconditions.checkNotNull.
 */
package mobi.dalmetix.app.features.avatars.di;

import app.avatars.domain.AvatarDataSource;
import app.avatars.domain.DeleteAvatarTask;

import java.util.concurrent.ThreadPoolExecutor;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory type, so get() yields Object for the caller to cast.
 */
public final class SearchTaskFactory implements Factory {
  public final AddressModule module;

  public final Provider<ThreadPoolExecutor> executorProvider;

  public final Provider<AvatarDataSource> avatarDataSourceProvider;

  public SearchTaskFactory(AddressModule module, Provider<ThreadPoolExecutor> executorProvider,
      Provider<AvatarDataSource> avatarDataSourceProvider) {
    this.module = module;
    this.executorProvider = executorProvider;
    this.avatarDataSourceProvider = avatarDataSourceProvider;
  }

  /**
   * Returns a new DeleteAvatarTask per call, built from the executor and the avatar data source. A
   * null module throws NullPointerException after both are fetched.
   */
  @Override
  public Object get() {
    AddressModule module = this.module;
    ThreadPoolExecutor executor = executorProvider.get();
    AvatarDataSource avatarDataSource = avatarDataSourceProvider.get();
    if (module == null) {
      throw null;
    }
    DeleteAvatarTask provided = new DeleteAvatarTask(executor, avatarDataSource);
    // Cannot throw here, since the value comes straight from a constructor.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

/*
 * Dagger factory that builds a new AvatarRepository on each get from the store and cloud
 * repository providers.
 */
package app.di;

import app.avatar.data.AvatarRepository;
import app.data.dao.AvatarStore;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AvatarRepositoryFactory implements Factory<AvatarRepository> {
  public final AppModule module;

  public final Provider<AvatarStore> databaseProvider;

  public final Provider<app.data.cloud.AvatarRepository> avatarDaoProvider;

  public AvatarRepositoryFactory(AppModule module,
      Provider<AvatarStore> databaseProvider,
      Provider<app.data.cloud.AvatarRepository> avatarDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.avatarDaoProvider = avatarDaoProvider;
  }

  /**
   * Both providers are queried before the module check, so a null module throws
   * NullPointerException only after they have supplied their values.
   */
  @Override
  public AvatarRepository get() {
    AppModule module = this.module;
    AvatarStore database = databaseProvider.get();
    app.data.cloud.AvatarRepository avatarDao = avatarDaoProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    AvatarRepository repository = new AvatarRepository(database, avatarDao);
    // A new expression never yields null, so this check always passes.
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}

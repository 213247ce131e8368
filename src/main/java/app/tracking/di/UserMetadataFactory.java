/*
 * Dagger factory that builds UserMetadataUpdater, the UserSource that reads pending users from a
 * local User cache and uploads metadata through the user repository.
 */
package app.tracking.di;

import app.data.dao.EntityDao;
import app.data.cloud.UserRepository;
import app.tracking.impl.UserMetadataUpdater;

import mobi.dalmetix.app.domain.models.User;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class UserMetadataFactory implements Factory {
  public final SyncApiModule module;

  public final Provider<EntityDao<User>> userCacheProvider;

  public final Provider<UserRepository> userApiProvider;

  public UserMetadataFactory(SyncApiModule module,
      Provider<EntityDao<User>> userCacheProvider, Provider<UserRepository> userApiProvider) {
    this.module = module;
    this.userCacheProvider = userCacheProvider;
    this.userApiProvider = userApiProvider;
  }

  @Override
  public Object get() {
    // Both providers are queried on every get, giving a fresh updater; the cache comes first and
    // the remote repository second, as the constructor expects.
    UserMetadataUpdater updater = new UserMetadataUpdater(userCacheProvider.get(), userApiProvider.get());
    Preconditions.checkNotNull(updater, "Cannot return null from a non-@Nullable @Provides method");
    return updater;
  }
}

/*
 * Resolves five providers on each get() call and constructs a new FavoriteRepositoryImpl from the
 * dao package with their values, so every call yields a separate instance. The FavoriteRepository
 * it passes in comes from app.data.cloud, a different type from the use-case and repository types
 * of that simple name used by the other factories.
 */
package app.favorites.di;

import app.data.dao.EntityDao;
import app.data.dao.FavoriteCache;
import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteStore;
import app.data.cloud.FavoriteRepository;
import d.a.a.a.a.p.dao.FavoriteRepositoryImpl;

import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds app.favorites.dao.FavoriteRepositoryImpl, which is a different class from the
 * repository-package class with the same simple name. Its inputs are a User EntityDao, a
 * FavoriteDao, a FavoriteCache, a FavoriteStore and app.data.cloud.FavoriteRepository.
 */
public final class UserStateFactory implements Factory {
  public final ProvidersModule module;

  /**
   * Supplies the User-typed EntityDao, passed first to the constructor.
   */
  public final Provider<EntityDao<User>> userStoreProvider;

  /**
   * Together with the next two fields, supplies the FavoriteDao, FavoriteCache and FavoriteStore,
   * passed second to fourth in that order.
   */
  public final Provider<FavoriteDao> sessionStoreProvider;

  public final Provider<FavoriteCache> profileStoreProvider;

  public final Provider<FavoriteStore> settingsStoreProvider;

  /**
   * Supplies the cloud FavoriteRepository, passed last.
   */
  public final Provider<FavoriteRepository> networkMonitorProvider;

  public UserStateFactory(ProvidersModule module,
      Provider<EntityDao<User>> userStoreProvider,
      Provider<FavoriteDao> sessionStoreProvider,
      Provider<FavoriteCache> profileStoreProvider,
      Provider<FavoriteStore> settingsStoreProvider,
      Provider<FavoriteRepository> networkMonitorProvider) {
    this.module = module;
    this.userStoreProvider = userStoreProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.profileStoreProvider = profileStoreProvider;
    this.settingsStoreProvider = settingsStoreProvider;
    this.networkMonitorProvider = networkMonitorProvider;
  }

  @Override
  public Object get() {
      // Resolution order matches the constructor's parameter order; the locals shadow the fields
      // of the same names.
      EntityDao<User> userStoreProvider = this.userStoreProvider.get();
      FavoriteDao sessionStoreProvider = this.sessionStoreProvider.get();
      FavoriteCache profileStoreProvider = this.profileStoreProvider.get();
      FavoriteStore settingsStoreProvider = this.settingsStoreProvider.get();
      FavoriteRepository networkMonitorProvider = this.networkMonitorProvider.get();
      FavoriteRepositoryImpl instance2 = new FavoriteRepositoryImpl(
              userStoreProvider,
              sessionStoreProvider,
              profileStoreProvider,
              settingsStoreProvider,
              networkMonitorProvider);
    Preconditions.checkNotNull(instance2, "Cannot return null from a non-@Nullable @Provides method");
    return instance2;
  }

}

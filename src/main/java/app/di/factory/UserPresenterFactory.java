/*
 * Wires the data-layer CategoryRepository from three providers: a CategoryStore, the cloud
 * CategoryRepository and an EntityDao of User, passed to its constructor in that order. The module
 * is consulted only in a null check, which happens after all three providers have been called.
 * Callers get the repository back as Object and must cast it to
 * app.data.repository.CategoryRepository.
 */
package app.di.factory;

import app.data.dao.CategoryStore;
import app.data.dao.EntityDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.dalmetix.app.domain.models.User;
import dagger.internal.Preconditions;

/**
 * get() returns a new app.data.repository.CategoryRepository on each call. It is built from the
 * store, the session repository and the user DAO.
 */
@SuppressWarnings("ALL")
public final class UserPresenterFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<CategoryStore> cacheProvider;

  public final Provider<app.data.cloud.CategoryRepository> sessionProvider;

  /**
   * Supplies the DAO for User entities, which becomes the constructor's third argument.
   */
  public final Provider<EntityDao<User>> userRepositoryProvider;

  public UserPresenterFactory(ProvidersModule module, Provider<CategoryStore> cacheProvider,
      Provider<app.data.cloud.CategoryRepository> sessionProvider,
      Provider<EntityDao<User>> userRepositoryProvider) {
    this.module = module;
    this.cacheProvider = cacheProvider;
    this.sessionProvider = sessionProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    CategoryStore store = cacheProvider.get();
    app.data.cloud.CategoryRepository sessionRepository = sessionProvider.get();
    EntityDao<User> userDao = userRepositoryProvider.get();
    if (module == null) {
      throw null;
    }
    app.data.repository.CategoryRepository repository = new app.data.repository.CategoryRepository(store, sessionRepository, userDao);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}

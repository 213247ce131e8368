/*
 * Builds an app.event.repository UserRepository around an EntityDao of User, creating a new one on
 * every get() call. get() resolves the DAO provider, rejects a null module with a
 * NullPointerException and returns the repository as an Object.
 */
package app.di.factories;

import app.data.dao.EntityDao;
import app.event.repository.UserRepository;
import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSessionFactory implements Factory {
  public final ServiceModule module;
  public final Provider<EntityDao<User>> userHolderProvider;

  public UserSessionFactory(ServiceModule module, Provider<EntityDao<User>> userHolderProvider) {
    this.module = module;
    this.userHolderProvider = userHolderProvider;
  }

  @Override
  public Object get() {
    ServiceModule module = this.module;
    EntityDao<User> entityDao = userHolderProvider.get();
    if (module == null) {
      throw null;
    }
    // The DAO is the only constructor argument.
    UserRepository session = new UserRepository(entityDao);
    Preconditions.checkNotNull(session, "Cannot return null from a non-@Nullable @Provides method");
    return session;
  }
}

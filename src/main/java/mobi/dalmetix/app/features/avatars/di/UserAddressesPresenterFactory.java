/*
 * Supplies a UserRepositoryImpl over the EntityDao of User taken from its provider. get() fetches
 * the DAO, requires a non-null module, builds the repository and returns it as Object through the
 * raw Factory type.
 */
package mobi.dalmetix.app.features.avatars.di;

import app.data.dao.EntityDao;
import app.avatars.data.UserRepositoryImpl;

import mobi.dalmetix.app.domain.models.User;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAddressesPresenterFactory implements Factory {
  public final AddressModule module;

  public final Provider<EntityDao<User>> userDaoProvider;

  public UserAddressesPresenterFactory(AddressModule module,
      Provider<EntityDao<User>> userDaoProvider) {
    this.module = module;
    this.userDaoProvider = userDaoProvider;
  }

  /**
   * Builds a new UserRepositoryImpl over the user DAO on each call. A null module throws
   * NullPointerException.
   */
  @Override
  public Object get() {
    AddressModule module = this.module;
    // Fetched before the module check, so the provider runs even when the call then throws.
    EntityDao<User> userDao = userDaoProvider.get();
    if (module == null) {
      throw null;
    }
    UserRepositoryImpl provided = new UserRepositoryImpl(userDao);
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

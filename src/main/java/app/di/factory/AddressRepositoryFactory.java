/*
 * Supplies a new AddressRepository on each get(), wrapping the EntityDao of Address drawn from its
 * one provider. The DAO is fetched before the ProvidersModule is checked, and the module is never
 * passed on.
 */
package app.di.factory;

import app.data.dao.EntityDao;
import app.data.repository.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import mobi.dalmetix.app.domain.models.Address;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class AddressRepositoryFactory implements Factory {
  public final ProvidersModule module;

  public final Provider<EntityDao<Address>> addressRepositoryProvider;

  public AddressRepositoryFactory(ProvidersModule module,
      Provider<EntityDao<Address>> addressRepositoryProvider) {
    this.module = module;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    EntityDao<Address> addressDao = addressRepositoryProvider.get();
    if (module == null) {
      // Throwing null raises a NullPointerException, so a null module stops get() before any
      // repository is built.
      throw null;
    }
    AddressRepository repository = new AddressRepository(addressDao);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}

/*
 * Supplies an AvatarRepositoryImpl that combines an AvatarStore and an AvatarRepository, each
 * taken from its provider. The module is held only to be checked for null. get() fetches both
 * dependencies, checks the module, builds the repository and passes it through
 * Preconditions.checkNotNull.
 */
package mobi.dalmetix.app.features.avatars.di;

import app.data.dao.AvatarStore;
import app.data.cloud.AvatarRepository;
import app.avatars.data.AvatarRepositoryImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returned through the raw Factory type as Object, so callers cast it to the repository type they
 * need.
 */
public final class ReverseAddressPresenterFactory implements Factory {
  public final AddressModule module;

  public final Provider<AvatarStore> avatarStoreProvider;

  public final Provider<AvatarRepository> avatarRepositoryProvider;

  public ReverseAddressPresenterFactory(AddressModule module,
      Provider<AvatarStore> avatarStoreProvider,
      Provider<AvatarRepository> avatarRepositoryProvider) {
    this.module = module;
    this.avatarStoreProvider = avatarStoreProvider;
    this.avatarRepositoryProvider = avatarRepositoryProvider;
  }

  /**
   * Builds a new AvatarRepositoryImpl on every call. Both providers are queried before the module
   * check, and a null module throws NullPointerException.
   */
  @Override
  public Object get() {
    AddressModule module = this.module;
    AvatarStore avatarStore = avatarStoreProvider.get();
    AvatarRepository avatarRepository = avatarRepositoryProvider.get();
    if (module == null) {
      throw null;
    }
    AvatarRepositoryImpl provided = new AvatarRepositoryImpl(avatarStore, avatarRepository);
    // Always passes here, because a constructor call cannot yield null.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

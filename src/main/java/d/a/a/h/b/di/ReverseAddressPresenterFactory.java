package d.a.a.h.b.di;

import app.data.dao.AvatarStore;
import app.data.repository3.AvatarRepository;
import app.avatars.data.AvatarRepositoryImpl;

public final class ReverseAddressPresenterFactory implements u.b.b {
  public final AddressModule module;

  public final y.a.a<AvatarStore> avatarStoreProvider;

  public final y.a.a<AvatarRepository> avatarRepositoryProvider;

  public ReverseAddressPresenterFactory(AddressModule module,
      y.a.a<AvatarStore> avatarStoreProvider,
      y.a.a<AvatarRepository> avatarRepositoryProvider) {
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
    t.p.d.a.a.a(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

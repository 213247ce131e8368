/*
 * Supplies an AvatarsDialogPresenterImpl built around the AvatarsLoadTask from its provider. The
 * module is only checked for null before construction.
 */
package mobi.dalmetix.app.features.avatars.di;

import app.avatars.domain.AvatarsLoadTask;

import mobi.dalmetix.app.features.avatars.presentation.avatarsdialog.AvatarsDialogPresenterImpl;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Raw Factory type: get() returns Object, so callers cast it to the presenter.
 */
public final class AvatarsDialogPresenterFactory implements Factory {
  public final AddressModule module;

  public final Provider<AvatarsLoadTask> avatarsLoadTaskProvider;

  public AvatarsDialogPresenterFactory(AddressModule module,
      Provider<AvatarsLoadTask> avatarsLoadTaskProvider) {
    this.module = module;
    this.avatarsLoadTaskProvider = avatarsLoadTaskProvider;
  }

  /**
   * Each call builds a fresh AvatarsDialogPresenterImpl. The task is fetched first, then a null
   * module throws NullPointerException.
   */
  @Override
  public Object get() {
    AddressModule module = this.module;
    // The provider is queried on every call, so any sharing of one task between presenters is left
    // to the provider.
    AvatarsLoadTask avatarsLoadTask = avatarsLoadTaskProvider.get();
    if (module == null) {
      throw null;
    }
    AvatarsDialogPresenterImpl provided = new AvatarsDialogPresenterImpl(avatarsLoadTask);
    // Cannot fail, since the value comes straight from a constructor.
    Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
    return provided;
  }
}

/*
 * Dagger factory that constructs a new AvatarCategoryHelpToCategory on every get() call; the
 * AppModule it keeps is only null-checked, and a null module throws NullPointerException.
 */
package app.di.local;

import app.avatar.help.converter.AvatarCategoryHelpToCategory;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ThirdEntityProvider implements Factory {
  public final AppModule module;

  public ThirdEntityProvider(AppModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    AvatarCategoryHelpToCategory mapper = new AvatarCategoryHelpToCategory();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

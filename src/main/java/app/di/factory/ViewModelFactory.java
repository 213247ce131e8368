/*
 * Returns a new FilterPresenterImpl from each get() call. It needs no dependencies, and the module
 * is held only so that a missing module fails with NullPointerException.
 */
package app.di.factory;

import app.ui.filter.FilterPresenterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("ALL")
public final class ViewModelFactory implements Factory {
  public final ProvidersModule module;

  public ViewModelFactory(ProvidersModule module) {
    this.module = module;
  }

  @Override
  public Object get() {
    if (module == null) {
      throw null;
    }
    FilterPresenterImpl presenter = new FilterPresenterImpl();
    Preconditions.checkNotNull(presenter, "Cannot return null from a non-@Nullable @Provides method");
    return presenter;
  }
}

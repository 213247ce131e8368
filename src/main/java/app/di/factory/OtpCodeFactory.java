/*
 * Supplies a new TagsListModel on each get() call, wrapping the AddressTask from
 * verifyTaskProvider. It is declared as Factory<Object> rather than the raw Factory type.
 */
package app.di.factory;

import app.domain.tasks.AddressTask;
import app.ui.tags.adapter.TagsListModel;

import dagger.internal.Factory;

import javax.inject.Provider;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "ALL",
    "cast"
})
public final class OtpCodeFactory implements Factory<Object> {
  public final ProvidersModule module;

  public final Provider<AddressTask> verifyTaskProvider;

  public OtpCodeFactory(ProvidersModule module, Provider<AddressTask> verifyTaskProvider) {
    this.module = module;
    this.verifyTaskProvider = verifyTaskProvider;
  }

  @Override
  public Object get() {
    ProvidersModule module = this.module;
    AddressTask addressTask = verifyTaskProvider.get();
    // throw null raises NullPointerException when no module was supplied, after the AddressTask
    // has already been fetched.
    if (module == null) {
      throw null;
    }
    TagsListModel model = new TagsListModel(addressTask);
    Preconditions.checkNotNull(model, "Cannot return null from a non-@Nullable @Provides method");
    return model;
  }
}

/*
 * Despite its factory name, get() returns a new FormFieldToFormFieldRetrofitMapper each time, the
 * type whose name runs from FormField to FormFieldRetrofit. No dependencies are needed, and a null
 * module turns each get() into a NullPointerException.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldToFormFieldRetrofitMapper;
import dagger.internal.Preconditions;

public final class FormFieldRetrofitMapperFactory implements Factory<FormFieldToFormFieldRetrofitMapper> {
  public final AppModule module;

  public FormFieldRetrofitMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public FormFieldToFormFieldRetrofitMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    FormFieldToFormFieldRetrofitMapper mapper = new FormFieldToFormFieldRetrofitMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

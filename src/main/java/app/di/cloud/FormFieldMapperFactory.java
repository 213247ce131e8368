/*
 * Builds a new FormFieldRetrofitToFormFieldMapper on each get(), with no dependencies besides the
 * module, which is checked for null and otherwise unused. The factory name leaves out the
 * Retrofit-to-FormField direction that the returned type's name carries.
 */
package app.di.cloud;

import dagger.internal.Factory;
import mobi.dalmetix.app.libraries.clouddao.retrofit.common.FormFieldRetrofitToFormFieldMapper;
import dagger.internal.Preconditions;

public final class FormFieldMapperFactory implements Factory<FormFieldRetrofitToFormFieldMapper> {
  public final AppModule module;

  public FormFieldMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public FormFieldRetrofitToFormFieldMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    FormFieldRetrofitToFormFieldMapper mapper = new FormFieldRetrofitToFormFieldMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

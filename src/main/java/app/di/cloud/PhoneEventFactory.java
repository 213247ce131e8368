/*
 * Supplies EventToRetrofitMapper instances built around a Phone mapper that is resolved through a
 * provider on each call. The inner mapper used therefore depends on what that provider returns at
 * that time.
 */
package app.di.cloud;

import app.event.cloud.mapper.EventToRetrofitMapper;
import app.mapping.Mapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.domain.models.Phone;
import mobi.dalmetix.app.libraries.clouddao.retrofit.event.model.EventRetrofit;
import dagger.internal.Preconditions;

/**
 * Wraps the injected Phone to EventRetrofit.Phone mapper in a new EventToRetrofitMapper on each call.
 */
public final class PhoneEventFactory implements Factory<EventToRetrofitMapper> {
  public final AppModule module;

  /**
   * Type arguments read From then To, so a domain Phone becomes the nested EventRetrofit.Phone.
   */
  public final Provider<Mapper<Phone, EventRetrofit.Phone>> phoneMapper;

  public PhoneEventFactory(AppModule module,
      Provider<Mapper<Phone, EventRetrofit.Phone>> phoneMapper) {
    this.module = module;
    this.phoneMapper = phoneMapper;
  }

  @Override public EventToRetrofitMapper get() {
    // This is resolved before the module null check, so the provider runs even when get() then
    // throws.
    Mapper<Phone, EventRetrofit.Phone> mapper = phoneMapper.get();
    if (module == null) {
      throw new NullPointerException();
    }
    EventToRetrofitMapper eventMapper = new EventToRetrofitMapper(mapper);
    Preconditions.checkNotNull(eventMapper, "Cannot return null from a non-@Nullable @Provides method");
    return eventMapper;
  }
}

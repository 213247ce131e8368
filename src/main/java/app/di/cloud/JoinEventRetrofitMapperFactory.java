/*
 * Produces a new JoinEventRetrofitMapper on every get(), so two get() calls return two separate
 * mappers. Apart from the module null check, construction has no inputs and no failure cases.
 */
package app.di.cloud;

import app.event.cloud.mapper.JoinEventRetrofitMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JoinEventRetrofitMapperFactory implements Factory<JoinEventRetrofitMapper> {
  public final AppModule module;

  public JoinEventRetrofitMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public JoinEventRetrofitMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    JoinEventRetrofitMapper mapper = new JoinEventRetrofitMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Returns a new OtpRequestMapper from each get() with no dependencies. The constructor does not
 * reject a null module, but such a module makes get() throw NullPointerException.
 */
package app.di.cloud;

import app.otp.mapper.OtpRequestMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpRequestMapperFactory implements Factory<OtpRequestMapper> {
  public final AppModule module;

  public OtpRequestMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public OtpRequestMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    OtpRequestMapper mapper = new OtpRequestMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

/*
 * Each get() creates an OtpResponseMapper independent of any earlier one and takes no inputs. The
 * only failure path is a NullPointerException when the stored module is null.
 */
package app.di.cloud;

import app.otp.mapper.OtpResponseMapper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtpResponseMapperFactory implements Factory<OtpResponseMapper> {
  public final AppModule module;

  public OtpResponseMapperFactory(AppModule module) {
    this.module = module;
  }

  @Override public OtpResponseMapper get() {
    if (module == null) {
      throw new NullPointerException();
    }
    OtpResponseMapper mapper = new OtpResponseMapper();
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

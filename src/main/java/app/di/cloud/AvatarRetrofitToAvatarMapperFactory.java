/*
 * Supplies a new AvatarRetrofitToAvatarMapper on every get(), built from a phone mapper and a
 * MediaUtil taken from their providers at call time. The module instance is only checked for null
 * and never called.
 */
package app.di.cloud;

import app.core.client.domain.contract.media.MediaUtil;
import app.phone.mapper.PhoneRetrofitMapper;
import avatar.retrofit.mapper.AvatarRetrofitToAvatarMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class AvatarRetrofitToAvatarMapperFactory implements Factory<AvatarRetrofitToAvatarMapper> {
  public final AppModule module;

  public final Provider<PhoneRetrofitMapper> phoneRetrofitMapper;

  public final Provider<MediaUtil> mediaUtil;

  public AvatarRetrofitToAvatarMapperFactory(AppModule module, Provider<PhoneRetrofitMapper> phoneRetrofitMapper,
      Provider<MediaUtil> mediaUtil) {
    this.module = module;
    this.phoneRetrofitMapper = phoneRetrofitMapper;
    this.mediaUtil = mediaUtil;
  }

  @Override public AvatarRetrofitToAvatarMapper get() {
    // Both providers are queried before the module null check, so their get() runs even when the
    // call then fails on a null module.
    PhoneRetrofitMapper phoneMapper = phoneRetrofitMapper.get();
    MediaUtil media = mediaUtil.get();
    if (module == null) {
      throw new NullPointerException();
    }
    AvatarRetrofitToAvatarMapper mapper = new AvatarRetrofitToAvatarMapper(phoneMapper, media);
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

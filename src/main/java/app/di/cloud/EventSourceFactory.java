/*
 * Supplies a new CommunityMembersMapper on each get() call, constructed around the MediaUtil
 * obtained from the injected provider.
 */
package app.di.cloud;

import app.community.mapper.dto.CommunityMembersMapper;
import app.core.client.domain.contract.media.MediaUtil;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventSourceFactory implements Factory {
  public final AppModule module;

  public final Provider<MediaUtil> contextProvider;

  public EventSourceFactory(AppModule module, Provider<MediaUtil> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    // The MediaUtil is fetched before the module check, so the provider runs even when a null
    // module then aborts with NullPointerException.
    MediaUtil context = contextProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    CommunityMembersMapper mapper = new CommunityMembersMapper(context);
    Preconditions.checkNotNull(mapper, "Cannot return null from a non-@Nullable @Provides method");
    return mapper;
  }
}

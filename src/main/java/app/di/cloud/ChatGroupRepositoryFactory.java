/*
 * Supplies a ChatGroupDataSource built from a Retrofit instance and a mapper from
 * ChatGroupRetrofit to ChatGroup, creating a new one on each get() call.
 */
package app.di.cloud;

import app.mapping.Mapper;
import app.chatgroup.data.ChatGroupDataSource;
import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupRetrofit;
import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatGroupRepositoryFactory implements Factory {
  public final AppModule module;

  public final Provider<Retrofit> scheduler;

  public final Provider<Mapper<ChatGroupRetrofit, ChatGroup>> chatGroupMapperProvider;

  public ChatGroupRepositoryFactory(AppModule module, Provider<Retrofit> scheduler,
      Provider<Mapper<ChatGroupRetrofit, ChatGroup>> chatGroupMapperProvider) {
    this.module = module;
    this.scheduler = scheduler;
    this.chatGroupMapperProvider = chatGroupMapperProvider;
  }

  @Override
  public Object get() {
    // Both providers are read before the module check, so their get() calls still run when a null
    // module then throws NullPointerException.
    Retrofit schedulerValue = scheduler.get();
    Mapper<ChatGroupRetrofit, ChatGroup> chatGroupMapper = chatGroupMapperProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    // The data source receives exactly the two provider values fetched above, in this order; the
    // module is not passed to it.
    ChatGroupDataSource dataSource = new ChatGroupDataSource(schedulerValue, chatGroupMapper);
    Preconditions.checkNotNull(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}

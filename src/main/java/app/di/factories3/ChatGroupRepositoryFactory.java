package app.di.factories3;

import app.mapping.Mapper;
import app.chatgroup.data.ChatGroupDataSource;
import mobi.dalmetix.app.domain.models.ChatGroup;
import mobi.dalmetix.app.libraries.clouddao.retrofit.chatgroup.models.ChatGroupRetrofit;
import retrofit2.Retrofit;

/**
 * Builds a ChatGroupDataSource from a scheduler and a ChatGroup mapper, with a new one on each
 * get().
 */
public final class ChatGroupRepositoryFactory implements u.b.b {
  public final AppModule module;

  public final y.a.a<Retrofit> scheduler;

  public final y.a.a<Mapper<ChatGroupRetrofit, ChatGroup>> chatGroupMapperProvider;

  public ChatGroupRepositoryFactory(AppModule module, y.a.a<Retrofit> scheduler,
      y.a.a<Mapper<ChatGroupRetrofit, ChatGroup>> chatGroupMapperProvider) {
    this.module = module;
    this.scheduler = scheduler;
    this.chatGroupMapperProvider = chatGroupMapperProvider;
  }

  @Override
  public Object get() {
    // Both dependencies are fetched before the module check, so they resolve even when module is
    // null and the call then throws.
    Retrofit schedulerValue = scheduler.get();
    Mapper<ChatGroupRetrofit, ChatGroup> chatGroupMapper = chatGroupMapperProvider.get();
    if (module == null) {
      throw new NullPointerException();
    }
    ChatGroupDataSource dataSource = new ChatGroupDataSource(schedulerValue, chatGroupMapper);
    t.p.d.a.a.a(dataSource, "Cannot return null from a non-@Nullable @Provides method");
    return dataSource;
  }
}

/*
 * Builds a new AvatarTagRepository on each get() from the Retrofit client and the
 * AvatarTagRetrofit-to-String mapper that its providers return. The stored module only gates
 * construction through a null check.
 */
package app.di.cloud;

import app.mapping.Mapper;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.AvatarTagRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import mobi.dalmetix.app.libraries.clouddao.retrofit.avatartag.model.AvatarTagRetrofit;
import retrofit2.Retrofit;
import dagger.internal.Preconditions;

public final class AvatarTagFactory implements Factory<AvatarTagRepository> {
  public final AppModule module;

  /**
   * Despite its name, this provider yields the Retrofit instance the repository is built on.
   */
  public final Provider<Retrofit> context;

  public final Provider<Mapper<AvatarTagRetrofit, String>> avatarTagMapper;

  public AvatarTagFactory(AppModule module, Provider<Retrofit> context,
      Provider<Mapper<AvatarTagRetrofit, String>> avatarTagMapper) {
    this.module = module;
    this.context = context;
    this.avatarTagMapper = avatarTagMapper;
  }

  @Override public AvatarTagRepository get() {
    Retrofit client = context.get();
    Mapper<AvatarTagRetrofit, String> mapper = avatarTagMapper.get();
    // A null module raises a NullPointerException only after both providers have already been
    // asked for values.
    if (module == null) {
      throw new NullPointerException();
    }
    AvatarTagRepository repository = new AvatarTagRepository(client, mapper);
    Preconditions.checkNotNull(repository, "Cannot return null from a non-@Nullable @Provides method");
    return repository;
  }
}
